/*
 * Renders a View into a Bitmap by forcing an exact size and layout and reading its drawing cache,
 * and encodes a Bitmap as PNG bytes; the two methods share no state.
 */
package com.tornevik.utils;

import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

/**
 * Public static utilities for Bitmaps
 *
 */
public abstract class BitmapUtils {

	/**
	 * Method to set view dimensions and get bitmap from the set drawableCache for the views
	 */
	public static Bitmap getBitmapFromView(View view, int width, int height){
		     // EXACTLY specs make the view measure to exactly width by height, whatever its own
		     // layout params say.
		     view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		     view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		     view.setDrawingCacheEnabled(true);
		     Bitmap viewBitmap = null;
		     try{
		    	 // Any Throwable here leaves viewBitmap null, so callers must handle null.
		    	 viewBitmap= view.getDrawingCache();
		     }catch(Throwable th){
		    	 
		     }
		     return viewBitmap;
	}

    public static byte[] getPNGImageData(final Bitmap bitmap){
        byte[] bytes = null;
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 is ignored.
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 0, outStream);
        // When compression fails, bytes stays null and null is returned.
        if(compressed){
            bytes = outStream.toByteArray();
        }
        try{
            outStream.close();
        }catch(Exception ex){
        }
        return bytes;
    }
}

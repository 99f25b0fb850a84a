package com.tornevik.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.Hashtable;

/**
 * Utility class for font manager. <br>
 * <br>
 */
public class FontUtils {

	private static final Hashtable<String, SoftReference<Typeface>> fontCache = new Hashtable<String, SoftReference<Typeface>>();

	/**
	 * Returns the typeface for the given asset path, cached through soft references.
	 * 
	 * @param context
	 * @param assetPath
	 * @return
	 */
	public static Typeface getFont(Context context, String assetPath) {
		// The lookup and the insert are under one lock so two threads cannot both load the same
		// font.
		synchronized (fontCache) {
			if (fontCache.get(assetPath) != null) {
				SoftReference<Typeface> ref = fontCache.get(assetPath);
				// A soft reference may have been cleared under memory pressure, and then the font
				// is loaded again from assets.
				if (ref.get() != null) {
					return ref.get();
				}
			}

			Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);

			fontCache.put(assetPath, new SoftReference<Typeface>(typeface));

			return typeface;
		}
	}

	/**
	 * This method will set the typeFace value as the Typeface for the attrib
	 * provided.
	 * 
	 * @param view
	 * @param context
	 * @param attrs
	 * @param configAttrs
	 * @return
	 */
	public static boolean setCustomFont(View view, Context context, AttributeSet attrs, int[] configAttrs, int key) {
		// key is an index into configAttrs, not an attribute id. The array is recycled only after
		// the font is applied.
		TypedArray typedArray = context.obtainStyledAttributes(attrs, configAttrs);
		String assetPath = typedArray.getString(key);
		boolean modified = setCustomFont(view, context, assetPath);
		typedArray.recycle();
		return modified;
	}

	public static boolean setCustomFont(View view, Context context, String assetPath) {
		if (TextUtils.isEmpty(assetPath))
			return false;
		try {
			Typeface typeface = getFont(context, assetPath);
			// Button extends TextView, so the else branch only runs for other views, whose cast
			// then throws and returns false.
			if (view instanceof TextView) {
				((TextView) view).setTypeface(typeface);
			} else {
				((Button) view).setTypeface(typeface);
			}
			return true;
		} catch (Exception ex) {
		}
		return false;
	}


    /**
     * Replaces a static Typeface field by name through reflection, so every later use of that
     * field gets the custom font. Returns false if the field does not exist or cannot be set.
     */
    public static boolean changeDeviceTypeface(Context context, String staticFontFieldToCustomize, String assetPath){
        try {
            // Change the given static font field of Typeface to the custom font
            Field staticField = Typeface.class
                    .getDeclaredField(staticFontFieldToCustomize);
            staticField.setAccessible(true);
            staticField.set(null, getFont(context, assetPath));
            return true;
        } catch (Exception e) {
        }
        return false;
    }
}

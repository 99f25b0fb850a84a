/*
 * Picasso transformation that paints the source image into a new bitmap of the same size, shaped
 * as a rounded rectangle inset by a margin.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * A Picasso transformation that rounds the corners of a loaded image.
 */
public class RoundedTransformation implements Transformation {

    /** Which corners are rounded. */
    public enum CornerType {
        ALL
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(output);
        // The margin insets every side. For example, radius 8 and margin 2 on a 100 by 100 image
        // draw a rectangle from 2 to 98 with 8 px corners and leave the border transparent.
        canvas.drawRoundRect(new RectF(margin, margin, source.getWidth() - margin, source.getHeight() - margin),
                radius, radius, paint);
        // Picasso expects the source to be recycled whenever a different bitmap is returned.
        if (source != output) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // The key includes every setting, so results made with different settings are cached
        // apart.
        return "rounded(radius=" + radius + ", margin=" + margin + ", corners=" + cornerType + ")";
    }
}

/*
 * Stand-in for android-gif-drawable's GifImageView. The served library decodes GIFs in a native
 * library that the JVM host can't load; this view shows the image as a still picture instead.
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GifImageView extends AppCompatImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

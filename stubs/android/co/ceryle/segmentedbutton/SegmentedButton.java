// Stand-in for the SegmentedButton library (co.ceryle.segmentedbutton): a small working widget; a
// segment is a plain Button inside a SegmentedButtonGroup.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** One segment of a SegmentedButtonGroup. */
public class SegmentedButton extends Button {

    public SegmentedButton(Context context) {
        super(context);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for the SegmentedButton library (co.ceryle.segmentedbutton): a small working widget; a
// segment is a plain Button inside a SegmentedButtonGroup.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * One segment of a SegmentedButtonGroup. The group marks the chosen segment selected; unless the
 * layout gives its own background and text colour, the chosen segment is drawn blue with white
 * text, the others white with a grey outline and dark text.
 */
public class SegmentedButton extends Button {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private static final int CHOSEN = 0xFF1565C0;
    private static final int OTHER = 0xFFFFFFFF;
    private static final int OUTLINE = 0xFFBDBDBD;
    private static final int CHOSEN_TEXT = 0xFFFFFFFF;
    private static final int OTHER_TEXT = 0xFF212121;

    public SegmentedButton(Context context) {
        super(context);
        showChosen(null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        showChosen(attrs);
    }

    public SegmentedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        showChosen(attrs);
    }

    private void showChosen(AttributeSet attrs) {
        if (attrs == null || attrs.getAttributeValue(ANDROID, "background") == null) {
            StateListDrawable background = new StateListDrawable();
            background.addState(new int[]{android.R.attr.state_selected}, segment(CHOSEN, CHOSEN));
            background.addState(new int[0], segment(OTHER, OUTLINE));
            setBackground(background);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID, "textColor") == null) {
            setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{CHOSEN_TEXT, OTHER_TEXT}));
        }
    }

    private GradientDrawable segment(int fill, int outline) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fill);
        shape.setStroke(Math.round(getResources().getDisplayMetrics().density), outline);
        return shape;
    }
}

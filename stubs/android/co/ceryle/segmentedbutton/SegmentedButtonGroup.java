// Stand-in for the SegmentedButton library (co.ceryle.segmentedbutton): a small working widget. A
// horizontal LinearLayout whose children (SegmentedButton or any view, declared in the layout) are
// the segments; tapping one selects it and tells the listener its position.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * A row of segments with one selected position (0 at first). The selected child is marked with
 * setSelected(true). Clicks on a child select it and call OnClickedButtonListener; setPosition
 * selects without calling it.
 */
public class SegmentedButtonGroup extends LinearLayout {

    /** Told which segment the user tapped. */
    public interface OnClickedButtonListener {
        void onClickedButton(int position);
    }

    private int position;
    private OnClickedButtonListener onClickedButtonListener;

    public SegmentedButtonGroup(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(HORIZONTAL);
        }
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(HORIZONTAL);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setClickable(true);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int clicked = indexOfChild(view);
                if (clicked < 0) {
                    return;
                }
                setPosition(clicked);
                if (onClickedButtonListener != null) {
                    onClickedButtonListener.onClickedButton(clicked);
                }
            }
        });
        updateSelection();
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        if (position >= getChildCount()) {
            position = Math.max(0, getChildCount() - 1);
        }
        updateSelection();
    }

    public void setOnClickedButtonListener(OnClickedButtonListener listener) {
        this.onClickedButtonListener = listener;
    }

    /** Selects the segment at a position; out-of-range positions are ignored. */
    public void setPosition(int position) {
        if (position < 0 || (getChildCount() > 0 && position >= getChildCount())) {
            return;
        }
        this.position = position;
        updateSelection();
    }

    public int getPosition() {
        return position;
    }

    /** The segments, in order. */
    public int getButtonCount() {
        return getChildCount();
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}

/*
 * Expanding layout driven by a stored flag. Callers set the wanted state with setExpanded and then
 * call toggle. toggle turns that flag into VISIBLE or GONE and reports the matching completion to
 * the listener, if one is set.
 */
package com.valnodor.healthinsurance.enb.view.swipingbutton.healthcoinexpand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout that opens and closes. setExpanded records the wanted state; toggle() shows or hides
 * the layout to match it and then tells the listener.
 */
public class ExpandableLinearLayout extends LinearLayout {

    /**
     * This starts false, but visibility is not touched until toggle(), so a layout visible in XML
     * stays visible until then.
     */
    private boolean expanded;
    private ExpandListener expandListener;

    public ExpandableLinearLayout(Context context) {
        super(context);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /**
     * toggle() leaves expanded unchanged. Calling it twice applies the same state twice and
     * notifies the listener both times, so to flip the state call setExpanded(!isExpanded())
     * first.
     */
    public void toggle() {
        // GONE, not INVISIBLE, so a closed layout takes up no space. There is no animation, so the
        // completion callback fires at once.
        setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (expandListener != null) {
            if (expanded) {
                expandListener.onExpandComplete();
            } else {
                expandListener.onCollapseComplete();
            }
        }
    }
}

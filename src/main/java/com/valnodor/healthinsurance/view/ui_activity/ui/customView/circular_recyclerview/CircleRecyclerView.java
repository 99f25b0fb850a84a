package com.valnodor.healthinsurance.view.ui_activity.ui.customView.circular_recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical wheel list: rows are drawn by an ItemViewMode according to their distance from the
 * centre, the list can settle with the nearest row in the centre, and a tap on the centre row is
 * reported (a tap on another row brings it to the centre). With looping on, the list starts in the
 * middle of its (very long) adapter.
 */
public class CircleRecyclerView extends RecyclerView {

    public interface OnCenterItemClickListener {
        void onCenterItemClick(View view);
    }

    private ItemViewMode viewMode;
    private boolean needCenterForce;
    private boolean needLoop;
    private OnCenterItemClickListener centerItemClickListener;

    public CircleRecyclerView(Context context) {
        this(context, null);
    }

    public CircleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View view) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!needCenterForce || v == findCenterView() || centerOffset(v) == 0) {
                            if (centerItemClickListener != null) {
                                centerItemClickListener.onCenterItemClick(v);
                            }
                        } else {
                            smoothScrollToCenter(v);
                        }
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                view.setOnClickListener(null);
            }
        });
    }

    public void setViewMode(ItemViewMode viewMode) {
        this.viewMode = viewMode;
    }

    public void setNeedCenterForce(boolean needCenterForce) {
        this.needCenterForce = needCenterForce;
    }

    public void setNeedLoop(boolean needLoop) {
        this.needLoop = needLoop;
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.centerItemClickListener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (needLoop && adapter != null && adapter.getItemCount() > 0) {
            scrollToPosition(adapter.getItemCount() / 2);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyViewMode();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyViewMode();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE && needCenterForce) {
            View center = findCenterView();
            if (center != null) {
                smoothScrollToCenter(center);
            }
        }
    }

    private void applyViewMode() {
        if (viewMode != null) {
            for (int i = 0; i < getChildCount(); i++) {
                viewMode.applyToView(getChildAt(i), this);
            }
        }
    }

    private View findCenterView() {
        float centre = getHeight() / 2f;
        View closest = null;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(child.getTop() + child.getHeight() / 2f - centre);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private void smoothScrollToCenter(View view) {
        int dy = centerOffset(view);
        if (dy != 0) {
            smoothScrollBy(0, dy);
        }
    }

    /** How far the list can scroll toward centring the view (0 when it is centred or the list can't scroll that way). */
    private int centerOffset(View view) {
        int dy = (int) (view.getTop() + view.getHeight() / 2f - getHeight() / 2f);
        return dy == 0 || canScrollVertically(dy > 0 ? 1 : -1) ? dy : 0;
    }
}

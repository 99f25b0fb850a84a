package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

//Custom view pager for disabling swiping the view pager left to right or right to left
public class NonSwipableViewPager extends ViewPager {

    //Acts as a flag to check whether the view pager scrolling should be paged or not
    private boolean pagingEnabled = false;

    /**
     * Only the XML constructor exists, so the view is meant to be inflated from a layout.
     */
    public NonSwipableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pagingEnabled) {
            // When paging is disabled, touches are not consumed, so swipes never change the page.
            // setCurrentItem still does.
            return super.onTouchEvent(event);
        }

        return false;
    }


    //Never intercepts touch events for paging while paging is disabled
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (pagingEnabled){
            return super.onInterceptTouchEvent(event);
        }

        return false;
    }

    //Method which can accept boolean var telling view pager to allow its paging or not
    public void setPagingEnabled(boolean pagingEnabled){
        // Defaults to false, so swiping stays off until this is called with true.
        this.pagingEnabled = pagingEnabled;
    }
}

package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Draws a two-dot page indicator below the list items, in the band reserved by getItemOffsets.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Uses the system density, so dp sizes here ignore any per-context scaling.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    //The active color
    private int activeColor = 0xDE000000;


    //The inactive color
    private int inactiveColor = 0x33000000;


    //bottom offset
    private final int bottomOffset = (int) (density * 16);

    //Stroke width of the dots
    private final float strokeWidth = 4 * density;

    //Diameter of the dots
    private final float dotSize = 4 * density;

    //Spacing between the dots
    private final float dotSpacing = 12 * density;

    //Interpolator which animates the dots
    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    //Used for drawing
    private final Paint paint = new Paint();

    /**
     * A stroked circle of width 4dp and radius 2dp looks like a filled dot.
     */
    public CirclePagerIndicatorDecoration() {
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }


    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        //Always two dots are shown
        int itemCount = 2;


        //Total width of all dots, including spaces between
        float dotsWidth = dotSize * 2 + Math.max(0, itemCount - 1) * dotSpacing;

        //Left-most x-coordinate of the dots
        float dotsX = (parent.getWidth() - dotsWidth) / 2f;

        //Y-coordinate of the dots
        float dotsY = parent.getHeight() - (bottomOffset / 2f);

        //Draw the gray dots
        drawInactiveDots(canvas, dotsX, dotsY, itemCount);

        //I will cast because I know that it will be this layout type
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();

        //Current index of the first visible item in the list
        int currentItemIndex = layoutManager.findFirstVisibleItemPosition();
        // Returns with only inactive dots when nothing is visible, e.g. an empty list.
        if (currentItemIndex == RecyclerView.NO_POSITION) {
            return;
        }


        // Index 0 lights the first dot, 1 the second. 2 or greater also lights the second.
        if (currentItemIndex == 0) {
            drawActiveDot(canvas, dotsX, dotsY, 0, 0);
            drawInactiveDot(canvas, dotsX, dotsY, 1, 0);
        }

        if (currentItemIndex == 1) {
            drawActiveDot(canvas, dotsX, dotsY, 1, 0);
            drawInactiveDot(canvas, dotsX, dotsY, 0, 0);
        }

        if (currentItemIndex >= 2) {
            drawActiveDot(canvas, dotsX, dotsY, 1, 0);
            drawInactiveDot(canvas, dotsX, dotsY, 0, 0);

        }

        //Gets the view of the corresponding item. Needed to get the current position of the item
        //TODO: This will fail if item with this index is not displayed on the list
        View currentItemView = layoutManager.findViewByPosition(currentItemIndex);

        //Current scroll position of the current item
        int currentItemLeft = currentItemView.getLeft();

        //Width of the current item
        int currentItemWidth = currentItemView.getWidth();

        // The interpolated value is discarded, so the active dot does not move between pages.
        currentItemView.getRight();

        //This basically returns the complement of the item current scroll offset.
        int offset = currentItemLeft * -1;

        interpolator.getInterpolation((float) offset / currentItemWidth);
    }


    //Draw the inactive dots
    private void drawInactiveDots(Canvas c, float dotsX, float dotsY, int itemCount) {
        //Hold the ref for the current X
        float currentX = dotsX;

        //Set the gray color
        paint.setColor(inactiveColor);

        // Step from one dot centre to the next, 4dp + 12dp = 16dp.
        float next = dotSize + dotSpacing;
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(currentX, dotsY, dotSize / 2f, paint);
            currentX += next;
        }
    }

    //Draw the active dot (the indicator that moves)
    private void drawActiveDot(Canvas c, float dotsX, float dotsY, int currentItemPosition, float interpolatedRatio) {

        //Set the active color
        paint.setColor(activeColor);

        //Width of 1 dot plus the space
        float singleDotWidth = dotSize + dotSpacing;

        //The position, plus the offset interpolated
        float left = dotsX + (currentItemPosition * singleDotWidth) + (dotSize * interpolatedRatio) + (dotSpacing * interpolatedRatio);

        //Draw the dot
        c.drawCircle(left, dotsY, dotSize / 2f, paint);
    }

    //Draw a single inactive dot
    private void drawInactiveDot(Canvas c, float dotsX, float dotsY, int currentItemPosition, float interpolatedRatio) {

        //Set the inactive color
        paint.setColor(inactiveColor);

        //Width of 1 dot plus the space
        float singleDotWidth = dotSize + dotSpacing;

        //The position, plus the offset interpolated
        float left = dotsX + (currentItemPosition * singleDotWidth) + (dotSize * interpolatedRatio) + (dotSpacing * interpolatedRatio);

        //Draw the dot
        c.drawCircle(left, dotsY, dotSize / 2f, paint);
    }

    /**
     * Reserves 16dp under every item; the dots are drawn at half that offset from the bottom.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        //Make the bottom part to draw the indicators
        outRect.bottom = bottomOffset;
    }
}

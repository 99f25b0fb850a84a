/*
 * Click callback that reports which of the four nested DrawablePosition sides was hit.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface DrawableClickListener  {

    enum DrawablePosition { TOP, BOTTOM, LEFT, RIGHT };
    void onClick(DrawablePosition target);

}

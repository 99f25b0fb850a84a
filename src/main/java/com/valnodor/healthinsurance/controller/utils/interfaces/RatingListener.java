/*
 * Single callback that delivers an int rating value.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface RatingListener {
    void setRatingListener(int rating);
}

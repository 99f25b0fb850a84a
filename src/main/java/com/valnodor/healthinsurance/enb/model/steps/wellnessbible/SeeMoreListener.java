package com.valnodor.healthinsurance.enb.model.steps.wellnessbible;

/**
 * Listener type held by the private story adapter for "See more" taps.
 */
public interface SeeMoreListener {
}

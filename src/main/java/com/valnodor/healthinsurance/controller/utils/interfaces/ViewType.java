/*
 * Single callback that passes an EnumViewType and a String link.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface ViewType {
    void landToViewTYPE(EnumViewType viewType, String mLinkToLand);
}

/*
 * Single callback that passes the int index of a clicked text span.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface TextViewSpanClickableListener {
    void onTextViewSpanClick(int hospitalDisclaimerClickIndex);
}

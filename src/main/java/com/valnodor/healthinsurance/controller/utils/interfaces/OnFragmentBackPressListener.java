/*
 * Single parameterless callback through which an implementer handles a back press.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface OnFragmentBackPressListener {
    void onBackPress();
}

/*
 * Single callback that passes a Fragment and its String tag to the implementer.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

import androidx.fragment.app.Fragment;

public interface SubFragmentNotifyListener {
    void addSubFragment(Fragment fragment, String tagFragment);
}

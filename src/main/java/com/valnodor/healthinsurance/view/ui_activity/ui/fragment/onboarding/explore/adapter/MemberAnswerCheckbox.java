package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.adapter;

import android.widget.CompoundButton;

import androidx.core.widget.CompoundButtonCompat;
import androidx.fragment.app.Fragment;

import com.valnodor.healthinsurance.R;

/**
 * Shows a member's stored answer on a row's check box when the row is bound: a "YES" answer
 * checked and blue, any other unchecked and black, the colours the boxes' click listeners use.
 */
final class MemberAnswerCheckbox {

    private MemberAnswerCheckbox() {
    }

    static void show(CompoundButton box, Fragment fragment, boolean yes) {
        int colour = yes ? R.color.buy_new_journey_blue : R.color.buy_new_journey_black;
        box.setChecked(yes);
        box.setTextColor(fragment.getResources().getColor(colour));
        CompoundButtonCompat.setButtonTintList(box, fragment.getResources().getColorStateList(colour));
    }
}

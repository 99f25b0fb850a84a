/*
 * Supplies empty defaults for the BaseFragment hooks: init does nothing, getContentResource
 * returns 0, and calculatePremium is an empty hook for subclasses to override.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.renewal;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class RenewalBaseFragment extends BaseFragment{

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

    }

    @Override
    protected int getContentResource() {
        return 0;
    }

    protected void calculatePremium() {

    }

}

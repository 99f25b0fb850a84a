/*
 * Fragment whose content is the temp_login_layout resource and that does no setup of its own
 * beyond what BaseFragment does with that layout.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

public class TempLoginLayout extends BaseFragment {


    /**
     * Attaches an empty Bundle so getArguments() returns a non-null value even though no arguments
     * are stored.
     */
    public static TempLoginLayout newInstance() {
        Bundle arg = new Bundle();
        TempLoginLayout fragment = new TempLoginLayout();
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Left empty, so the inflated layout gets no listeners or data.
     */
    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {

    }

    @Override
    protected int getContentResource() {
        return R.layout.temp_login_layout;
    }
}

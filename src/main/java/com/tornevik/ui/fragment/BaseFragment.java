package com.tornevik.ui.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.tornevik.ui.IScreen;
import com.tornevik.ui.activity.BaseActivity;

/**
 * This class is placeholder for all re-usable common features of the entire fragment stack of the
 * application.<br>
 * <br>
 */
public abstract class BaseFragment extends Fragment implements IScreen {

    /**
     * Returns null when the host is not a BaseActivity or is already finishing, so callers must
     * null-check before using it.
     */
    protected BaseActivity getBaseActivity(){
        Activity activity = getActivity();
        if(activity instanceof BaseActivity && !activity.isFinishing()) return (BaseActivity)activity;
        return null;
    }

}

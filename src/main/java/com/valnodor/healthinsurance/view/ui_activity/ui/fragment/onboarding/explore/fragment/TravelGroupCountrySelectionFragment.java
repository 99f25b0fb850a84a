/*
 * A fragment that sets the keyboard mode once its view is set up and hides the loader when a
 * matching response or a Volley error arrives. newInstance puts the action string into the
 * arguments, and init defers the window setup to a posted task.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.HashMap;

public class TravelGroupCountrySelectionFragment extends BaseFragment implements ResponseListenerWithDiff {


  private Context mcontext = getContext();
  private HashMap<String, String> mParams = new HashMap<String, String>();
  private HashMap<String, String> mNotificationParam = new HashMap<>();

  /**
   * Pans the window instead of resizing it when the keyboard opens, and keeps the keyboard hidden
   * on entry. It needs the fragment to be attached, because getActivity() is dereferenced.
   */
  private void initView() {
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }

  public static TravelGroupCountrySelectionFragment newInstance(String action) {
    Bundle bundle = new Bundle();
    // The action is stored under the key ACTION, so code that reads the arguments must use that
    // key.
    bundle.putString("ACTION", action);
    TravelGroupCountrySelectionFragment exploreFragment = new TravelGroupCountrySelectionFragment();
    exploreFragment.setArguments(bundle);
    return exploreFragment;
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_travel_group_country_selection;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View rootView) {
    // Posting makes initView run after the current message on this thread's looper finishes, not
    // during init itself.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        initView();
      }
    });
  }

  @Override
  public void onResponse(Response response, int requestCode) {
    // A null response leaves the loader showing; only request code 10101023 hides it.
    if (response != null) {
      if (requestCode == 10101023) {
        hideLoader();
      }

    }
  }

  @Override
  public void onVolleyError(VolleyError error, int requestCode) {
    // The base handling runs first, and then the loader is hidden for every request code.
    super.onVolleyError(error, requestCode);
    hideLoader();
  }

}

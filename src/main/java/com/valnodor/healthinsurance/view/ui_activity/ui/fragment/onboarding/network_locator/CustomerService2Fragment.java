/*
 * Shows customer-support service options in a grid and opens the follow-up screen the user picks.
 * onCreate reads pageFrom from the arguments. init reports an analytics state and then posts
 * initView, which sets the title and calls loadServices. The request's result comes back either to
 * onResponse, which fills the grid, or to onVolleyError, whose no-connection dialog calls
 * retryConnection to load again. landToViewTYPE is the ViewType callback handed to the adapter: it
 * records an analytics action and adds the chosen fragment. pageFrom picks between the profile and
 * the visitor analytics names throughout.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.network_locator;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.CustomerSupport2Item;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.CustomerSupport2Model;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.CServiceItemAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.ExistingUserFragment;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomerService2Fragment extends BaseFragment implements ResponseListener,
    ViewType, NoInternetListener {

  @BindView(R.id.tvToolbarTitle)
  protected TextView tvToolbarTitle;
  @BindView(R.id.fbhc_heath_checkup_rv)
  protected RecyclerView popularServicesRV;
      /**
       * A pageFrom of "profile", in any letter case, selects the profile analytics names; any
       * other value, including the empty default, selects the visitor names.
       */
      String pageFrom="";

  /**
   * Set only by a successful response whose items are non-null; showServices reads it.
   */
  List<CustomerSupport2Item> serviceItems;

  /**
   * Shows the loader, then posts the request as a later message on this thread's looper. An
   * exception thrown while issuing the request is only printed.
   */
  private void loadServices() {
    showLoader();
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        try {
          // The fragment is passed as the listener, so results arrive at onResponse or
          // onVolleyError. CustomerSupport2Model tells the parser which type to build, and
          // onResponse relies on that type when it casts.
          NetworkUtils.getData(
              CustomerService2Fragment.this.getActivity(),
              "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
              buildRequestBody(),
              CustomerSupport2Model.class,
              CustomerService2Fragment.this
          );
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  /**
   * Builds {ACTION_NAME: ACTION_NAME_VALUE, ACTION: ACTION_CS, INPUT: {DEVICE_ID, and either token
   * or visitor_id}}.
   */
  private JSONObject buildRequestBody() {
    JSONObject jobject = new JSONObject();
    try {
      // adding action name
      jobject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
      jobject.put(Constants.ACTION, Constants.ACTION_CS);

      // creating and putting data in input object
      JSONObject inputObject = new JSONObject();
      inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
      // A stored token takes precedence. visitor_id is sent only when the token is null, so an
      // empty token string still counts as logged in.
      if (new LocalStorage(getContext()).getToken() != null) {
        inputObject.put("token", new LocalStorage(getContext()).getToken());
      } else {
        inputObject.put("visitor_id", new LocalStorage(getContext()).getVisitorId());
      }
      // adding input object to request body
      jobject.put(Constants.INPUT, inputObject);
    } catch (JSONException e) {
      // On a JSONException the partly filled object is still returned and sent.
      e.printStackTrace();
    }
    return jobject;
  }

  @OnClick(R.id.navBackBtn)
  public void backBtnPressed() {
    getActivity().onBackPressed();
  }

  @Override
  protected int getContentResource() {
    return R.layout.fragment_customer_service2;
  }

  @Override
  protected void init(@Nullable Bundle savedInstanceState, View view) {



      // For example, pageFrom "Profile" gives state, screenName and pageName all
      // "rhi:profile:downloads:customer service" and pageType "profile". productSubCategory stays
      // the profile downloads value in both cases.
      String state = pageFrom.equalsIgnoreCase("profile") ? "rhi:profile:downloads:customer service" : "rhi:visitor:support:customer service";
      String pageType = pageFrom.equalsIgnoreCase("profile") ? "profile" : "visitor";
      String screenName = pageFrom.equalsIgnoreCase("profile") ? "rhi:profile:downloads:customer service" : "rhi:visitor:support:customer service";
      String pageName = pageFrom.equalsIgnoreCase("profile") ? "rhi:profile:downloads:customer service" : "rhi:visitor:support:customer service";
      String productSubCategory = "rhi:profile:downloads";

      HashMap<String, String> data = getBaseStateContextData(state, pageType, screenName, pageName, productSubCategory);
      if(pageFrom.equalsIgnoreCase("profile")){
        MobileCore.trackState("rhi:profile:downloads:customer service", data);
      }else{
        MobileCore.trackState("rhi:visitor:support:customer service", data);
      }


    // initView is deferred to a later message on this thread instead of running inside init.
    new Handler().post(new Runnable() {
      @Override
      public void run() {
        initView();
      }
    });
  }

  private void initView() {
    setToolbarTitle();
    loadServices();
  }

  /**
   * A null title view makes the fragment navigate back when an activity is attached. loadServices
   * is still called afterwards by initView.
   */
  private void setToolbarTitle() {
    if (tvToolbarTitle != null) {
      tvToolbarTitle.setText(getString(R.string.customer_support));
    } else if (getActivity() != null) {
      getActivity().onBackPressed();
    }
  }

  @Override
  public void landToViewTYPE(EnumViewType viewType, String selectedViewName) {
      HashMap<String, String> adobeData = new HashMap<>();
      // This fixed profile name is used only when pageFrom is "profile"; the visitor branch below
      // passes its own literal.
      String screenName = "rhi:profile:downloads:customer service";
    BaseFragment fragment = null;
    // Each case builds action data labelled with the option and the current page name, then adds
    // the matching fragment under its tag. NU reuses MakeARequestFragment in "new_user" mode,
    // while MAR passes an empty mode.
    switch (viewType) {
      case MAR:
        adobeData = getBaseActionContextData("Customer service:Make a Request", pageFrom.equalsIgnoreCase("profile") ? "rhi:profile:downloads:customer service" : "rhi:visitor:support:customer service");
        fragment = MakeARequestFragment.newInstance("", pageFrom);
        addOrReplaceFragment(fragment, Constants.MAKE_REQUEST_FRAGMENT);
        break;
      case GR:
          adobeData = getBaseActionContextData("Customer service:Grievance redressal", pageFrom.equalsIgnoreCase("profile") ? "rhi:profile:downloads:customer service" : "rhi:visitor:support:customer service");
          fragment = GrievanceRedressalFragment.newInstance(pageFrom);
          addOrReplaceFragment(fragment, Constants.GRIEVANCE_REDRESSAL_FRAGMENT);
        break;
      case NU:
          adobeData = getBaseActionContextData("Customer service:New user", pageFrom.equalsIgnoreCase("profile") ? "rhi:profile:downloads:customer service" : "rhi:visitor:support:customer service");
          fragment = MakeARequestFragment.newInstance("new_user", pageFrom);
          addOrReplaceFragment(fragment, Constants.MAKE_REQUEST_FRAGMENT);
        break;
      case EU:
          adobeData = getBaseActionContextData("Customer service:Existing user", pageFrom.equalsIgnoreCase("profile") ? "rhi:profile:downloads:customer service" : "rhi:visitor:support:customer service");
        fragment = ExistingUserFragment.newInstance();
        addOrReplaceFragment(fragment, Constants.EXISTING_USER_FRAGMENT);
        break;
      // An unmatched viewType opens nothing and leaves adobeData as the empty map.
      default:
        break;
    }
      // An action is tracked for every viewType, including unmatched ones, which send empty data.
      if(pageFrom.equalsIgnoreCase("profile")){
        MobileCore.trackAction(screenName, adobeData);
      }else{
        MobileCore.trackAction("rhi:visitor:support:customer service", adobeData);
      }


  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
      // A missing PAGE_FROM key falls back to "". newInstance always sets an arguments Bundle.
      pageFrom =getArguments().getString(Constants.PAGE_FROM, "");
  }

    /**
     * A null or empty pageFrom leaves the key out, so onCreate reads "" and the visitor analytics
     * names apply.
     */
    public static CustomerService2Fragment newInstance(String pageFrom) {

        Bundle args = new Bundle();
        if( !TextUtils.isEmpty(pageFrom) ){
            args.putString(Constants.PAGE_FROM,pageFrom);
        }
        CustomerService2Fragment fragment = new CustomerService2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

  @Override
  public void onResponse(Response responseObject) {
    // A null response, a status other than SUCCESS_CODE (compared ignoring case) or null items
    // leaves the grid unchanged. The loader is hidden in every case.
    if (responseObject != null) {
      CustomerSupport2Model customerSupport2Model = (CustomerSupport2Model) responseObject;
      if (Constants.SUCCESS_CODE.equalsIgnoreCase(customerSupport2Model.getStatus())) {
        if (customerSupport2Model.getItems() != null) {
          this.serviceItems = customerSupport2Model.getItems();
          showServices();
        }
      }
    }
    hideLoader();
  }

  /**
   * Creates a new adapter on each call, replacing the previous one, with this fragment as its item
   * callback.
   */
  private void showServices() {

    CServiceItemAdapter adapter =
        new CServiceItemAdapter(getContext(), serviceItems, this);

    // spaning policy of items, if one item then all columns would be filled by one item
    int spanCount = 2;
    // One item gives spanCount 1, so it fills the row; zero, two or three items keep 2 columns.
    if (serviceItems.size() == 1) {
      spanCount = 1;
    }
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);

    popularServicesRV.setLayoutManager(layoutManager);
    popularServicesRV.setItemAnimator(new DefaultItemAnimator());
    popularServicesRV.setHasFixedSize(true);
    popularServicesRV.setAdapter(adapter);
    popularServicesRV.invalidate();
  }

  @Override
  public void onVolleyError(VolleyError volleyError) {
    hideLoader();
    // Only a NoConnectionError opens the dialog, which reports back through retryConnection; any
    // other error just hides the loader.
    if (volleyError instanceof NoConnectionError) {
      openNoConnectionDialog(this);
    }
  }

  @Override
  public void retryConnection() {
    // Reissues the same request, showing the loader again.
    loadServices();
  }
}

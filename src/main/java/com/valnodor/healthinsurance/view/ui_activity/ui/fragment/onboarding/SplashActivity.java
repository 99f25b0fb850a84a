/*
 * Runs the launch sequence: records a welcome state for analytics, subscribes to the messaging
 * topic, fetches the instance token, registers the device as a visitor once, then opens the next
 * screen. init posts subscribeAndFetchToken to the main thread, and each outcome of the
 * subscription and the token lookup ends in initVisitorAndNavigate, with fcmToken set only on
 * success. When no visitor id is stored, the visitor request goes out; onResponse saves the id and
 * navigates, while errors or a non-success status offer a retry that reruns
 * initVisitorAndNavigate. On each resume the activity also reads dynamic-link campaign parameters
 * and passes them to lifecycle collection.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.adobe.marketing.mobile.MobileCore;
import com.adobe.mobile.Config;
import com.adobe.mobile.Visitor;
import com.android.volley.VolleyError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.CommonUtils;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.SplashModel;
import com.valnodor.healthinsurance.view.ui_activity.ValnodorBaseActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.HomeActivity;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.intro.IntroductionActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends ValnodorBaseActivity implements ResponseListener, NoInternetListener {

    private Runnable pendingRunnable;
    private Handler handler;
    private LocalStorage localStorage;

    /**
     * Written by the token callback before initVisitorAndNavigate runs, then read when
     * buildVisitorRequest builds the body.
     */
    private String fcmToken = "";

    /**
     * On a rooted device only a toast is shown and nothing navigates. Otherwise a stored visitor
     * id skips the network and navigates at once; without one the visitor request is posted and
     * the reply arrives in onResponse or onVolleyError.
     */
    private void initVisitorAndNavigate() {
        if (CommonUtils.isRooted(this)) {
            customToast("This is a Rooted device. You are not allowed to access Care Health Application");
        } else {
            // localStorage must be set here, before navigateToNextScreen reads it, including when
            // onResponse navigates later.
            localStorage = LocalStorage.getInstance(this);
            if (LocalStorage.getInstance(this).getVisitorId() == null) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The second argument is passed to NetworkUtils unchanged; this
                            // activity supplies both the request body and the response listener.
                            NetworkUtils.getData(SplashActivity.this,
                                    "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                                    buildVisitorRequest(), SplashModel.class, SplashActivity.this);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                });
            } else if (LocalStorage.getInstance(this).getVisitorId() != null) {
                navigateToNextScreen();
            }
        }
    }

    private void openActivity(Class cls) {
        startActivity(new Intent(SplashActivity.this, cls));
    }

    /**
     * isFirstInstallation returning false sends the user to the introduction; otherwise a
     * logged-in user goes home and anyone else to onboarding. finish removes the splash so back
     * does not return to it.
     */
    private void navigateToNextScreen() {
        if (!localStorage.isFirstInstallation())
            openActivity(IntroductionActivity.class);
        else if (localStorage.isLogin())
            openActivity(HomeActivity.class);
        else
            openActivity(OnboardActivity.class);
        finish();
    }


    /**
     * A JSONException is printed and the partly filled object is still returned, so the request
     * carries whatever keys were added before the failure.
     */
    private JSONObject buildVisitorRequest() {
        JSONObject mainRequest = new JSONObject();
        try {
            mainRequest.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            mainRequest.put(Constants.ACTION, Constants.ACTION_VISITOR);
            JSONObject inputObject = new JSONObject();
            inputObject.put(Constants.DEVICE_ID, Utils.getDeviceId(this));
            // This is empty when the topic subscription or the token lookup failed.
            inputObject.put("fcm_token", fcmToken);
            inputObject.put("marketingCloudVisitorID", Visitor.getMarketingCloudId());
            inputObject.put("package_id", this.getPackageName());
            // The version code and version number are sent as fixed literals, not read from the
            // installed package.
            inputObject.put("version_code", 53);
            inputObject.put("version_number", "5.4");
            mainRequest.put(Constants.INPUT, inputObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainRequest;
    }


    /**
     * Every path through both callbacks calls initVisitorAndNavigate exactly once, so neither a
     * failed subscription nor a failed token lookup stops the launch; a failed subscription skips
     * the token lookup entirely.
     */
    private void subscribeAndFetchToken() {
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                if (!task.isSuccessful()) {
                    initVisitorAndNavigate();
                } else {
                    FirebaseInstanceId.getInstance().getInstanceId()
                            .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                @Override
                                public void onComplete(@NonNull Task<InstanceIdResult> task) {
                                    // If the token fetch fails, navigation goes on without a
                                    // token.
                                    if (!task.isSuccessful()) {
                                        task.getException();
                                        initVisitorAndNavigate();
                                    } else {
                                        fcmToken = task.getResult().getToken();
                                        initVisitorAndNavigate();
                                    }
                                }
                            });
                }
            }
        });
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // The welcome key fills several state-context arguments; how they are used is decided by
        // getBaseStateContextData in the base activity.
        MobileCore.trackState("rhi:Welcome", getBaseStateContextData
                ("rhi:Welcome", "home", "rhi:Welcome", "rhi:Welcome", "rhi:Welcome"));

        // Posting to the current thread's looper defers the Firebase work until after init
        // returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                subscribeAndFetchToken();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Guarded because handler may be null when the activity is destroyed.
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onResponse(Response response) {
        // A null response is ignored, with no retry and no navigation. The cast relies on the
        // request having been made for SplashModel, as in initVisitorAndNavigate.
        if (response != null) {
            SplashModel splashModel = (SplashModel) response;
            // Only a success status stores the visitor id and navigates; any other status offers
            // a retry.
            if (Constants.SUCCESS_CODE.equalsIgnoreCase(splashModel.getStatus().trim())) {
                LocalStorage.getInstance(SplashActivity.this).setVisitorId(splashModel.getVisitorId());
                navigateToNextScreen();
            } else {
                // Passing this as the NoInternetListener means the dialog's retry reaches
                // retryConnection.
                openNoConnectionDialog(this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only at launch, so the link lookup and lifecycle collection
        // repeat when the activity returns to the foreground.
        Uri intent = getIntent().getData();
        System.out.println("deeplinkingcallback   :- " + intent);
        //get link from the pending intent data
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(getIntent())
                //get link data if available
                .addOnSuccessListener(SplashActivity.this, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        // A null result means no dynamic link came with the intent, and then this
                        // path collects no lifecycle data at all.
                        if (pendingDynamicLinkData != null) {
                            Uri fbDeepLink = pendingDynamicLinkData.getLink();
                            String myparam = fbDeepLink.toString();

                            // A missing parameter stays null, so the null and empty checks below
                            // drop it.
                            String utm_source = fbDeepLink.getQueryParameter("utm_source");
                            String utm_medium = fbDeepLink.getQueryParameter("utm_medium");
                            String utm_campaign = fbDeepLink.getQueryParameter("utm_campaign");
                            String utm_content = fbDeepLink.getQueryParameter("utm_content");
                            String utm_term = fbDeepLink.getQueryParameter("utm_term");

                            // Example: a link with utm_source=mail and an empty utm_term gives a
                            // map holding only platform and utm_source.
                            Map<String, Object> map = new HashMap<>();
                            map.put("platform", "android"); //Passing platform
                            if (utm_source != null && !utm_source.isEmpty())
                                map.put("utm_source", utm_source);
                            if (utm_medium != null && !utm_medium.isEmpty())
                                map.put("utm_medium", utm_medium);
                            if (utm_campaign != null && !utm_campaign.isEmpty())
                                map.put("utm_campaign", utm_campaign);
                            if (utm_content != null && !utm_content.isEmpty())
                                map.put("utm_content", utm_content);
                            if (utm_term != null && !utm_term.isEmpty())
                                map.put("utm_term", utm_term);
                            Config.collectLifecycleData(SplashActivity.this, map);
                        }
                    }
                })
                .addOnFailureListener(SplashActivity.this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // On failure lifecycle data is still collected, but without platform or
                        // campaign parameters.
                        Config.collectLifecycleData(SplashActivity.this);
                        String msg = e.getMessage();
                    }
                });
    }

    @Override
    protected int getContentResource() {
        // Gives the base class -1 in place of a layout resource.
        return -1;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onVolleyError(VolleyError error) {
        // Any error offers a retry: the no-connection dialog, or the server error alert when
        // the device is online.
        openNoConnectionDialog(this);
    }

    @Override
    public void retryConnection() {
        initVisitorAndNavigate();
    }
}

/*
 * Offers password-creation options behind a two-minute expiry countdown. The login id, OTP and
 * visitor id are kept in a PasswordCreateViewModel shared across the activity. init fetches the
 * view model and posts setupView to run after the current message; setupView copies the arguments
 * into fields and the view model, registers a back-stack listener and starts the timer. Every
 * bound click cancels the timer, and only the auto-generate button calls
 * apiCallToAutoGeneratePassword. When the timer finishes it makes the same call with view-model
 * values, and onDestroyView cancels the timer and removes the listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.password_creation;

import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.Listener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.BaseLoginFragment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PasswordCreationOptionsFragment extends BaseLoginFragment implements Listener {
    public static final String TAG = "PasswordCreationOptions";

    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.navBackBtn)
    ImageButton navBtn;
    @BindView(R.id.tv_expires_in)
    TextView tvExpiresIn;

    /**
     * Obtained with the activity as its scope, so other fragments of the same activity see the
     * same login, OTP and visitor id.
     */
    private PasswordCreateViewModel viewModel;
    /**
     * These stay empty until setupView runs, and they take argument values only when arguments
     * exist.
     */
    private String otp = "";
    private String login = "";
    private String visitorId = "";
    /**
     * Kept so that onDestroyView removes the same listener instance that setupView added.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener;

    public static PasswordCreationOptionsFragment newInstance(String otp, String login) {
        Bundle bundle = new Bundle();
        bundle.putString("argument_otp", otp);
        bundle.putString("argument_login", login);
        PasswordCreationOptionsFragment fragment = new PasswordCreationOptionsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_password_creation_options;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        viewModel = ViewModelProviders.of(requireActivity()).get(PasswordCreateViewModel.class);

        // The Handler is bound to the calling thread's looper, so setupView, and with it the
        // countdown, runs after init returns rather than inside it.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                setupView();
            }
        });

    }

    private void setupView() {
        tvToolbarTitle.setText(getString(R.string.create_password));
        navBtn.setVisibility(View.GONE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            login = bundle.getString("argument_login");
            otp = bundle.getString("argument_otp");
            // The visitor id comes from local storage, not from the arguments.
            visitorId = LocalStorage.getInstance(requireContext()).getVisitorId();
            viewModel.setLogin(login);
            viewModel.setPasswordGenerateOtp(otp);
            viewModel.setVisitorId(visitorId);
        }

        // Fires on any back-stack change of the activity's fragment manager. It replaces the
        // screen with the visitor home and switches the keyboard to pan mode.
        backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                replaceFragmentForLogin(VisitorHomeFragment.newInstance(), Constants.VISITOR_HOME_FRAGMENT);
                requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            }
        };
        requireActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        startCountdown();
    }

    @Override
    protected void listenOnListen(int code) {

    }

    @OnClick({R.id.navBackBtn, R.id.btn_autogenerate_pswd, R.id.btn_createpswd})
    public void onViewClicked(View view) {
        // The timer is cancelled for every bound click, including back and create-password, which
        // have no other action here.
        countDownTimer.cancel();
        switch (view.getId()) {
            case R.id.btn_autogenerate_pswd:
                apiCallToAutoGeneratePassword(otp, login, visitorId);
                break;
        }
    }

    void startCountdown() {
        tvExpiresIn.setVisibility(View.VISIBLE);
        // Counts down 120000 ms in 1000 ms ticks. With 95000 ms left, minutes are 1 and seconds
        // are 95 minus 60, which is 35, giving "01: 35" for the expires_in string.
        countDownTimer = new CountDownTimer(120000L, 1000) {    // after 120 sec
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards against ticks that arrive after unbinding has cleared the view field.
                if (tvExpiresIn != null)
                    tvExpiresIn.setText(getString(R.string.expires_in, String.format("%s: %s", String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                            String.format(Locale.getDefault(), "%02d", TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))))));
            }

            @Override
            public void onFinish() {
                // Acts only while the fragment is attached to a context, and reads the view model
                // rather than the fields.
                if (getContext() != null) {
                    if (!timeExpiredForParent) {
                        timeExpiredForParent = true;
                    }
                    apiCallToAutoGeneratePassword(viewModel.getPasswordGenerateOtp(), viewModel.getLogin(), viewModel.getVisitorId());
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel the local timer and drop the back-stack listener
        countDownTimer.cancel();
        requireActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void listen() {
        // Calling start on a CountDownTimer restarts the full 120 seconds, not from the point
        // where it was cancelled.
        countDownTimer.start();
    }
}

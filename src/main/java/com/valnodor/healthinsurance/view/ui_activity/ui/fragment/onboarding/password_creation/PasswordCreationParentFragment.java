/*
 * Runs a two-stage password-creation screen under a two-minute countdown. As the user types,
 * onTextChanged scores the password against three rules (a digit, at least six characters, a
 * capital letter), ticks the matching hints and shows a weak, good or strong meter; only a score
 * of 3 sets isStrongPassword. A submit click on a strong password hides the hints and reveals the
 * confirm field. A later click with a non-empty confirmation calls submitPassword, which sends the
 * request only when both entries match. Editing the password again returns the screen to the first
 * stage.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.password_creation;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.login_new.login.BaseLoginFragment;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class PasswordCreationParentFragment extends BaseLoginFragment implements TextWatcher, View.OnTouchListener {
    public static final String TAG = "PasswordCreationParentF";
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.navBackBtn)
    ImageButton navBackBtn;
    @BindView(R.id.tv_expires_in)
    TextView tvExpiresIn;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.ll_all_password_strength_param_container)
    View passwordStrengthParamContainer;
    @BindView(R.id.ll_password_strength_desc_container)
    View passwordStrengthDescContainer;
    @BindView(R.id.etConfirmPassword)
    AppCompatEditText etConfirmPassword;
    @BindView(R.id.tv_password_strength_6chars)
    TextView tvPasswordStrength6chars;
    @BindView(R.id.tv_password_strength_alphanumaric)
    TextView tvPasswordStrengthAlphanumeric;
    @BindView(R.id.tv_password_strength_capital)
    TextView tvPasswordStrengthCapital;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.password_strength_meter)
    View passwordStrengthMeter;
    @BindView(R.id.confirmPassword_til)
    TextInputLayout confirmPassword_til;
    @BindView(R.id.tv_password_strength)
    TextView tvPasswordStrength;
    @BindView(R.id.tv_text_bottom)
    TextView tv_text_bottom;
    @BindView(R.id.password_til)
    TextInputLayout password_til;
    /**
     * Set once the create request is sent; it keeps onFinish from flagging the timer as expired.
     */
    private boolean isSubmitted = false;
    /**
     * True only while the current text scores 3; onTextChanged writes it and the submit click
     * reads it to decide whether to reveal the confirm field.
     */
    private boolean isStrongPassword = false;
    /**
     * These start empty, but initView overwrites them with Bundle.getString, which yields null for
     * a missing key; the view model receives the same values.
     */
    private String otp = "";
    private String login = "";
    private String visitorId = "";
    /**
     * Assigned in onCreate, which runs before the posted initView writes the arguments into it.
     */
    private PasswordCreateViewModel viewModel;

    /**
     * Counts one point per rule met, giving 0 to 3; empty or null input scores 0. Example: "abc1"
     * has a digit but only four characters and no capital, so it scores 1; "Abcde1" meets all
     * three rules and scores 3.
     */
    private int calculatePasswordStrength(String password) {
        int passwordStrength = 0;
        if (TextUtils.isEmpty(password)) {
            return passwordStrength;
        }

        if (hasDigit(password)) {
            passwordStrength++;
        }

        if (hasMinLength(password)) {
            passwordStrength++;
        }
        if (hasUpperCase(password)) {
            passwordStrength++;
        }
        return passwordStrength;
    }

    private boolean hasUpperCase(String password) {
        if (TextUtils.isEmpty(password))
            return false;

        // A string has a capital when lower-casing changes it: "Abc" differs from "abc", so it
        // counts. Lower-casing uses the default locale, and any character it changes counts, not
        // only A–Z.
        return !password.equals(password.toLowerCase());
    }

    // Always accepts; no upper length limit is enforced.
    private boolean isLengthValid(String password) {

        if (password.length() > 6) {
            return true;
        }
        return true;
    }

    private boolean hasMinLength(String password) {

        if (TextUtils.isEmpty(password))
            return false;

        // Exactly six characters passes; length counts UTF-16 chars, not visible symbols.
        return password.length() >= 6;
    }

    private boolean hasDigit(String password) {
        if (TextUtils.isEmpty(password))
            return false;

        boolean containDigit = false;
        char[] chars = password.toCharArray();
        for (char c : chars) {
            // Character.isDigit accepts digits from any Unicode script, not only 0–9; the loop
            // stops at the first match.
            if (Character.isDigit(c)) {
                containDigit = true;
                break;
            }
        }
        return containDigit;
    }

    private void initView() {
        // These keys must match the ones newInstance writes.
        Bundle bundle = getArguments();
        if (bundle != null) {
            login = bundle.getString("argument_login");
            otp = bundle.getString("argument_otp");
            visitorId = bundle.getString("visitor_id");
            viewModel.setLogin(login);
            viewModel.setPasswordGenerateOtp(otp);
            viewModel.setVisitorId(visitorId);
        }
        tvToolbarTitle.setText(getString(R.string.create_password));
        // INVISIBLE hides the button but keeps its space in the toolbar, unlike GONE.
        if (navBackBtn != null)
            navBackBtn.setVisibility(View.INVISIBLE);
        // Only the first field is watched, so edits to the confirmation never re-run the strength
        // checks.
        etPassword.addTextChangedListener(this);
        passwordStrengthMeter.setVisibility(View.VISIBLE);
        tvPasswordStrength.setVisibility(View.GONE);
        // Neutral meter until the first keystroke picks a strength drawable.
        passwordStrengthMeter.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.card_bg_light_gray));
        // The countdown starts only after the views are set up, so its ticks can write to
        // tvExpiresIn.
        startCountDownTimer();
    }

    /**
     * Packs the three values under the keys that initView reads back.
     */
    public static PasswordCreationParentFragment newInstance(String otp, String login, String visitorId) {
        Bundle bundle = new Bundle();
        bundle.putString("argument_otp", otp);
        bundle.putString("argument_login", login);
        bundle.putString("visitor_id", visitorId);

        PasswordCreationParentFragment passwordCreationParentFragment = new PasswordCreationParentFragment();
        passwordCreationParentFragment.setArguments(bundle);
        return passwordCreationParentFragment;
    }

    /**
     * Both entries are stored in the view model before they are compared, so it holds the last
     * attempt even when they differ. The comparison is exact, including case and whitespace.
     */
    void submitPassword() {
        viewModel.setEnteredPassword(etPassword.getEditableText().toString());
        viewModel.setConfirmPassword(etConfirmPassword.getEditableText().toString());
        if (etPassword.getEditableText().toString().equals(etConfirmPassword.getEditableText().toString())) {
            // Sends the OTP, login, device id, visitor id and both passwords read back from the
            // view model, and passes the two text views along to the inherited call.
            apiCallToCreatePassword(viewModel.getPasswordGenerateOtp(), viewModel.getLogin(),
                    Utils.getDeviceId(getContext()), viewModel.getVisitorId(),
                    viewModel.getEnteredPassword(), viewModel.getConfirmPassword(), tv_text_bottom, tvExpiresIn);
            isSubmitted = true;
            // Cancelling stops further ticks and keeps onFinish from running for this timer.
            countDownTimer.cancel();
        } else {
            customToast(getString(R.string.pwd_does_not_match), false);
        }
    }

    void startCountDownTimer() {
        // 120000 ms in total, ticking every 1000 ms; the timer is kept in the inherited
        // countDownTimer field so that submit and onDestroyView can cancel it.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // A tick can arrive after the views are unbound, when this field is null.
                if (tvExpiresIn != null) {
                    // Splits the remaining time into minutes and leftover seconds: at 95000 ms the
                    // minutes are 1 and the seconds 95 − 60 = 35, giving "01: 35" inside the
                    // expires_in text.
                    tvExpiresIn.setText(getString(R.string.expires_in,
                            String.format("%s: %s",
                                    String.format(Locale.getDefault(), "%02d",
                                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                    String.format(Locale.getDefault(), "%02d",
                                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
                                                            .toMinutes(millisUntilFinished))))));
                }
            }

            @Override
            public void onFinish() {
                // Flags the inherited timeExpiredForParent only while the fragment is still
                // attached, nothing has been submitted and the flag is not already set.
                if (getContext() != null && !isSubmitted && !timeExpiredForParent)
                    timeExpiredForParent = true;
            }
        };
        countDownTimer.start();
    }

    @Override
    public void backToHome() {
        super.backToHome();
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_create_password_parent;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View view) {
        // Defers initView to a later message on the current thread's looper instead of running it
        // inside init.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    @Override
    protected void listenOnListen(int requestType) {

    }

    public void onBackPress() {
        getActivity().onBackPressed();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment in that activity that asks for this class gets
        // the same instance, and its values outlive this fragment's view.
        viewModel = ViewModelProviders.of(requireActivity()).get(PasswordCreateViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so that ticks no longer run once the views are released.
        countDownTimer.cancel();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both containers are GONE only in the confirm stage, so editing the password there drops
        // the screen back to the first stage and wipes the confirmation. The length != count test
        // skips a change in which the whole current text was inserted at once, such as a full
        // paste or a setText into an empty field.
        if (passwordStrengthDescContainer.getVisibility() == View.GONE &&
                passwordStrengthParamContainer.getVisibility() == View.GONE &&
                s.toString().length() != count) {
            passwordStrengthMeter.setVisibility(View.VISIBLE);
            tvPasswordStrength.setVisibility(View.VISIBLE);
            passwordStrengthParamContainer.setVisibility(View.VISIBLE);
            confirmPassword_til.setVisibility(View.GONE);
            etConfirmPassword.setText("");
            btnSubmit.setText(R.string.next);
            passwordStrengthDescContainer.setVisibility(View.VISIBLE);
            btnSubmit.setText(R.string.next);
        }
        // Each hint shows a blue tick and blue text when its rule holds, and grey ones otherwise.
        if (s.length() > 0) {
            if (hasMinLength(s.toString()) && isLengthValid(s.toString())) {
                tvPasswordStrength6chars.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_tick, 0, 0, 0);
                tvPasswordStrength6chars.setTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
            } else {
                tvPasswordStrength6chars.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_tick, 0, 0, 0);
                tvPasswordStrength6chars.setTextColor(getResources().getColor(R.color.checkbox_gray_niramaya_60));
            }
            if (hasDigit(s.toString()) && isLengthValid(s.toString())) {
                tvPasswordStrengthAlphanumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_tick, 0, 0, 0);
                tvPasswordStrengthAlphanumeric.setTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
            } else {
                tvPasswordStrengthAlphanumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_tick, 0, 0, 0);
                tvPasswordStrengthAlphanumeric.setTextColor(getResources().getColor(R.color.checkbox_gray_niramaya_60));
            }
            if (hasUpperCase(s.toString()) && isLengthValid(s.toString())) {
                tvPasswordStrengthCapital.setCompoundDrawablesWithIntrinsicBounds(R.drawable.blue_tick, 0, 0, 0);
                tvPasswordStrengthCapital.setTextColor(getResources().getColor(R.color.blue_text_color_rebranding));
            } else {
                tvPasswordStrengthCapital.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_tick, 0, 0, 0);
                tvPasswordStrengthCapital.setTextColor(getResources().getColor(R.color.checkbox_gray_niramaya_60));
            }

        } else {
            // Empty text resets all three hints to grey.
            tvPasswordStrengthCapital.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_tick, 0, 0, 0);
            tvPasswordStrengthCapital.setTextColor(getResources().getColor(R.color.checkbox_gray_niramaya_60));
            tvPasswordStrengthAlphanumeric.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_tick, 0, 0, 0);
            tvPasswordStrengthAlphanumeric.setTextColor(getResources().getColor(R.color.checkbox_gray_niramaya_60));
            tvPasswordStrength6chars.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gray_tick, 0, 0, 0);
            tvPasswordStrength6chars.setTextColor(getResources().getColor(R.color.checkbox_gray_niramaya_60));
        }

        // Maps the score to the meter: 3 is strong, 2 is good, 0 or 1 is weak; the meter and label
        // are shown in every case. Example: "Abcdef" meets the length and capital rules, scores 2
        // and shows good.
        int strength = calculatePasswordStrength(s.toString());
        switch (strength) {
            case 3:
                isStrongPassword = true;
                passwordStrengthMeter.setVisibility(View.VISIBLE);
                tvPasswordStrength.setVisibility(View.VISIBLE);
                passwordStrengthMeter.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.gradient_strong_password_rebranding));
                tvPasswordStrength.setText(getString(R.string.strong));
                break;
            case 2:
                isStrongPassword = false;
                passwordStrengthMeter.setVisibility(View.VISIBLE);
                tvPasswordStrength.setVisibility(View.VISIBLE);
                passwordStrengthMeter.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.gradient_good_password_rebranding));
                tvPasswordStrength.setText(getString(R.string.good));
                break;
            case 1:
            case 0:
                isStrongPassword = false;
                passwordStrengthMeter.setVisibility(View.VISIBLE);
                tvPasswordStrength.setVisibility(View.VISIBLE);
                passwordStrengthMeter.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.gradient_weak_password_rebranding));
                tvPasswordStrength.setText(getString(R.string.weak));
                break;
        }
        // Anything below strong forces the first stage and clears and hides the confirmation, so
        // the confirm field never stays open for a weakened password.
        if (!isStrongPassword) {
            passwordStrengthDescContainer.setVisibility(View.VISIBLE);
            passwordStrengthParamContainer.setVisibility(View.VISIBLE);
            confirmPassword_til.setVisibility(View.GONE);
            etConfirmPassword.setText("");
            btnSubmit.setText(R.string.next);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {


    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Hides the soft keyboard for the focused window and returns true, which consumes the
        // touch.
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(requireActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }

        return true;
    }


    @OnClick({R.id.btnSubmit, R.id.navBackBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // None of these checks returns early; each one runs in turn on every click.
                if (etPassword.getText().toString().isEmpty()) {
                    customToast(getString(R.string.blank_password), false);
                }
                // A GONE description container means the confirm stage is showing, so this toast
                // fires when the confirmation is left blank there.
                if (!etPassword.getText().toString().isEmpty() && etConfirmPassword.getText().toString().isEmpty() &&
                        passwordStrengthDescContainer.getVisibility() == View.GONE) {
                    customToast(getString(R.string.blank_password), false);
                }
                // The first click on a strong password switches to the confirm stage; the
                // confirmation is empty at that point, so nothing is submitted until a later
                // click.
                if (isStrongPassword) {
                    passwordStrengthDescContainer.setVisibility(View.GONE);
                    passwordStrengthParamContainer.setVisibility(View.GONE);
                    confirmPassword_til.setVisibility(View.VISIBLE);
                    btnSubmit.setText(R.string.create_password);
                }
                // Submits only once a confirmation has been typed; submitPassword then checks that
                // the two entries match.
                if (!etConfirmPassword.getText().toString().isEmpty()) {
                    submitPassword();
                }
                break;
            case R.id.navBackBtn:
                requireActivity().onBackPressed();
                break;
        }
    }
}

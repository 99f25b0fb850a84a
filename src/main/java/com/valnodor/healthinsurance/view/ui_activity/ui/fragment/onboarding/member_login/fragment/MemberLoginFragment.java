/*
 * Shows a list of policy members and lets the user either remove one or add one for login, driven
 * by callbacks from the list adapter. Adding runs a chain of dialogs and requests. First a
 * ten-character mobile number is entered and checked locally against stored policy members, then
 * against the server. An "already registered" prompt may follow, then an add request that leads to
 * a six-box OTP dialog with a 30-second resend countdown, then verification and a thank-you dialog
 * that either reloads the list or goes back. Every request goes through NetworkUtils.getData with
 * this fragment as listener and a numeric request code, and onResponse branches on that code. The
 * fields selectedPosition and mobileNumber carry the chosen member and number across dialogs and
 * callbacks, and the JSON builders read them when each request is sent.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.MemberLoginListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.NoInternetListener;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.RequestACallbackResponse;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberList;
import com.valnodor.healthinsurance.model.helper.app_model.member_login.MemberLoginMemberListResponse;
import com.valnodor.healthinsurance.model.helper.app_model.user_data.PolicyNumber;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.member_login.adapter.MemberLoginItemAdapter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the network reply listener, the no-connection listener, the adapter's add/remove
 * listener and the TextWatcher shared by all six OTP boxes.
 */
public class MemberLoginFragment extends BaseFragment implements ResponseListenerWithDiff, NoInternetListener, MemberLoginListener, TextWatcher {

    /**
     * ButterKnife fills these bound views from the inflated layout; setupMemberList reads them
     * after init has posted its work.
     */
    @BindView(R.id.rvMemberList)
    protected RecyclerView rvMemberList;
    @BindView(R.id.navBackBtn)
    protected ImageButton navBackBtn;
    @BindView(R.id.llTitleView)
    protected LinearLayout llTitleView;

    /**
     * Parsed from the fragment arguments and replaced wholesale after a successful list reload.
     * Adapter positions and selectedPosition index into whichever list is current.
     */
    private List<MemberLoginMemberList> memberList;
    private MemberLoginItemAdapter memberAdapter;
    /**
     * Each show method assigns a new Dialog to its field. Only the mobile dialog is dismissed
     * before being replaced.
     */
    private Dialog mobileDialog;
    private Dialog registeredDialog;
    private Dialog otpDialog;
    private Dialog thankYouDialog;
    /**
     * Stays -1 until a member's add action opens the mobile dialog. requestAddMember and resendOtp
     * also write it.
     */
    private int selectedPosition = -1;
    /**
     * Non-null only while the mobile field holds exactly ten characters. The phone check, add and
     * verify builders read it when they run.
     */
    private String mobileNumber;
    /**
     * Each box takes one character of the code. Together they make the six-character value stored
     * in otpCode.
     */
    private EditText otpBox1;
    private EditText otpBox2;
    private EditText otpBox3;
    private EditText otpBox4;
    private EditText otpBox5;
    private EditText otpBox6;
    /**
     * Assembled only when all six boxes are full, then parsed to an int by buildVerifyOtpJson.
     */
    private String otpCode;
    private TextView timerText;
    private int countdownSeconds = 30;
    /**
     * Replaced with a fresh pair when the OTP dialog opens and on each resend click.
     * startCountdown, close and continue all act on whichever handler is current at that moment.
     */
    private Handler timerHandler;
    private Runnable timerRunnable;
    private Button continueButton;
    private LinearLayout resendOtpLayout;
    /**
     * Null makes the thank-you dialog go back. Any other value makes it reload the member list
     * instead.
     */
    private String pageFrom;

    /**
     * ButterKnife wires this method to clicks on the back button.
     */
    @OnClick(R.id.navBackBtn)
    public void backBtnPressed() {
        getActivity().onBackPressed();
    }

    /**
     * The list is stored as a JSON string because the arguments bundle holds strings. onCreate
     * parses it back, so an empty list travels as "[]" and returns as an empty list.
     */
    public static MemberLoginFragment newInstance(List<MemberLoginMemberList> memberList, String pageFrom) {
        MemberLoginFragment fragment = new MemberLoginFragment();
        Bundle bundle = new Bundle();
        bundle.putString(Constants.MEMBER_LIST, new Gson().toJson(memberList));
        bundle.putString(Constants.PAGE_FROM, pageFrom);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Gson gson = new Gson();
            String strObj = getArguments().getString(Constants.MEMBER_LIST);
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds MemberLoginMemberList objects instead of untyped maps.
            memberList = gson.fromJson(
                    strObj, new TypeToken<List<MemberLoginMemberList>>() {
                    }.getType());
            pageFrom = getArguments().getString(Constants.PAGE_FROM);
        }
    }

    @Override
    protected int getContentResource() {
        return R.layout.fragment_member_login;
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState, View baseView) {
        // A no-argument Handler posts to the current thread's looper, so initView runs after init
        // has returned rather than inline.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                initView();
            }
        });
    }

    private void initView() {
        setupMemberList();
    }

    private void setupMemberList() {
        // With no members the title row is hidden and a toast is shown when that view is bound.
        // The adapter is still attached, so the recycler simply has no rows.
        if (memberList.size() == 0) {
            if (llTitleView != null) {
                llTitleView.setVisibility(View.GONE);
                customToast("No Member Found", 500);
            }
        }
        memberAdapter = new MemberLoginItemAdapter(memberList, this, this);
        rvMemberList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMemberList.setAdapter(memberAdapter);
    }

    /**
     * The adapter reports which action was tapped. An add opens the number dialog, while a remove
     * sends its request at once with no confirmation step.
     */
    @Override
    public void onPositionSelectionListener(boolean isAddRequest, int position) {
        if (isAddRequest) {
            showMobileDialog(position);
        } else {
            removeMember(position);
        }
    }

    /**
     * Any earlier mobile dialog is dismissed first, so one number dialog is alive at a time.
     * selectedPosition is fixed here for the rest of the add flow.
     */
    private void showMobileDialog(int position) {
        if (mobileDialog != null) {
            mobileDialog.dismiss();
        }
        mobileDialog = new Dialog(getActivity());
        mobileDialog.setContentView(R.layout.layout_enter_mobile_popup);
        mobileDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        mobileDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        selectedPosition = position;
        TextView tvInnerTitle = mobileDialog.findViewById(R.id.tvInnerTitle1);
        TextView tvInnerText = mobileDialog.findViewById(R.id.tvInnerText1);
        TextView tvName = mobileDialog.findViewById(R.id.tvName);
        TextView tvRelation = mobileDialog.findViewById(R.id.tvRelation);
        TextView tvSuggestion = mobileDialog.findViewById(R.id.tvSuggestion);
        EditText etMobile = mobileDialog.findViewById(R.id.etMobile);
        ImageView ivClose = mobileDialog.findViewById(R.id.ivClose);
        Button btnSubmit = mobileDialog.findViewById(R.id.btnSendOTP);
        // Submit starts disabled and is switched only by the text watcher below.
        btnSubmit.setEnabled(false);
        btnSubmit.setClickable(false);
        tvName.setText(memberList.get(position).getFirstName() + " " + memberList.get(position).getLastName());
        tvRelation.setText(RelationshipConverter.getRelationAbbrevation(memberList.get(position).getRelationship(), getContext()));
        mobileDialog.setCancelable(false);
        mobileDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileDialog.dismiss();
            }
        });
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Exactly ten characters enable submit and store the number. Any other length,
                // such as 9 or 11, clears mobileNumber, so a half-typed number is never sent.
                if (s.length() == 10) {
                    mobileNumber = etMobile.getText().toString();
                    btnSubmit.setEnabled(true);
                    btnSubmit.setClickable(true);
                    tvSuggestion.setVisibility(View.GONE);
                } else {
                    mobileNumber = null;
                    btnSubmit.setEnabled(false);
                    btnSubmit.setClickable(false);
                    tvSuggestion.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberDetail memberDetail;
                boolean status = false;
                // Scans the stored policy members for one whose phone matches the typed number,
                // compared case-insensitively, and whose relationship is SELF or MMBR. A match
                // with SPOUSE does not block the number, while a match with SELF shows the toast
                // and leaves this dialog open.
                PolicyNumber data = LocalStorage.getInstance(getContext()).getPolicyNumberData();
                for (int i = 0; i < data.getMemberDetails().size(); i++) {
                    memberDetail = data.getMemberDetails().get(i);
                    if (mobileNumber != null) {
                        if (memberDetail.getPhone().equalsIgnoreCase(mobileNumber) || mobileNumber.equalsIgnoreCase(memberDetail.getPhone())) {
                            if (memberDetail.getRelationship().equalsIgnoreCase("SELF") ||
                                    memberDetail.getRelationship().equalsIgnoreCase("MMBR")) {
                                status = true;
                                break;
                            }
                        }
                    }
                }
                if (status) {
                    customToast("The contact number used is already registered with us, please try again using another mobile number.", 500);
                } else {
                    // The dialog is hidden, not dismissed, so the same instance keeps its typed
                    // number and listeners and can be shown again.
                    mobileDialog.hide();
                    if (mobileNumber != null) {
                        checkPhoneRegistered();
                    }
                }
            }
        });
    }

    /**
     * Opened when the server reports the number as registered. "Not now" brings back the hidden
     * mobile dialog so another number can be tried. Continue sends the add request for the same
     * member and number.
     */
    private void showRegisteredDialog() {
        registeredDialog = new Dialog(getActivity());
        registeredDialog.setContentView(R.layout.layout_check_mobile_registered_popup);
        registeredDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        registeredDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button btnNotNow = registeredDialog.findViewById(R.id.btnNotNow);
        Button btnContinue = registeredDialog.findViewById(R.id.btnContinue);
        registeredDialog.setCancelable(false);
        registeredDialog.show();
        btnNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileDialog.show();
                registeredDialog.dismiss();
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registeredDialog.dismiss();
                requestAddMember(selectedPosition);
            }
        });
    }

    /**
     * The parameter shadows the field of the same name. The resend listener reads the field
     * explicitly, while continue uses the parameter captured when the dialog was built.
     */
    private void showOtpDialog(int selectedPosition) {
        otpDialog = new Dialog(getActivity());
        otpDialog.setContentView(R.layout.layout_enter_otp_popup);
        otpDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        otpDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvResend = otpDialog.findViewById(R.id.tvResendOTP);
        timerText = otpDialog.findViewById(R.id.tvTimer);
        otpBox1 = otpDialog.findViewById(R.id.etOTP1);
        otpBox2 = otpDialog.findViewById(R.id.etOTP2);
        otpBox3 = otpDialog.findViewById(R.id.etOTP3);
        otpBox4 = otpDialog.findViewById(R.id.etOTP4);
        otpBox5 = otpDialog.findViewById(R.id.etOTP5);
        otpBox6 = otpDialog.findViewById(R.id.etOTP6);
        ImageView ivClose = otpDialog.findViewById(R.id.ivClose);
        continueButton = otpDialog.findViewById(R.id.btnContinue);
        resendOtpLayout = otpDialog.findViewById(R.id.llResendOtp);
        // The fragment itself watches every box, so one afterTextChanged drives focus movement and
        // code assembly for all six.
        otpBox1.addTextChangedListener(this);
        otpBox2.addTextChangedListener(this);
        otpBox3.addTextChangedListener(this);
        otpBox4.addTextChangedListener(this);
        otpBox5.addTextChangedListener(this);
        otpBox6.addTextChangedListener(this);
        continueButton.setEnabled(false);
        otpDialog.setCancelable(false);
        otpDialog.show();
        otpBox1.requestFocus();
        try {
            timerHandler = new Handler();
            timerRunnable = new Runnable() {
                @Override
                public void run() {
                    // The counter is a field shared by every runnable this fragment creates. It is
                    // set to 30 when the dialog opens and whenever resend is offered, so every
                    // countdown starts at 30.
                    countdownSeconds--;
                    // When the counter reaches zero, the timer is hidden, resend is shown and the
                    // runnable stops re-posting itself. The counter is also set back to 30 for the
                    // next countdown.
                    if (countdownSeconds <= 0) {
                        countdownSeconds = 30;
                        if (timerText != null) {
                            timerText.setVisibility(View.GONE);
                        }
                        if (resendOtpLayout != null) {
                            resendOtpLayout.setVisibility(View.VISIBLE);
                        }
                        // Drops any queued post of this runnable from the handler. Nothing is
                        // re-posted in this branch, so the ticking stops.
                        timerHandler.removeCallbacks(timerRunnable);
                    } else {
                        if (timerText != null && timerText.getVisibility() != View.VISIBLE) {
                            timerText.setVisibility(View.VISIBLE);
                        }
                        // Single-digit counts get a leading zero, so 9 is shown as "00:09" and 29
                        // as "00:29".
                        String remainingSecString = String.valueOf(countdownSeconds);
                        if (remainingSecString.length() == 1) {
                            remainingSecString = "0" + remainingSecString;
                        }
                        if (timerText != null) {
                            timerText.setText(String.format("00:%s", remainingSecString));
                        }
                        timerHandler.postDelayed(timerRunnable, 1000);
                    }
                }
            };
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog opens with resend hidden and the timer visible, and the counter reset before
        // the first tick.
        if (resendOtpLayout != null) {
            resendOtpLayout.setVisibility(View.GONE);
        }
        if (timerText != null) {
            timerText.setVisibility(View.VISIBLE);
        }
        countdownSeconds = 30;
        startCountdown();
        // Resend sends a fresh request for the same member and number. It then builds a new
        // handler and runnable pair and starts it, so close and continue later act on this new
        // handler. The counter is already 30 here, set either by the expiry branch or by
        // showResendOtp.
        resendOtpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resendOtp(MemberLoginFragment.this.selectedPosition);
                try {
                    timerHandler = new Handler();
                    timerRunnable = new Runnable() {
                        @Override
                        public void run() {
                            countdownSeconds--;
                            if (countdownSeconds <= 0) {
                                countdownSeconds = 30;
                                if (timerText != null) {
                                    timerText.setVisibility(View.GONE);
                                }
                                if (resendOtpLayout != null) {
                                    resendOtpLayout.setVisibility(View.VISIBLE);
                                }
                                timerHandler.removeCallbacks(timerRunnable);
                            } else {
                                if (timerText != null && timerText.getVisibility() != View.VISIBLE) {
                                    timerText.setVisibility(View.VISIBLE);
                                }
                                String remainingSecString = String.valueOf(countdownSeconds);
                                if (remainingSecString.length() == 1) {
                                    remainingSecString = "0" + remainingSecString;
                                }
                                if (timerText != null) {
                                    timerText.setText(String.format("00:%s", remainingSecString));
                                }
                                timerHandler.postDelayed(timerRunnable, 1000);
                            }
                        }
                    };
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (resendOtpLayout != null) {
                    resendOtpLayout.setVisibility(View.GONE);
                }
                if (timerText != null) {
                    timerText.setVisibility(View.VISIBLE);
                }
                startCountdown();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every pending tick on the current handler so the countdown stops when
                // the dialog closes.
                otpDialog.dismiss();
                if (timerHandler != null) {
                    timerHandler.removeCallbacksAndMessages(null);
                }
            }
        });
        // Continue is enabled only from afterTextChanged once all six boxes are full, so otpCode
        // is set by the time verify runs. The pending timer ticks are cleared first.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timerHandler != null) {
                    timerHandler.removeCallbacksAndMessages(null);
                }
                verifyOtp(selectedPosition);
            }
        });
    }

    /**
     * Close and OK behave the same way. Each dismisses the dialog, then reloads the list when
     * pageFrom is set or goes back when it is null.
     */
    private void showThankYouDialog() {
        thankYouDialog = new Dialog(getActivity());
        thankYouDialog.setContentView(R.layout.layout_thankyou_popup);
        thankYouDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        thankYouDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView ivClose = thankYouDialog.findViewById(R.id.ivClose);
        Button btnSubmit = thankYouDialog.findViewById(R.id.btnOK);
        thankYouDialog.setCancelable(false);
        thankYouDialog.show();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankYouDialog.dismiss();
                if (pageFrom != null) {
                    apiCallForMemberLogin();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thankYouDialog.dismiss();
                if (pageFrom != null) {
                    apiCallForMemberLogin();
                } else {
                    getActivity().onBackPressed();
                }

            }
        });
    }

    /**
     * Every request method follows this pattern. It shows the loader, passes the same string
     * argument, a JSON body, the reply class and a request code, and relies on onResponse or
     * onVolleyError for that code to close the loader. If getData throws, the catch closes the
     * loader and logs the error.
     */
    private void apiCallForMemberLogin() {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildMemberListJson(), MemberLoginMemberListResponse.class,
                    this, 10101023);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Sends the removal for the member at this position straight from the adapter tap. A
     * successful reply reloads the list.
     */
    private void removeMember(int position) {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildRemoveMemberJson(position),
                    RequestACallbackResponse.class, this, 10101024);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * The body carries only mobileNumber, so this must run after the text watcher has stored a
     * ten-character number.
     */
    private void checkPhoneRegistered() {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildCheckPhoneJson(),
                    RequestACallbackResponse.class, this, 10101028);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Saves the position in the field so the reply branch can open the OTP dialog for that member.
     */
    private void requestAddMember(int selectedPosition) {
        try {
            showLoader();
            this.selectedPosition = selectedPosition;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildAddMemberJson(selectedPosition),
                    RequestACallbackResponse.class, this, 10101025);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Reads otpCode and mobileNumber through the builder, so it must follow a complete OTP entry
     * in the current dialog.
     */
    private void verifyOtp(int selectedPosition) {
        try {
            showLoader();
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildVerifyOtpJson(selectedPosition),
                    RequestACallbackResponse.class, this, 10101026);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Sends the same body as the add request under a different code. Its reply branch only toasts
     * on failure and does not open a second OTP dialog.
     */
    private void resendOtp(int selectedPosition) {
        try {
            showLoader();
            this.selectedPosition = selectedPosition;
            NetworkUtils.getData(getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                    buildAddMemberJson(selectedPosition),
                    RequestACallbackResponse.class, this, 10101027);
        } catch (Exception e) {
            hideLoader();
            e.printStackTrace();
        }
    }

    /**
     * Every request body uses the same layout: an action name, an action, and an input object with
     * the parameters.
     */
    private JSONObject buildCheckPhoneJson() {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parentObject.put(Constants.ACTION, Constants.ACTION_CHECK_PHONE_NUMBER_REGISTERED);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Constants.PHONE_NUMBER, mobileNumber);
            parentObject.put(Constants.INPUT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }

    private JSONObject buildMemberListJson() {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parentObject.put(Constants.ACTION, Constants.ACTION_GET_MEMBER_LIST);
            JSONObject jsonObject = new JSONObject();
            // The policy type sent is "RP" when the stored type is RP or MP, and "MP" for any
            // other stored value. So a stored "MP" goes out as "RP", and a stored "XX" goes out as
            // "MP". The other builders map it the same way.
            String policyType = "RP";
            PolicyNumber data = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            jsonObject.put(Constants.POLICY_NUMBER, data.getPolicyNum());
            if (data.getPolicyType().equalsIgnoreCase("RP") || data.getPolicyType().equalsIgnoreCase("MP")) {
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            } else {
                policyType = "MP";
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            }
            parentObject.put(Constants.INPUT, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return parentObject;
    }

    private JSONObject buildRemoveMemberJson(int position) {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parentObject.put(Constants.ACTION, Constants.ACTION_REMOVE_MEMBER_FOR_LOGIN);
            JSONObject jsonObject = new JSONObject();
            String policyType = "RP";
            PolicyNumber data = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            jsonObject.put(Constants.POLICY_NUMBER, data.getPolicyNum());
            if (data.getPolicyType().equalsIgnoreCase("RP") || data.getPolicyType().equalsIgnoreCase("MP")) {
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            } else {
                policyType = "MP";
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            }
            // The customer id comes from the current memberList, so the position must index the
            // list the adapter is showing.
            jsonObject.put(Constants.CUSTOMER_ID, memberList.get(position).getCustomerId());
            parentObject.put(Constants.INPUT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }

    private JSONObject buildAddMemberJson(int selectedPosition) {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parentObject.put(Constants.ACTION, Constants.ACTION_ADD_MEMBER_FOR_LOGIN_REQUEST);
            JSONObject jsonObject = new JSONObject();
            String policyType = "RP";
            PolicyNumber data = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            jsonObject.put(Constants.POLICY_NUMBER, data.getPolicyNum());
            if (data.getPolicyType().equalsIgnoreCase("RP") || data.getPolicyType().equalsIgnoreCase("MP")) {
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            } else {
                policyType = "MP";
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            }
            // The device id and the member's id and names are sent along with the typed number.
            // Resend reuses this same body.
            jsonObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.CUSTOMER_ID, memberList.get(selectedPosition).getCustomerId());
            jsonObject.put(Constants.MEMBER_FIRST_NAME, memberList.get(selectedPosition).getFirstName());
            jsonObject.put(Constants.MEMBER_LAST_NAME, memberList.get(selectedPosition).getLastName());
            jsonObject.put(Constants.MEMBER_MOBILE, mobileNumber);
            parentObject.put(Constants.INPUT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }

    private JSONObject buildVerifyOtpJson(int selectedPosition) {
        JSONObject parentObject = new JSONObject();
        try {
            parentObject.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            parentObject.put(Constants.ACTION, Constants.ACTION_ADD_MEMBER_OTP_VERIFY);
            JSONObject jsonObject = new JSONObject();
            String policyType = "RP";
            PolicyNumber data = LocalStorage.getInstance(getContext()).getPolicyNumberData();
            jsonObject.put(Constants.POLICY_NUMBER, data.getPolicyNum());
            if (data.getPolicyType().equalsIgnoreCase("RP") || data.getPolicyType().equalsIgnoreCase("MP")) {
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            } else {
                policyType = "MP";
                jsonObject.put(Constants.POLICY_TYPE, policyType);
            }
            jsonObject.put(Constants.DEVICE_ID, Utils.getDeviceId(getContext()));
            jsonObject.put(Constants.CUSTOMER_ID, memberList.get(selectedPosition).getCustomerId());
            jsonObject.put(Constants.MEMBER_FIRST_NAME, memberList.get(selectedPosition).getFirstName());
            jsonObject.put(Constants.MEMBER_LAST_NAME, memberList.get(selectedPosition).getLastName());
            jsonObject.put(Constants.MEMBER_MOBILE, mobileNumber);
            // The code is sent as a number, so a code typed as "012345" goes out as 12345.
            jsonObject.put(Constants.OTP, Integer.parseInt(otpCode));
            parentObject.put(Constants.INPUT, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return parentObject;
    }

    /**
     * Routes each reply by the request code passed to NetworkUtils.getData. Codes 10101023 to
     * 10101028 are list, remove, add, verify, resend and phone check. Every path that starts no
     * follow-up request ends at the final hideLoader, so the loader closes even for a null
     * response or an unknown code.
     */
    @Override
    public void onResponse(Response response, int requestCode) {
        if (response != null) {
            switch (requestCode) {
                // The member list and the adapter are replaced only on a success status with a
                // non-null member list. Any other reply leaves the current list in place.
                case 10101023:
                    try {
                        hideLoader();
                        MemberLoginMemberListResponse memberListResponse = (MemberLoginMemberListResponse) response;
                        if (memberListResponse.getStatus().equalsIgnoreCase(Constants.SUCCESS_CODE)) {
                            if (memberListResponse.getMembers() != null) {
                                memberList = memberListResponse.getMembers();
                                memberAdapter.updateMemberList(memberListResponse.getMembers());
                            }
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                case 10101024:
                    try {
                        hideLoader();
                        RequestACallbackResponse memberListResponse = (RequestACallbackResponse) response;
                        if (memberListResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                            customToast(memberListResponse.getMsg(), 500);
                            // The return skips the final hideLoader, because the reload has just
                            // shown the loader again for its own request.
                            apiCallForMemberLogin();
                            return;
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                case 10101025:
                    try {
                        hideLoader();
                        RequestACallbackResponse requestACallbackResponse = (RequestACallbackResponse) response;
                        if (requestACallbackResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                            customToast(requestACallbackResponse.getMsg(), 500);
                            // The OTP dialog opens for the member stored by requestAddMember. On
                            // failure only the loader closes.
                            showOtpDialog(selectedPosition);
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                case 10101026:
                    try {
                        hideLoader();
                        RequestACallbackResponse callbackResponse = (RequestACallbackResponse) response;
                        if (callbackResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                            // Success closes the OTP dialog and thanks the user. Failure shows the
                            // server message and offers resend at once.
                            otpDialog.dismiss();
                            showThankYouDialog();
                        } else {
                            customToast(callbackResponse.getMsg(), 500);
                            showResendOtp();
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                case 10101027:
                    try {
                        hideLoader();
                        RequestACallbackResponse callbackResponse = (RequestACallbackResponse) response;
                        // A successful resend is silent, since the click handler has already
                        // restarted the countdown.
                        if (!callbackResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                            customToast(callbackResponse.getMsg(), 500);
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
                case 10101028:
                    try {
                        // The loader is left up on a non-registered number because
                        // requestAddMember starts the next call at once. It is closed only before
                        // the registered dialog. The final hideLoader below is skipped when the
                        // next call starts.
                        RequestACallbackResponse callbackResponse = (RequestACallbackResponse) response;
                        if (callbackResponse.getStatus().equals(Constants.SUCCESS_CODE)) {
                            // The message is compared exactly and case-sensitively. Any other
                            // message with a success status goes straight to the add request,
                            // while a failed status falls through to the final hideLoader with
                            // nothing shown.
                            if (callbackResponse.getMsg().equals("registered")) {
                                hideLoader();
                                showRegisteredDialog();
                            } else {
                                requestAddMember(selectedPosition);
                                return;
                            }
                        }
                    } catch (Exception e) {
                        hideLoader();
                        e.printStackTrace();
                    }
                    break;
            }
        }
        hideLoader();
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // The loader closes for every request code, whatever the error.
        hideLoader();
        // A wrong OTP comes back as an error reply: resend is offered as for a failed status.
        if (requestCode == 10101026) {
            showResendOtp();
        }
        // A missing connection opens the shared no-connection dialog, with this fragment as its
        // retry listener.
        if (error instanceof NoConnectionError) {
            openNoConnectionDialog(this);
        }
    }

    @Override
    public void retryConnection() {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * The watcher does not know which box changed, so it walks all of them. Each filled box among
     * 1 to 5 moves focus to the next one, and the last move wins. With boxes 1 to 3 filled and a
     * digit typed in box 4, focus passes through boxes 2 to 5 and ends on box 5.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 1) {
            if (otpBox1.length() == 1) {
                otpBox2.requestFocus();
            }
            if (otpBox2.length() == 1) {
                otpBox3.requestFocus();
            }
            if (otpBox3.length() == 1) {
                otpBox4.requestFocus();
            }
            if (otpBox4.length() == 1) {
                otpBox5.requestFocus();
            }
            if (otpBox5.length() == 1) {
                otpBox6.requestFocus();
            }
            // The code is assembled only when all six boxes hold one character each. Emptying a
            // box disables continue until all six are filled again.
            if (otpBox1.length() == 1 && otpBox2.length() == 1 && otpBox3.length() == 1 && otpBox4.length() == 1 && otpBox5.length() == 1
                    && otpBox6.length() == 1) {
                continueButton.setEnabled(true);
                continueButton.requestFocus();
                otpCode = otpBox1.getText().toString() + otpBox2.getText().toString() + otpBox3.getText().toString() + otpBox4.getText().toString()
                        + otpBox5.getText().toString() + otpBox6.getText().toString();
                Utils.hideSoftKeyboard(getActivity());
            }
        } else if (editable.length() == 0) {
            continueButton.setEnabled(false);
            if (otpBox6.length() == 0) {
                otpBox5.requestFocus();
            }
            if (otpBox5.length() == 0) {
                otpBox4.requestFocus();
            }
            if (otpBox4.length() == 0) {
                otpBox3.requestFocus();
            }
            if (otpBox3.length() == 0) {
                otpBox2.requestFocus();
            }
            if (otpBox2.length() == 0) {
                otpBox1.requestFocus();
            }
        }
    }

    /**
     * The current runnable is posted with no delay. Its first run decrements at once, so the
     * display starts at "00:29", and after 29 more ticks the counter reaches zero.
     */
    private void startCountdown() {
        timerHandler.post(timerRunnable);
    }

    /**
     * After a failed OTP check the timer is hidden and resend is offered at once. The counter is
     * set back to 30 for the resend countdown.
     */
    private void showResendOtp() {
        countdownSeconds = 30;
        if (timerText != null) {
            timerText.setVisibility(View.GONE);
        }
        if (resendOtpLayout != null) {
            resendOtpLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // The mobile dialog is only hidden on submit, so that "Not now" can show it again.
        if (mobileDialog != null) {
            mobileDialog.dismiss();
        }
        super.onDestroyView();
    }

}

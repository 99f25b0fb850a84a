/*
 * Holds the create-password screen's inputs as plain mutable strings, with no checks in any getter
 * or setter. The fragment gets it scoped to its activity, copies login, OTP and visitor id into it
 * from its arguments, then stores both passwords at submit time and reads all five back for the
 * create-password request.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.password_creation;

import androidx.lifecycle.ViewModel;

public class PasswordCreateViewModel extends ViewModel {
    /**
     * Each field stays null until its setter runs; nothing here resets them.
     */
    private String login;
    private String passwordGenerateOtp;
    private String visitorId;
    private String enteredPassword;
    private String confirmPassword;

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getEnteredPassword() {
        return enteredPassword;
    }

    public String getLogin() {
        return login;
    }

    public String getPasswordGenerateOtp() {
        return passwordGenerateOtp;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setEnteredPassword(String enteredPassword) {
        this.enteredPassword = enteredPassword;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setPasswordGenerateOtp(String passwordGenerateOtp) {
        this.passwordGenerateOtp = passwordGenerateOtp;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }
}

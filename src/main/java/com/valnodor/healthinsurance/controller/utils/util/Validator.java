/*
 * Checks form input against fixed patterns after trimming outer spaces; null always fails.
 */
package com.valnodor.healthinsurance.controller.utils.util;

import java.util.regex.Pattern;

/**
 * Input checks of the login, registration and request forms.
 */
public final class Validator {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Ten digits, the first 6 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^[6-9][0-9]{9}$");
    /**
     * Exactly six digits.
     */
    private static final Pattern OTP = Pattern.compile("^[0-9]{6}$");
    /**
     * Digits only, six to twenty of them; "12345" fails for being too short.
     */
    private static final Pattern POLICY_NO = Pattern.compile("^[0-9]{6,20}$");

    private Validator() {
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL.matcher(email.trim()).matches();
    }

    /**
     * " 9876543210 " passes after trimming, and "5876543210" fails on its first digit.
     */
    public static boolean isValidMobileNumber(String mobile) {
        return mobile != null && MOBILE.matcher(mobile.trim()).matches();
    }

    public static boolean isValidOTP(String otp) {
        return otp != null && OTP.matcher(otp.trim()).matches();
    }

    public static boolean isValidPolicyNo(String policyNo) {
        return policyNo != null && POLICY_NO.matcher(policyNo.trim()).matches();
    }
}

/*
 * Single callback that delivers three Strings: a code, a nationality name and an ISD code.
 */
package com.valnodor.healthinsurance.controller.utils.interfaces;

public interface OnSpinnerRvItemClickListener {
    void onSpinnerRvItemClick(String code, String nationalityName, String isdCode);
}

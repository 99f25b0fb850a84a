/*
 * Callback that passes a chosen MemberDetail along with the view that reported it and its
 * position.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.name_rectification;

import android.view.View;

import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

public interface OnSelectedMemberListenerNameRectification {
    public void onSelectedMember(MemberDetail memberDetail, View v, int pos);
}

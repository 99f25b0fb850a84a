/*
 * Connects the views of one existing-appointment row to the fields of the adapter's ViewHolder,
 * and later detaches them. The constructor finds seven views by id in the row and stores them on
 * the holder. unbind clears those fields and the holder reference, and it can succeed only once
 * for each binding.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class ExistingAppointmentDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExistingAppointmentDetailsAdapter.ViewHolder holder;

    @UiThread
    public ExistingAppointmentDetailsAdapter$ViewHolder_ViewBinding(ExistingAppointmentDetailsAdapter.ViewHolder viewHolder, View view) {
        this.holder = viewHolder;
        // Each lookup needs a view with this id in the row that is of the named class. The quoted
        // field name is used in the error that is reported when it is missing.
        viewHolder.memberName = Utils.findRequiredViewAsType(view, R.id.iea_member_name, "field 'memberName'", TextView.class);
        viewHolder.appDate = Utils.findRequiredViewAsType(view, R.id.iea_app_date, "field 'appDate'", TextView.class);
        viewHolder.appTime = Utils.findRequiredViewAsType(view, R.id.iea_app_time, "field 'appTime'", TextView.class);
        viewHolder.centerName = Utils.findRequiredViewAsType(view, R.id.iea_center_name, "field 'centerName'", TextView.class);
        viewHolder.appID = Utils.findRequiredViewAsType(view, R.id.iea_app_id, "field 'appID'", TextView.class);
        viewHolder.packageTitle = Utils.findRequiredViewAsType(view, R.id.iea_package_title, "field 'packageTitle'", TextView.class);
        viewHolder.linearTop = Utils.findRequiredViewAsType(view, R.id.linearTop, "field 'linearTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExistingAppointmentDetailsAdapter.ViewHolder viewHolder = this.holder;
        if (viewHolder != null) {
            // The holder reference is cleared first, so a second unbind call finds null and
            // reaches the exception below.
            this.holder = null;
            viewHolder.memberName = null;
            viewHolder.appDate = null;
            viewHolder.appTime = null;
            viewHolder.centerName = null;
            viewHolder.appID = null;
            viewHolder.packageTitle = null;
            viewHolder.linearTop = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}

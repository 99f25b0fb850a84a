/*
 * Binds the health-package booking fragment to its layout. The constructor looks up the address,
 * date, time, member list, toolbar title, member-details and pay-button views by id into the
 * fragment's fields. It wires five clickable views to the fragment's onViewClicked, which receives
 * the tapped view. unbind clears those fields and listeners and may run only once, after the
 * constructor.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.health_checkup.test_package;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class BookAppointmentForHealthPackageFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind relies on that to reject a second call.
     */
    private BookAppointmentForHealthPackageFragment target;

    /**
     * Clickable views kept so unbind can remove their listeners; linearClock and navBackBtn have
     * no fragment field and are held only here.
     */
    private View viewLinearCalendar;
    private View viewBtnPayOnCollection;
    private View viewBtnPayViaWallet;
    private View viewLinearClock;
    private View viewNavBackBtn;

    /**
     * Must run on the main thread with a root view holding every id below; a missing or wrongly
     * typed view throws, and the quoted text names the field or method in that error.
     */
    @UiThread
    public BookAppointmentForHealthPackageFragment_ViewBinding(final BookAppointmentForHealthPackageFragment target, View source) {
        this.target = target;

        View view;
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        // The field name differs from the layout id; the description names the field, so a lookup
        // failure points to the fragment member rather than the id.
        target.rvMemberList = Utils.findRequiredViewAsType(source, R.id.fabsd_select_members_rv, "field 'rvMemberList'", RecyclerView.class);
        target.tvSelectedDate = Utils.findRequiredViewAsType(source, R.id.tvSelectedDate, "field 'tvSelectedDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linearCalendar, "field 'linearCalendar' and method 'onViewClicked'");
        target.linearCalendar = Utils.castView(view, R.id.linearCalendar, "field 'linearCalendar'", LinearLayout.class);
        viewLinearCalendar = view;
        // All five listeners pass clickedView to the same onViewClicked, so the fragment must
        // branch on the view's id to tell calendar, clock, pay buttons and back button apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.llMemberDetails = Utils.findRequiredViewAsType(source, R.id.ll_member_details, "field 'llMemberDetails'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btnPayOnCollection, "field 'btnPayOnCollection' and method 'onViewClicked'");
        target.btnPayOnCollection = Utils.castView(view, R.id.btnPayOnCollection, "field 'btnPayOnCollection'", Button.class);
        viewBtnPayOnCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnPayViaWallet, "field 'btnPayViaWallet' and method 'onViewClicked'");
        target.btnPayViaWallet = Utils.castView(view, R.id.btnPayViaWallet, "field 'btnPayViaWallet'", Button.class);
        viewBtnPayViaWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a plain View with no cast, so the layout may use any view type at this id.
        target.llAddressViewContainer = Utils.findRequiredView(source, R.id.ll_address_view_container, "field 'llAddressViewContainer'");
        view = Utils.findRequiredView(source, R.id.linearClock, "method 'onViewClicked'");
        viewLinearClock = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.navBackBtn, "method 'onViewClicked' and method 'backBtnPressed'");
        viewNavBackBtn = view;
        // The back button runs two handlers in a fixed order: onViewClicked with the view first,
        // then backBtnPressed once that call returns.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
                target.backBtnPressed();
            }
        });
    }

    /**
     * Subclasses that override this must call super; a second call throws IllegalStateException
     * because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        BookAppointmentForHealthPackageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment must not read these fields after unbind until it is bound again.
        target.tvAddress = null;
        target.rvMemberList = null;
        target.tvSelectedDate = null;
        target.linearCalendar = null;
        target.tvSelectedTime = null;
        target.tvToolbarTitle = null;
        target.llMemberDetails = null;
        target.btnPayOnCollection = null;
        target.btnPayViaWallet = null;
        target.llAddressViewContainer = null;

        // Detaching each listener releases the view's hold on the fragment through the captured
        // target.
        viewLinearCalendar.setOnClickListener(null);
        viewLinearCalendar = null;
        viewBtnPayOnCollection.setOnClickListener(null);
        viewBtnPayOnCollection = null;
        viewBtnPayViaWallet.setOnClickListener(null);
        viewBtnPayViaWallet = null;
        viewLinearClock.setOnClickListener(null);
        viewLinearClock = null;
        viewNavBackBtn.setOnClickListener(null);
        viewNavBackBtn = null;
    }
}

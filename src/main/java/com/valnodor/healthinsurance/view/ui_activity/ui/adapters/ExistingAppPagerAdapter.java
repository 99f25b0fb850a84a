/*
 * Supplies ViewPager pages, one per existing appointment, each built from the
 * item_existing_appointment layout. A page shows the member name, date, time, center name, plan
 * name and appointment id. instantiateItem inflates the page, adds it to the pager and returns the
 * view itself as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes it. The appointment list is held by reference, so getCount reflects later changes only
 * after notifyDataSetChanged.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.existing_appointment.ExistingAppointmentList;

import java.util.List;

public class ExistingAppPagerAdapter extends PagerAdapter {

    private Context context;
    private List<ExistingAppointmentList> appointments;

    public ExistingAppPagerAdapter(Context context, List<ExistingAppointmentList> appointments){
        this.context = context;
        this.appointments = appointments;
    }

    /**
     * The object here is the View that instantiateItem returned, so it can be removed directly.
     * The cast assumes the container is a ViewPager.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return appointments.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without a parent; the page is attached only by the addView call below.
        View view = layoutInflater.inflate(R.layout.item_existing_appointment, null);
        ExistingAppointmentList appointment = appointments.get(position);

        TextView iea_memberName = (TextView)view.findViewById(R.id.iea_member_name);
        TextView iea_appointmentDate = (TextView)view.findViewById(R.id.iea_app_date);
        TextView iea_time = (TextView)view.findViewById(R.id.iea_app_time);
        TextView iea_centerName = (TextView)view.findViewById(R.id.iea_center_name);
        TextView iea_appId = (TextView)view.findViewById(R.id.iea_app_id);
        TextView iea_planName = (TextView)view.findViewById(R.id.iea_package_title);
        TextView iea_centerAddress = (TextView)view.findViewById(R.id.iea_center_address);

        iea_appointmentDate.setText(appointment.getAppointmentDate());
        iea_memberName.setText(appointment.getMemberName());
        iea_time.setText(appointment.getAppointmentTime());
        iea_centerName.setText(appointment.getCenterName());
        iea_planName.setText(appointment.getPlanName());
        iea_appId.setText(appointment.getAppointmentId());

        ViewPager vp = (ViewPager) container;
        // Adds the page as the container's first child view.
        vp.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Comparing by identity works because instantiateItem returns the page view itself as its
        // key.
        return view == o;
    }


}

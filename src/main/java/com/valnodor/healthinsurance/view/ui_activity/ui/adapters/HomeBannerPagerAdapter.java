/*
 * Supplies a ViewPager with one full-size ImageView per banner and loads each image from its URL
 * with Picasso. instantiateItem creates the view, adds it to the pager and returns it as the page
 * key. isViewFromObject compares by identity against that key, and destroyItem removes the same
 * view when the pager drops the page.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.DynamicHeightnWeight;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.BannersItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HomeBannerPagerAdapter extends PagerAdapter {

    private List<BannersItem> banners;
    private Context context;

    /**
     * The list is kept by reference, and getCount reads its size on each call.
     */
    public HomeBannerPagerAdapter(Context context, List<BannersItem> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ImageView imageView = new ImageView(context);

        DynamicHeightnWeight.getInstance().setContext(context);

        // fit() waits until the ImageView has a measured size before loading. The error drawable
        // is shown if the load fails.
        Picasso.get().load(banners.get(position).getURL()).error(R.drawable.ic_intro_1_cardiogram).fit().centerCrop().into(imageView);

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

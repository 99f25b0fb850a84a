/*
 * Shows banner images in a ViewPager and, when a banner is tapped, requests journey basics from
 * the server before opening the travel proposer detail screen. instantiateItem builds one
 * ImageView per banner, loaded by Picasso. A tap records the banner's position in selectedPosition
 * and calls apiCallForTravelJourneyBasic, which shows the fragment's loader and sends the request.
 * The reply comes back through onResponse or onVolleyError, and onResponse reads selectedPosition
 * to pick the banner, so the position must be set before the request is sent, as the click handler
 * does. The hosting VisitorHomeFragment supplies the activity, the loader and fragment navigation.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.DynamicHeightnWeight;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.BannersItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.RoundedTransformation;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.TravelProposerDetailFragment;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerPagerAdapter extends PagerAdapter implements ResponseListenerWithDiff {

    private Context context;
    private VisitorHomeFragment fragment;
    private List<BannersItem> banners;
    /**
     * Stays -1 until a banner is tapped, and onResponse indexes banners with it.
     */
    private int selectedPosition = -1;

    public BannerPagerAdapter(Context context, List<BannersItem> banners, VisitorHomeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.banners = banners;
    }

    /**
     * The action name and action go at the top level, while the device id and visitor id go under
     * the input object. If a JSONException occurs, the partly filled body is still returned.
     */
    private JSONObject buildJourneyBasicRequest() {
        JSONObject jBody = new JSONObject();
        JSONObject jInput = new JSONObject();
        try {
            jBody.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            jBody.put(Constants.ACTION, Constants.ACTION_JOURNEY_BASICS);
            jInput.put(Constants.DEVICE_ID, Utils.getDeviceId(fragment.getActivity()));
            jInput.put("visitor_id", new LocalStorage(fragment.getActivity()).getVisitorId());
            jBody.put(Constants.INPUT, jInput);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jBody;
    }


    public void apiCallForTravelJourneyBasic() {

        // The Handler uses the calling thread's looper, which is the main thread when this is
        // reached from a banner tap. The loader and the request therefore start after the current
        // click event has been handled.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    fragment.showLoader();
                    // The reply is delivered to this adapter with the given request code.
                    // onResponse checks the same code, so only this request's result is handled
                    // there.
                    NetworkUtils.getData(fragment.getActivity(),
                            "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76",
                            buildJourneyBasicRequest(), TravelBasicModel.class, BannerPagerAdapter.this, 10101023);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }


    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(ViewGroup parent, int position, Object object) {
        ViewPager vp = (ViewPager) parent;
        View view = (View) object;
        vp.removeView(view);
    }


    @Override
    public Object instantiateItem(ViewGroup parent, int position) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ImageView imageView = new ImageView(context);
        DynamicHeightnWeight dh = DynamicHeightnWeight.getInstance();
        dh.setContext(context);
        // fit() sizes the image to the ImageView's measured bounds, so loading waits for layout.
        // The error drawable is shown when the URL cannot be loaded.
        Picasso.get().load(banners.get(position).getURL())
                .error(R.drawable.ic_intro_1_cardiogram)
                .transform(new RoundedTransformation(40, 0, RoundedTransformation.CornerType.ALL))
                .fit()
                .centerCrop()
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is stored before the request starts because onResponse uses it to
                // find the tapped banner.
                selectedPosition = position;
                apiCallForTravelJourneyBasic();

            }
        });
        // MATCH_PARENT makes the image fill the whole page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewPager) parent).addView(imageView, 0);
        // The ImageView is itself the page key, which isViewFromObject checks by identity.
        return imageView;

    }

    @Override
    public void onResponse(Response result, int requestCode) {
        // Only non-null results carrying this adapter's request code are handled, and the loader
        // is hidden on that path.
        if (result != null && requestCode == 10101023) {
            fragment.hideLoader();
            TravelBasicModel travelBasicModel = (TravelBasicModel) result;
            LocalStorage.getInstance(fragment.getContext()).setIsFromBanner("banner");
            // A banner with a redirect URL is passed to the detail screen along with the model.
            // Otherwise only the model is passed.
            if (banners.get(selectedPosition).getRedirectUrl() != null) {

                fragment.addOrReplaceFragment(
                        TravelProposerDetailFragment.newInstance(travelBasicModel,
                                banners.get(selectedPosition), "Health"),
                        Constants.TRAVEL_PROPOSER_DETAIL_FRAGMENT
                );
            } else {
                fragment.addOrReplaceFragment(
                        TravelProposerDetailFragment.newInstance(travelBasicModel, "Health"),
                        Constants.TRAVEL_PROPOSER_DETAIL_FRAGMENT
                );
            }
        }
    }

    @Override
    public void onVolleyError(VolleyError error, int requestCode) {
        // Hides the loader on any error, whatever the request code.
        fragment.hideLoader();
    }

}

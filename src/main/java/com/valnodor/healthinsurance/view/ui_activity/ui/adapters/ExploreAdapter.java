/*
 * Shows the landing tiles as cards and routes a tap on a tile to its destination. Each card shows
 * a name and an icon loaded with Glide. A coloured tag badge appears only on the Buy Health
 * Insurance tile, and only when that tile has a tag. A tap on that tile opens the buy introduction
 * screen through visitorFragment. A tap on any other tile records an analytics action for three
 * named tiles, then passes the tile's action and URL to viewType. The adapter also sends a
 * journey-basics network request through NetworkUtils, with itself as the listener, showing the
 * fragment's loader while it runs. The adapter relies on visitorFragment throughout, for its
 * activity, its loader, fragment navigation and analytics context data.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.marketing.mobile.MobileCore;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.card.MaterialCardView;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.NetworkUtils;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.controller.utils.listener.ResponseListenerWithDiff;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.model.helper.Response;
import com.valnodor.healthinsurance.model.helper.app_model.explore_model.TravelBasicModel;
import com.valnodor.healthinsurance.model.helper.app_model.onboarding.TilesItem;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.VisitorHomeFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.explore.fragment.BuyNewIntroductionFragment;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.ViewHolder> implements ResponseListenerWithDiff {

    private Context context;
    private List<TilesItem> tiles;
    private ViewType viewType;
    private VisitorHomeFragment visitorFragment;
    /**
     * Set to the tapped position when the Buy Health Insurance tile is chosen.
     */
    private int selectedPosition;

    public ExploreAdapter(Context context, List<TilesItem> tiles, ViewType viewType, VisitorHomeFragment visitorFragment) {
        this.context = context;
        this.tiles = tiles;
        this.viewType = viewType;
        this.visitorFragment = visitorFragment;
    }

    /**
     * Builds the request body as an action name and the journey-basics action, with a nested input
     * object that holds the device id and the stored visitor id. On a JSONException the stack
     * trace is printed and the object is returned as far as it was filled. Both ids are read
     * through visitorFragment.getActivity(), so the fragment must be attached when this runs.
     */
    private JSONObject buildJourneyRequest() {
        JSONObject request = new JSONObject();
        JSONObject input = new JSONObject();

        try {
            request.put(Constants.ACTION_NAME, Constants.ACTION_NAME_VALUE);
            request.put(Constants.ACTION, Constants.ACTION_JOURNEY_BASICS);

            input.put(Constants.DEVICE_ID, Utils.getDeviceId(visitorFragment.getActivity()));
            input.put("visitor_id", new LocalStorage(visitorFragment.getActivity()).getVisitorId());
            // input is attached only after both of its fields are set, so a failure above leaves
            // no input key at all.
            request.put(Constants.INPUT, input);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return request;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so this must be called on a thread that
     * has one. The request then runs on a later pass of that loop, not inline. The loader is shown
     * first, and any exception thrown while starting the request hides it again.
     */
    public void apiCallForTravelJourneyBasic() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    visitorFragment.showLoader();
                    NetworkUtils.getData(visitorFragment.getActivity(), "C1345A2A6118EA8C9BADBE5415568B72E001B52EA9C32B3C6FB8CE50E591ABC6A82B19E3E762F6CC3EA6A29FA86052DD25F1CC7ECBE25E3F54B2272B72A6A28AF8289261E97A2CC50935FFBA4CE4EC76", buildJourneyRequest(), TravelBasicModel.class, ExploreAdapter.this, 10101023);
                } catch (Exception e) {
                    e.printStackTrace();
                    visitorFragment.hideLoader();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return tiles.size();
    }

    @Override
    public void onResponse(Response response, int i) {

    }

    /**
     * Hides the loader that was shown before the request, so a failed request does not leave the
     * screen blocked.
     */
    @Override
    public void onVolleyError(VolleyError volleyError, int i) {
        visitorFragment.hideLoader();
    }


    /**
     * ButterKnife.bind fills these fields through the generated
     * ExploreAdapter$ViewHolder_ViewBinding. Adding or renaming a field needs a matching entry
     * there.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.parent_id)
        RelativeLayout parent_id;
        @BindView(R.id.ivAction)
        ImageView ivAction;
        @BindView(R.id.tvActionTxt)
        TextView tvActionTxt;
        @BindView(R.id.covid_covered_tv)
        TextView tvCovidCovered;
        @BindView(R.id.card_for_covid_text)
        MaterialCardView card;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvActionTxt.setText(tiles.get(position).getName());
        // The placeholder and the error drawable are the same, so a slow load and a failed icon
        // load both show the cardiogram image.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.ic_intro_1_cardiogram)
                .error(R.drawable.ic_intro_1_cardiogram);
        Glide.with(holder.ivAction.getContext()).load(tiles.get(position).getIcon()).apply(options).into(holder.ivAction);

        // The tag badge is hidden first and only shown again for a tile that has a tag.
        holder.card.setVisibility(View.GONE);
        // The name match ignores case. A tag that is null or empty keeps the badge hidden, because
        // of the reset just above.
        if (tiles.get(position).getName().equalsIgnoreCase("Buy Health Insurance")) {
            if (tiles.get(position).getTag() != null && !tiles.get(position).getTag().isEmpty()) {
                holder.card.setVisibility(View.VISIBLE);
                // The tag colour is expected as hex digits without a leading hash, for example
                // FF5722 becomes #FF5722. A null or malformed value makes Color.parseColor throw
                // IllegalArgumentException.
                holder.tvCovidCovered.setBackgroundColor(Color.parseColor("#" + tiles.get(position).getTagColor()));
                holder.tvCovidCovered.setText(tiles.get(position).getTag());
            }
        }


        // The listener captures the position at bind time and reads tiles at tap time. It relies
        // on the list not shifting between binding and the click.
        holder.parent_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (tiles.get(position).getName().equalsIgnoreCase("Buy Health Insurance")) {
                    selectedPosition = position;
                    visitorFragment.addOrReplaceFragment(BuyNewIntroductionFragment.newInstance("Hello,"), Constants.BUY_NEW_INTRO_FRAGMENT);
                } else {
                    if (tiles.get(position).getName().equalsIgnoreCase("Network Locator")) {
                        // All three tiles send the same action name and differ only in the context
                        // data built by visitorFragment.
                        MobileCore.trackAction("rhi:health checkup:book an appointment", visitorFragment.getBaseActionContextData("landing:Network locator", "rhi:landing"));
                    }
                    if (tiles.get(position).getName().equalsIgnoreCase("Customer Support")) {
                        MobileCore.trackAction("rhi:health checkup:book an appointment", visitorFragment.getBaseActionContextData("landing:Customer support", "rhi:landing"));
                    }
                    if (tiles.get(position).getName().equalsIgnoreCase("Track Proposal Status")) {
                        MobileCore.trackAction("rhi:health checkup:book an appointment", visitorFragment.getBaseActionContextData("landing:Track Your Proposal Status", "rhi:landing"));
                    }
                    // EnumViewType.valueOf needs the tile action to match a constant name exactly,
                    // including case. Any other string throws IllegalArgumentException, and a null
                    // one throws NullPointerException.
                    viewType.landToViewTYPE(EnumViewType.valueOf(tiles.get(position).getAction()), tiles.get(position).getURL());
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not the parent's context, and leaves
        // attaching the row to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_custom_card, parent, false);
        return new ViewHolder(view);
    }
}

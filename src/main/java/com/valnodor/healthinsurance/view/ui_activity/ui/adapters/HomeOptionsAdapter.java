/*
 * Shows one collapsible card per entry of availabilityList, with at most one card expanded at a
 * time, and turns taps on the option tiles inside a card into keyed callbacks on the listener. The
 * tiles for each card come from tabOptionsMap, which the constructor builds once and which
 * onBindViewHolder looks up by the card's title. Tapping a card header changes selectedPosition
 * and asks RecyclerView to redraw the old and new cards, which then rebind in their collapsed or
 * expanded look. Tapping a tile goes through onClick and handleOptionClick, which pass the tile's
 * tag to the listener. While binding, the adapter records which row holds the OPD tab
 * (Constants.mainMenu[2]), so that setOpdBalance can redraw just that row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.gridlayout.widget.GridLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnHomeOptionItemClickListener;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.Utils;
import com.valnodor.healthinsurance.controller.utils.util.uimodelmapper.HomeOptionsUiModelMapper;
import com.valnodor.healthinsurance.model.helper.app_model.HomeOptionAvailability;
import com.valnodor.healthinsurance.model.helper.app_model.HomeOptionsModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.HomeModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is itself the click listener for every option tile it creates, so all tile taps
 * arrive at its onClick.
 */
public class HomeOptionsAdapter extends RecyclerView.Adapter<HomeOptionsAdapter.HomeOptionViewHolder> implements View.OnClickListener {
    private OnHomeOptionItemClickListener listener;
    private Context context;
    /**
     * Index of the single expanded card; -1 means every card is collapsed. Only the header click
     * listener in onBindViewHolder changes it.
     */
    private int selectedPosition = -1;// no selection by default
    /**
     * Set during binding to the row whose title equals Constants.mainMenu[2], and never reset to
     * -1 afterwards; it stays -1 until that row has been bound once.
     */
    private int opdPosition = -1;
    private List<HomeOptionAvailability> availabilityList;
    private HomeModel homeModel;
    /**
     * Text shown as the OPD card's subtitle. It starts empty and is replaced only by
     * setOpdBalance.
     */
    private String opdBalance;
    /**
     * Both typefaces are loaded again from assets on every bind and shared by all rows through
     * these fields.
     */
    private Typeface boldTypeface;
    private Typeface regularTypeface;

    /**
     * Keyed by tab title. Every title in availabilityList needs an entry, because binding iterates
     * over the looked-up list and a missing key yields null, which makes the for-each throw
     * NullPointerException.
     */
    private Map<String, List<HomeOptionsModel>> tabOptionsMap;

    public HomeOptionsAdapter(Context _context, OnHomeOptionItemClickListener listener, HomeModel homeModel, List<HomeOptionAvailability> availabilityList) {
        this.context = _context;
        this.listener = listener;
        this.homeModel = homeModel;
        this.availabilityList = availabilityList;
        opdBalance = "";
        // The tile lists are computed only here, so later changes to what availabilityList or
        // homeModel report do not change which tiles a card shows.
        tabOptionsMap = HomeOptionsUiModelMapper.getHomeTabOptions(_context, availabilityList, homeModel);

    }

    /**
     * Posting to a Handler bound to the calling thread's looper delays the fade-in until the
     * current bind pass has returned, so it starts on the status text after that text has been
     * set.
     */
    private void showFadeInAnimation(TextView view, final Context context) {

        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fadin);
                view.startAnimation(fadeIn);
            }
        });
    }

    /**
     * Builds one grid tile. The tile is inflated with no parent, so its XML layout params are not
     * applied and must be set here. Row and column specs with weight 1 and width 0 make every
     * column share the grid's width equally, and the 60px bottom margin spaces the rows. The tag
     * carries the option key that handleOptionClick dispatches on. An imgRes of 0 leaves the
     * layout's own image in place.
     */
    private View createOptionItemView(String title, String tag, int imgRes) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.home_options_tab_item, null);
        TextView txtTitle = itemView.findViewById(R.id.txt_item3);
        ImageView txtImg = itemView.findViewById(R.id.img_item3);
        txtTitle.setText(title);
        if (imgRes!=0)
            txtImg.setImageResource(imgRes);
        itemView.setTag(tag);
        GridLayout.LayoutParams param = new GridLayout.LayoutParams(
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f),
                GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL, 1f));
        param.setMargins(0, 0, 0, 60);
        param.width = 0;
        itemView.setLayoutParams(param);
        // onClick passes a tap to handleOptionClick only if the tile's root view id is one of the
        // ids it lists.
        itemView.setOnClickListener(this);
        return itemView;
    }

    /**
     * Compares today with the policy's first commencement date read from LocalStorage. Both values
     * go through the same "yyyy-MM-dd" parse, so they are compared at day precision. A
     * commencement date equal to today gives a difference of 0 and returns true.
     */
    private boolean isCommencementReached(Context context) {
        long commencementDate = Utils.getDateInMillis(LocalStorage.getInstance(context).getPolicyNumberData().getFirstCommencementDate(), "yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Utils.defaultLocale);
        // Formatting the current time and parsing it back drops the time of day, so today and a
        // same-day commencement date yield equal millisecond values.
        long currentTime = Utils.getDateInMillis(sdf.format(calendar.getTime()), "yyyy-MM-dd");
        return (currentTime - commencementDate) >= 0;
    }

    /**
     * Forwards the tile's tag to the listener. Each listed key is passed through unchanged. The
     * tag must be a non-null String, because a Java switch on a null String throws
     * NullPointerException.
     */
    private void handleOptionClick(View view) {
        switch ((String) view.getTag()) {
            case "renewal":
                listener.onHomeOptionChildItemClick("renewal");
                break;
            case "self_forms":
                listener.onHomeOptionChildItemClick("self_forms");
                break;
            case "bpt":
                listener.onHomeOptionChildItemClick("bpt");
                break;
            case "gcc":
                listener.onHomeOptionChildItemClick("gcc");
                break;
            case "cp":
                listener.onHomeOptionChildItemClick("cp");
                break;
            case "ba":
                listener.onHomeOptionChildItemClick("ba");
                break;
            case "claim_intimation":
                listener.onHomeOptionChildItemClick("claim_intimation");
                break;
            case "make_a_request":
                listener.onHomeOptionChildItemClick("make_a_request");
                break;
            case "mr":
                listener.onHomeOptionChildItemClick("mr");
                break;
            case "bhck":
                listener.onHomeOptionChildItemClick("bhck");
                break;
            case "ea":
                listener.onHomeOptionChildItemClick("ea");
                break;
            case "opd_cashless_faq":
                listener.onHomeOptionChildItemClick("opd_cashless_faq");
                break;
            case "mp":
                listener.onHomeOptionChildItemClick("mp");
                break;
            case "th":
                listener.onHomeOptionChildItemClick("th");
                break;
            case "hck_faq":
                listener.onHomeOptionChildItemClick("hck_faq");
                break;
            case "hck_download_reports":
                listener.onHomeOptionChildItemClick("hck_download_reports");
                break;
            case "nav_claim_360":
                listener.onHomeOptionChildItemClick("nav_claim_360");
                break;
            case "renewal_notice":
                listener.onHomeOptionChildItemClick("renewal_notice");
                break;
            case "download_policy_pdf":
                listener.onHomeOptionChildItemClick("download_policy_pdf");
                break;
            case "health_card":
                listener.onHomeOptionChildItemClick("health_card");
                break;
            case "request_callback":
                listener.onHomeOptionChildItemClick("request_callback");
                break;
            case "place_request":
                listener.onHomeOptionChildItemClick("place_request");
                break;
            case "health_card_retail":
                listener.onHomeOptionChildItemClick("health_card_retail");
                break;
            case "thyrocare_hck":
                listener.onHomeOptionChildItemClick("thyrocare_hck");
                break;
            case "hck_thyro_faq":
                listener.onHomeOptionChildItemClick("hck_thyro_faq");
                break;
            case "niramaya_hck":
                listener.onHomeOptionChildItemClick("niramaya_hck");
                break;
            case "amex_hck":
                listener.onHomeOptionChildItemClick("amex_hck");
                break;
            case "hck_niramaya_faq":
                listener.onHomeOptionChildItemClick("hck_niramaya_faq");
                break;
            case "nav_reschedule_appointment":
                listener.onHomeOptionChildItemClick("nav_reschedule_appointment");
                break;
            case "nav_cancel_appointment":
                listener.onHomeOptionChildItemClick("nav_cancel_appointment");
                break;
            case "opd_card":
                listener.onHomeOptionChildItemClick("opd_card");
                break;
            case "hck_amex_faq":
                listener.onHomeOptionChildItemClick("hck_amex_faq");
                break;
            case "nav_sleep_apnea":
                listener.onHomeOptionChildItemClick("nav_sleep_apnea");
                break;
            case "nav_portable_ecg":
                listener.onHomeOptionChildItemClick("nav_portable_ecg");
                break;
            case "nav_dna_test":
                listener.onHomeOptionChildItemClick("nav_dna_test");
                break;
            case "nav_diabetes_management":
                listener.onHomeOptionChildItemClick("nav_diabetes_management");
                break;
            case "nav_e_consultation":
                listener.onHomeOptionChildItemClick("nav_e_consultation");
                break;

            case "nav_enb_management":
                listener.onHomeOptionChildItemClick("nav_enb_management");
                break;
            case "name_rectification":
                listener.onHomeOptionChildItemClick("name_rectification");
                break;
            case "dwld":
                listener.onHomeOptionChildItemClick("dwld");
                break;
            case "snb":
                listener.onHomeOptionChildItemClick("snb");
                break;
            case "tyc":
                listener.onHomeOptionChildItemClick("tyc");
                break;
            case "umd":
                listener.onHomeOptionChildItemClick("umd");
                break;
            // Any tag not listed above is reported as "download_80d_cert_pdf". A new option key
            // therefore needs its own case here, or tapping it triggers that action instead.
            default:
                listener.onHomeOptionChildItemClick("download_80d_cert_pdf");
                break;
        }
    }

    /**
     * When the list is empty, this sends "blocked_tabs" to the listener every time RecyclerView
     * asks for the count, which can happen several times per layout pass.
     */
    @Override
    public int getItemCount() {
        if (availabilityList.size() == 0) {
            listener.onHomeOptionChildItemClick("blocked_tabs");
        }
        return availabilityList.size();
    }

    /**
     * True once the OPD row has been bound at least once. It does not become false again, because
     * opdPosition is never reset.
     */
    public boolean isOpdAvailable() {
        return opdPosition != -1;
    }

    /**
     * All five accepted ids take the same path, and taps on any other view are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_item1:
                handleOptionClick(v);
                break;
            case R.id.ll_item2:
                handleOptionClick(v);
                break;
            case R.id.ll_item3:
                handleOptionClick(v);
                break;
            case R.id.ll_item4:
                handleOptionClick(v);
                break;
            case R.id.ll_item5:
                handleOptionClick(v);
                break;

            default:
                break;
        }
    }

    /**
     * Redraws only the row recorded as opdPosition. The new balance appears the next time that row
     * is bound.
     */
    public void setOpdBalance(String balance) {
        this.opdBalance = balance;
        notifyItemChanged(opdPosition);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeOptionViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Fires each time the last row is bound, including rebinds caused by expanding, collapsing
        // or setOpdBalance, not just on the first layout.
        if (availabilityList.size() - 1 == position) {
            if (listener != null) {
                listener.onAdapterIsDoneWithBindingViews();
            }
        }
        if (availabilityList.get(position).getTitle().equals(Constants.mainMenu[2])) {
            opdPosition = position;
        }
        // The fonts are reloaded from assets on every bind and kept in fields that all rows use.
        boldTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_medium.ttf");
        regularTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_regular.ttf");
        // Elevation rises with position (row 3 gets 3), so each card draws above the one before
        // it, where the negative bottom margin makes them overlap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            holder.itemView.setElevation(position);

        // Every card except the last gets a bottom margin of minus 16dp, so the next card overlaps
        // its lower edge. The last card gets a 20px bottom gap instead. With a single item,
        // position 0 is also the last, so the inner check picks the 20px margin.
        LinearLayout.LayoutParams itemViewLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = (int) Utils.convertDpToPixel(16, context);
        if (position == 0 || position == availabilityList.size() - 1) {
            if (position == availabilityList.size() - 1) {
                itemViewLP.setMargins(0, 0, 0, 20);
            } else {
                itemViewLP.setMargins(0, 0, 0, -margin);
            }
        } else {
            itemViewLP.setMargins(0, 0, 0, -margin);
        }
        holder.itemView.setLayoutParams(itemViewLP);


        // Hidden first so the expanded state shows no description. The collapsed branch makes it
        // visible again.
        holder.descriptionView.setVisibility(View.GONE);

        // A recycled holder may still hold another tab's tiles, so the grid is emptied and rebuilt
        // on every bind.
        List<HomeOptionsModel> optionsModelList = tabOptionsMap.get(availabilityList.get(position).getTitle());
        holder.optionsGrid.removeAllViews();
        // Models that are not visible are skipped. Dummy models become INVISIBLE rather than GONE
        // tiles, so they still take a grid cell and keep the real tiles in their columns. Their
        // null tag is never dispatched.
        for (HomeOptionsModel optionModel : optionsModelList) {
            if (optionModel.isVisible()) {
                if (!optionModel.isDummy()) {
                    holder.optionsGrid.addView(createOptionItemView(optionModel.getTitle(), optionModel.getTag(), optionModel.getIconId()));
                } else {
                    View view = createOptionItemView("Dummy", null, 0);
                    view.setVisibility(View.INVISIBLE);
                    holder.optionsGrid.addView(view);
                }

            }
        }

        // Expanded look: options container shown, title in blue at 18sp, bold fonts. Only
        // available tabs can become selected through the header listener, so this branch sets a
        // background only for available tabs.
        if (position == selectedPosition) {  //on expand
            holder.containerLayout.setVisibility(View.VISIBLE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.blue_text_color_rebranding));
            holder.titleView.setTextSize(18);
            holder.subTitleView.setTextColor(context.getResources().getColor(R.color.dark_gray_text_color_rebranding));

            holder.titleView.setTypeface(boldTypeface);
            holder.subTitleView.setTypeface(boldTypeface);
            // The last card has all corners rounded, and the others only their top corners, since
            // the card below covers their bottom edge.
            if (position == availabilityList.size() - 1) {
                if (availabilityList.get(position).getAvailable()) {
                    holder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.card_bg_gradient_rounded_corners));
                }
            } else {
                if (availabilityList.get(position).getAvailable()) {
                    holder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.card_bg_gradient_top_corners));
                }
            }

            // The tab titled Constants.mainMenu[0] shows an image in place of its title text: blue
            // when expanded, black when collapsed (below). Other tabs clear any compound drawable
            // a recycled view may carry.
            if (availabilityList.get(position).getTitle().equalsIgnoreCase(Constants.mainMenu[0])) {
                holder.claimGenieIcon.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.GONE);
                holder.claimGenieIcon.setImageDrawable(ContextCompat.getDrawable(holder.claimGenieIcon.getContext(), R.drawable.claim_genie_blue));
            } else {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.claimGenieIcon.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
            }


        } else {
            // Collapsed look: container hidden, title in dark gray at 16sp, regular fonts, and the
            // subtitle colour swapped with the title's.
            holder.containerLayout.setVisibility(View.GONE);
            holder.titleView.setTextColor(context.getResources().getColor(R.color.dark_gray_text_color_rebranding));
            holder.titleView.setTextSize(16);
            holder.subTitleView.setTextColor(context.getResources().getColor(R.color.blue_text_color_rebranding));
            holder.titleView.setTypeface(regularTypeface);
            holder.subTitleView.setTypeface(regularTypeface);


            if (availabilityList.get(position).getTitle().equalsIgnoreCase(Constants.mainMenu[0])) {
                holder.claimGenieIcon.setVisibility(View.VISIBLE);
                holder.titleView.setVisibility(View.GONE);
                holder.claimGenieIcon.setImageDrawable(ContextCompat.getDrawable(holder.claimGenieIcon.getContext(), R.drawable.claim_genie_black));
            } else {
                holder.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                holder.claimGenieIcon.setVisibility(View.GONE);
                holder.titleView.setVisibility(View.VISIBLE);
            }


            // Unavailable tabs get the grayed background, with the same last-card and top-corner
            // split as above.
            if (position == availabilityList.size() - 1) {
                if (availabilityList.get(position).getAvailable()) {
                    holder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.card_bg_gradient_rounded_corners));
                } else {
                    holder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.card_bg_grayed_rounded_corner));
                }
            } else {
                if (availabilityList.get(position).getAvailable()) {
                    holder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.card_bg_gradient_top_corners));
                } else {
                    holder.topLayout.setBackground(context.getResources().getDrawable(R.drawable.card_bg_grayed_top_rounded_corner));
                }
            }


            // Descriptions are matched by index: mainMenuDescription[i] belongs to mainMenu[i],
            // compared ignoring case. A title matching none of mainMenu[0..6] leaves the text the
            // view already had.
            holder.descriptionView.setVisibility(View.VISIBLE);
            if (Constants.mainMenu[0].equalsIgnoreCase(availabilityList.get(position).getTitle())) {
                holder.descriptionView.setText(Constants.mainMenuDescription[0]);
            } else if (Constants.mainMenu[1].equalsIgnoreCase(availabilityList.get(position).getTitle())) {
                holder.descriptionView.setText(Constants.mainMenuDescription[1]);
            } else if (Constants.mainMenu[2].equalsIgnoreCase(availabilityList.get(position).getTitle())) {
                holder.descriptionView.setText(Constants.mainMenuDescription[2]);
            } else if (Constants.mainMenu[3].equalsIgnoreCase(availabilityList.get(position).getTitle())) {
                holder.descriptionView.setText(Constants.mainMenuDescription[3]);
            } else if (Constants.mainMenu[4].equalsIgnoreCase(availabilityList.get(position).getTitle())) {
                holder.descriptionView.setText(Constants.mainMenuDescription[4]);
            } else if (Constants.mainMenu[5].equalsIgnoreCase(availabilityList.get(position).getTitle())) {
                holder.descriptionView.setText(Constants.mainMenuDescription[5]);
            } else if (Constants.mainMenu[6].equalsIgnoreCase(availabilityList.get(position).getTitle())) {
                // Collects feature names for the mainMenu[6] description. "Earn & Burn" is added
                // when the stored policy is flagged as ENB and the sandbox flag is "YES". The
                // wellness maps are then scanned twice: first for Sleep and DNA Testing, then for
                // ECG and Glucometer. So those two names always come before the device names.
                // Within a pass the order follows HashMap iteration order.
                List<String> data = new ArrayList<>();
                if (LocalStorage.getInstance(context).getPolicyNumberData().getIs_enb()) {
                    if (homeModel.getItems().getIsSandbox().equalsIgnoreCase("YES")) {
                        data.add("Earn & Burn");
                    }
                }

                if (homeModel.getItems().getIsWellnessUpdate() != null && homeModel.getItems().getIsWellnessUpdate().size() != 0) {
                    for (HashMap<String, String> item : homeModel.getItems().getIsWellnessUpdate()) {
                        for (Map.Entry<String, String> entry : item.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();

                            if (key.equalsIgnoreCase("Sleep")) {
                                if (value.equalsIgnoreCase("YES")) {
                                    data.add("Sleep Apnea");
                                }
                            }
                            if (key.equalsIgnoreCase("DNA Testing")) {
                                if (value.equalsIgnoreCase("YES")) {
                                    data.add("DNA test");
                                }
                            }
                        }
                    }
                }
                if (homeModel.getItems().getIsWellnessUpdate() != null && homeModel.getItems().getIsWellnessUpdate().size() != 0) {
                    for (HashMap<String, String> item : homeModel.getItems().getIsWellnessUpdate()) {
                        for (Map.Entry<String, String> entry : item.entrySet()) {
                            String key = entry.getKey();
                            String value = entry.getValue();

                            if (key.equalsIgnoreCase("ECG")) {
                                if (value.equalsIgnoreCase("YES")) {
                                    data.add("Portable ECG Device");
                                }
                            }
                            if (key.equalsIgnoreCase("Glucometer")) {
                                if (value.equalsIgnoreCase("YES")) {
                                    data.add("Diabetes Management");
                                }
                            }
                        }
                    }
                }
                // Joins the names with " | ", then appends E-Consultation when its flag is "YES".
                // Example: ["Sleep Apnea", "DNA test"] with the flag on becomes "Sleep Apnea | DNA
                // test | E-Consultation". With no names it is just "E-Consultation", or an empty
                // string if the flag is off.
                StringBuilder string = new StringBuilder();
                for (int i = 0; i < data.size() - 1; i++) {
                    string.append(data.get(i)).append(" | ");
                }
                if (data.size() > 0) {
                    string.append(data.get(data.size() - 1));
                    if (homeModel.getItems().getIsEConsultation().equalsIgnoreCase("YES")) {
                        string.append(" | E-Consultation");
                    }

                } else if (homeModel.getItems().getIsEConsultation().equalsIgnoreCase("YES")) {
                    string.append("E-Consultation");
                }

                holder.descriptionView.setText(string);
            }
        }

        // Title is always set. Subtitle and status depend on the tab. The OPD check here uses
        // exact equals, unlike the case-insensitive description match.
        holder.titleView.setText(availabilityList.get(position).getTitle());
        if (availabilityList.get(position).getTitle().equals(Constants.mainMenu[2])) {
            holder.statusView.setVisibility(View.GONE);
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.subTitleView.setText(opdBalance);
        } else if (availabilityList.get(position).getTitle().equals(Constants.mainMenu[3])) {//renewal
            holder.subTitleView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
            if (!homeModel.isInvalidUser()) {
                if (homeModel.getDaysLeftForNewRenewalStart() != -1 && isCommencementReached(holder.statusView.getContext())) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(holder.statusView.getContext().getString(R.string.renewed_title));
                    showFadeInAnimation(holder.statusView, holder.statusView.getContext());
                }
            }

            if (!homeModel.isInvalidUser()) {
                if (homeModel.getRenewalExpiredDays() <= 60 && homeModel.getRenewalExpiredDays() > -60) {
                    holder.statusView.setVisibility(View.VISIBLE);
                    holder.statusView.setText(holder.statusView.getContext().getString(R.string.reneweal_pending));
                    showFadeInAnimation(holder.statusView, holder.statusView.getContext());
                }
            }

        } else {
            holder.subTitleView.setVisibility(View.GONE);
            holder.statusView.setVisibility(View.GONE);
        }
        // A new listener is attached on each bind and reads getAdapterPosition at tap time, so it
        // acts on the card's current position rather than the one it was bound at. Taps on
        // unavailable tabs do nothing.
        holder.headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (availabilityList.get(holder.getAdapterPosition()).getAvailable()) {
                    if (selectedPosition == holder.getAdapterPosition()) { // closing the already expanded
                        // Notifying before resetting to -1 still collapses the card, because
                        // notifyItemChanged only schedules the rebind, and by then
                        // selectedPosition is already -1.
                        notifyItemChanged(selectedPosition);
                        selectedPosition = -1;
                        return;
                    }
                    // When another card is open, it is redrawn collapsed before the tapped card
                    // becomes the selection and is redrawn expanded.
                    if (selectedPosition >= 0)
                        notifyItemChanged(selectedPosition);
                    selectedPosition = holder.getAdapterPosition();
                    notifyItemChanged(selectedPosition);
                }
            }
        });
    }

    @NonNull
    @Override
    public HomeOptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the XML layout params resolve;
        // onBindViewHolder replaces them with its own margins anyway.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_option, parent, false);
        return new HomeOptionViewHolder(view);
    }

    /**
     * Caches the card views that onBindViewHolder restyles. The header takes the expand/collapse
     * tap, containerLayout is shown only when expanded, topLayout carries the background drawable
     * and optionsGrid holds the generated tiles.
     */
    class HomeOptionViewHolder extends RecyclerView.ViewHolder {

        TextView titleView, subTitleView, statusView, descriptionView;
        LinearLayout containerLayout, headerLayout, topLayout;
        GridLayout optionsGrid;
        ImageView claimGenieIcon;

        public HomeOptionViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textView1);
            subTitleView = itemView.findViewById(R.id.tv_sub_title);
            statusView = itemView.findViewById(R.id.textView2);
            containerLayout = itemView.findViewById(R.id.linearLayout);
            claimGenieIcon = itemView.findViewById(R.id.img_claim_genie_icon);
            headerLayout = itemView.findViewById(R.id.ll_header);

            RelativeLayout optionViewRl1 = itemView.findViewById(R.id.ll_item1);
            RelativeLayout optionViewRl2 = itemView.findViewById(R.id.ll_item2);
            RelativeLayout optionViewRl3 = itemView.findViewById(R.id.ll_item3);
            RelativeLayout optionViewRl4 = itemView.findViewById(R.id.ll_item4);
            RelativeLayout optionViewRl5 = itemView.findViewById(R.id.ll_item5);

            TextView txtName1 = itemView.findViewById(R.id.txt_item1);
            TextView txtName2 = itemView.findViewById(R.id.txt_item2);
            TextView txtName3 = itemView.findViewById(R.id.txt_item3);
            TextView txtName4 = itemView.findViewById(R.id.txt_item4);
            TextView txtName5 = itemView.findViewById(R.id.txt_item5);

            ImageView imgView1 = itemView.findViewById(R.id.img_item1);
            ImageView imgView2 = itemView.findViewById(R.id.img_item2);
            ImageView imgView3 = itemView.findViewById(R.id.img_item3);
            ImageView imgView4 = itemView.findViewById(R.id.img_item4);
            ImageView imgView5 = itemView.findViewById(R.id.img_item5);

            topLayout = itemView.findViewById(R.id.linearLayoutTop);

            descriptionView = itemView.findViewById(R.id.tvDescription);
            optionsGrid = itemView.findViewById(R.id.home_options_grid_layout);

            View space = itemView.findViewById(R.id.home_item_space);

        }


    }
}

/*
 * Lists outpatient members for package booking, one row each showing gender, relation, name and
 * age. A selected member gets bold blue 15sp text and narrower side margins. Others get regular
 * black 13sp text. On each bind both fonts are loaded into shared fields before the style helpers
 * read them. Row taps go to the given click listener with the tapped view.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IOpdMember;

import java.util.List;

public class SelectMembersForPackageBookingAdapter extends RecyclerView.Adapter<SelectMembersForPackageBookingAdapter.ViewHolder> {

  private Typeface boldTypeface;
  private Typeface normalTypeface;

  /**
   * Read by getItemCount and onBindViewHolder; the list must not be null, or getItemCount throws.
   */
  private List<IOpdMember> members;

  private OnGenericRvItemClickListener clickListener;

  /**
   * @param members       have reference to members list
   * @param clickListener have reference to click listener
   */
  public SelectMembersForPackageBookingAdapter(List<IOpdMember> members,
                                    OnGenericRvItemClickListener clickListener) {
    this.members = members;
    this.clickListener = clickListener;
  }

  @Override
  public int getItemCount() {
    return members.size();
  }

  /**
   * Sizes here are 15sp bold and 13sp normal, one step smaller than in the plain member list.
   */
  public void setBoldTypeface(TextView textView) {
    textView.setTypeface(boldTypeface);
    textView.setTextSize(15f);
    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.blue_text_color_rebranding));
  }

  public void setNormalTypeface(TextView textView) {
    textView.setTypeface(normalTypeface);
    textView.setTextSize(13f);
    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black_text_color_rebranding));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Fonts are reloaded from the assets on each bind and must be set before the style helpers
    // below apply them.
    boldTypeface = Typeface.createFromAsset(holder.itemView.getContext().
            getAssets(),
        "font/roboto_medium.ttf");
    normalTypeface = Typeface.createFromAsset(holder.itemView.getContext().
            getAssets(),
        "font/roboto_regular.ttf");

    IOpdMember iMember = members.get(position);
    // Gender is made visible on every bind, so a recycled row always shows it whatever its earlier
    // state.
    holder.tvGender.setVisibility(View.VISIBLE);
    holder.tvGender.setText(iMember.getGender());
    holder.tvRelation.setText(iMember.getRelation());
    holder.tvName.setText(iMember.getName());
    holder.tvAge.setText(iMember.getAge());

    // setMargins takes pixels, so the top margin is 2 raw pixels, not dp. The bottom margin comes
    // from dimen_card_elevation_8dp and the sides from margin_extra_large unless the member is
    // selected.
    int margin = 2;
    int padding = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_card_elevation_8dp);
    int sidePadding = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_extra_large);
    // Selection swaps the side margin to margin_medium and styles all four text views bold.
    // Otherwise all four are reset to normal, since a recycled row may still show bold text.
    if (iMember.isSelected()) {
      sidePadding = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
      setBoldTypeface(holder.tvAge);
      setBoldTypeface(holder.tvGender);
      setBoldTypeface(holder.tvName);
      setBoldTypeface(holder.tvRelation);
    } else {
      setNormalTypeface(holder.tvAge);
      setNormalTypeface(holder.tvGender);
      setNormalTypeface(holder.tvName);
      setNormalTypeface(holder.tvRelation);
    }

    // A fresh layout params object replaces the recycled row's margins each time.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(sidePadding, margin, sidePadding, padding);
    holder.item.setLayoutParams(layoutParams);
  }

  @NonNull
  @Override
  public SelectMembersForPackageBookingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    parent.getContext();

    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_list_individual_package_test,
          parent, false);
    // Attached once per created row; the listener gets the view, not a position.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListener.onRvItemClick(v);
      }
    });
    return new SelectMembersForPackageBookingAdapter.ViewHolder(view);
  }

  // view holder bound to the item layout's views
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ism_item)
    LinearLayout item;

    @BindView(R.id.tvRelation)
    TextView tvRelation;

    @BindView(R.id.tvGender)
    TextView tvGender;

    @BindView(R.id.tvAge)
    TextView tvAge;

    @BindView(R.id.tvName)
    TextView tvName;

    ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }
}

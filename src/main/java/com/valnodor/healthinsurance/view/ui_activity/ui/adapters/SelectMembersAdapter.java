/*
 * Shows a list of members in a RecyclerView, one row per entry, with cost, name, relation and age.
 * A selected member is drawn in bold blue text with narrower side margins, and an unselected one
 * in regular black text. Each bind first loads both fonts into shared fields, then the style
 * helpers read those fields. A tap on a row passes the row's view to the supplied click listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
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
import com.valnodor.healthinsurance.model.helper.app_model.temporary.IMember;

import java.util.List;

public class SelectMembersAdapter extends RecyclerView.Adapter<SelectMembersAdapter.ViewHolder> {

  /**
   * Reassigned from the asset files on every onBindViewHolder call, and read by the two style
   * helpers below.
   */
  private Typeface boldTypeface;
  private Typeface normalTypeface;

  /**
   * The adapter keeps this list reference; its size gives the row count and its order gives the
   * row positions.
   */
  private List<IMember> members;

  private OnGenericRvItemClickListener clickListener;

  public SelectMembersAdapter(List<IMember> members, Context context,
                              OnGenericRvItemClickListener clickListener) {
    this.members = members;
    this.clickListener = clickListener;
  }

  @Override
  public int getItemCount() {
    return members.size();
  }

  /**
   * Uses whatever boldTypeface holds when called, so it only shows the medium font after
   * onBindViewHolder has loaded it.
   */
  public void setBoldTypeface(TextView textView) {
    textView.setTypeface(boldTypeface);
    textView.setTextSize(16f);
    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.blue_text_color_rebranding));
  }

  public void setNormalTypeface(TextView textView) {
    textView.setTypeface(normalTypeface);
    textView.setTextSize(14f);
    textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.black_text_color_rebranding));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Both fonts are loaded before any style helper runs, because the helpers read these fields
    // and not the assets.
    boldTypeface = Typeface.createFromAsset(holder.itemView.getContext().
            getAssets(),
        "font/roboto_medium.ttf");
    normalTypeface = Typeface.createFromAsset(holder.itemView.getContext().
            getAssets(),
        "font/roboto_regular.ttf");

    IMember iMember = members.get(position);
    // Prefixes the cost with "INR ", so a cost of 500 shows as "INR 500".
    holder.tvCost.setText("INR " + String.valueOf(iMember.getCost()));
    holder.tvRelation.setText(iMember.getRelation());
    holder.tvName.setText(iMember.getName());
    holder.tvAge.setText(iMember.getAge());

    // Margins in pixels: top 0, bottom margin_medium, sides margin_extra_large by default.
    // Selection narrows the sides to margin_medium, which makes the selected row wider.
    int margin = 0;
    int padding = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
    int sidePadding = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_extra_large);
    if (iMember.isSelected()) {
      sidePadding = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
      setBoldTypeface(holder.tvAge);
      setBoldTypeface(holder.tvName);
      setBoldTypeface(holder.tvRelation);
      // The cost is styled inline rather than through setBoldTypeface, because it stays white in
      // both states while the other fields switch colour.
      holder.tvCost.setTypeface(boldTypeface);
      holder.tvCost.setTextSize(16f);
      holder.tvCost.setTextColor(ContextCompat.getColor(holder.tvCost.getContext(), R.color.white));
    } else {
      holder.tvCost.setTypeface(normalTypeface);
      holder.tvCost.setTextSize(14f);
      holder.tvCost.setTextColor(ContextCompat.getColor(holder.tvCost.getContext(), R.color.white));
      setNormalTypeface(holder.tvAge);
      setNormalTypeface(holder.tvName);
      setNormalTypeface(holder.tvRelation);
    }

    // New layout params are set on every bind, because a recycled row may still carry the margins
    // of its last member.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(sidePadding, margin, sidePadding, padding);
    holder.item.setLayoutParams(layoutParams);
  }

  @NonNull
  @Override
  public SelectMembersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    Context context = parent.getContext();

    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_member,
        parent, false);
    // The listener is attached once, when the row is created. It receives only the tapped view, so
    // the receiver must work out which member was tapped.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        clickListener.onRvItemClick(v);
      }
    });
    return new SelectMembersAdapter.ViewHolder(view);
  }

  // view holder bound to the item layout's views
  class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ism_item)
    LinearLayout item;

    @BindView(R.id.ism_relation)
    TextView tvRelation;

    @BindView(R.id.ism_age)
    TextView tvAge;

    @BindView(R.id.ism_name)
    TextView tvName;

    @BindView(R.id.ism_cost)
    TextView tvCost;

    ViewHolder(View view) {
      super(view);
      // ButterKnife fills the @BindView fields through the matching ViewBinding class.
      ButterKnife.bind(this, view);
    }
  }
}

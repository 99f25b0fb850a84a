/*
 * Lists IOpdMember rows in the same layout as the payment member list, but leaves the selection to
 * the caller. Each member reports isSelected itself, and a tap is passed to
 * OnGenericRvItemClickListener as the row view. Binding copies gender, relation, name and age as
 * given. It then styles the row bold with narrower side margins when the member is selected, and
 * normal otherwise. The adapter keeps no selection state, so a caller that changes isSelected must
 * notify the adapter before the style changes.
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

public class OpdSelectMembersAdapter extends RecyclerView.Adapter<OpdSelectMembersAdapter.ViewHolder> {

    private List<IOpdMember> members;
    private OnGenericRvItemClickListener listener;
    private Typeface boldTypeface;
    private Typeface normalTypeface;
    /**
     * Null when the two-argument constructor is used. Any value that is not null makes the gender
     * view visible.
     */
    private String label;

    public OpdSelectMembersAdapter(List<IOpdMember> members, OnGenericRvItemClickListener listener) {
        this.members = members;
        this.listener = listener;
    }

    public OpdSelectMembersAdapter(List<IOpdMember> members, String label, OnGenericRvItemClickListener listener) {
        this.members = members;
        this.listener = listener;
        this.label = label;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    /**
     * Both helpers use the typefaces loaded by the latest onBindViewHolder. If they are called
     * before any bind, setTypeface receives null and the default typeface applies.
     */
    public void setBoldTypeface(TextView tv){
        tv.setTypeface(boldTypeface);
        tv.setTextSize(15);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.blue_text_color_rebranding));
    }

    public void setNormalTypeface(TextView tv){
        tv.setTypeface(normalTypeface);
        tv.setTextSize(13);
        tv.setTextColor(ContextCompat.getColor(tv.getContext(), R.color.black_text_color_rebranding));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The typefaces are reloaded from assets on each bind, so they always come from the
        // holder's current context.
        boldTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_medium.ttf");
        normalTypeface = Typeface.createFromAsset(holder.itemView.getContext().getAssets(), "font/roboto_regular.ttf");

        IOpdMember member = members.get(position);
        holder.tvGender.setText(member.getGender());
        holder.tvRelation.setText(member.getRelation());
        holder.tvName.setText(member.getName());
        holder.tvAge.setText(member.getAge());

        // The label is the same for every row, so all rows get the same visibility. When the label
        // is null, the layout's own setting applies.
        if (label != null){
            holder.tvGender.setVisibility(View.VISIBLE);
        }

        // Unlike the payment list, the bottom margin is margin_medium and the top is a fixed 7px.
        // Only the side margins depend on the selection.
        int margin = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
        int sideMargin = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_extra_large);
        if (member.isSelected()){
            sideMargin = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium);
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
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(sideMargin,7,sideMargin,margin);
        holder.item.setLayoutParams(params);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        parent.getContext();
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opd_select_member, parent, false);
        // The listener gets the row view, not a position or member, so the caller must work out
        // from the view which member was tapped.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onRvItemClick(view);
            }
        });

        return new ViewHolder(root);
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ism_item) LinearLayout item;
        @BindView(R.id.tvGender) TextView tvGender;
        @BindView(R.id.tvRelation) TextView tvRelation;
        @BindView(R.id.tvName) TextView tvName;
        @BindView(R.id.tvAge) TextView tvAge;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}

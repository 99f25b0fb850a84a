/*
 * Shows a grid or list of action rows, each with a title and an icon, for one category string.
 * Creating a row stores the parent's context and reloads the icon arrays. Binding then either
 * takes the icon at the row's index from an array, or picks one by matching the title text,
 * depending on the category. A tap passes the row's view to the click listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;

public class SelfDownloadsItemAdapter extends RecyclerView.Adapter<SelfDownloadsItemAdapter.ViewHolder> {

    /**
     * The titles set the row count. For some categories they also choose the icon by exact text.
     */
    private String[] titles;
    private OnGenericRvItemClickListener clickListener;

    private Context context;
    /**
     * Compared with equals, so it must not be null. An unknown value leaves every icon unset.
     */
    private String category;

    public SelfDownloadsItemAdapter(String[] titles, OnGenericRvItemClickListener clickListener, String category) {
        this.titles = titles;
        this.clickListener = clickListener;
        this.category = category;
    }

    /**
     * Filled only in onCreateViewHolder, through loadTypedArrays, since that is the first point
     * where a context is known.
     */
    TypedArray placeRequestIcons = null;
    TypedArray downloadIcons = null;
    TypedArray selfFormIcons = null;
    TypedArray awarenessIcons = null;

    /**
     * Runs on every row creation, so each array it reloads is recycled first. The place-request
     * array is only loaded for that category, and it depends on the title count: two titles use
     * downloads_src_withouthc, any other count uses downloads_src.
     */
    private void loadTypedArrays() {
        if (category.equals("place_request")) {
            if (placeRequestIcons != null) placeRequestIcons.recycle();
            if (titles.length == 2)
                placeRequestIcons = context.getResources().obtainTypedArray(R.array.downloads_src_withouthc);
            else
                placeRequestIcons = context.getResources().obtainTypedArray(R.array.downloads_src);
        }
        if (downloadIcons != null) downloadIcons.recycle();
        if (selfFormIcons != null) selfFormIcons.recycle();
        if (awarenessIcons != null) awarenessIcons.recycle();
        downloadIcons = context.getResources().obtainTypedArray(R.array.self_downloads_src);
        selfFormIcons = context.getResources().obtainTypedArray(R.array.self_forms_SRC);
        TypedArray policyDocumentIcons = context.getResources().obtainTypedArray(R.array.policy_documents_src);
        policyDocumentIcons.recycle();
        awarenessIcons = context.getResources().obtainTypedArray(R.array.customer_awareness_SRC);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder, int i) {
        // The row index doubles as the index into the category's icon array. getResourceId returns
        // -1 if that entry holds no resource.
        holder.tvActionTxt.setText(titles[i]);
        // placeRequestIcons is only read in this branch, which matches the only category that
        // loads it.
        if(category.equals("place_request")) {
            holder.ivAction.setImageResource(placeRequestIcons.getResourceId(i,-1));
        } else if(category.equals("dwld")) {
            holder.ivAction.setImageResource(downloadIcons.getResourceId(i,-1));
        }
        else if(category.equals("self_forms")) {
            holder.ivAction.setImageResource(selfFormIcons.getResourceId(i,-1));
        }
        else if(category.equals("my_profile")){
            // Titles are matched ignoring case but otherwise exactly, including the embedded
            // newline. A title that matches none leaves the ImageView unchanged.
            if(titles[i].equalsIgnoreCase("My Policy")){
                holder.ivAction.setImageResource(R.drawable.ic_exchange);
            } else if(titles[i].equalsIgnoreCase("Customer\nAwareness")) {
                holder.ivAction.setImageResource(R.drawable.ic_mail_copy);
            } else if(titles[i].equalsIgnoreCase("Renewals")) {
                holder.ivAction.setImageResource(R.drawable.ic_renewals);
            } else if(titles[i].equalsIgnoreCase("Claims")) {
                holder.ivAction.setImageResource(R.drawable.ic_claim_profile);
            }
        } else if(category.equals("my_policy")){
            if(titles[i].equalsIgnoreCase("Policy PDF")){
                holder.ivAction.setImageResource(R.drawable.ic_80_d_certificate);
            } else if(titles[i].equalsIgnoreCase("Benefit Booklet")) {
                holder.ivAction.setImageResource(R.drawable.ic_benefit_booklet);
            } else if(titles[i].equalsIgnoreCase("OPD Card")) {
                holder.ivAction.setImageResource(R.drawable.ic_opd_card);
            }
        } else if(category.equals("customer_awareness")){
            holder.ivAction.setImageResource(awarenessIcons.getResourceId(i,-1));
        }
    }

    // Tell the recyclerview which view-holder layout to use to
    // render the item in the rv
    @NonNull
    @Override
    public SelfDownloadsItemAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context must be set before loadTypedArrays, which reads resources through it.
        // Because a holder is always created before it is bound, the arrays exist by the time
        // onBindViewHolder reads them.
        context = parent.getContext();
        loadTypedArrays();
        View view = LayoutInflater.from(context).inflate(R.layout.item_popular_services,
                parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onRvItemClick(v);
            }
        });
        return new ViewHolder(view);
    }

    // view holder bound to the item layout's views
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvActionTxt)
        TextView tvActionTxt;

        @BindView(R.id.ivAction)
        ImageView ivAction;

        ViewHolder(View view) {
            super(view);

            // bind the layout views with references
            ButterKnife.bind(this, view);
        }
    }
}

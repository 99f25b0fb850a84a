/*
 * Shows FaqOptionsList entries as rows labelled with their category name and keeps at most one row
 * highlighted. Each row's click goes to onPressed with the category id as a string and the name;
 * on a new choice it resets the previous row, highlights this one and calls
 * GenericFaqListener.onClickFaqOption1. The fields selected, selectedCategoryId and selectedHolder
 * are always set or cleared together in onPressed. onPressed uses the context saved by
 * onCreateViewHolder, so it works only after a holder has been created.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.faqs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.FaqOptionsList;

import java.util.List;

/**
 * Lists FAQ categories as tappable options. A tap on the selected category deselects it; a tap on
 * any other category selects that one instead.
 */
public class GenericFaqFirstAdapter extends RecyclerView.Adapter<GenericFaqFirstAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder and used by onPressed to load drawables and colors.
     */
    private Context context;
    private List<FaqOptionsList> options = null;
    private GenericFaqListener listener;

    /**
     * Whether any row is currently selected; the selected row is tracked by the fields below.
     */
    boolean selected = false;
    private String selectedCategoryId;
    /**
     * Holder of the highlighted row, kept so its styling can be reset when another row is chosen.
     */
    private ViewHolder selectedHolder;

    @Override
    public int getItemCount() {
        if (options != null) {
            return options.size();
        } else {
            return 0;
        }
    }

    public GenericFaqFirstAdapter(List<FaqOptionsList> faqOptionsLists, GenericFaqListener listener) {
        this.listener = listener;
        this.options = faqOptionsLists;
    }

    /**
     * Swaps in the new list and redraws every row; the selection fields keep their values.
     */
    public void notify(List<FaqOptionsList> options) {
        this.options = options;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_care_faq_option, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (options != null) {
            holder.careFaqOption1.setText(options.get(position).getCategoryName());
            holder.careFaqOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // String.valueOf turns the id into text, so an id of 7 arrives as "7"; options
                    // is read at click time with the position fixed at bind time.
                    onPressed(view, holder, String.valueOf(options.get(position).getCategoryId()), options.get(position).getCategoryName());
                }
            });
        }
    }

    public void onPressed(View view, ViewHolder holder, String categoryId, String categoryName) {
        // Ids compare by string value, so rows with equal ids count as one choice. With "3"
        // selected, tapping "5" resets the "3" row and selects "5"; tapping "3" again goes to the
        // else branch and clears the selection.
        if (!selected || !categoryId.equals(selectedCategoryId)) {
            if (selected && selectedHolder != null) {
                selectedHolder.careFaqOption1.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rectangle_chat_options));
                selectedHolder.careFaqOption1.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color_rebranding));
            }
            selectedCategoryId = categoryId;
            selectedHolder = holder;
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_round_corner_new_rebranding));
            holder.careFaqOption1.setTextColor(ContextCompat.getColor(context, R.color.black_text_color_rebranding));
            // Called only for a new choice; deselecting a row does not notify the listener.
            listener.onClickFaqOption1(categoryId, categoryName);
            selected = true;
        } else {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rectangle_chat_options));
            holder.careFaqOption1.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color_rebranding));
            selected = false;
            selectedCategoryId = null;
            selectedHolder = null;
        }
    }

    public interface GenericFaqListener {
        void onClickFaqOption1(String categoryId, String categoryName);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.care_faq_option1)
        TextView careFaqOption1;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

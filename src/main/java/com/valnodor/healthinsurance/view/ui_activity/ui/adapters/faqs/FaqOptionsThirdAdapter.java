/*
 * Shows Faq items as rows labelled with their question and keeps at most one row highlighted as
 * the chosen one. onBindViewHolder sets each row's text and sends its clicks to onPressed, which
 * restyles rows and tells the GenericFaqListListener about a new choice. The fields selected,
 * selectedFaq and selectedHolder are always set or cleared together in onPressed. onPressed relies
 * on the context saved by onCreateViewHolder, so it works only after a holder has been created.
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
import com.valnodor.healthinsurance.model.helper.app_model.genericfaq.Faq;

import java.util.List;

/**
 * Shows FAQ questions as tappable options. A tap on the selected question deselects it; a tap on
 * any other question selects that one instead.
 */
public class FaqOptionsThirdAdapter extends RecyclerView.Adapter<FaqOptionsThirdAdapter.ViewHolder> {

    /**
     * Taken from the parent in onCreateViewHolder and used by onPressed to load drawables and
     * colors.
     */
    private Context context;
    private List<Faq> faqs = null;
    private GenericFaqListListener listener;
    /**
     * Whether any row is currently selected; the selected row is tracked by the fields below.
     */
    boolean selected = false;
    private Faq selectedFaq;
    /**
     * Holder of the highlighted row, kept so its styling can be reset when another row is chosen.
     */
    private ViewHolder selectedHolder;

    @Override
    public int getItemCount() {
        if (faqs != null) {
            return faqs.size();
        } else {
            return 0;
        }
    }

    public FaqOptionsThirdAdapter(List<Faq> faqs, GenericFaqListListener listener) {
        this.listener = listener;
        this.faqs = faqs;
    }

    /**
     * Swaps in the new list and redraws every row; the selection fields keep their values.
     */
    public void notify(List<Faq> faqs) {
        this.faqs = faqs;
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
        if (faqs != null) {
            holder.careFaqOption1.setText(faqs.get(position).getQuestion());
            holder.careFaqOption1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed when the row is bound, but faqs is read at click time, so
                    // the click uses whatever item sits at that index in the current list.
                    onPressed(view, holder, faqs.get(position));
                }
            });
        }
    }

    public void onPressed(View view, ViewHolder holder, Faq faq) {
        // Faqs compare by reference. With A selected, tapping B takes this branch, resets A's row
        // and selects B; tapping A again takes the else branch and clears the selection.
        if (!selected || faq != selectedFaq) {
            if (selected && selectedHolder != null) {
                selectedHolder.careFaqOption1.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rectangle_chat_options));
                selectedHolder.careFaqOption1.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color_rebranding));
            }
            selectedFaq = faq;
            selectedHolder = holder;
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.gradient_round_corner_new_rebranding));
            holder.careFaqOption1.setTextColor(ContextCompat.getColor(context, R.color.black_text_color_rebranding));
            // The listener hears only about new choices; deselecting a row does not call it.
            listener.onClickFaqOptionSelected(faq);
            selected = true;
        } else {
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.round_rectangle_chat_options));
            holder.careFaqOption1.setTextColor(ContextCompat.getColor(context, R.color.blue_text_color_rebranding));
            selected = false;
            selectedFaq = null;
            selectedHolder = null;
        }
    }

    public interface GenericFaqListListener {
        void onClickFaqOptionSelected(Faq faq);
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

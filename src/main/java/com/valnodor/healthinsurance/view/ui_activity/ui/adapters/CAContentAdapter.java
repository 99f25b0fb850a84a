/*
 * Renders FAQ entries as cards that each hold a question and an HTML answer, and turns links in
 * the answer into in-app navigation. onCreateViewHolder stores the parent's Context in the context
 * field, and onBindViewHolder reads colors through it, so binding relies on creation having run
 * first. setTextViewHTML parses the answer, enlarges bold runs through applyRelativeSize and swaps
 * each link for a ClickableSpan through makeLinkClickable. A tapped link is split into an
 * EnumViewType name and a value and handed to the ViewType given to the constructor.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.model.helper.app_model.customer_awareness.FAQItem;

import java.util.List;

public class CAContentAdapter extends RecyclerView.Adapter<CAContentAdapter.ViewHolder> {
    /**
     * Backing list, replaced by notify; getItemCount reads its size directly.
     */
    private List<FAQItem> faqItems;
    private ViewType viewType;
    private Context context;


    public CAContentAdapter(List<FAQItem> faqItems, ViewType viewType) {
        this.faqItems = faqItems;
        this.viewType = viewType;

    }

    @Override
    public int getItemCount() {
        return faqItems.size();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.tvQuestion.setVisibility(View.VISIBLE);
        holder.tvQuestion.setText(faqItems.get(position).getQuestion());

        // Both branches set the same color, movement method and answer. Only the getColor overload
        // differs: the one taking a Theme argument is used from Android N up, and the one-argument
        // form below that.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            holder.tvDescription.setTextColor(context.getResources().getColor(R.color.black_text_color_rebranding, null));
            holder.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
            setTextViewHTML(holder.tvDescription, faqItems.get(position).getAnswer());
        } else {
            holder.tvDescription.setTextColor(context.getResources().getColor(R.color.black_text_color_rebranding));

            holder.tvDescription.setMovementMethod(LinkMovementMethod.getInstance());
            setTextViewHTML(holder.tvDescription, faqItems.get(position).getAnswer());
        }


        LinearLayout.LayoutParams layoutParams;

        int leftMarginLP = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.dimen_10dp);


        int rightMarginLP = holder.item.getContext().getResources().getDimensionPixelSize(R.dimen.margin_medium_rebranding);

        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // setMargins takes left, top, right, bottom, so left and right both get
        // margin_medium_rebranding, the top is a raw 7 pixels and the bottom is dimen_10dp.
        layoutParams.setMargins(rightMarginLP, 7, rightMarginLP, leftMarginLP);
        holder.item.setLayoutParams(layoutParams);
    }

    /**
     * Lays a RelativeSizeSpan of 1.1 over the same range and flags as the given span, so a bold
     * run in 14 px text renders at about 15.4 px while the StyleSpan stays in place.
     */
    private void applyRelativeSize(SpannableStringBuilder strBuilder, StyleSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.1f);
        strBuilder.setSpan(sizeSpan, start, end, flags);
    }

    /**
     * Replaces a URLSpan with a ClickableSpan over the same range and flags. Removing the URLSpan
     * afterwards leaves LinkMovementMethod only the new span to fire, so the href is never opened
     * as a web link.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {

                // The link URL has the form "<EnumViewType name>::<value>"
                String[] parts = span.getURL().split("::");
                // For a URL "X::y", parts is ["X", "y"]. A URL without "::" leaves parts with one
                // element, and a name that is not an EnumViewType constant makes valueOf throw.
                // Both cases end in the catch, so the tap only prints a stack trace.
                try {
                    viewType.landToViewTYPE(EnumViewType.valueOf(parts[0]), parts[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Saved here because onBindViewHolder reads its colors through this field.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_customer_awareness, viewGroup, false);

        return new ViewHolder(view);
    }

    /**
     * Swaps in the new list and redraws every row, since no finer change is reported.
     */
    public void notify(List<FAQItem> faqItems) {
        this.faqItems = faqItems;
        notifyDataSetChanged();
    }

    protected void setTextViewHTML(TextView text, String html) {
        // A null answer clears the view, so a recycled holder does not keep the previous row's
        // answer text.
        if (html != null) {
            CharSequence sequence = Html.fromHtml(html);
            // Links get a fixed color, and the view gets a raw pixel padding of 30 on the left and
            // top and 10 on the right and bottom.
            text.setLinkTextColor(Color.parseColor("#4a90e2"));
            text.setPadding(30, 30, 10, 10);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // Both span arrays are snapshots taken before the loops, so adding and removing spans
            // inside the loops does not disturb iteration.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
            StyleSpan[] boldSpans = strBuilder.getSpans(0, sequence.length(), StyleSpan.class);
            for (StyleSpan span : boldSpans) {
                // Only plain BOLD counts, so BOLD_ITALIC and ITALIC runs keep their size.
                if (span.getStyle() == Typeface.BOLD) {
                    applyRelativeSize(strBuilder, span);
                }
            }
            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
            text.setText(strBuilder);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            text.setText(null);
        }
    }

    /**
     * Holds the answer, question and card container views. ButterKnife.bind in the constructor
     * fills these package-private fields through the matching binding class.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ica_description)
        TextView tvDescription;
        @BindView(R.id.ica_question)
        TextView tvQuestion;

        @BindView(R.id.ism_item)
        LinearLayout item;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}

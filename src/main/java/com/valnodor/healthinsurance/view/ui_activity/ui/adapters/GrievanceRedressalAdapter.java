/*
 * Shows a numbered list of grievance-redressal steps whose text arrives as HTML. onBindViewHolder
 * labels each row by its position and passes the item's HTML to setTextViewHTML. That method
 * parses the HTML, swaps every URLSpan for a ClickableSpan through makeLinkClickable, and installs
 * a LinkMovementMethod so that taps reach those spans. A tapped link is routed in-app through
 * viewType.landToViewTYPE instead of opening its URL. A tap anywhere else on a row goes to the
 * item click listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.EnumViewType;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.controller.utils.interfaces.ViewType;
import com.valnodor.healthinsurance.model.helper.app_model.customer_support.grievance_redresal.Grievance_RedressalItems;

import java.util.List;

public class GrievanceRedressalAdapter extends RecyclerView.Adapter<GrievanceRedressalAdapter.ViewHolder> {

    private List<Grievance_RedressalItems> grievanceItems;
    private OnGenericRvItemClickListener itemClickListener;
    private ViewType viewType;
    private Context context;

    public GrievanceRedressalAdapter(List<Grievance_RedressalItems> grievanceItems, OnGenericRvItemClickListener listener,
                                     Context context,ViewType viewType) {
        this.grievanceItems = grievanceItems;
        this.itemClickListener = listener;
        this.context = context;
        this.viewType = viewType;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grievance_redressal, parent, false);
        // Every row passes its own view to itemClickListener, which must be non-null by the time
        // of the tap, so the listener works out the row from the view.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onRvItemClick(v);
            }
        });
        return new ViewHolder(view);
    }


    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Positions are zero-based, so position 0 shows "Step-1" and position 4 shows "Step-5".
        holder.tvStepNo.setText("Step-" + (position + 1));
        // Both branches do the same work. The only difference is that the two-argument getColor,
        // given a null theme, is used on N and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.tvGrievanceStepTxt.setTextColor(context.getResources().getColor(R.color.black_text_color_rebranding, null));
            holder.tvGrievanceStepTxt.setMovementMethod(LinkMovementMethod.getInstance());
            setTextViewHTML(holder.tvGrievanceStepTxt, grievanceItems.get(position).getText());
        } else { //noinspection deprecation
            holder.tvGrievanceStepTxt.setTextColor(context.getResources().getColor(R.color.black_text_color_rebranding));
            holder.tvGrievanceStepTxt.setMovementMethod(LinkMovementMethod.getInstance());
            setTextViewHTML(holder.tvGrievanceStepTxt, grievanceItems.get(position).getText());
        }
    }

    @Override
    public int getItemCount() {
        return grievanceItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvStepNo)
        TextView tvStepNo;

        @BindView(R.id.tvGrievanceStepTxt)
        TextView tvGrievanceStepTxt;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        // The new span takes the original link's start, end and flags, so it covers the same text
        // and behaves the same at its edges. Its click parses the URL instead of launching it.
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                // Link URLs have the form "<EnumViewType>::<argument>"
                String split[] = span.getURL().split("::");
                // The URL must contain "::", and its first part must exactly name an EnumViewType
                // constant; otherwise split[1] or valueOf throws inside the click. For "NAME::42"
                // the call receives the constant NAME and the string "42".
                viewType.landToViewTYPE(EnumViewType.valueOf(split[0]),split[1]);
            }
        };

        strBuilder.setSpan(clickable, start, end, flags);
        // The URLSpan is removed after the copy so that only the ClickableSpan handles the tap.
        strBuilder.removeSpan(span);
    }

    /**
     * A null html clears the view's text, so a recycled row does not keep the text from its
     * previous bind.
     */
    protected void setTextViewHTML(TextView text, String html) {
        if (html != null) {
            CharSequence sequence = Html.fromHtml(html);
            text.setLinkTextColor(Color.parseColor("#11699e"));
            text.setPadding(30,30,10,10);
            SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
            // Collects link spans across the whole parsed text. HTML without anchors gives an
            // empty array, and the text is set as parsed.
            URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

            for (URLSpan span : urls) {
                makeLinkClickable(strBuilder, span);
            }
            text.setText(strBuilder);
            text.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            text.setText(null);
        }
    }
}

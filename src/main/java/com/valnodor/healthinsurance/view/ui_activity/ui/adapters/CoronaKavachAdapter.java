/*
 * Lists offer highlights in a RecyclerView, bolding a "COVID" or "Corona" keyword and hiding the
 * card for rows that have neither. Clicks go out through CoronaKavachListener: the close button
 * reports a plain close, and the buy button reports the row position, but only for highlights that
 * carry a value. The caller supplies both the list and the listener, and the adapter only reads
 * the list.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.HighlighterInfo;

import java.util.List;

public class CoronaKavachAdapter extends RecyclerView.Adapter<CoronaKavachAdapter.ViewHolder> {
    private List<HighlighterInfo> highlights;
    /**
     * Receives the close and buy clicks from every row.
     */
    private CoronaKavachListener listener;
    private Context context;

    public CoronaKavachAdapter(List<HighlighterInfo> highlights,CoronaKavachListener listener) {
        this.highlights = highlights;
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return highlights.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // A row counts as a keyword row if its content contains either word, matched
        // case-sensitively.
        if (highlights.get(position).getContent().contains("COVID") || highlights.get(position).getContent().contains("Corona")) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.cardCovidRedirection.setVisibility(View.VISIBLE);

            SpannableStringBuilder str = new SpannableStringBuilder(highlights.get(position).getContent());
            // The keyword is made bold, e.g. "COVID" in "Get COVID cover".
            int start = str.toString().indexOf("COVID");
            // "COVID" is looked up first and five characters are bolded; only when it is absent is
            // "Corona" used with six, e.g. "Corona and COVID" bolds "COVID".
            int end = start + 5;
            if (start < 0) {
                start = str.toString().indexOf("Corona");
                end = start + 6;
            }
            str.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvCovidCovach.setText(str);
        } else {
            // Rows without a keyword hide the card but still get their text set.
            holder.cardCovidRedirection.setVisibility(View.GONE);
            holder.tvCovidCovach.setText(highlights.get(position).getContent());
        }
        holder.ivCovidCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickCorCross();
            }
        });

        // The buy listener is set or cleared on every bind so that a recycled holder never keeps
        // the previous row's handler.
        if(highlights.get(position).getValue()!=null) {
            holder.btnBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, not the holder's current
                    // position.
                    listener.onClickCorButton(position);
                }
            });
        } else {
            holder.btnBuyNow.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a holder is created.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_corona_kavach, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Implemented by the screen that hosts the list, to handle buy and close clicks.
     */
    public interface CoronaKavachListener{
        void onClickCorButton(int position);
        void onClickCorCross();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.card_covid_redirection)
        ConstraintLayout cardCovidRedirection;
        @BindView(R.id.tv_covid_covach)
        TextView tvCovidCovach;
        @BindView(R.id.btn_buy_now)
        Button btnBuyNow;
        @BindView(R.id.iv_covid_covach)
        ImageView iv_covid_covach;
        @BindView(R.id.iv_covid_covach_cross)
        ImageButton ivCovidCross;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows competition events as cards and filters them against two ids given at construction. An
 * event marked CORPORATE or RETAIL is hidden unless its mapping ids contain the matching id.
 * Visible cards show the competition name plus the enrolment, competition and result dates.
 * Tapping the enroll button reports the holder's current adapter position through
 * ListenerWithData, and the listener maps that position back to an event. updateAll replaces the
 * shared list's contents and refreshes every row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.ListenerWithData;
import com.valnodor.healthinsurance.enb.model.steps.walknwin.WNWEventList;

import java.util.ArrayList;
import java.util.List;

public class CompetitionAdapter extends RecyclerView.Adapter<CompetitionAdapter.ViewHolder> {
    private View inflatedView;
    private int enrollPaddingLeft, enrollPaddingTop, enrollPaddingRight, enrollPaddingBottom;
    private ViewHolder lastHolder;
    /**
     * The same list object the caller passed in; updateAll changes it in place.
     */
    private List<WNWEventList> events;
    /**
     * Checked against each event's mapping ids, and which id applies depends on the event's
     * applicableFor value.
     */
    private String corporateId, retailId;
    private ListenerWithData enrollListener;

    public CompetitionAdapter(List<WNWEventList> events, String corporateId, String retailId, ListenerWithData listener) {
        this.events = events;
        this.corporateId = corporateId;
        this.retailId = retailId;
        enrollListener = listener;
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    /**
     * Copies into the list passed to the constructor, so the caller's list is changed too; the
     * given list is copied before clearing, so passing that same list keeps its items.
     */
    public void updateAll(List<WNWEventList> events) {
        List<WNWEventList> copy = new ArrayList<>(events);
        this.events.clear();
        this.events.addAll(copy);
        // No item-level changes are tracked, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        enrollPaddingLeft = holder.btn_enroll.getPaddingLeft();
        enrollPaddingRight = holder.btn_enroll.getPaddingRight();
        enrollPaddingBottom = holder.btn_enroll.getPaddingBottom();
        enrollPaddingTop = holder.btn_enroll.getPaddingTop();

        holder.btn_enroll.setPadding(enrollPaddingLeft, enrollPaddingTop, enrollPaddingRight, enrollPaddingBottom);


        // applicableFor is compared ignoring case, so Corporate or retail also match. The mapping
        // ids are consulted only when one of these two values matches. For example, a CORPORATE
        // event whose ids lack corporateId is hidden. An event with any other applicableFor value
        // is always shown.
        if ("CORPORATE".equalsIgnoreCase(events.get(position).getApplicableFor()) &&
                !events.get(position).getMappingIds().contains(corporateId)) {
            holder.card_enroll.setVisibility(View.GONE);
        } else if ("RETAIL".equalsIgnoreCase(events.get(position).getApplicableFor()) &&
                !events.get(position).getMappingIds().contains(retailId)) {
            holder.card_enroll.setVisibility(View.GONE);
        } else {
            // Only this branch writes the texts. Each range is joined with TO, so a start of A and
            // an end of B reads "A TO B".
            holder.card_enroll.setVisibility(View.VISIBLE);
            holder.txt_title.setText(events.get(position).getCompetitionName());
            holder.txt_enrolment_value.setText(events.get(position).getEnrollmentStartDate() + " TO " + events.get(position).getEnrollmentEndDate());
            holder.txt_competition_value.setText(events.get(position).getCompetitionStartDate() + " TO " + events.get(position).getCompetitionEndDate());
            holder.txt_result_value.setText(events.get(position).getCompetitionResultDate());
        }

        // A new listener is set on every bind. getAdapterPosition is read at click time, so the
        // reported index follows the holder's current place after items move. It is
        // RecyclerView.NO_POSITION, which is -1, while the holder has no position in the adapter.
        holder.btn_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enrollListener.onListen(holder.getAdapterPosition());
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition, parent, false);
        lastHolder = new ViewHolder(inflatedView);
        return lastHolder;
    }

    /**
     * Holds the six row views, which the binding class fills by id when ButterKnife.bind runs in
     * the constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_title)
        TextView txt_title;
        @BindView(R.id.txt_enrolment_value)
        TextView txt_enrolment_value;
        @BindView(R.id.txt_competition_value)
        TextView txt_competition_value;
        @BindView(R.id.txt_result_value)
        TextView txt_result_value;
        @BindView(R.id.btn_enroll)
        TextView btn_enroll;
        @BindView(R.id.card_enroll)
        CardView card_enroll;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

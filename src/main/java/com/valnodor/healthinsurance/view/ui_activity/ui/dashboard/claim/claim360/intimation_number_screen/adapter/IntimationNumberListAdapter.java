/*
 * Shows intimation numbers in a RecyclerView, each row with its number, claim type, intimation
 * date and, when one is on record, the last document-upload date for that claim. Upload dates come
 * as a map from DocumentUploadInformationRepository for the given user, read at construction and
 * again only when refreshUploadHistoryMap is called. Tapping a row's upload button records an
 * analytics action through the fragment and MobileCore, then reports the row position to the
 * select listener. Each holder shares the adapter's list reference, so positions index the same
 * data the adapter binds.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adobe.marketing.mobile.MobileCore;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.IntimationNumberSelectListener;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.intimationnumber.IntimationNumberListResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.intimation_number_screen.Claim360EnterIntimationNumFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntimationNumberListAdapter extends RecyclerView.Adapter<IntimationNumberListAdapter.IntimationNumberVieHolder> {
    /**
     * Static, so it is shared by every adapter instance and the static holder class can reach it
     * without an outer reference; each new adapter overwrites it with its own fragment.
     */
    private static Claim360EnterIntimationNumFragment intimationFragment;
    private List<IntimationNumberListResponse.InwardNo> inwardNos;
    private IntimationNumberSelectListener selectListener;
    private Context context;
    /**
     * Keyed by each item's getInwardNo value; a missing key means no upload is recorded for that
     * claim.
     */
    private Map<String, String> lastUploadDates;
    private String userId;

    public IntimationNumberListAdapter(@NonNull List<IntimationNumberListResponse.InwardNo> inwardNos, String userId, Context context, IntimationNumberSelectListener selectListener, Claim360EnterIntimationNumFragment intimationFragment) {
        this.inwardNos = inwardNos;
        this.selectListener = selectListener;
        this.context = context;
        this.userId = userId;
        IntimationNumberListAdapter.intimationFragment = intimationFragment;
        lastUploadDates = DocumentUploadInformationRepository.getInstance(context).getLastUploadDatesForAnUser(userId);
    }

    @Override
    public int getItemCount() {
        return inwardNos == null ? 0 : inwardNos.size();
    }

    /**
     * Re-reads the map from the repository; rows already on screen keep their old text until they
     * are bound again.
     */
    public void refreshUploadHistoryMap() {
        lastUploadDates = DocumentUploadInformationRepository.getInstance(context).getLastUploadDatesForAnUser(userId);
    }

    @Override
    public void onBindViewHolder(@NonNull IntimationNumberVieHolder holder, int position) {
        // Stays null when the map has no entry, which bindItem takes as the signal to hide the
        // last-upload row.
        String lastUploadDate = null;
        //If lastUploadDates contains the key(claim number) then get it else pass null.
        if (lastUploadDates.containsKey(inwardNos.get(position).getInwardNo())) {
            lastUploadDate = lastUploadDates.get(inwardNos.get(position).getInwardNo());
        }
        holder.bindItem(inwardNos.get(position), lastUploadDate);
    }

    @NonNull
    @Override
    public IntimationNumberVieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intimation_number_list, parent, false);

        // Every holder gets the same list and listener, so a click looks up its data in the list
        // by adapter position rather than keeping the bound item.
        return new IntimationNumberVieHolder(view, inwardNos, selectListener);
    }

    static class IntimationNumberVieHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.claim360_intimation_num)
        protected TextView mIntimationNum;
        @BindView(R.id.claim360_claim_type)
        protected TextView mClaimType;
        @BindView(R.id.claim360_intimation_date)
        protected TextView mIntimationDate;
        @BindView(R.id.ll_upload_btn_holder)
        protected View mLLUploadBtn;
        @BindView(R.id.ll_last_upload_holder)
        LinearLayout llLastUploadHolder;
        @BindView(R.id.claim360_last_upload_date)
        TextView tvLastUpload;

        private List<IntimationNumberListResponse.InwardNo> inwardNos;
        private IntimationNumberSelectListener selectListener;

        public IntimationNumberVieHolder(View itemView, List<IntimationNumberListResponse.InwardNo> inwardNos, IntimationNumberSelectListener selectListener) {
            super(itemView);

            ButterKnife.bind(this, itemView);
            this.selectListener = selectListener;
            this.inwardNos = inwardNos;
        }

        public void bindItem(IntimationNumberListResponse.InwardNo InwardNo, String lastUploadDate) {
            String intimation = "Intimation No.-" + InwardNo.getInwardNo();
            mIntimationNum.setText(intimation);
            String claimtype = "Claim Type : " + InwardNo.getClaimType();
            mClaimType.setText(claimtype);
            mIntimationDate.setText(InwardNo.getIntimationDate());
            if (lastUploadDate != null) {
                //The key is present
                llLastUploadHolder.setVisibility(View.VISIBLE);
                tvLastUpload.setText(lastUploadDate);
            } else {
                // The visibility must be reset here because a recycled holder may still show the
                // date from a previous row.
                llLastUploadHolder.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.ll_upload_btn_holder)
        protected void onItemClick() {
            int adapterPosition = getAdapterPosition();
            // NO_POSITION is -1, returned when the holder is no longer tied to an item; using it
            // as a list index would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The action is tracked before the listener check, so analytics are sent even when no
            // listener is set.
            HashMap<String, String> tmpBaseContextData = intimationFragment.getBaseActionContextData("upload documents:upload", "rhi:instaclaim:upload documents");
            tmpBaseContextData.put("claimno", inwardNos.get(adapterPosition).getInwardNo().toString());
            tmpBaseContextData.put("claimtype", inwardNos.get(adapterPosition).getClaimType());
            MobileCore.trackAction("rhi:instaclaim:upload documents", tmpBaseContextData);
            if (selectListener == null) {
                return;
            }

            selectListener.onSelected(adapterPosition);
        }
    }
}

/*
 * Feeds a RecyclerView of document upload cards, each showing a document name, a mandatory label,
 * upload progress, a status message, upload date history and an upload button. The adapter keeps a
 * list of UploadField items plus two maps read from DocumentUploadInformationRepository: stored
 * upload records keyed per user and field, and upload dates keyed by field id. onBindViewHolder
 * merges these, preferring the stored record unless the listed field is uploading. The view holder
 * shares the same list object and turns taps into OnItemClickListener callbacks, gated by a status
 * tag that the bind step writes on the upload button.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadInformationRepository;
import com.valnodor.healthinsurance.controller.utils.util.DocumentUploadUtils;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.ClaimUploadDocumentPopUpAdapter;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;
import com.valnodor.healthinsurance.view.ui_activity.ui.customView.ValnodorProgressBar;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.OnItemClickListener;
import com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.utils.UploadFieldDiffCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/*
 * Class to display the document upload card information
 */
public class DocumentListAdapter extends RecyclerView.Adapter<DocumentListAdapter.DocumentListViewHolder> {

    // Listener shared with the view holders, used by the "show more" dialog
    private static OnItemClickListener sharedItemClickListener;

    /**
     * One list object is shared with every view holder, and both update methods change it in place
     * rather than replacing it, so holders index current items.
     */
    private List<UploadField> uploadFields;
    private Context context;    // context from activity
    private String userIdentifier;   // String userId
    private OnItemClickListener itemClickListener;  // Interface to register the callback for different user events
    /**
     * Keys are built by DocumentUploadUtils from userIdentifier and a field id; a value found here
     * replaces the listed field when a row is bound.
     */
    private Map<String,UploadField> uploadStatusMap;
    /**
     * Built once in the constructor and reused for every row, like the success and preparing
     * messages.
     */
    private SpannableString errorMessage;
    private SpannableString successMessage;
    /**
     * Holds only the most recently opened show-more dialog, because each tap on the link
     * overwrites it.
     */
    private Dialog dialog;
    private BaseFragment fragment;
    private String documentId;

    /**
     * Keyed by the field id as a decimal string; each list holds that field's upload dates, and
     * binding shows the last entry as the latest.
     */
    private Map<String,List<String>> uploadDates;

    private SpannableString preparingMessage;


    /*
     * Constructor for List Adapter
     * @param fragment
     */
    public DocumentListAdapter(BaseFragment fragment, List<UploadField> uploadFieldList,
                               Context context, String documentId,
                               String userIdentifier,
                               OnItemClickListener itemClickListener) {

        this.fragment = fragment;
        this.uploadFields = uploadFieldList;
        this.context = context;
        this.userIdentifier = userIdentifier;
        this.documentId = documentId;

        // Both maps are snapshots taken at construction time; later repository changes show only
        // after mergeAndNotifyDataSet or the update methods reload them.
        uploadDates = DocumentUploadInformationRepository
                .getInstance(context).getAllUploadDatesForAParticularDocument(documentId);
        // Set click listener
        this.itemClickListener = itemClickListener;
        // Get the last upload status
        uploadStatusMap = DocumentUploadInformationRepository.getInstance(context).getUploadStatusData(userIdentifier);

        // SpannableString to show error message
        errorMessage = new SpannableString(context.getString(R.string.upload_error_message));
        // Apply italic font style
        errorMessage.setSpan(new StyleSpan(Typeface.ITALIC),0, errorMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // give the font a red color
        errorMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.cb_errorRed)), 0, errorMessage.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Underlined parts of the string
        errorMessage.setSpan(new UnderlineSpan(), 7, 17,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // SpannableString to show success message
        successMessage = new SpannableString(context.getString(R.string.upload_success_message));
        // Apply italic font style
        successMessage.setSpan(new StyleSpan(Typeface.ITALIC),0, successMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Give the font a blue color
        successMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_text_color_rebranding)), 0, successMessage.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // SpannableString for preparing message
        preparingMessage = new SpannableString(context.getString(R.string.preparing_upload));
        // Styled like the success message: italic over the whole string, in the blue text colour.
        preparingMessage.setSpan(new StyleSpan(Typeface.ITALIC),0, preparingMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        preparingMessage.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_text_color_rebranding)), 0, preparingMessage.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /*
     * Method to get the stored upload field, unless the field is currently uploading
     */
    private UploadField resolveUploadField(UploadField fromADList) {
        // Built the same way as the keys of uploadStatusMap, so the lookup matches the stored
        // record for this user and field.
        String preferenceTag = DocumentUploadUtils.prepareIdentifierFromUserIdentifierAndDocumentId(userIdentifier,fromADList.getId());
        // While the listed field reports status_uploading it is returned as it is, so live
        // progress wins; otherwise a stored record takes precedence. Example: listed
        // status_no_action with a stored status_failed shows the row as failed.
        if (!fromADList.getUploadStatus().equals("status_uploading")) {
            if (uploadStatusMap.containsKey(preferenceTag)) {
                return uploadStatusMap.get(preferenceTag);
            } else {
                return fromADList;
            }
        } else return fromADList;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return (uploadFields == null) ? 0 : uploadFields.size();
    }

    /*
     * Method to merge the field after the change in preference
     */
    public void mergeAndNotifyDataSet() {
        // Reloads both maps from the repository and then redraws every row, since any row's stored
        // record or dates may have changed.
        uploadDates =  DocumentUploadInformationRepository.getInstance(context)
                .getAllUploadDatesForAParticularDocument(documentId);
        uploadStatusMap = DocumentUploadInformationRepository.getInstance(context)
                .getUploadStatusData(userIdentifier);
        notifyDataSetChanged();
    }

    /*
     * Method to change the data set of a particular field
     */
    public void setDataAtPosition(List<UploadField> uploadFields, int adapterPosition) {
        // The whole list is replaced, but only adapterPosition is redrawn now; other rows show
        // their new data when they are next bound.
        this.uploadFields.clear();
        this.uploadFields.addAll(uploadFields);
        notifyItemChanged(adapterPosition);
    }

    /*
     * Method to update the list and dispatch the differences
     */
    public void updateDataAtList(List<UploadField> uploadFields) {
        // The diff is taken against the old contents before the in-place replace; computing it
        // after clear would compare the new list with itself.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new UploadFieldDiffCallback(this.uploadFields, uploadFields));
        this.uploadFields.clear();
        this.uploadFields.addAll(uploadFields);
        // Sends the insert, remove, move and change notifications the diff found, rather than a
        // full refresh.
        diffResult.dispatchUpdatesTo(this);
    }

    /*
     * Method to update the preference upload fields
     */
    public void updatePreferenceUploadFields(Map<String, UploadField> uploadedListUpdate) {
        // Only swaps the map and does not notify, so rows pick up the new records on their next
        // bind.
        uploadStatusMap = uploadedListUpdate;
    }

    public void updateUploadDate() {

        // Reloads the dates without notifying; visible rows keep their old history text until
        // rebound.
        uploadDates = DocumentUploadInformationRepository
                .getInstance(context).getAllUploadDatesForAParticularDocument(documentId);


    }

    @Override
    public void onBindViewHolder(@NonNull DocumentListViewHolder holder, int position) {
        // The item is read at the holder's current adapter position and then replaced by its
        // stored record when resolveUploadField finds one.
        final UploadField uploadField = resolveUploadField(uploadFields.get(holder.getAdapterPosition()));
        // Set text to the text view
        holder.getDocumentTypeText().setText(uploadField.getName());

        // A null flag is stored back as "false" on the resolved field, and the mandatory label
        // is hidden.
        if(uploadField.isMandateField() == null){
            uploadField.setMandateField("false");
            holder.tvMandatory.setVisibility(View.GONE);
        }else {
            // Compared case-insensitively, so "TRUE" also shows the label; any other non-null
            // string hides it.
            if (uploadField.isMandateField().equalsIgnoreCase("true")) {
                holder.tvMandatory.setVisibility(View.VISIBLE);
            } else {
                holder.tvMandatory.setVisibility(View.GONE);
            }
        }

        // Only the field with id 8000 gets the show-more link. Its name is split on slashes,
        // trimming the spaces around them, so "A / B/C" gives the dialog entries A, B and C.
        if (uploadField.getId() == 8000){
            holder.tvShowMore.setVisibility(View.VISIBLE);
            List<String> html = Arrays.asList(uploadField.getName().split("\\s*/\\s*"));
            for (int i = 0;i<html.size();i++){
                html.set(i,html.get(i));
            }

            // The link span is applied to a copy of the text already set in tvShowMore.
            SpannableString text = new SpannableString(holder.tvShowMore.getText().toString());

            // A tap opens a dialog listing the split names; Upload passes the row's item to the
            // shared listener and closes it, and Cancel only closes it.
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    dialog = new Dialog(fragment.getActivity());
                    dialog.setContentView(R.layout.claim_upload_dialog);
                    dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    RecyclerView rvDocumentList = dialog.findViewById(R.id.rvDocumentList);
                    Button btnUpload = dialog.findViewById(R.id.btnUpload);
                    TextView btnCancel = dialog.findViewById(R.id.btnCancel);
                    RecyclerView.LayoutManager mLayoutManager;
                    mLayoutManager = new LinearLayoutManager(fragment.getContext());
                    ClaimUploadDocumentPopUpAdapter popUpAdapter = new ClaimUploadDocumentPopUpAdapter(html);
                    rvDocumentList.setLayoutManager(mLayoutManager);
                    rvDocumentList.setAdapter(popUpAdapter);
                    // Not cancelable, so a back press or an outside tap leaves it open; only the
                    // two buttons dismiss it.
                    dialog.setCancelable(false);
                    dialog.show();

                    btnUpload.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item is read again by the holder's position at tap time, and the
                            // static listener is the one given to the most recently created
                            // holder.
                            sharedItemClickListener.onClick(uploadFields.get(holder.getAdapterPosition()));
                            dialog.dismiss();

                        }
                    });

                    btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(true);
                        ds.setTypeface(Typeface.createFromAsset(context.getAssets(),"font/roboto_medium.ttf"));
                        ds.setColor(ContextCompat.getColor
                                (context,R.color.blue_text_color_rebranding));
                }
            };
            // End is exclusive, so only the first nine characters, index 0 to 8, respond to taps.
            text.setSpan(click, 0, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvShowMore.setText(text);
            // LinkMovementMethod is what routes taps to the ClickableSpan; the transparent
            // highlight hides the press background.
            holder.tvShowMore.setHighlightColor(Color.TRANSPARENT);
            holder.tvShowMore.setMovementMethod(LinkMovementMethod.getInstance());

        }else {
            // Hiding it for other fields matters because a recycled holder may still show the link
            // from an earlier id 8000 row.
            holder.tvShowMore.setVisibility(View.GONE);
        }

        // Set the progress value
        if(uploadField.getProgress() > -1) {
            // A value of -1 or below leaves the bar as it was.
            holder.getProgressBar().setProgress(uploadField.getProgress());
        }
        // Show the upload date history, latest first
        if(uploadDates.containsKey(String.valueOf(uploadField.getId()))){
            holder.lastUpdatedText.setVisibility(View.VISIBLE);
            StringBuilder uploadDateText = new StringBuilder();
            // Copied so reversing does not reorder the list held in the map. Example: stored d1,
            // d2, d3 gives "Last updated on d3", then the "Previous Upload History:" header, then
            // d2 and d1; a single date gives only the first line.
            List<String> dates = new ArrayList<>(uploadDates.get(String.valueOf(uploadField.getId())));
            Collections.reverse(dates);
            int count = 0;
            for(String iterator : dates){
                if(count == 0){
                    uploadDateText.append("\nLast updated on "+iterator);
                    if(dates.size()>1) {
                        uploadDateText.append("\n\nPrevious Upload History:");
                    }
                }else {
                    uploadDateText.append("\n"+iterator);
                }
                count++;
            }
            holder.lastUpdatedText.setText(uploadDateText);
        }else {
            holder.lastUpdatedText.setVisibility(View.GONE);
        }
        // Set state of the status text, progress bar and upload button based on the upload status
        switch (uploadField.getUploadStatus()) {
            case "status_no_action":
                // If upload status is no action
                // hide the status text view and progress bar and show upload button
                holder.getUploadStatusText().setVisibility(View.GONE);
                holder.getProgressBarContainer().setVisibility(View.GONE);
                // Icon button is clickable
                holder.getUploadButton().setTag("status_not_uploading");
                holder.getUploadButton().setAlpha(1.0f);
                break;
            case "status_uploading":
                holder.getUploadStatusText().setVisibility(View.GONE);
                holder.getProgressBarContainer().setVisibility(View.VISIBLE);
                // Icon is not clickable

                holder.getUploadButton().setTag("status_uploading");
                holder.getUploadButton().setAlpha(0.5f);
                break;
            case "status_uploaded":
                holder.getUploadStatusText().setVisibility(View.VISIBLE);
                holder.getProgressBarContainer().setVisibility(View.GONE);
                holder.getUploadStatusText().setText(successMessage);

                holder.getUploadButton().setTag("status_not_uploading");
                holder.getUploadButton().setAlpha(1.0f);
                break;
            case "status_failed":
                holder.getUploadStatusText().setVisibility(View.VISIBLE);
                holder.getProgressBarContainer().setVisibility(View.GONE);
                holder.getUploadStatusText().setText(errorMessage);

                // Icon is clickable
                holder.getUploadButton().setTag("status_not_uploading");
                holder.getUploadButton().setAlpha(1.0f);
                break;
            // Shown like the uploading state with the button blocked, but with a message instead
            // of the progress bar.
            case "preparing_upload":
                holder.getUploadStatusText().setVisibility(View.VISIBLE);
                holder.getProgressBarContainer().setVisibility(View.GONE);
                holder.getUploadStatusText().setText(preparingMessage);
                holder.getUploadButton().setTag("status_uploading");
                holder.getUploadButton().setAlpha(0.5f);
                break;
            case "waiting_in_q":
                holder.getUploadStatusText().setVisibility(View.VISIBLE);
                holder.getProgressBarContainer().setVisibility(View.GONE);
                // A plain resource string, without the italic and colour spans of the other
                // messages.
                holder.getUploadStatusText().setText(context.getString(R.string.msg_waiting_in_q));
                holder.getUploadButton().setTag("status_uploading");
                holder.getUploadButton().setAlpha(0.5f);
                break;
        }
    }

    /*
     * Inflates the document card and creates its view holder
     */
    @NonNull
    @Override
    public DocumentListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here, because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upload_document_card_item,
                        parent,
                        false);

        // Each holder shares the adapter's list, so the holder's click handlers, which index it by
        // adapter position, see later changes to it.
        List<UploadField> list = uploadFields;

        // Each new holder also overwrites the static shared listener with this adapter's listener.
        return new DocumentListViewHolder(context,view, list,userIdentifier, itemClickListener);
    }

    /*
     * Unified view holder
     */
    static class DocumentListViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so the binding class can assign them during
         * ButterKnife.bind and null them on unbind.
         */
        @BindView(R.id.tv_document_upload_item)
        TextView mTvDocumentType;

        @BindView(R.id.tvShowMore)
        TextView tvShowMore;

        @BindView(R.id.tvMandatory)
        TextView tvMandatory;

        @BindView(R.id.tv_upload_status_text)
        TextView mTvUploadStatus;

        @BindView(R.id.upload_document_progressbar_container)
        View mProgressBarContainer;

        @BindView(R.id.img_upload_button)
        ImageView mUploadButton;

        @BindView(R.id.document_upload_root)
        View rootView;

        @BindView(R.id.rel_progressbar)
        ValnodorProgressBar valnodorProgressBar;

        @BindView(R.id.tv_uploaded_date)
        TextView lastUpdatedText;

        /**
         * When null, both tap handlers do nothing.
         */
        private OnItemClickListener listener;

        /**
         * The adapter's own list object, so positions from getAdapterPosition index its current
         * contents.
         */
        private List<UploadField> uploadFields;

        private Context context;
        private String userIdentifier;

        /*
         * View holder constructor
         */
        DocumentListViewHolder(Context context, View view,
                               List<UploadField> uploadFields,
                               String userIdentifier,
                               OnItemClickListener clickListener) {
            super(view);
            // Binding runs first, so every view field is set before any getter or tap handler can
            // use it.
            ButterKnife.bind(this,view);
            this.listener = clickListener;
            // A static field overwritten by every holder built, from any adapter; the show-more
            // dialog's Upload button always uses the latest value.
            sharedItemClickListener = clickListener;
            this.uploadFields = uploadFields;
            this.context = context;
            this.userIdentifier = userIdentifier;
        }

        /*
         * Getter for progress bar container
         */
        View getProgressBarContainer() {
           return mProgressBarContainer;
        }

        /*
         * Getter for progress bar
         */
        ValnodorProgressBar getProgressBar() { return valnodorProgressBar; }

        /*
         * Getter for document Type TextView
         */
        TextView getDocumentTypeText() {
            return mTvDocumentType;
        }

        /*
         * Getter for upload status TextView
         */
        TextView getUploadStatusText() {
            return mTvUploadStatus;
        }
        /*
         * Getter for upload button
         */
        ImageView getUploadButton() {
            return mUploadButton;
        }

        /**
         * Tapping the status text retries only when the stored record is failed and its file still
         * exists; with no record, another status or a missing file it falls back to onClick with
         * the listed item.
         */
        @OnClick(R.id.tv_upload_status_text)
        void onRetryClick() {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer tied to a row, so the tap is dropped.
            if (listener != null && position != RecyclerView.NO_POSITION) {
                UploadField uploadField = DocumentUploadInformationRepository
                        .getInstance(context).getUploadFiledFromLocal(userIdentifier,
                                DocumentUploadUtils.prepareIdentifierFromUserIdentifierAndDocumentId(userIdentifier,
                                        uploadFields.get(position).getId()));
                if(uploadField != null) {
                    if(uploadField.getUploadStatus().equals("status_failed")) {
                        // Check if file exists or not
                        File file = new File(uploadField.getFilePath());
                        if(file.exists()) {
                            // The retry gets the stored record, which carries the file path
                            // checked above, not the item from the list.
                            listener.onRetry(uploadField);
                        } else {
                            listener.onClick(uploadFields.get(position));
                        }
                    } else {
                        listener.onClick(uploadFields.get(position));
                    }
                } else {
                    listener.onClick(uploadFields.get(position));
                }
            }
        }

        @OnClick(R.id.img_upload_button)
        void onUploadButtonClick(View view) {
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                // The tag is the one onBindViewHolder wrote for the row's status.
                Object tag = view.getTag();
                // Taps go through only for no action, uploaded and failed rows; uploading,
                // preparing and waiting rows carry the blocking tag and are ignored.
                if(tag.equals("status_not_uploading")) {
                    listener.onClick(uploadFields.get(position));
                } else if(tag.equals("status_uploading")) {
                    // Upload in progress, the button does nothing
                }
            }
        }
    }

}

/*
 * Lists the uploaded files of one document, each with a delete or undo icon, and sends taps on
 * that icon to a FileSubmissionClickListener. Each holder receives the same files list and
 * listener as the adapter. On a tap, the holder resolves its current adapter position against that
 * list. bind derives the shown file name from the file UUID and styles the row by its deleted
 * flag.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.FileSubmissionClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.uimodel.FileInfoModel;

import java.util.List;

public class FileSubmissionListChildAdapter extends RecyclerView.Adapter<FileSubmissionListChildAdapter.ChildViewHolder2> {

    private List<FileInfoModel> files;
    private FileSubmissionClickListener listener;

    public FileSubmissionListChildAdapter(List<FileInfoModel> files, FileSubmissionClickListener listener) {
        this.files = files;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return files != null ? files.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ChildViewHolder2 holder, int position) {
        holder.bind(files.get(position));
    }

    @NonNull
    @Override
    public ChildViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_child_doc_submission_list, parent, false);
        // The holder reads the adapter's list at tap time, so changes to that list are seen by
        // later clicks.
        return new ChildViewHolder2(v, files, listener);
    }

    class ChildViewHolder2 extends RecyclerView.ViewHolder {
        TextView fileName;
        ImageView deleteIcon;

        private FileSubmissionClickListener clickListener;


        ChildViewHolder2(View itemView, final List<FileInfoModel> files, FileSubmissionClickListener listener) {
            super(itemView);
            fileName = itemView.findViewById(R.id.tv_file_name);
            deleteIcon = itemView.findViewById(R.id.iv_delete_file);
            clickListener = listener;
            deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while the holder is being removed or
                    // the list update is pending. Such taps are dropped rather than indexing the
                    // list with -1.
                    int pos = getAdapterPosition();
                    if (clickListener != null && pos != RecyclerView.NO_POSITION) {
                        clickListener.onDeleteClick(files.get(pos));
                    }
                }
            });
        }

        void bind(FileInfoModel fileInfo) {
            // The shown name is the UUID text after its first underscore, for example
            // "a1b2_report.pdf" shows "report.pdf". With no underscore, indexOf returns -1 and
            // substring(0) keeps the whole UUID.
            int startUnderScore = fileInfo.getFileUploadResponse().getFileUuid().indexOf("_");
            String fName = fileInfo.getFileUploadResponse().getFileUuid().substring(startUnderScore + 1);
            SpannableString span = new SpannableString(fName);
            // Both branches set the size, colour, icon and alpha, so a recycled holder never keeps
            // the look of the previous file. A deleted file is shown at 95% size, red and faded,
            // with the undo icon.
            if(fileInfo.isDeleted()){
                span.setSpan(new RelativeSizeSpan(0.95f), 0, fName.length(), 0);
                fileName.setTextColor(ContextCompat.getColor(fileName.getContext(), R.color.red));
                deleteIcon.setImageResource(R.drawable.ic_undo_delete);
                fileName.setAlpha(0.4f);
            } else {
                span.setSpan(new RelativeSizeSpan(1f), 0, fName.length(), 0);
                fileName.setTextColor(ContextCompat.getColor(fileName.getContext(), R.color.dark_gray));
                deleteIcon.setImageResource(R.drawable.ic_bin_red);
                fileName.setAlpha(1f);
            }
            fileName.setText(span);
        }
    }
}

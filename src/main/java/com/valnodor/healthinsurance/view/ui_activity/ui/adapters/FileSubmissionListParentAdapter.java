/*
 * Lists the documents of a submission, each with its name and a nested list of its uploaded files.
 * Every bind builds a new FileSubmissionListChildAdapter for that document's files. The listener
 * is passed to it, so delete taps from every nested list reach the same listener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.FileSubmissionClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.uimodel.ListData;

import java.util.List;

public class FileSubmissionListParentAdapter extends RecyclerView.Adapter<FileSubmissionListParentAdapter.VHolder> {

    private List<ListData> documents;
    private FileSubmissionClickListener listener;

    public FileSubmissionListParentAdapter(List<ListData> documents, FileSubmissionClickListener listener) {
        this.documents = documents;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // documents must not be null here, unlike the child adapter, which treats a null list as
        // empty.
        return documents.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder holder, int position) {
        holder.bind(documents.get(position));
    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_parent_doc_submission_list, parent, false);
        return new VHolder(v, listener);
    }

    public void notifyDocumentDataSetChanged() {
    }

    /**
     * The class is static, so it holds the listener itself and keeps no reference to the outer
     * adapter.
     */
    public static class VHolder extends RecyclerView.ViewHolder {
        TextView docName;
        RecyclerView filesList;
        private FileSubmissionClickListener clickListener;

        public VHolder(View itemView, FileSubmissionClickListener listener) {
            super(itemView);
            docName = itemView.findViewById(R.id.tv_doc_name_submission);
            filesList = itemView.findViewById(R.id.rv_files_list);
            new RecyclerView.RecycledViewPool();
            clickListener = listener;
        }

        /**
         * A recycled holder gets a fresh child adapter for the new document, so no file rows carry
         * over from the document it showed before.
         */
        void bind(ListData document) {
            docName.setText(document.getDocName());
            final FileSubmissionListChildAdapter adapter = new FileSubmissionListChildAdapter(document.getListOfUploadedFiles(), clickListener);
            filesList.setHasFixedSize(true);
            filesList.setAdapter(adapter);
        }
    }
}

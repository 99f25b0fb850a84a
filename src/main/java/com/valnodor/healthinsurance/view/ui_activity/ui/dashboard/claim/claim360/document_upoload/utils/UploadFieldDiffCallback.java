/*
 * Compares an old and a new list of upload fields for RecyclerView's DiffUtil. Rows are matched by
 * id, and a matched row counts as unchanged only when its progress and upload status agree. The
 * constructor keeps the two list references, and every callback reads them by position.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.dashboard.claim.claim360.document_upoload.utils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.valnodor.healthinsurance.model.helper.app_model.claims.claim360.UploadField;

import java.util.List;

public class UploadFieldDiffCallback extends DiffUtil.Callback{
    private final List<UploadField> oldList;
    private final List<UploadField> newList;

    public UploadFieldDiffCallback(List<UploadField> oldList, List<UploadField> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public boolean areContentsTheSame(int oldPos, int newPos) {
        UploadField oldItem = oldList.get(oldPos);
        UploadField newItem = newList.get(newPos);

       // Contents count as unchanged only when both progress and upload status match, so a row is
       // redrawn when either differs.
       return oldItem.getProgress() == newItem.getProgress() && oldItem.getUploadStatus().equalsIgnoreCase(newItem.getUploadStatus());
    }

    @Override
    public boolean areItemsTheSame(int oldPos, int newPos) {
        // Rows are the same item when their ids are equal, so a row whose progress moves is
        // reported as changed in place rather than removed and reinserted.
        return oldList.get(oldPos).getId().equals(newList.get(newPos).getId());
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // The default returns null, so no partial payload reaches the adapter.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}

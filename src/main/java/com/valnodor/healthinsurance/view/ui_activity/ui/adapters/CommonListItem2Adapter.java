/*
 * Lists add-ons as rows of a name followed by a colon, with Yes beside each one. The value text is
 * written only after the title has been laid out. This lets a wrapped name push Yes down to the
 * title's last line instead of leaving it beside the first.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.renewals.policy_summery.AddonsList;

import java.util.List;

public class CommonListItem2Adapter extends RecyclerView.Adapter<CommonListItem2Adapter.ViewHolder> {
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_value)
        TextView tvValue;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private List<AddonsList> addons;

    public CommonListItem2Adapter(List<AddonsList> addons) {
        this.addons = addons;
    }

    /**
     * Posting to the title view delays the work until after its pending layout, when getLineCount
     * reflects the wrapped text; called directly, the count may not match the new text yet. For
     * example, a title that wraps to three lines gets two newlines before the text, so the value
     * sits on line three.
     */
    private void alignValue(final TextView title, final TextView value, final String text) {
        title.post(new Runnable() {
            @Override
            public void run() {
                if (title.getLineCount() > 1) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < title.getLineCount() - 1; i++)
                        sb.append("\n");
                    sb.append(text);
                    value.setText(sb);
                } else {
                    value.setText(text);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return addons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Every row's value is the literal Yes; only the name comes from the data.
        holder.tvTitle.setText(addons.get(position).getName() + ":");
        alignValue(holder.tvTitle, holder.tvValue, "Yes");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listitem2_adapter, parent, false);
        return new ViewHolder(v);
    }
}

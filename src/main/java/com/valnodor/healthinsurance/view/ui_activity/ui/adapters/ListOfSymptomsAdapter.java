/*
 * Shows symptoms as clickable rows, each with a name and an image chosen by the symptom's numeric
 * id. A click passes the row's view, the symptom's id and its name to the listener given to the
 * constructor. Rows are inflated in onCreateViewHolder and filled in onBindViewHolder.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.Constants;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.SymptomModel;

import java.util.List;

public class ListOfSymptomsAdapter extends RecyclerView.Adapter<ListOfSymptomsAdapter.ViewHolder> {

    List<SymptomModel> symptoms;
    private OnClickSymptomsListener listener;

    /**
     * Receives the clicked row view, the symptom's id string and its name.
     */
    public interface OnClickSymptomsListener {
        void onSymptomItemClick(View view, String id, String symptomName);
    }

    public ListOfSymptomsAdapter(List<SymptomModel> novels, OnClickSymptomsListener listener) {
        this.listener = listener;
        this.symptoms = novels;
    }


    @Override
    public int getItemCount() {
        return symptoms.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The listener is set again on each bind and reads the position only when clicked, so it
        // reports the entry the row shows at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSymptomItemClick(v, symptoms.get(holder.getAdapterPosition()).getSYMPTOMID(),
                        symptoms.get(holder.getAdapterPosition()).getSYMPTOMNAME());
            }
        });

        // The id is used one-based, so id "3" picks Constants.sympSRC[2]. A non-numeric id throws
        // NumberFormatException. An id of 0 or above the array length throws
        // ArrayIndexOutOfBoundsException.
        int sympId = Integer.parseInt(symptoms.get(holder.getAdapterPosition()).getSYMPTOMID());
        holder.tvSymptomName.setText(symptoms.get(holder.getAdapterPosition()).getSYMPTOMNAME());
        holder.ivSymptomImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.getContext(), Constants.sympSRC[sympId - 1]));

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_symptom_image)
        ImageView ivSymptomImage;
        @BindView(R.id.tv_symptom_name)
        TextView tvSymptomName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_test_detail_symptom, parent, false);
        return new ViewHolder(view);
    }
}

/*
 * Lists e-claim forms by name and lets one row at a time be opened to show its PDF and email
 * actions. selectedPosition is the only selection state. A tap on a row header toggles it and
 * rebinds every row, and onBindViewHolder works out each row's open or closed look from it. The
 * PDF and email actions pass the tapped form's file URL, or its id and name, to
 * EClaimsOnCLickListener. context is taken in onCreateViewHolder and used for colours in
 * onBindViewHolder, so a holder must be created before any row is bound.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.eclaimsformsAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.interfaces.OnGenericRvItemClickListener;
import com.valnodor.healthinsurance.model.helper.app_model.forms_eclaim.EForm;

import java.util.List;

public class EClaimsAdapter extends RecyclerView.Adapter<EClaimsAdapter.ViewHolder> {


    private List<EForm> forms;
    private Context context;
    private EForm selectedForm;
    private EClaimsOnCLickListener clickListener;

    /**
     * -1 means no row is open; any other value is the adapter position of the open row.
     */
    private int selectedPosition = -1;

    public EClaimsAdapter(List<EForm> formList, OnGenericRvItemClickListener rvItemClickListener, EClaimsOnCLickListener eClaimsOnCLickListener) {
        forms = formList;
        this.clickListener = eClaimsOnCLickListener;
    }

    @Override
    public int getItemCount() {
        return forms.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        try {


            selectedForm = forms.get(holder.getAdapterPosition());

            // The selected row is shown open
            if (selectedPosition == holder.getAdapterPosition()){
                // Tapping the open row again closes it: the tap clears selectedPosition and
                // every row is rebound.
                holder.linearlayout2.setVisibility(View.INVISIBLE);
                holder.linearlayout.setVisibility(View.VISIBLE);
                holder.PdfAndMail.setVisibility(View.VISIBLE);
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.eclaim_background));
            }else{
                holder.linearlayout2.setVisibility(View.VISIBLE);
                holder.linearlayout.setVisibility(View.INVISIBLE);
                holder.PdfAndMail.setVisibility(View.GONE);
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
            }
            holder.title.setText(selectedForm.getName());

            // Listeners are set again on each bind, replacing those from the holder's previous
            // row. Each one reads the position at tap time, so it acts on the row now shown.
            holder.relativeLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    // NO_POSITION means the row is being removed or awaits a rebind, so the tap is
                    // ignored.
                    if (pos == RecyclerView.NO_POSITION) return;
                    selectedForm = forms.get(pos);
                    // Example: with row 2 open, a tap on row 2 gives -1 and closes it. A tap on
                    // row 4 gives 4, which opens row 4 and closes row 2 at the next bind.
                    selectedPosition = selectedPosition == pos ? -1 : pos;
                    // All rows are rebound because the previously open row must also redraw as
                    // closed.
                    notifyDataSetChanged();
                }
            });

            holder.pdfbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    clickListener.setOnClickPDF(forms.get(pos).getFileURL());
                }
            });
            holder.sendEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    clickListener.setOnClickEMail(forms.get(pos).getFormId(), forms.get(pos).getName());
                }
            });

        } catch (Exception e) {
            // An exception thrown while binding is printed and the rest of that bind is skipped,
            // so the row keeps whatever was set before it.
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_eclaim_copy, parent, false);
        return new ViewHolder(view);
    }

    public interface EClaimsOnCLickListener {
        void onClickItem(View v, int position);
        void setOnClickPDF(String pdfUrl);
        void setOnClickEMail(String emailUrl,String name);
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields, so they are set before
     * onBindViewHolder first uses the holder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.titleForFile)
        TextView title;
        @BindView(R.id.relativeLayout1)
        RelativeLayout relativeLayout1;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;
        @BindView(R.id.linearlayout2)
        LinearLayout linearlayout2;
        @BindView(R.id.PdfAndMail)
        LinearLayout PdfAndMail;
        @BindView(R.id.pdfbutton)
        LinearLayout pdfbutton;
        @BindView(R.id.sendEmail)
        LinearLayout sendEmail;
        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

    }
}

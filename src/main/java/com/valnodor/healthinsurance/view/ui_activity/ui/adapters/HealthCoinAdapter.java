/*
 * Shows one expandable card per health coin category in a RecyclerView and passes upload and
 * submit taps to an UploadDocumentListener. The data list and a parallel list of ExpandModel flags
 * share indices with adapter positions. onBindViewHolder reads both to draw each row, while the
 * card click handler and the expand listener write the flags back, so a rebind restores the same
 * state. expandedPosition records the last row that finished expanding, which lets a new expansion
 * collapse the previous one. coinTotal stays null until addItems sets it, and every bind parses
 * it, so addItems has to run before any row is bound.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.healthcoin.HCDatum;
import com.valnodor.healthinsurance.enb.model.steps.healthcoin.UploadDocumentListener;
import com.valnodor.healthinsurance.enb.view.swipingbutton.healthcoinexpand.ExpandListener;
import com.valnodor.healthinsurance.enb.view.swipingbutton.healthcoinexpand.ExpandModel;
import com.valnodor.healthinsurance.enb.view.swipingbutton.healthcoinexpand.ExpandableLinearLayout;
import com.valnodor.healthinsurance.view.ui_activity.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthCoinAdapter extends RecyclerView.Adapter<HealthCoinAdapter.ViewHolder> {

    /**
     * Shared with the caller: addItems clears and refills this same list instead of replacing it,
     * so the caller's list changes too.
     */
    private List<HCDatum> data;
    private RecyclerView recyclerView;
    /**
     * One expand flag per row, index for index with data; the constructor and addItems build it to
     * the same size as data.
     */
    private List<ExpandModel> expandModels;
    private BaseFragment fragment;
    /**
     * Adapter position of the row that last finished expanding. It starts at 0 and addItems resets
     * it to 0, so the first expansion treats row 0 as the previous one.
     */
    private int expandedPosition;
    /**
     * Last holder created by onCreateViewHolder; it is only read there, to copy the submit
     * button's padding.
     */
    private ViewHolder currentHolder;
    private UploadDocumentListener listener;
    /**
     * Total kept as text and parsed with Double.valueOf and Float.parseFloat on every bind.
     */
    private String coinTotal;
    /**
     * Submit button padding as inflated. It is reapplied on each bind because setBackground can
     * replace a view's padding with the drawable's own padding.
     */
    private int paddingStart;
    private int paddingEnd;
    private int paddingBottom;
    private int paddingTop;

    /**
     * Creates one ExpandModel per initial row, so expandModels.get(position) is valid for every
     * position in data.
     */
    public HealthCoinAdapter(BaseFragment fragment, List<HCDatum> data, RecyclerView recyclerView, UploadDocumentListener listener) {
        this.data = data;
        this.recyclerView = recyclerView;
        this.fragment = fragment;
        this.listener = listener;
        expandModels = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            expandModels.add(new ExpandModel());
        }
    }

    public void addItems(List<HCDatum> list, String hcTotal) {
        // The list is emptied and refilled in place. notifyDataSetChanged at the end makes every
        // visible row rebind with the new total.
        this.data.clear();
        this.data.addAll(list);
        coinTotal = hcTotal;
        // The models are rebuilt for the new rows, so no earlier expand state carries over.
        expandModels.clear();
        // Resetting to 0 keeps a later expansion from indexing past the new, possibly shorter,
        // list.
        expandedPosition = 0;
        for (int i = 0; i < this.data.size(); i++) {
            expandModels.add(new ExpandModel());
        }
        notifyDataSetChanged();
    }

    /**
     * Resets the upload label and the amount on the row's holder, then runs the same
     * collapse-the-previous-row bookkeeping as a completed expand before rebinding the position.
     */
    public void afterSuccessClear(int position) {
        // The result is null when the row is not laid out; in that case only the rebind below
        // runs.
        ViewHolder rowHolder = (ViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        if (rowHolder != null) {
            rowHolder.txt_bill_upload_static.setText(rowHolder.txt_bill_upload_static.getContext().getResources().getText(R.string.upload_bill_report));
            rowHolder.edt_amount.setText("0.0");
            // onExpandComplete collapses the row stored in expandedPosition if it is a different
            // row, and then records this row.
            rowHolder.expandListener.onExpandComplete();
        }
        // The rebind redraws the row from data and its ExpandModel flag.
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Upload and submit actions are wired up only when the total is above 3. Below that, the
        // amount field is disabled and listeners set on an earlier bind are removed.
        if (Double.valueOf(coinTotal) > 3) {
            holder.img_upload_chq.setOnClickListener(view -> {
                // Each lambda keeps the position passed to this bind, not a live adapter position.
                // The chq image passes false and the fit label; the doc image passes true and the
                // bill label.
                listener.uploadFile(position, false, 5, holder.txt_fit_upload_static, "fit");
            });

            holder.img_upload_doc.setOnClickListener(view -> {
                listener.uploadFile(position, true, 5, holder.txt_bill_upload_static, "bill");
            });

            holder.btn_submit.setOnClickListener(view -> {
                try {
                    // onSubmit receives the raw text. A NumberFormatException thrown inside it
                    // becomes a toast instead of ending the click with a crash.
                    listener.onSubmit(position, holder.edt_amount.getText().toString());
                } catch (NumberFormatException exception) {

                    fragment.customToast("The redeem point must be a number.", true);
                }
            });

            // Both branches give the button the same background and text colour; only the
            // listeners and whether the amount field is enabled differ. Example: a total of 3.5
            // enables the field, while 2.5 or exactly 3 disables it.
            holder.edt_amount.setEnabled(true);
            holder.btn_submit.setBackground(holder.btn_submit.getContext().getResources().getDrawable(R.drawable.btn_upload_bg));
            holder.btn_submit.setTextColor(holder.btn_submit.getContext().getResources().getColor(R.color.dark_gray_text_color_rebranding));
        } else {
            holder.img_upload_chq.setOnClickListener(null);
            holder.img_upload_doc.setOnClickListener(null);
            holder.btn_submit.setOnClickListener(null);
            holder.edt_amount.setEnabled(false);
            holder.btn_submit.setBackground(holder.btn_submit.getContext().getResources().getDrawable(R.drawable.btn_upload_bg));
            holder.btn_submit.setTextColor(holder.btn_submit.getContext().getResources().getColor(R.color.dark_gray_text_color_rebranding));
        }

        // Restores the padding saved in onCreateViewHolder, which the setBackground call above may
        // have overwritten.
        holder.btn_submit.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        // Parsing and then printing normalises the number, so 12 becomes 12.0 and 7.50 becomes
        // 7.5. Text that is not a number throws NumberFormatException during the bind.
        holder.txt_burn_point.setText(String.valueOf(Float.parseFloat(data.get(position).getCategoryTotalRedemption())));
        holder.txt_total_coin.setText(String.valueOf(Float.parseFloat(coinTotal)));

        // Keys are matched case-insensitively to pick the category icon. Any unknown key falls
        // back to the wallet icon. The arrow follows the row's saved expand state.
        int arrow = expandModels.get(position).isExpanded() ? R.drawable.hc_up_arrow : R.drawable.hc_drop_down;
        // The same key-to-icon table appears twice more in the card click handler; all three must
        // change together when a category is added.
        if ("hck".equalsIgnoreCase(data.get(position).getKey())) {
            holder.head_textview.setCompoundDrawablesWithIntrinsicBounds(holder.head_textview.getContext().
                    getResources().getDrawable(R.drawable.ic_enb_diagnostics), null,
                    holder.head_textview.getContext().getResources().getDrawable(arrow), null);
        } else if ("consultation".equalsIgnoreCase(data.get(position).getKey())) {
            holder.head_textview.setCompoundDrawablesWithIntrinsicBounds(holder.head_textview.getContext().
                    getResources().getDrawable(R.drawable.ic_enb_consultant), null,
                    holder.head_textview.getContext().getResources().getDrawable(arrow), null);
        } else if ("pharmacy".equalsIgnoreCase(data.get(position).getKey())) {
            holder.head_textview.setCompoundDrawablesWithIntrinsicBounds(holder.head_textview.getContext().
                    getResources().getDrawable(R.drawable.ic_enb_pharmacy), null,
                    holder.head_textview.getContext().getResources().getDrawable(arrow), null);
        } else if ("healthsupplements".equalsIgnoreCase(data.get(position).getKey())) {
            holder.head_textview.setCompoundDrawablesWithIntrinsicBounds(holder.head_textview.getContext().
                    getResources().getDrawable(R.drawable.ic_enb_supplements), null,
                    holder.head_textview.getContext().getResources().getDrawable(arrow), null);
        } else if ("membership".equalsIgnoreCase(data.get(position).getKey())) {
            holder.head_textview.setCompoundDrawablesWithIntrinsicBounds(holder.head_textview.getContext().
                    getResources().getDrawable(R.drawable.ic_enb_fitness), null,
                    holder.head_textview.getContext().getResources().getDrawable(arrow), null);
        } else {
            holder.head_textview.setCompoundDrawablesWithIntrinsicBounds(holder.head_textview.getContext().
                    getResources().getDrawable(R.drawable.ic_wallet_health_coin_black), null,
                    holder.head_textview.getContext().getResources().getDrawable(arrow), null);
        }

        holder.head_textview.setText(data.get(position).getName());

        // Both the visibility and the layout's own expanded flag follow the model, so the next
        // card tap takes the correct branch.
        if (expandModels.get(position).isExpanded()) {
            holder.expandableView.setVisibility(View.VISIBLE);
            holder.expandableView.setExpanded(true);
        } else {
            holder.expandableView.setVisibility(View.GONE);
            holder.expandableView.setExpanded(false);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so that the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_healthcoin, parent, false);
        currentHolder = new ViewHolder(view);
        // Because the holder is not recyclable, RecyclerView keeps it out of its pool for other
        // positions; a row that scrolls back into view gets a new holder from here.
        currentHolder.setIsRecyclable(false);
        // The padding is read straight after inflation, before any bind sets a background, and all
        // rows share it.
        paddingBottom = currentHolder.btn_submit.getPaddingBottom();
        paddingEnd = currentHolder.btn_submit.getPaddingEnd();
        paddingTop = currentHolder.btn_submit.getPaddingTop();
        paddingStart = currentHolder.btn_submit.getPaddingStart();
        return currentHolder;
    }

    /**
     * Holds one row's views; its listeners read and write the enclosing adapter's data,
     * expandModels and expandedPosition.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.expandableView)
        ExpandableLinearLayout expandableView;

        @BindView(R.id.head_textview)
        TextView head_textview;

        @BindView(R.id.txt_bill_upload_static)
        TextView txt_bill_upload_static;

        @BindView(R.id.txt_total_coint)
        TextView txt_total_coin;

        @BindView(R.id.txt_burn_point)
        TextView txt_burn_point;

        @BindView(R.id.txt_fit_upload_static)
        TextView txt_fit_upload_static;

        @BindView(R.id.card_title)
        CardView card_title;

        @BindView(R.id.img_upload_doc)
        ImageView img_upload_doc;

        @BindView(R.id.img_upload_chq)
        ImageView img_upload_chq;

        @BindView(R.id.btn_submit)
        Button btn_submit;

        @BindView(R.id.edt_amount)
        EditText edt_amount;

        // Collapses the previously expanded item and remembers this one as expanded.
        ExpandListener expandListener = new ExpandListener() {
            // Runs when this row's layout finishes expanding. Example: row 1 was expanded and row
            // 4 is opened. If row 1 is on screen, it is collapsed and its flag is cleared; if it
            // is not, only its flag is cleared. Then expandedPosition becomes 4.
            @Override
            public void onExpandComplete() {
                // getAdapterPosition can return NO_POSITION (-1) while layout is pending; that
                // value is not stored as expandedPosition.
                if (expandedPosition != getAdapterPosition() &&
                        recyclerView.findViewHolderForAdapterPosition(expandedPosition) != null) {
                        ((ExpandableLinearLayout) recyclerView.findViewHolderForAdapterPosition(expandedPosition).itemView.
                                findViewById(R.id.expandableView)).setExpanded(false);
                        // The model flag is cleared as well, so the collapsed state survives a
                        // rebind of that row.
                        expandModels.get(expandedPosition).setExpanded(false);
                    ((ExpandableLinearLayout) recyclerView.
                            findViewHolderForAdapterPosition(expandedPosition).
                            itemView.findViewById(R.id.expandableView)).
                            toggle();
                } else if(expandedPosition != getAdapterPosition() &&
                        recyclerView.findViewHolderForAdapterPosition(expandedPosition)== null) {
                    // An off-screen row has no view to collapse, so only its flag is cleared, and
                    // its next bind shows it collapsed.
                    expandModels.get(expandedPosition).setExpanded(false);
                }
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    outerAdapter().expandedPosition = getAdapterPosition();
                }
            }

            @Override
            public void onCollapseComplete() {

            }
        };

        /**
         * ButterKnife.bind must run first because the lines that follow use the bound fields.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registers the listener, so every finished expansion of this row goes through
            // onExpandComplete.
            expandableView.setExpandListener(expandListener);
            txt_fit_upload_static.setTextIsSelectable(true);
            txt_bill_upload_static.setTextIsSelectable(true);
            setupCardClickListener();
        }

        private void setupCardClickListener() {
            card_title.setOnClickListener(v -> {
                // While layout is pending the adapter position is unknown (NO_POSITION), and
                // expandModels.get(-1) would throw, so such a tap is ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The branch follows the layout's own flag, which onBindViewHolder keeps in step
                // with the model.
                if (expandableView.isExpanded()) {
                    expandableView.setExpanded(false);
                    expandableView.toggle();
                    // Saving the flag lets a rebind draw the row collapsed with the drop-down
                    // arrow.
                    expandModels.get(getAdapterPosition()).setExpanded(false);
                    if ("hck".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_diagnostics), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_drop_down), null);
                    } else if ("consultation".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_consultant), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_drop_down), null);
                    } else if ("pharmacy".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_pharmacy), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_drop_down), null);
                    } else if ("healthsupplements".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_supplements), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_drop_down), null);
                    } else if ("membership".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_fitness), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_drop_down), null);
                    } else {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_wallet_health_coin_black), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_drop_down), null);
                    }
                    head_textview.setText(outerAdapter().data.get(getAdapterPosition()).getName());
                } else {
                    expandableView.setExpanded(true);
                    // The flag is set here, but expandedPosition is only updated when the
                    // expansion completes in onExpandComplete.
                    expandModels.get(getAdapterPosition()).setExpanded(true);
                    expandableView.toggle();

                    if ("hck".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_diagnostics), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_up_arrow), null);
                    } else if ("consultation".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_consultant), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_up_arrow), null);
                    } else if ("pharmacy".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_pharmacy), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_up_arrow), null);
                    } else if ("healthsupplements".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_supplements), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_up_arrow), null);
                    } else if ("membership".equalsIgnoreCase(outerAdapter().data.get(getAdapterPosition()).getKey())) {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_enb_fitness), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_up_arrow), null);
                    } else {
                        head_textview.setCompoundDrawablesWithIntrinsicBounds(head_textview.getContext().
                                getResources().getDrawable(R.drawable.ic_wallet_health_coin_black), null,
                                head_textview.getContext().getResources().getDrawable(R.drawable.hc_up_arrow), null);
                    }

                    head_textview.setText(outerAdapter().data.get(getAdapterPosition()).getName());
                }
            });
        }

        /**
         * Gives the lambdas and the anonymous listener an explicit path to the enclosing adapter's
         * fields.
         */
        final HealthCoinAdapter outerAdapter() {
            return HealthCoinAdapter.this;
        }

    }


}

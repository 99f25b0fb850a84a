/*
 * Shows the plans and tests of one UserCartDatum as RecyclerView rows, each with a name, parameter
 * count, cost, discount price and cancel icon. The constructor flattens plan details and then test
 * details into five parallel lists, so row i reads index i from each list. The lists are built
 * only once, in the constructor. Tapping cancel hands the cart datum and that row's id to the
 * listener, then redraws every row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.PlanHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.TestHckDetail;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;

import java.util.ArrayList;
import java.util.List;

public class IndividualCartItemsAdapter extends RecyclerView.Adapter<IndividualCartItemsAdapter.ViewHolder> {


    private OnClickPackageOrTestCancelListener listener;
    private List<PlanHckDetail> planDetails;
    private List<TestHckDetail> testDetails;
    /**
     * Parallel lists filled by fillLists: the same index in names, ids, costs, discountPrices and
     * parameterCounts refers to the same plan or test.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> ids = new ArrayList<>();
    private ArrayList<String> costs = new ArrayList<>();
    private ArrayList<String> discountPrices = new ArrayList<>();
    private UserCartDatum cartData;
    private ArrayList<String> parameterCounts=new ArrayList<>();

    /**
     * cartData must be non-null, because its getters are called directly.
     */
    public IndividualCartItemsAdapter(UserCartDatum cartData,
                                      OnClickPackageOrTestCancelListener listener) {

        this.planDetails = cartData.getPlanDetails();
        this.testDetails = cartData.getTestDetails();
        this.cartData = cartData;
        this.listener = listener;
        fillLists();
    }

    private void fillLists() {

        // A null plan or test list is treated as empty and a null plan name is shown as empty. Any
        // other exception part way through is only printed, so the lists keep whatever rows were
        // added before it.
        try {
            for (PlanHckDetail detail : planDetails != null ? planDetails : new ArrayList<PlanHckDetail>()) {
                if (detail != null) {

                    String planName = detail.getPlanName();
                    // Only the text before the first hyphen is shown, so "Basic-Gold" becomes
                    // "Basic", and a name with no hyphen is kept whole.
                    String[] split = (planName != null ? planName : "").split("-");
                    names.add(split[0]);
                    costs.add(detail.getCost());
                    discountPrices.add(detail.getDiscountprice());
                    ids.add(detail.getPlanId());

                    // The package count is turned into text with String.valueOf, and a missing
                    // count becomes "0".
                    if (detail.getPackageCount()!=null){
                        parameterCounts.add(String.valueOf(detail.getPackageCount()));
                    }else {
                        parameterCounts.add("0");
                    }

                }
            }


            // Tests are appended after all plans. With 2 plans and 3 tests, rows 0–1 are plans and
            // rows 2–4 are tests.
            for (TestHckDetail detail : testDetails != null ? testDetails : new ArrayList<TestHckDetail>()) {
                if (detail != null) {
                    names.add(detail.getCATEGORYNAME());
                    costs.add(detail.getPRICE());
                    discountPrices.add(detail.getDISCOUNTPRICE());
                    ids.add(detail.getCATEGORYID());

                    // The observation count is already text, so it is added as is, and null
                    // becomes "0".
                    if(detail.getOBSERVATIONCOUNT()==null){
                        parameterCounts.add("0");
                    }else {
                        parameterCounts.add(detail.getOBSERVATIONCOUNT());
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The size of costs stands for all five lists, since each row adds one entry to every
        // list.
        return costs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // The adapter position is read at bind time; a null cost makes concat throw here, while a
        // null discount price is shown as empty.
        holder.tvCostInCart.setText(costs.get(holder.getAdapterPosition()).concat("/-"));
        String discountPrice = discountPrices.get(holder.getAdapterPosition());
        // A discount price of "499" is shown as "499/-".
        holder.tvDiscountPrice.setText(discountPrice != null ? discountPrice.concat("/-") : "");
        holder.tvPackageNameInCart.setText(names.get(holder.getAdapterPosition()));
        // A count of "12" is shown as "Parameters(12)".
        holder.parameters.setText("Parameters(".concat(parameterCounts.get(holder.
                getAdapterPosition()).concat(")")));


        holder.ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is read when the icon is tapped, not when the row was bound, so the
                // id matches the row the holder shows now. For a plan this is its plan id, and for
                // a test its category id.
                listener.setCancelOnPackOrTest(cartData,ids.get(holder.getAdapterPosition()));
                notifyDataSetChanged();
            }
        });
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false, because RecyclerView adds the row to the
        // parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_individual_cart_details_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the whole cart datum and the id of the tapped row.
     */
    public interface OnClickPackageOrTestCancelListener {
        void setCancelOnPackOrTest(UserCartDatum cartData, String packageId);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_packagename_in_cart)
        TextView tvPackageNameInCart;
        @BindView(R.id.parameters)
        TextView parameters;
        @BindView(R.id.tv_cost_in_Cart)
        TextView tvCostInCart;
        @BindView(R.id.tv_discount_price_in_cart)
        TextView tvDiscountPrice;
        @BindView(R.id.cancel)
        ImageView ivCancel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The @BindView fields are filled by the generated
            // IndividualCartItemsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }


    }


}

/*
 * Lists health-check packages, showing each plan's short name, its test count, a comma-separated
 * list of its category names and two prices. A tap on a row's cart button is forwarded to a
 * listener with the chosen plan. Each bind rebuilds the category text from the plan's
 * CategoryNamesModel list and cuts the plan name at its first hyphen. The data comes from a list
 * held by reference, and the listener is set once in the constructor and shared by every row.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.CategoryNamesModel;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanList;

import java.util.ArrayList;
import java.util.List;

public class DetailsOfPackagesAdapter extends RecyclerView.Adapter<DetailsOfPackagesAdapter.ViewHolder> {

    private List<HckPackagePlanList> packageList;

    public DetailsOfPackagesAdapter(List<HckPackagePlanList> packageList, OnClickOneOfPackagesListener packageClickListener) {

        this.packageClickListener = packageClickListener;
        this.packageList = packageList;
    }

    private OnClickOneOfPackagesListener packageClickListener;

    @Override
    public int getItemCount() { return packageList == null ? 0 : packageList.size(); }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_package_details_card_view, parent,
                        false);

        return new ViewHolder(mView);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Category names are first gathered as plain strings. A plan with no category list leaves
        // this list empty, which later gives an empty category text.
        ArrayList<String> categoryNamesList = new ArrayList<>();
        List<CategoryNamesModel> categoryNamesModelList;
        if (this.packageList.get(position).getCategoryNamesModelList() != null) {
            categoryNamesModelList = packageList.get(position).getCategoryNamesModelList();
            for (CategoryNamesModel categoryNamesModel : categoryNamesModelList
            ) {
                categoryNamesList.add(categoryNamesModel.getCategoryName());
            }
        }

        // Only the text before the first hyphen is shown as the package name: "Full Body-Plus"
        // gives "Full Body". A name without a hyphen is shown whole.
        String[] tempPlanName = packageList.get(holder.getAdapterPosition()).getPlanName().split("-");

        StringBuilder categoryNames = new StringBuilder();

        // Joins the names with a comma and a space and adds no separator after the last one, so
        // ["Blood", "Liver", "Kidney"] becomes "Blood, Liver, Kidney".
        for (int i=0; i< categoryNamesList.size(); i++)
        {
            categoryNames.append(categoryNamesList.get(i));
            if (i < categoryNamesList.size() - 1) { categoryNames.append(","); categoryNames.append(" "); }
        }

        holder.tvPackageName.setText(tempPlanName[0]);
        // The count is joined as text, so a package count of "12" is displayed as "12 Tests".
        holder.tvNumberOfTests.setText(this.packageList.get(position).getPackageCount().concat(" Tests"));
        holder.tvTestCategory.setText(categoryNames.toString());
        // Both prices are shown exactly as the strings the model returns, with no number
        // formatting.
        holder.tvMoneyDiscount.setText(this.packageList.get(position).getDiscountPrice());
        holder.tvMoneyToPay.setText(this.packageList.get(position).getCost());

        holder.individualPackageCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plan passed on is the one at the position this row was bound for.
                packageClickListener.onClickIndividualPackageCart(packageList.get(position));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvpd_package_name)
        TextView tvPackageName;

        @BindView(R.id.tvpd_money_discount)
        TextView tvMoneyDiscount;

        @BindView(R.id.tvpd_money_to_pay)
        TextView tvMoneyToPay;

        @BindView(R.id.tvpd_testscategory)
        TextView tvTestCategory;

        @BindView(R.id.tvpd_includes_test_number)
        TextView tvNumberOfTests;

        @BindView(R.id.cart_button)
        ConstraintLayout individualPackageCart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickOneOfPackagesListener {

        /**
         * Called with the plan whose cart button was tapped.
         */
        void onClickIndividualPackageCart(HckPackagePlanList packagePlanList);
    }
}

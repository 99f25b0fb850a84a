/*
 * Shows package plans in a RecyclerView, one card per plan, and passes a tap on a card's cart area
 * to a listener the caller supplies. onCreateViewHolder inflates the card, and the ViewHolder
 * connects its child views through ButterKnife. onBindViewHolder then takes the plan at the
 * holder's position and fills in the name, test count, category names and prices. The list is held
 * by reference, not copied, so the rows follow its contents once the adapter is notified.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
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
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.HckPackagePlanList;

import java.util.List;

public class PopularPackagesAdapter extends RecyclerView.Adapter<PopularPackagesAdapter.ViewHolder> {

    /**
     * getItemCount reads this list's size directly, so the list must not be null.
     */
    private List<HckPackagePlanList> packageList;
    private OnClickOneOfPopularPackagesCartListener cartListener;
    private Context context;

    public PopularPackagesAdapter(List<HckPackagePlanList> packageList, OnClickOneOfPopularPackagesCartListener cartListener) {
        this.packageList = packageList;
        this.cartListener = cartListener;
    }

    @Override
    public int getItemCount() {
        return packageList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The plan is read at the holder's adapter position, not at the position parameter.
        final HckPackagePlanList packagePlan = packageList.get(holder.getAdapterPosition());
        identityPackage(packagePlan);
        if(null !=packagePlan){
            // Only the text before the first hyphen is shown. For example, "Full Body - Basic"
            // becomes "Full Body ", and a name with no hyphen is shown whole.
            String[] arrOfStr = packagePlan.getPlanName().split("-");
            holder.tvPPPackageName.setText(arrOfStr[0]);
            // The count is a String here, so "12" is shown as "12 Tests".
            holder.tvPPIncludesTestNumber.setText(packagePlan.getPackageCount().concat(" Tests"));

            // A new listener is set on every bind. It replaces the one from the card's previous
            // row, so a recycled card reports the plan it now shows.
            holder.popularPackageCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cartListener.setOnClickPopularPackageCart(packagePlan);
                }
            });
            StringBuilder packages = new StringBuilder();
            if(null!= packagePlan.getCategoryNamesModelList()){

                // Joins the category names with ", " and adds no trailing separator, so A, B and C
                // give "A, B, C". A null or empty list leaves an empty string.
                for (int i = 0; i < packagePlan.getCategoryNamesModelList().size(); i++) {
                    packages.append(packagePlan.getCategoryNamesModelList().get(i).getCategoryName());
                    if (i < packagePlan.getCategoryNamesModelList().size() - 1) {
                        packages.append(",");
                        packages.append(" ");
                    }
                }
            }

            holder.tvPPPackagesList.setText(packagePlan.getPlanDescription());
            holder.tvMoneyToPay.setText(packagePlan.getCost());
            // This replaces the description written two lines above, so the view ends up showing
            // the joined category names.
            holder.tvPPPackagesList.setText(packages.toString());
            holder.tvMoneyDiscountpp.setText(packagePlan.getDiscountPrice());

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_package_card_view, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor. They must keep the names and
     * types that the matching _ViewBinding class assigns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cart_button)
        ConstraintLayout popularPackageCart;
        @BindView(R.id.tv_package_name_pp)
        TextView tvPPPackageName;
        @BindView(R.id.tv_includes_test_number_pp)
        TextView tvPPIncludesTestNumber;
        @BindView(R.id.tv_packagesListcategory)
        TextView tvPPPackagesList;
        @BindView(R.id.tv_money_discount_pp)
        TextView tvMoneyDiscountpp;
        @BindView(R.id.tv_money_to_pay_pp)
        TextView tvMoneyToPay;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Gets the plan model whose cart area was tapped.
     */
    public interface OnClickOneOfPopularPackagesCartListener {
        void setOnClickPopularPackageCart(HckPackagePlanList packagePlan);
    }

    private HckPackagePlanList identityPackage(final HckPackagePlanList packagePlan){

        return packagePlan;

    }

}

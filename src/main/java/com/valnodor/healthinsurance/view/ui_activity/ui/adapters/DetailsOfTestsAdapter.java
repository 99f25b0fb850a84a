/*
 * Lists individual tests, showing each item's category name as the title, the names of its tests
 * joined by commas, two prices and an observation count. When a row's cart button is pressed, the
 * tapped item goes to a listener. Most reads in the bind step find the item through the holder's
 * current adapter position rather than the position argument. The list is kept by reference, and
 * one listener is shared by all rows.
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
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.TestsDataModel;

import java.util.List;

public class DetailsOfTestsAdapter extends RecyclerView.Adapter<DetailsOfTestsAdapter.ViewHolder> {

    private List<TestsDataModel> testList;

    public DetailsOfTestsAdapter(List<TestsDataModel> testList, OnClickTestCartListener testCartListener) {
        this.testList = testList;
        this.testCartListener = testCartListener;
    }

    private OnClickTestCartListener testCartListener;

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return testList == null ? 0 : testList.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View mView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_test_details_card_view, parent,
                        false);

        return new ViewHolder(mView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Builds the category line from the item's test-name entries. An item whose entry list is
        // null leaves it empty.
        StringBuilder category = new StringBuilder();
        if(testList.get(holder.getAdapterPosition()).getTestName() !=null)
        {


            // A comma and a space go between entries but not after the last, so entries "CBC" and
            // "ESR" give "CBC, ESR".
            for(int i=0; i<testList.get(holder.getAdapterPosition()).getTestName().size();i++)
            {
                category.append(testList.get(holder.getAdapterPosition()).getTestName().get(i).getTESTNAME());

                if(i<testList.get(holder.getAdapterPosition()).getTestName().size()-1)
                {
                    category.append(",").append(" ");
                }
            }
        }

        holder.individualTestCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The item is looked up when the tap happens, using the holder's position at that
                // moment rather than at bind time.
                testCartListener.setCartWithTestData(testList.get(holder.getAdapterPosition()));
            }
        });

        // All values are set as the model returns them, without formatting.
        holder.tvTestName.setText(testList.get(holder.getAdapterPosition()).getCATEGORYNAME());
        holder.tvMoneyDiscount.setText(testList.get(holder.getAdapterPosition()).getPRICE());
        holder.tvMoneyToPay.setText(testList.get(holder.getAdapterPosition()).getDISCOUNTPRICE());
        holder.tvTestCategory.setText(category.toString());
        // A missing observation count shows as "0 Tests". Otherwise the count's text gets the
        // suffix, so 7 gives "7 Tests".
        if(testList.get(holder.getAdapterPosition()).getOBSERVATIONCOUNT()==null)
        {
            holder.tvIncludesTestNumber.setText("0".concat(" Tests"));
        }
        else
        holder.tvIncludesTestNumber.setText(testList.get(holder.getAdapterPosition()).getOBSERVATIONCOUNT().toString().concat(" Tests"));

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvd_test_name)
        TextView tvTestName;
        @BindView(R.id.tvd_includes_test_number)
        TextView tvIncludesTestNumber;
        @BindView(R.id.tvd_testscategory)
        TextView tvTestCategory;
        @BindView(R.id.tvd_money_discount)
        TextView tvMoneyDiscount;
        @BindView(R.id.tvd_money_to_pay)
        TextView tvMoneyToPay;
        @BindView(R.id.cart_button)
        ConstraintLayout individualTestCart;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClickTestCartListener {

        /**
         * Receives the test item whose cart button was tapped.
         */
        void setCartWithTestData(TestsDataModel testsDataModel);
    }
}

/*
 * Shows popular individual tests as cards in a RecyclerView and passes a tapped card's model to a
 * listener the caller supplies. Binding fills in two prices, the category name, a comma-joined
 * list of test names and a test count, using views that ButterKnife finds in the holder. A null
 * list counts as zero rows. Any exception thrown while a row is bound is caught and printed, so
 * the row keeps whatever its views held before the failing call.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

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

public class PopularTestsAdapter extends RecyclerView.Adapter<PopularTestsAdapter.ViewHolder> {

    private List<TestsDataModel> testsList;
    private OnClickOneOfPopularTests clickListener;

    public PopularTestsAdapter(List<TestsDataModel> testsList, OnClickOneOfPopularTests cartListener) {
        this.testsList = testsList;
        this.clickListener = cartListener;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the RecyclerView shows nothing and does not throw.
        return testsList!=null? testsList.size() :0;

        }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        try{
            // The model is read at the holder's adapter position and captured for the click
            // handler below.
            final TestsDataModel testsModel = testsList.get(holder.getAdapterPosition());


            if(testsList.get(position)!=null || (testsList.get(position)!=null)){
                holder.individualTestCartPt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // At click time, the entry at the position captured during binding is
                        // checked for null. The model passed on is still the one captured when the
                        // row was bound.
                        if(testsList.get(position) !=null){
                            clickListener.setOnClickPopularTestCart(testsModel);
                        }
                    }
                });
                holder.tvMoneyDiscountPt.setText(testsModel.getPRICE());
                holder.tvMoneyToPayPt.setText(testsModel.getDISCOUNTPRICE());
                holder.tvTestCategoryNamePt.setText(testsModel.getCATEGORYNAME());
                StringBuilder tests = new StringBuilder();
                if(testsModel.getTestName() !=null){

                    // Joins the test names with ", " and adds no trailing separator, so X and Y
                    // give "X, Y". A null name list leaves the text empty.
                    for (int i = 0; i < testsModel.getTestName().size(); i++) {
                        tests.append(testsModel.getTestName().get(i).getTESTNAME());
                        if (i < testsModel.getTestName().size() - 1) {
                            tests.append(",");
                            tests.append(" ");
                        }
                    }
                }

                holder.tvTestsCategoryList.setText(tests.toString());
                // A missing count shows as "0 Tests", and a count of 5 shows as "5 Tests".
                if(testsModel.getOBSERVATIONCOUNT() == null){
                    holder.tvIncludesTestNumberPt.setText("0".concat(" Tests"));
                }else{
                    holder.tvIncludesTestNumberPt.setText(String.valueOf(testsModel.getOBSERVATIONCOUNT()).concat(" Tests"));
                }

            }
        }catch (Exception e){
            // The exception is only printed. Views set before it keep their new values, and the
            // rest keep the values from the holder's earlier row.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tests_card_view, parent, false);
        return new ViewHolder(v);
    }

    public interface OnClickOneOfPopularTests {
        void setOnClickPopularTestCart(TestsDataModel testsModel);
    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, so the ids and
     * field names here must match it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_testcategory_name_pt)
        TextView tvTestCategoryNamePt;
        @BindView(R.id.tv_testsListcategory)
        TextView tvTestsCategoryList;
        @BindView(R.id.tv_money_discount_pt)
        TextView tvMoneyDiscountPt;
        @BindView(R.id.tv_money_to_pay_pt)
        TextView tvMoneyToPayPt;
        @BindView(R.id.cart_button)
        ConstraintLayout individualTestCartPt;
        @BindView(R.id.tv_includes_test_number_pt)
        TextView tvIncludesTestNumberPt;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

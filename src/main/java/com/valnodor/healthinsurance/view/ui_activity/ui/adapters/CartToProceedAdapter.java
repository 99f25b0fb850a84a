/*
 * Shows one card per cart entry, each naming the family member the entry belongs to and nesting a
 * list of that entry's items. onBindViewHolder looks up the member by customer id through
 * findMemberDetail, which reads the policy data from LocalStorage. It fills name, age, gender and
 * relation, then gives the inner RecyclerView a fresh IndividualCartItemsAdapter for that entry.
 * The cancel listener from the constructor is passed down to every inner adapter.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.util.LocalStorage;
import com.valnodor.healthinsurance.controller.utils.util.RelationshipConverter;
import com.valnodor.healthinsurance.model.helper.app_model.home_data.hck.hck_package.hck_package_local.update_cartdata.UserCartDatum;
import com.valnodor.healthinsurance.model.helper.app_model.login_model.MemberDetail;

import java.util.List;

public class CartToProceedAdapter extends RecyclerView.Adapter<CartToProceedAdapter.ViewHolder> {

    private Context context;
    private List<UserCartDatum> cartData;
    /**
     * Passed to each IndividualCartItemsAdapter created in onBindViewHolder.
     */
    private IndividualCartItemsAdapter.OnClickPackageOrTestCancelListener listener;

    /**
     * Constructor to initialize data to this adapter
     */
    public CartToProceedAdapter(Context context, List<UserCartDatum> cartData, IndividualCartItemsAdapter.OnClickPackageOrTestCancelListener listener) {
        this.context = context;
        this.cartData = cartData;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return cartData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CartToProceedAdapter.ViewHolder holder, int position) {

        try {
            // The divider is hidden on the last row and shown on every other row.
            if (position == cartData.size() - 1) {
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }

            // The item is read by adapter position instead of position. Any failure in the body
            // is caught and leaves the row partly bound.
            final UserCartDatum userCartDatum = cartData.get(holder.getAdapterPosition());
            MemberDetail memberDetail = findMemberDetail(userCartDatum.getCustomerId());

            // findMemberDetail can return null. The member fields and nested list are then cleared.
            if (memberDetail == null) {
                holder.tvSelfBuyerName.setText("");
                holder.tvBuyerAge.setText("");
                holder.tvBuyerGender.setText("");
                holder.tvBuyerRelation.setText("");
                holder.rvIndividualCart.setAdapter(null);
                return;
            }
            holder.tvSelfBuyerName.setText(memberDetail.getName());
            // Age follows a separator, so an age of 34 shows as " | 34".
            holder.tvBuyerAge.setText(" | " + memberDetail.getAge());

            // Any gender other than "Male" in some letter case, including an empty string, shows
            // as Female. A null gender throws after name and age are already set.
            if (memberDetail.getGender().equalsIgnoreCase("Male")) {
                holder.tvBuyerGender.setText("Male");

            } else {
                holder.tvBuyerGender.setText("Female");
            }
            // The relation abbreviation is wrapped in parentheses, so an abbreviation A reads
            // "(A)".
            holder.tvBuyerRelation.setText("(".concat(RelationshipConverter.getRelationAbbrevation(memberDetail.getRelationship(), context)).concat(")"));

            // A new layout manager and inner adapter are built on every bind, so a recycled card
            // never shows the previous entry's items.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            IndividualCartItemsAdapter individualCartItemsAdapter = new IndividualCartItemsAdapter(userCartDatum, listener);
            holder.rvIndividualCart.setLayoutManager(linearLayoutManager);

            holder.rvIndividualCart.setAdapter(individualCartItemsAdapter);


            // With this flag set, the inner list's child views go back to the recycler when the
            // nested RecyclerView detaches from the window.
            if (holder.rvIndividualCart.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) holder.rvIndividualCart.getLayoutManager()).setRecycleChildrenOnDetach(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public CartToProceedAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_to_proceed_card, parent, false);
        return new ViewHolder(view);
    }

    /**
     * ViewHolder class for CartToProceedAdapter
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_self_buyername)
        TextView tvSelfBuyerName;
        @BindView(R.id.tvBuyerAge)
        TextView tvBuyerAge;
        @BindView(R.id.tvBuyerGender)
        TextView tvBuyerGender;
        @BindView(R.id.tvBuyerRelationn)
        TextView tvBuyerRelation;
        @BindView(R.id.divider)
        View divider;
        @BindView(R.id.rvIndividualCart)
        RecyclerView rvIndividualCart;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the stored member whose customer id matches the given one, or null if none does
     */
    private MemberDetail findMemberDetail(String custId) {
        // The loop never stops early, so when two ids match ignoring case the later member wins.
        // For example, ids "ab" then "AB" with custId "ab" return the second member. A null custId
        // matches nothing, since equalsIgnoreCase(null) is false. Missing policy data, or a member
        // with a null id, throws into the caller's catch.
        MemberDetail memberDetail = null;
        List<MemberDetail> memberDetails = LocalStorage.getInstance(context).getPolicyNumberData().getMemberDetails();

        for (MemberDetail memDetail : memberDetails) {
            if (memDetail.getCustomerID().equalsIgnoreCase(custId)) {
                memberDetail = memDetail;
            }
        }

        return memberDetail;
    }
}

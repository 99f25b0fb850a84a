/*
 * Lists plan-details categories as collapsible cards. Each card shows its category name and, when
 * the category is marked visible, a nested list of its subcategories built by
 * AmexPlanDetailsChildAdapter. A tap on a card header only reports the adapter position through
 * OnHeaderClickListener. Nothing here changes isVisible, so a card opens or closes only when the
 * caller updates the category and rebinds. One RecycledViewPool made per adapter is handed to
 * every nested list, so subcategory row views can move between cards.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.amexplandetails;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.amex.plan_details.AmexPlanDetailsResponse;

import java.util.List;

public class AmexPlanDetailsListAdapter extends RecyclerView.Adapter<AmexPlanDetailsListAdapter.ListViewHolder> {

    private List<AmexPlanDetailsResponse.Category> categories;
    private OnHeaderClickListener headerClickListener;
    /**
     * Every nested list shares this pool. They all inflate the same item_plan_details layout with
     * the default view type, so a pooled view fits any card.
     */
    private RecyclerView.RecycledViewPool viewPool;
    private AmexPlanDetailsChildAdapter.OnBindCompleteListener childBindListener;


    public AmexPlanDetailsListAdapter(List<AmexPlanDetailsResponse.Category> categoryList, OnHeaderClickListener headerClickListener, AmexPlanDetailsChildAdapter.OnBindCompleteListener childBindListener) {
        this.categories = categoryList;
        this.headerClickListener = headerClickListener;
        this.viewPool = new RecyclerView.RecycledViewPool();
        this.childBindListener = childBindListener;
    }

    @Override
    public int getItemCount() {
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @Override
    @NonNull
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_amex_plan, parent, false);
        return new ListViewHolder(view, viewPool, headerClickListener, childBindListener);
    }

    static class ListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView titleView;
        private RecyclerView subCategoryList;
        private View itemRoot;
        private OnHeaderClickListener headerClickListener;
        private RecyclerView.RecycledViewPool viewPool;
        private AmexPlanDetailsChildAdapter.OnBindCompleteListener childBindListener;

        @SuppressLint("ClickableViewAccessibility")
        public ListViewHolder(@NonNull View view, RecyclerView.RecycledViewPool viewPool, OnHeaderClickListener headerClickListener, AmexPlanDetailsChildAdapter.OnBindCompleteListener bindListener) {
            super(view);

            this.headerClickListener = headerClickListener;
            subCategoryList = view.findViewById(R.id.rv_plan_sub_category);
            titleView = view.findViewById(R.id.tv_category_name);
            itemRoot = view.findViewById(R.id.item_root);
            ImageView dropdown = view.findViewById(R.id.img_drp_down);
            itemRoot.setOnClickListener(this);
            this.viewPool = viewPool;
            this.childBindListener = bindListener;

            // Keep vertical drags inside the nested list from being taken by the parent
            subCategoryList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // On a move event the nested list asks its parent, and through it the
                    // ancestors, not to intercept the rest of the gesture. Returning false leaves
                    // the event to the nested list's own scrolling, so the onTouchEvent below is
                    // never called.
                    if (e.getAction() == MotionEvent.ACTION_MOVE) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {

                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                }
            });
        }

        @SuppressLint("SetTextI18n")
        void bind(AmexPlanDetailsResponse.Category category) {
            titleView.setText(category.getName());

            // A new child adapter is made on every bind, so a reused holder never shows the
            // previous card's subcategories.
            AmexPlanDetailsChildAdapter childAdapter = new AmexPlanDetailsChildAdapter(category.getSubCategories(), childBindListener);

            subCategoryList.setAdapter(childAdapter);
            subCategoryList.setRecycledViewPool(viewPool);
            // With recycle-on-detach set, a detached nested list returns its row views to the
            // shared pool. The call is made only when the layout manager is a LinearLayoutManager
            // or a subclass, so a null manager skips it.
            if (subCategoryList.getLayoutManager() instanceof LinearLayoutManager)
                ((LinearLayoutManager) subCategoryList.getLayoutManager()).setRecycleChildrenOnDetach(true);


            // Both branches run because holders are reused. GONE, not INVISIBLE, lets a collapsed
            // card shrink to its header.
            if (category.isVisible()) {
                itemRoot.setBackgroundResource(R.drawable.gray_boarder_white_bg_rebranding);
                subCategoryList.setVisibility(View.VISIBLE);

            } else {

                itemRoot.setBackgroundResource(R.drawable.rounded_bg_edittext_gray_border);
                subCategoryList.setVisibility(View.GONE);

            }

        }


        @Override
        public void onClick(View view) {

            // getAdapterPosition gives -1 while the holder is being removed or awaits a rebind, so
            // such taps are dropped.
            if (view.getId() == R.id.item_root && headerClickListener != null && getAdapterPosition() != -1)
                headerClickListener.onHeadingItemClick(getAdapterPosition());

        }
    }

    public interface OnHeaderClickListener {
        void onHeadingItemClick(int position);
    }

}

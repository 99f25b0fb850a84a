/*
 * Shows one plan category as a collapsible block. The four-argument constructor stores the
 * category name, its sub-categories and the starting expanded state. setupView then inflates
 * item_amex_plan, fills a RecyclerView with the sub-categories and toggles that list on each tap
 * of the view. The other constructors inflate nothing, so the view stays empty.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.model.helper.app_model.amex.plan_details.AmexPlanDetailsResponse;
import com.valnodor.healthinsurance.view.ui_activity.ui.adapters.amexplandetails.AmexPlanDetailsChildAdapter;

import java.util.List;

public class AmexPlanItemView extends FrameLayout {

    private List<AmexPlanDetailsResponse.SubCategory> subCategories;
    private String categoryName;
    private boolean expanded = false;


    public AmexPlanItemView(@NonNull Context context) {
        super(context);
    }

    private void setupView() {
        inflate(getContext(), R.layout.item_amex_plan, this);
        // recyclerView is effectively final, which lets the click listener below capture it.
        RecyclerView recyclerView = findViewById(R.id.rv_plan_sub_category);
        TextView categoryTextView = findViewById(R.id.tv_category_name);
        ImageView imageView = findViewById(R.id.img_drp_down);
        // With null sub-categories neither the category name nor an adapter is set, but the tap
        // toggle is still attached.
        if (subCategories != null) {
            categoryTextView.setText(categoryName);
            AmexPlanDetailsChildAdapter adapter = new AmexPlanDetailsChildAdapter(subCategories, null);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }

        // Each tap flips the list between VISIBLE and GONE. The expanded field is not updated, so
        // it records only the starting state.
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recyclerView.getVisibility() == View.VISIBLE) {
                    recyclerView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        // Applies the starting state: expanded true shows the list, false hides it until the first
        // tap.
        if (expanded) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    public AmexPlanItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AmexPlanItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AmexPlanItemView(@NonNull Context context, String categoryName, List<AmexPlanDetailsResponse.SubCategory> subCategories, boolean expanded) {
        super(context);
        this.subCategories = subCategories;
        this.categoryName = categoryName;
        this.expanded = expanded;
        setupView();
    }
}

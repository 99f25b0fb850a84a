/*
 * Supplies ViewPager pages for a list of HighlighterInfo items. Each page shows text from the
 * item's first two content entries and an image, and has three buttons. instantiateItem inflates a
 * page, fills it and adds it to the pager, then returns the view itself as the page key.
 * destroyItem removes that same view. Button clicks are forwarded to a ScgbsClickListener, along
 * with the page position for the call and avail actions.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.HighlighterInfo;

import java.util.List;

public class ScgbsPagerAdapter extends PagerAdapter {
    List<HighlighterInfo> highlighterInfos;
    private ScgbsClickListener clickListener;
    public ScgbsPagerAdapter(List<HighlighterInfo> highlighterInfos,ScgbsClickListener clickListener) {
        this.highlighterInfos = highlighterInfos;
        this.clickListener = clickListener;
    }

    /**
     * The object is the view returned by instantiateItem, so removing it detaches the page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return highlighterInfos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check works because each page's key object is its root view.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_scgbs_, container, false);
        TextView tv_scgbs_title = view.findViewById(R.id.tv_scgbs_title);
        ConstraintLayout innerConstraintLayout=view.findViewById(R.id.inner_constrait);
        ImageView iv_scgbs_covach = view.findViewById(R.id.iv1_scgbs_covach);
        Button btn_call_now_doctor = view.findViewById(R.id.btn_call_now_doctor);

        TextView tv_scgbs_subtitle = view.findViewById(R.id.tv_scgbs_subtitle);

        ConstraintLayout innerConstraintLayout2 = view.findViewById(R.id.inner_constrait2);
        ImageView iv_scgbs_covach2 = view.findViewById(R.id.iv2_scgbs_covach);
        TextView tv_scgbs_title2 = view.findViewById(R.id.tv_scgbs_title2);
        TextView tv_scgbs_subtitle2 = view.findViewById(R.id.tv_scgbs_subtitle2);
        ImageButton iv_scgbs_covach_cross = view.findViewById(R.id.iv_scgbs_covach_cross);
        Button btn_avail_now = view.findViewById(R.id.btn_avail_now);
        // Each item must hold at least two content entries with non-null title and subtitle. An
        // empty string hides the matching TextView instead of showing blank text.
        if(!highlighterInfos.get(position).getContents().get(0).getTitle().isEmpty()){
            tv_scgbs_title.setText(highlighterInfos.get(position).getContents().get(0).getTitle());
        }else{
            tv_scgbs_title.setVisibility(View.GONE);
        }
        if(!highlighterInfos.get(position).getContents().get(0).getSub_title().isEmpty()){
            tv_scgbs_subtitle.setText(highlighterInfos.get(position).getContents().get(0).getSub_title());
        }else{
            tv_scgbs_subtitle.setVisibility(View.GONE);
        }
        // The second block's visibility checks use entry 1's text.
        if(!highlighterInfos.get(position).getContents().get(1).getTitle().isEmpty()){
            tv_scgbs_title2.setText(highlighterInfos.get(position).getContents().get(1).getTitle());
        }else{
            tv_scgbs_title2.setVisibility(View.GONE);
        }
        if(!highlighterInfos.get(position).getContents().get(1).getSub_title().isEmpty()){
            tv_scgbs_subtitle2.setText(highlighterInfos.get(position).getContents().get(1).getSub_title());
        }else{
            tv_scgbs_subtitle2.setVisibility(View.GONE);
        }
        highlighterInfos.get(position).getContent_details();

        // A null or empty URL falls back to a bundled drawable; otherwise Glide loads the URL
        // center-cropped into the second image view.
        if(highlighterInfos.get(position).getImageUrl()==null||highlighterInfos.get(position).getImageUrl().isEmpty()){
            iv_scgbs_covach2.setImageResource(R.drawable.ic_dia);
        }else{
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(container.getContext())
                    .load(highlighterInfos.get(position).getImageUrl())
                    .apply(requestOptions)
                    .into(iv_scgbs_covach2);
        }

        iv_scgbs_covach_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close action carries no position, so the listener gets no page index for it.
                clickListener.onClickScgbsCross();
            }
        });
        btn_call_now_doctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured here is the page index given to instantiateItem.
                clickListener.onClickCallNowDoc(position);
            }
        });
        btn_avail_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickScgbsAvail(position);
            }
        });

        ((ViewPager) container).addView(view, 0);
        // The inflated view is added to the pager at index 0 before it is returned, and it then
        // serves as this page's key.
        return view;
    }

    /**
     * Callbacks for the three page buttons; the call and avail callbacks receive the page's
     * position in highlighterInfos.
     */
    public interface ScgbsClickListener{
        void onClickScgbsCross();
        void onClickCallNowDoc(int position);
        void onClickScgbsAvail(int position);
    }
}

/*
 * Pages through offer highlights in a ViewPager, one inflated card per page. instantiateItem
 * builds and attaches a fresh view for a position and returns that view as the page key.
 * isViewFromObject matches by identity and destroyItem detaches the view, so all three rely on the
 * key being the view itself. Each page bolds its keyword, loads its image and forwards close and
 * buy clicks to CoronaKavachClickListener.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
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

public class CoronaKavachPagerAdapter extends PagerAdapter {

    /**
     * Read by position on each page build, and its size gives the page count.
     */
    List<HighlighterInfo> highlights;
    private CoronaKavachClickListener clickListener;

    public CoronaKavachPagerAdapter(List<HighlighterInfo> highlights, CoronaKavachClickListener clickListener) {
        this.highlights = highlights;
        this.clickListener = clickListener;
    }

    /**
     * The object is the view returned by instantiateItem, so it can be removed directly.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getCount() {
        return highlights.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching; the view is added to the pager at the end of this method.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_corona_kavach, container, false);

        TextView tv_covid_covach = view.findViewById(R.id.tv_covid_covach);
        Button btnBuyNow = view.findViewById(R.id.btn_buy_now);
        ImageView iv_covid_covach = view.findViewById(R.id.iv_covid_covach);
        ImageButton ivCovidCross = view.findViewById(R.id.iv_covid_covach_cross);
        ConstraintLayout cardCovidRedirection = view.findViewById(R.id.card_covid_redirection);

        // Every page is shown with its card visible, unlike the list adapter, which hides rows
        // without a keyword.
        view.setVisibility(View.VISIBLE);
        cardCovidRedirection.setVisibility(View.VISIBLE);

        SpannableStringBuilder str = new SpannableStringBuilder(highlights.get(position).getContent());

        // "COVID" takes priority, and "Corona" is bolded only when "COVID" is absent.
        if (highlights.get(position).getContent().contains("COVID")) {
            // Bolds the first "COVID", e.g. in "Get COVID cover".
            int start = highlights.get(position).getContent().indexOf("COVID");
            str.setSpan(new StyleSpan(Typeface.BOLD), start, start + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_covid_covach.setText(str);
        } else if (highlights.get(position).getContent().contains("Corona")) {
            // Bolds the first "Corona", e.g. in "Get Corona cover".
            int start = highlights.get(position).getContent().indexOf("Corona");
            str.setSpan(new StyleSpan(Typeface.BOLD), start, start + 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_covid_covach.setText(str);
        } else {
            tv_covid_covach.setText(highlights.get(position).getContent());
        }


        // A null or empty URL falls back to the bundled drawable; otherwise the image is loaded
        // with a center crop.
        if (highlights.get(position).getImageUrl() != null && !highlights.get(position).getImageUrl().isEmpty()) {
            RequestOptions requestOptions = new RequestOptions().centerCrop();
            Glide.with(container.getContext()).load(highlights.get(position).getImageUrl()).apply(requestOptions).into(iv_covid_covach);
        } else {
            iv_covid_covach.setImageResource(R.drawable.ic_covid_covach);
        }

        ivCovidCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClickCoronaCross();
            }
        });

        // Pages without a value get no buy listener, and since each page is a new view, no earlier
        // listener remains on it.
        if (highlights.get(position).getValue() != null) {
            btnBuyNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes this page's position, fixed when the page was built.
                    clickListener.onClickCoronaButton(position);

                }
            });
        }
        ((ViewPager) container).addView(view, 0);

        // Returning the view makes it its own key for isViewFromObject and destroyItem.
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity check, since the key object is the page view itself.
        return view == object;
    }

    public interface CoronaKavachClickListener {
        void onClickCoronaButton(int position);

        void onClickCoronaCross();
    }
}

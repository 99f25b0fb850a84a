/*
 * Splits button items into pages of up to three and shows each page in a ViewPager as one inflated
 * row of button slots. prepareListForAdapter turns a map of items into the chunk list that the
 * constructor takes. instantiateItem then fills the slots for one chunk and tags each filled slot
 * with its item's id. Clicks on any slot come back to onClick, which forwards the tagged id to the
 * listener given at construction.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.controller.utils.listener.SliderButtonOnClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SliderButtonPagerAdapter extends PagerAdapter implements View.OnClickListener {

    /**
     * Highest zero-based position in a chunk that still gets drawn. The field is not final, but
     * only positions 0 to 2 have a slot branch, so raising it would let position 3 and later pass
     * the guard and draw nothing.
     */
    public static int MAX_THRESHOLD = 2;

    private SliderButtonOnClickListener clickListener;
    /**
     * One inner list per page. getCount returns the outer size, and instantiateItem reads the
     * inner list at the page position.
     */
    private List<List<ButtonItem>> buttonChunks;

    public SliderButtonPagerAdapter(List<List<SliderButtonPagerAdapter.ButtonItem>> buttonChunks, SliderButtonOnClickListener clickListener) {
        this.buttonChunks = buttonChunks;
        this.clickListener = clickListener;
    }

    /**
     * Walks the keys in the map's own iteration order and starts a new chunk every third key. So 7
     * items give chunks of 3, 3 and 1, and an empty map gives an empty list. Page order therefore
     * follows the map type passed in, for example insertion order for a LinkedHashMap.
     */
    public static List<List<ButtonItem>> prepareListForAdapter(Map<SliderButtonIds, ButtonItem> buttonItemList) {
        List<List<ButtonItem>> buttonChunks = new ArrayList<>();

        List<ButtonItem> chunkList = null;
        int idx = 0;
        for (Object listItem : buttonItemList.keySet()) {
            // At idx 0, 3, 6 and so on, the previous chunk is closed off. At idx 0 chunkList is
            // still null, so only a fresh list is made.
            if (idx % 3 == 0) {
                if (chunkList != null && !chunkList.isEmpty()) {
                    // A copy is stored before the working list is cleared, so the clear does not
                    // empty the stored page.
                    List<ButtonItem> addableList = new ArrayList<>(chunkList);
                    buttonChunks.add(addableList);
                    chunkList.clear();
                }

                chunkList = new ArrayList<>();
            }

            chunkList.add(buttonItemList.get(listItem));
            idx++;
        }

        // The last chunk, full or partial, is added here, because the loop only closes a chunk
        // when the next one starts.
        if (!(chunkList == null || chunkList.isEmpty())) {
            buttonChunks.add(chunkList);
        }

        return buttonChunks;
    }

    @Override
    public int getCount() {
        return buttonChunks.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Removes the page view returned by instantiateItem. The cast assumes the container is a
     * ViewPager.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());

        final View view = layoutInflater.inflate(R.layout.item_slider_button, container, false);

        View btn1 = view.findViewById(R.id.btn_slider_btn_1);
        TextView btn1Tv = (AppCompatTextView) view.findViewById(R.id.tv_item_1);
        ImageView btn1Iv = view.findViewById(R.id.iv_item_1);

        View btn2 = view.findViewById(R.id.btn_slider_btn_2);
        TextView btn2Tv = (AppCompatTextView) view.findViewById(R.id.tv_item_2);
        ImageView btn2Iv = view.findViewById(R.id.iv_item_2);

        View btn3 = view.findViewById(R.id.btn_slider_btn_3);
        TextView btn3Tv = (AppCompatTextView) view.findViewById(R.id.tv_item_3);
        ImageView btn3Iv = view.findViewById(R.id.iv_item_3);

        View btn4 = view.findViewById(R.id.btn_slider_btn_4);
        TextView btn4Tv = (AppCompatTextView) view.findViewById(R.id.tv_item_4);
        ImageView btn4Iv = view.findViewById(R.id.iv_item_4);
        ImageView ivNewBadge = view.findViewById(R.id.iv_new_badge);

        // All four slots share this adapter as their click listener. A slot left unfilled on this
        // page gets no enum tag here, so onClick does not forward its clicks.
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);


        // The item's position within the chunk picks its slot: 0 goes to slot 1, 1 goes to slot 2
        // or slot 4, and 2 goes to slot 3.
        int buttonIdx = 0;
        for (ButtonItem buttonItem : buttonChunks.get(position)) {
            // Items past MAX_THRESHOLD end the loop, so any chunk item after the third is not
            // shown.
            if (buttonIdx > MAX_THRESHOLD) {
                String message = "Cannot have more than "+MAX_THRESHOLD+" items in chunk. Ignoring item";
                break;
            }

            // Only filled slots are made visible here. Unfilled slots keep the visibility the
            // layout gives them.
            if (buttonIdx == 0) {
                btn1.setVisibility(View.VISIBLE);
                btn1Tv.setText(buttonItem.getTitle());
                btn1.setTag(buttonItem.getId());
                btn1Iv.setImageDrawable(ContextCompat.getDrawable(btn1Iv.getContext(), buttonItem.getIconResId()));

            } else if (buttonIdx == 1) {
                // A second item titled exactly "Vaccinate Me" is drawn in slot 4 with the new
                // badge, and slot 2 is hidden. The match is case-sensitive, a null title here
                // throws NullPointerException, and the same title at position 0 or 2 gets no
                // special handling.
                if (buttonItem.getTitle().equals("Vaccinate Me")) {
                    btn2.setVisibility(View.GONE);
                    btn4.setVisibility(View.VISIBLE);
                    ivNewBadge.setVisibility(View.VISIBLE);
                    btn4Tv.setText(buttonItem.getTitle());
                    btn4.setTag(buttonItem.getId());
                    btn4Iv.setImageDrawable(ContextCompat.getDrawable(btn4Iv.getContext(), buttonItem.getIconResId()));
                } else {
                    btn2.setVisibility(View.VISIBLE);
                    btn2Tv.setText(buttonItem.getTitle());
                    btn2.setTag(buttonItem.getId());
                    btn2Iv.setImageDrawable(ContextCompat.getDrawable(btn2Iv.getContext(), buttonItem.getIconResId()));
                }

            } else if (buttonIdx == 2) {
                btn3.setVisibility(View.VISIBLE);
                btn3Tv.setText(buttonItem.getTitle());
                btn3.setTag(buttonItem.getId());

                btn3Iv.setImageDrawable(ContextCompat.getDrawable(btn3Iv.getContext(), buttonItem.getIconResId()));
            }

            buttonIdx += 1;
        }

        ((ViewPager) container).addView(view, 0);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only slots tagged with a SliderButtonIds in instantiateItem reach the listener. A null
        // or other tag is dropped.
        if (v.getTag() instanceof  SliderButtonIds) {
            clickListener.onClicked((SliderButtonIds)v.getTag());
        } else {
            String error = "onClick: SliderItem: "+v.getTag()+" is not an instance of SliderButtonIds";
        }
    }

    public enum SliderButtonIds {
        MY_DETAILS,
        VACCINATE_ME,
        COVID_AWARENESS,
        CARD,
        MY_DOCUMENTS,
        POLICY_CERTIFICATE_DOWNLOAD,
        ADD_POLICIES,
        FAQ
    }

    /**
     * priority is read only by compareTo, which orders items from highest to lowest priority when
     * a list of them is sorted.
     */
    public static class ButtonItem implements Comparable<ButtonItem>{
        private SliderButtonIds id;
        private @DrawableRes int iconResId;
        private String title;
        private int priority = 0;

        public ButtonItem(String title, @DrawableRes int iconResId, SliderButtonIds id, int priority) {
            this.id = id;
            this.title = title;
            this.priority = priority;
            this.iconResId = iconResId;
        }

        public int getIconResId() {
            return iconResId;
        }

        public SliderButtonIds getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        /**
         * A changed title shows on the next instantiateItem and also feeds the "Vaccinate Me"
         * check.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int compareTo(ButtonItem o) {
            // The arguments are swapped to get descending order. With priorities 5 and 2,
            // compare(2, 5) is -1, so the priority-5 item sorts first; equal priorities give 0.
            return Integer.compare(o.priority, priority);
        }
    }
}

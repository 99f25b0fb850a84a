/*
 * Builds the pages of a ViewPager from a list of HighlighterInfo items, one inflated card per item
 * with a title, a contact value, up to two timing lines and an image. The pager calls
 * instantiateItem to create each page and destroyItem to remove it. isViewFromObject matches pages
 * by identity because the page view itself is the key that instantiateItem returns. Taps go out
 * through AssistanceClickListener: the close button calls onClickAssistance, and the call button
 * reports the page position only when the item has a value.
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.view.ui_activity.ui.fragment.onboarding.covid_covach.HighlighterInfo;

import java.util.List;

public class AssistancePagerAdapter extends PagerAdapter {

     /**
      * Read by getCount and instantiateItem without a null check, so the list must not be null.
      */
     List<HighlighterInfo> items;

     private AssistanceClickListener clickListener;

     public AssistancePagerAdapter(List<HighlighterInfo> items, AssistanceClickListener assistanceClickListener) {
          this.items = items;
          this.clickListener= assistanceClickListener;
     }

     @Override
     public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
          // The container is cast to ViewPager here and in instantiateItem, so this adapter works
          // only when it is attached to a ViewPager.
          ViewPager ViewPager = (androidx.viewpager.widget.ViewPager) container;
          View view = (View) object;
          ViewPager.removeView(view);
     }

     @Override
     public int getCount() {
          return items.size();
     }

     @NonNull
     @Override
     public Object instantiateItem(@NonNull ViewGroup container, int position) {
          // attachToRoot is false because the view is added to the pager explicitly just before it
          // is returned.
          View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_assistance, container, false);
          TextView textViewTitle = view.findViewById(R.id.tv_induslnd_covach);
          ImageView imageviewTitle = view.findViewById(R.id.iv_induslnd_covach);
          ImageButton cross = view.findViewById(R.id.iv_induslnd_phone);
          TextView tv_contact = view.findViewById(R.id.tv_contact_covach);
          TextView tv_title = view.findViewById(R.id.tv_induslnd_timing1_covach);
          ImageButton iv_induslnd_covach_cross = view.findViewById(R.id.iv_induslnd_covach_cross);
          Button button=view.findViewById(R.id.btn_call_now);
          TextView tv_value = view.findViewById(R.id.tv_induslnd_timing2_covach);
          textViewTitle.setText(items.get(position).getContent());
          tv_contact.setText(items.get(position).getValue());

          // When contents exist, the first two entries fill the two timing lines, each as a title
          // and then a subtitle on a new line.
          if(items.get(position).getContents().size()>0){
               tv_title.setText(items.get(position).getContents().get(0).getTitle() +
                       "\n" + items.get(position).getContents().get(0).getSub_title());
               if(items.get(position).getContents().size()>1){
                    tv_value.setText(items.get(position).getContents().get(1).getTitle() +
                            "\n" + items.get(position).getContents().get(1).getSub_title());
               }
          }


          // A non-empty URL is loaded by Glide, center-cropped into the image view. A null or
          // empty URL falls back to the bundled drawable, so every page shows an image.
          if(items.get(position).getImageUrl()!=null && !items.get(position).getImageUrl().isEmpty()){
               RequestOptions requestOptions = new RequestOptions();
               requestOptions = requestOptions.centerCrop();
               Glide.with(container.getContext()).load(items.get(position).getImageUrl()).apply(requestOptions).into(imageviewTitle);
          }else {
               imageviewTitle.setImageResource(R.drawable.ic_induslnd_covach);
          }

          iv_induslnd_covach_cross.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    clickListener.onClickAssistance();
               }
          });

          // The call button gets a listener only when the item has a value, so on items with a
          // null value a tap does nothing. The position passed on is the index of this page in
          // items.
          if(items.get(position).getValue()!=null){
               button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         clickListener.onClickAssistanceButton(position);
                    }
               });
          }

          ((ViewPager) container).addView(view, 0);
          // The same view object is returned as the page key, which is what isViewFromObject
          // compares against.
          return view;
     }

     @Override
     public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
          return view == object;
     }


     /**
      * Implemented by the pager's host to react to taps on a page.
      */
     public interface AssistanceClickListener{

          void onClickAssistance();

          /**
           * pos is the index into the adapter's items list of the page whose call button was
           * tapped.
           */
          void onClickAssistanceButton(int pos);
     }

}

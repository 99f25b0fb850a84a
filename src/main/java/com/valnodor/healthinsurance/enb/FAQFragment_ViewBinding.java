/*
 * Connects an FAQFragment to its inflated layout. The constructor looks up three tappable text
 * views, a RecyclerView and a SearchView by id and stores them in the fragment's fields. Taps on
 * the three text views all go to the fragment's single onClick. unbind must be called once, and it
 * clears those fields and listeners.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class FAQFragment_ViewBinding implements Unbinder {
  private FAQFragment target;

  /**
   * Kept only so unbind can remove the listener; the fragment's own field for the view is nulled
   * first.
   */
  private View genClickView;

  private View fitClickView;

  private View goodHealthClickView;

  /**
   * findRequiredView throws if an id is missing from the layout and names the field in its
   * message, so a layout edit that drops one of these views fails at bind time rather than later.
   */
  @UiThread
  public FAQFragment_ViewBinding(final FAQFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txt_gen, "field 'txt_gen' and method 'onClick'");
    target.txt_gen = Utils.castView(view, R.id.txt_gen, "field 'txt_gen'", TextView.class);
    genClickView = view;
    // Debounced listener: taps that arrive before an earlier one has been handled are dropped, so
    // one press cannot trigger onClick twice. All three views share the same handler, which tells
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_fit, "field 'txt_fit' and method 'onClick'");
    target.txt_fit = Utils.castView(view, R.id.txt_fit, "field 'txt_fit'", TextView.class);
    fitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_good_health, "field 'txt_good_health' and method 'onClick'");
    target.txt_good_health = Utils.castView(view, R.id.txt_good_health, "field 'txt_good_health'", TextView.class);
    goodHealthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recycler_ques = Utils.findRequiredViewAsType(source, R.id.recycler_ques, "field 'recycler_ques'", RecyclerView.class);
    target.faq_search = Utils.findRequiredViewAsType(source, R.id.faq_search, "field 'faq_search'", SearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQFragment target = this.target;
    // A second call to unbind fails here instead of clearing a fragment that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_gen = null;
    target.txt_fit = null;
    target.txt_good_health = null;
    target.recycler_ques = null;
    target.faq_search = null;

    // Removing the listeners stops these views from holding on to the fragment after it is
    // released.
    genClickView.setOnClickListener(null);
    genClickView = null;
    fitClickView.setOnClickListener(null);
    fitClickView = null;
    goodHealthClickView.setOnClickListener(null);
    goodHealthClickView = null;
  }
}

/*
 * Connects an EnbLandingFragment to the views of its inflated layout under ButterKnife's Unbinder
 * contract. The constructor looks up each required view by resource id, casts it to the expected
 * widget type and stores it in a fragment field. Six of those views (three small tiles, the
 * explore tile, and the wellness and checkout buttons) also get click listeners that forward to
 * the fragment's onClick. unbind reverses this: it clears every fragment field the constructor
 * set, then detaches the six listeners through references this object keeps. The constructor must
 * run first, and unbind may run only once.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;
import com.valnodor.healthinsurance.enb.view.swipingbutton.SwipeButton;

public class EnbLandingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and then uses that null to
   * detect a second call.
   */
  private EnbLandingFragment target;

  /**
   * The six view fields keep the clickable views reachable after unbind has already nulled the
   * matching fragment fields, which it does before removing listeners. Without them the listeners
   * could not be reached at that point.
   */
  private View viewSmallTileOne;

  private View viewSmallTileTwo;

  private View viewSmallTileThree;

  private View viewExplore;

  private View viewWellness;

  private View viewCheckout;

  /**
   * Must run on the main thread because it reads views and sets listeners. source is the root of
   * the fragment's layout. Each lookup throws an IllegalStateException whose message includes the
   * description string if the id is absent, so a layout missing any of these ids fails here
   * instead of leaving a null field.
   */
  @UiThread
  public EnbLandingFragment_ViewBinding(final EnbLandingFragment target, View source) {
    this.target = target;

    target.nestedScrollView2 = Utils.findRequiredViewAsType(source, R.id.nestedScrollView2, "field 'nestedScrollView2'", NestedScrollView.class);
    // view is reused for each clickable lookup. It is found untyped first so the same instance can
    // be cast into the fragment field and also kept for listener removal.
    View view;
    // The description names both the field and method 'onClick', so an error for a missing view
    // points at the click binding too.
    view = Utils.findRequiredView(source, R.id.rl_small_tile_one, "field 'rl_small_tile_one' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, and uses the description in the
    // message.
    target.rl_small_tile_one = Utils.castView(view, R.id.rl_small_tile_one, "field 'rl_small_tile_one'", RelativeLayout.class);
    viewSmallTileOne = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession and calls
    // doClick otherwise. The anonymous class captures target, so it keeps a reference to the
    // fragment until the listener is removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six clickable views forward to the same target.onClick, which has to tell them apart
        // by the clicked view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_tile_two, "field 'rl_small_tile_two' and method 'onClick'");
    target.rl_small_tile_two = Utils.castView(view, R.id.rl_small_tile_two, "field 'rl_small_tile_two'", RelativeLayout.class);
    viewSmallTileTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_small_tile_three, "field 'rl_small_tile_three' and method 'onClick'");
    target.rl_small_tile_three = Utils.castView(view, R.id.rl_small_tile_three, "field 'rl_small_tile_three'", RelativeLayout.class);
    viewSmallTileThree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txt_title3 = Utils.findRequiredViewAsType(source, R.id.txt_title3, "field 'txt_title3'", TextView.class);
    target.txt_title2 = Utils.findRequiredViewAsType(source, R.id.txt_title2, "field 'txt_title2'", TextView.class);
    target.txt_title1 = Utils.findRequiredViewAsType(source, R.id.txt_title1, "field 'txt_title1'", TextView.class);
    target.img_title1 = Utils.findRequiredViewAsType(source, R.id.img_title1, "field 'img_title1'", ImageView.class);
    target.img_title2 = Utils.findRequiredViewAsType(source, R.id.img_title2, "field 'img_title2'", ImageView.class);
    target.img_title3 = Utils.findRequiredViewAsType(source, R.id.img_title3, "field 'img_title3'", ImageView.class);
    target.tile_value1 = Utils.findRequiredViewAsType(source, R.id.tile_value1, "field 'tile_value1'", TextView.class);
    // The field tile_value2 is filled from R.id.step_tile_value2, not from an id named
    // tile_value2, so any layout rename has to keep this pairing.
    target.tile_value2 = Utils.findRequiredViewAsType(source, R.id.step_tile_value2, "field 'tile_value2'", TextView.class);
    target.tile_value3 = Utils.findRequiredViewAsType(source, R.id.tile_value3, "field 'tile_value3'", TextView.class);
    target.txt_step_init = Utils.findRequiredViewAsType(source, R.id.txt_step_init, "field 'txt_step_init'", TextView.class);
    target.txt_milestone_value = Utils.findRequiredViewAsType(source, R.id.txt_milestone_value, "field 'txt_milestone_value'", TextView.class);
    target.txt_step_end = Utils.findRequiredViewAsType(source, R.id.txt_step_end, "field 'txt_step_end'", TextView.class);
    target.txt_last_update = Utils.findRequiredViewAsType(source, R.id.txt_last_update, "field 'txt_last_update'", TextView.class);
    target.txt2_step_end = Utils.findRequiredViewAsType(source, R.id.txt2_step_end, "field 'txt2_step_end'", TextView.class);
    target.txt3_step_end = Utils.findRequiredViewAsType(source, R.id.txt3_step_end, "field 'txt3_step_end'", TextView.class);
    target.txt_point_calculate = Utils.findRequiredViewAsType(source, R.id.txt_point_calculate, "field 'txt_point_calculate'", TextView.class);
    target.txt_earn = Utils.findRequiredViewAsType(source, R.id.txt_earn, "field 'txt_earn'", TextView.class);
    // Several fields take ids with different names: step_one_progress from step_progress,
    // img_step1 to img_step3 from progress_end to progress3_end, and rl_milestones from rl_steps.
    target.step_one_progress = Utils.findRequiredViewAsType(source, R.id.step_progress, "field 'step_one_progress'", ProgressBar.class);
    target.rrNextMilestone = Utils.findRequiredViewAsType(source, R.id.rrNextMilestone, "field 'rrNextMilestone'", RelativeLayout.class);
    target.step_two_progress = Utils.findRequiredViewAsType(source, R.id.step2_progress, "field 'step_two_progress'", ProgressBar.class);
    target.step_three_progress = Utils.findRequiredViewAsType(source, R.id.step3_progress, "field 'step_three_progress'", ProgressBar.class);
    target.img_step1 = Utils.findRequiredViewAsType(source, R.id.progress_end, "field 'img_step1'", ImageView.class);
    target.img_step2 = Utils.findRequiredViewAsType(source, R.id.progress2_end, "field 'img_step2'", ImageView.class);
    target.img_step3 = Utils.findRequiredViewAsType(source, R.id.progress3_end, "field 'img_step3'", ImageView.class);
    target.rl_milestones = Utils.findRequiredViewAsType(source, R.id.rl_steps, "field 'rl_milestones'", RelativeLayout.class);
    target.rl_progress_one = Utils.findRequiredViewAsType(source, R.id.rl_progress_one, "field 'rl_progress_one'", RelativeLayout.class);
    target.rl_progress_two = Utils.findRequiredViewAsType(source, R.id.rl_progress_two, "field 'rl_progress_two'", RelativeLayout.class);
    target.rl_progress_three = Utils.findRequiredViewAsType(source, R.id.rl_progress_three, "field 'rl_progress_three'", RelativeLayout.class);
    target.ll_point = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'll_point'", LinearLayout.class);
    target.llSwipeButton = Utils.findRequiredViewAsType(source, R.id.llSwipeButton, "field 'llSwipeButton'", LinearLayout.class);
    // SwipeButton is the app's own widget from the swipingbutton package. A view of any other type
    // under this id fails the cast.
    target.swipeNoState = Utils.findRequiredViewAsType(source, R.id.swipeNoState, "field 'swipeNoState'", SwipeButton.class);
    target.ghc_title = Utils.findRequiredViewAsType(source, R.id.ghc_title, "field 'ghc_title'", TextView.class);
    target.ghc_sub_title = Utils.findRequiredViewAsType(source, R.id.ghc_sub_title, "field 'ghc_sub_title'", TextView.class);
    target.ghc_tile_title = Utils.findRequiredViewAsType(source, R.id.ghc_tile_title, "field 'ghc_tile_title'", TextView.class);
    target.ghc_tile_sub_title = Utils.findRequiredViewAsType(source, R.id.ghc_tile_sub_title, "field 'ghc_tile_sub_title'", TextView.class);
    target.txt_below1 = Utils.findRequiredViewAsType(source, R.id.txt_below1, "field 'txt_below1'", TextView.class);
    target.txt_below2 = Utils.findRequiredViewAsType(source, R.id.txt_below2, "field 'txt_below2'", TextView.class);
    target.txt_below3 = Utils.findRequiredViewAsType(source, R.id.txt_below3, "field 'txt_below3'", TextView.class);
    target.txt_below4 = Utils.findRequiredViewAsType(source, R.id.txt_below4, "field 'txt_below4'", TextView.class);
    target.txt_below5 = Utils.findRequiredViewAsType(source, R.id.txt_below5, "field 'txt_below5'", TextView.class);
    target.txt_below6 = Utils.findRequiredViewAsType(source, R.id.txt_below6, "field 'txt_below6'", TextView.class);
    // btn_explore_more gets no listener here; only the rl_explore container below forwards clicks.
    target.btn_explore_more = Utils.findRequiredViewAsType(source, R.id.btn_explore_more, "field 'btn_explore_more'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_explore, "field 'rl_explore' and method 'onClick'");
    target.rl_explore = Utils.castView(view, R.id.rl_explore, "field 'rl_explore'", RelativeLayout.class);
    viewExplore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wellness_bible_header = Utils.findRequiredViewAsType(source, R.id.wellness_bible_header, "field 'wellness_bible_header'", TextView.class);
    target.wellness_bible_sub_header = Utils.findRequiredViewAsType(source, R.id.wellness_bible_sub_header, "field 'wellness_bible_sub_header'", TextView.class);
    target.txt_well_tile_header = Utils.findRequiredViewAsType(source, R.id.txt_well_tile_header, "field 'txt_well_tile_header'", TextView.class);
    target.txt_well_tile_sub_header = Utils.findRequiredViewAsType(source, R.id.txt_well_tile_sub_header, "field 'txt_well_tile_sub_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_wellness, "field 'btn_wellness' and method 'onClick'");
    // btn_wellness and btn_checkout are bound as TextView, so any view extending TextView under
    // these ids passes the cast.
    target.btn_wellness = Utils.castView(view, R.id.btn_wellness, "field 'btn_wellness'", TextView.class);
    viewWellness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txt_friend_tile_header = Utils.findRequiredViewAsType(source, R.id.txt_friend_tile_header, "field 'txt_friend_tile_header'", TextView.class);
    target.txt_friend_tile_sub_header = Utils.findRequiredViewAsType(source, R.id.txt_friend_tile_sub_header, "field 'txt_friend_tile_sub_header'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout, "field 'btn_checkout' and method 'onClick'");
    target.btn_checkout = Utils.castView(view, R.id.btn_checkout, "field 'btn_checkout'", TextView.class);
    viewCheckout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound last. If any earlier lookup throws, the fragment keeps only the fields assigned before
    // that point.
    target.enb_contraint = Utils.findRequiredViewAsType(source, R.id.enb_contraint, "field 'enb_contraint'", SwipeRefreshLayout.class);
  }

  /**
   * An override of this method must call this implementation so the fragment fields and listeners
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a second
    // call throws at the check instead of clearing again.
    EnbLandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to its views. After this, any fragment code that reads these
    // fields gets null.
    target.nestedScrollView2 = null;
    target.rl_small_tile_one = null;
    target.rl_small_tile_two = null;
    target.rl_small_tile_three = null;
    target.txt_title3 = null;
    target.txt_title2 = null;
    target.txt_title1 = null;
    target.img_title1 = null;
    target.img_title2 = null;
    target.img_title3 = null;
    target.tile_value1 = null;
    target.tile_value2 = null;
    target.tile_value3 = null;
    target.txt_step_init = null;
    target.txt_milestone_value = null;
    target.txt_step_end = null;
    target.txt_last_update = null;
    target.txt2_step_end = null;
    target.txt3_step_end = null;
    target.txt_point_calculate = null;
    target.txt_earn = null;
    target.step_one_progress = null;
    target.rrNextMilestone = null;
    target.step_two_progress = null;
    target.step_three_progress = null;
    target.img_step1 = null;
    target.img_step2 = null;
    target.img_step3 = null;
    target.rl_milestones = null;
    target.rl_progress_one = null;
    target.rl_progress_two = null;
    target.rl_progress_three = null;
    target.ll_point = null;
    target.llSwipeButton = null;
    target.swipeNoState = null;
    target.ghc_title = null;
    target.ghc_sub_title = null;
    target.ghc_tile_title = null;
    target.ghc_tile_sub_title = null;
    target.txt_below1 = null;
    target.txt_below2 = null;
    target.txt_below3 = null;
    target.txt_below4 = null;
    target.txt_below5 = null;
    target.txt_below6 = null;
    target.btn_explore_more = null;
    target.rl_explore = null;
    target.wellness_bible_header = null;
    target.wellness_bible_sub_header = null;
    target.txt_well_tile_header = null;
    target.txt_well_tile_sub_header = null;
    target.btn_wellness = null;
    target.txt_friend_tile_header = null;
    target.txt_friend_tile_sub_header = null;
    target.btn_checkout = null;
    target.enb_contraint = null;

    // Listeners are removed only after the fragment fields are cleared, using the references this
    // object kept. Setting null also releases each anonymous listener and the target it captured.
    viewSmallTileOne.setOnClickListener(null);
    viewSmallTileOne = null;
    viewSmallTileTwo.setOnClickListener(null);
    viewSmallTileTwo = null;
    viewSmallTileThree.setOnClickListener(null);
    viewSmallTileThree = null;
    viewExplore.setOnClickListener(null);
    viewExplore = null;
    viewWellness.setOnClickListener(null);
    viewWellness = null;
    viewCheckout.setOnClickListener(null);
    viewCheckout = null;
  }
}

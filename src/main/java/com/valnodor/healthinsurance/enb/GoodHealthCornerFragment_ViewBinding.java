/*
 * Binds GoodHealthCornerFragment's view fields to views looked up by id under a root view, sends
 * clicks from ten views to the fragment's single onClick, and undoes all of it on unbind. The
 * constructor does every lookup in one pass, so a layout that lacks a required id, or holds a view
 * of another type, fails there with an exception quoting the field or method description. Each
 * clickable view is also kept in a private field of this class, because unbind must remove its
 * listener after the fragment's own fields are nulled, and six of these views have no fragment
 * field at all. The constructor runs once per binding, and unbind may run only once after it.
 */
package com.valnodor.healthinsurance.enb;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valnodor.healthinsurance.R;

public class GoodHealthCornerFragment_ViewBinding implements Unbinder {
  /**
   * This is the fragment whose fields get filled. unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private GoodHealthCornerFragment target;

  /**
   * Kept only so unbind can detach the listener on txt_view_report. The other View fields below
   * play the same role for their own ids.
   */
  private View viewTxtViewReport;

  private View viewBtnHra;

  private View viewCardWalkWin;

  private View viewCardLeadingBord;

  private View viewRlFitUpload;

  private View viewRlOutdoorUpload;

  private View viewRlDeStressUpload;

  private View viewRlWeightUpload;

  private View viewRlChronicUpload;

  /**
   * The six rl_* upload views have no field in the fragment, so these fields are the only
   * references this binding keeps to them.
   */
  private View viewRlUpload;

  /**
   * Must run on the UI thread. source is the root whose subtree holds every id used below, and the
   * fragment's fields can be used only after this constructor returns.
   */
  @UiThread
  public GoodHealthCornerFragment_ViewBinding(final GoodHealthCornerFragment target, View source) {
    this.target = target;

    View view;
    // The lookup goes by id, not by field name: ghc_point takes the view with id
    // ghc_tile_sub_title. findRequiredViewAsType throws if that id is absent or the view is not a
    // TextView, and it quotes the description string in the message.
    target.ghc_point = Utils.findRequiredViewAsType(source, R.id.ghc_tile_sub_title, "field 'ghc_point'", TextView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    // For a view that is both a field and a click source, the plain View is found first. That way
    // it can be kept for unbind and given a listener, and it is then cast separately for the
    // field.
    view = Utils.findRequiredView(source, R.id.txt_view_report, "field 'txt_view_report' and method 'onClick'");
    target.txt_view_report = Utils.castView(view, R.id.txt_view_report, "field 'txt_view_report'", TextView.class);
    viewTxtViewReport = view;
    // All click sources share target.onClick, so the fragment can tell them apart only by the View
    // it receives. The DebouncingOnClickListener wrapper drops rapid repeat clicks before they
    // reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hra, "field 'btn_hra' and method 'onClick'");
    target.btn_hra = Utils.castView(view, R.id.btn_hra, "field 'btn_hra'", Button.class);
    viewBtnHra = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ghc_point_place = Utils.findRequiredViewAsType(source, R.id.ghc_point_place, "field 'ghc_point_place'", TextView.class);
    // Here the field name and the id differ: goodhealth_corner is the NestedScrollView with id
    // nestedScrollView2, so a layout change must keep that id.
    target.goodhealth_corner = Utils.findRequiredViewAsType(source, R.id.nestedScrollView2, "field 'goodhealth_corner'", NestedScrollView.class);
    target.txt_hc_top = Utils.findRequiredViewAsType(source, R.id.txt_hc_top, "field 'txt_hc_top'", TextView.class);
    target.txt_hc_bottom = Utils.findRequiredViewAsType(source, R.id.txt_hc_bottom, "field 'txt_hc_bottom'", TextView.class);
    target.txt_checkup_report = Utils.findRequiredViewAsType(source, R.id.txt_checkup_report, "field 'txt_checkup_report'", TextView.class);
    target.txt_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_upload_static, "field 'txt_upload_static'", TextView.class);
    target.txt_upload_desc = Utils.findRequiredViewAsType(source, R.id.txt_upload_desc, "field 'txt_upload_desc'", TextView.class);
    target.ghc_tile_title = Utils.findRequiredViewAsType(source, R.id.ghc_tile_title, "field 'ghc_tile_title'", TextView.class);
    // Like the health tile above, the fitness, outdoor, weight, chronic and de-stress tiles each
    // bind eight parallel TextViews: title, points, points place, top, bottom, report, upload
    // static and upload desc.
    target.fit_tile_title = Utils.findRequiredViewAsType(source, R.id.fit_tile_title, "field 'fit_tile_title'", TextView.class);
    target.fit_points = Utils.findRequiredViewAsType(source, R.id.fit_points, "field 'fit_points'", TextView.class);
    target.fit_points_place = Utils.findRequiredViewAsType(source, R.id.fit_points_place, "field 'fit_points_place'", TextView.class);
    target.txt_fit_top = Utils.findRequiredViewAsType(source, R.id.txt_fit_top, "field 'txt_fit_top'", TextView.class);
    target.txt_fit_bottom = Utils.findRequiredViewAsType(source, R.id.txt_fit_bottom, "field 'txt_fit_bottom'", TextView.class);
    target.txt_fit_report = Utils.findRequiredViewAsType(source, R.id.txt_fit_report, "field 'txt_fit_report'", TextView.class);
    target.txt_fit_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_fit_upload_static, "field 'txt_fit_upload_static'", TextView.class);
    target.txt_fit_upload_desc = Utils.findRequiredViewAsType(source, R.id.txt_fit_upload_desc, "field 'txt_fit_upload_desc'", TextView.class);
    target.outdoor_tile_title = Utils.findRequiredViewAsType(source, R.id.outdoor_tile_title, "field 'outdoor_tile_title'", TextView.class);
    target.outdoor_points = Utils.findRequiredViewAsType(source, R.id.outdoor_points, "field 'outdoor_points'", TextView.class);
    target.outdoor_points_place = Utils.findRequiredViewAsType(source, R.id.outdoor_points_place, "field 'outdoor_points_place'", TextView.class);
    target.txt_outdoor_top = Utils.findRequiredViewAsType(source, R.id.txt_outdoor_top, "field 'txt_outdoor_top'", TextView.class);
    target.txt_outdoor_bottom = Utils.findRequiredViewAsType(source, R.id.txt_outdoor_bottom, "field 'txt_outdoor_bottom'", TextView.class);
    target.txt_outdoor_report = Utils.findRequiredViewAsType(source, R.id.txt_outdoor_report, "field 'txt_outdoor_report'", TextView.class);
    target.txt_outdoor_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_outdoor_upload_static, "field 'txt_outdoor_upload_static'", TextView.class);
    target.txt_outdoor_upload_desc = Utils.findRequiredViewAsType(source, R.id.txt_outdoor_upload_desc, "field 'txt_outdoor_upload_desc'", TextView.class);
    target.weight_tile_title = Utils.findRequiredViewAsType(source, R.id.weight_tile_title, "field 'weight_tile_title'", TextView.class);
    target.weight_points = Utils.findRequiredViewAsType(source, R.id.weight_points, "field 'weight_points'", TextView.class);
    target.weight_points_place = Utils.findRequiredViewAsType(source, R.id.weight_points_place, "field 'weight_points_place'", TextView.class);
    target.txt_weight_top = Utils.findRequiredViewAsType(source, R.id.txt_weight_top, "field 'txt_weight_top'", TextView.class);
    target.txt_weight_bottom = Utils.findRequiredViewAsType(source, R.id.txt_weight_bottom, "field 'txt_weight_bottom'", TextView.class);
    target.txt_weight_report = Utils.findRequiredViewAsType(source, R.id.txt_weight_report, "field 'txt_weight_report'", TextView.class);
    target.txt_weight_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_weight_upload_static, "field 'txt_weight_upload_static'", TextView.class);
    target.txt_weight_upload_desc = Utils.findRequiredViewAsType(source, R.id.txt_weight_upload_desc, "field 'txt_weight_upload_desc'", TextView.class);
    target.chronic_tile_title = Utils.findRequiredViewAsType(source, R.id.chronic_tile_title, "field 'chronic_tile_title'", TextView.class);
    target.chronic_points = Utils.findRequiredViewAsType(source, R.id.chronic_points, "field 'chronic_points'", TextView.class);
    target.chronic_points_place = Utils.findRequiredViewAsType(source, R.id.chronic_points_place, "field 'chronic_points_place'", TextView.class);
    target.txt_chronic_top = Utils.findRequiredViewAsType(source, R.id.txt_chronic_top, "field 'txt_chronic_top'", TextView.class);
    target.txt_chronic_bottom = Utils.findRequiredViewAsType(source, R.id.txt_chronic_bottom, "field 'txt_chronic_bottom'", TextView.class);
    target.txt_chronic_report = Utils.findRequiredViewAsType(source, R.id.txt_chronic_report, "field 'txt_chronic_report'", TextView.class);
    target.txt_chronic_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_chronic_upload_static, "field 'txt_chronic_upload_static'", TextView.class);
    target.txt_chronic_upload_desc = Utils.findRequiredViewAsType(source, R.id.txt_chronic_upload_desc, "field 'txt_chronic_upload_desc'", TextView.class);
    target.de_stress_tile_title = Utils.findRequiredViewAsType(source, R.id.de_stress_tile_title, "field 'de_stress_tile_title'", TextView.class);
    target.de_stress_points = Utils.findRequiredViewAsType(source, R.id.de_stress_points, "field 'de_stress_points'", TextView.class);
    target.de_stress_points_place = Utils.findRequiredViewAsType(source, R.id.de_stress_points_place, "field 'de_stress_points_place'", TextView.class);
    target.txt_de_stress_top = Utils.findRequiredViewAsType(source, R.id.txt_de_stress_top, "field 'txt_de_stress_top'", TextView.class);
    target.txt_de_stress_bottom = Utils.findRequiredViewAsType(source, R.id.txt_de_stress_bottom, "field 'txt_de_stress_bottom'", TextView.class);
    target.txt_de_stress_report = Utils.findRequiredViewAsType(source, R.id.txt_de_stress_report, "field 'txt_de_stress_report'", TextView.class);
    target.txt_de_stress_upload_static = Utils.findRequiredViewAsType(source, R.id.txt_de_stress_upload_static, "field 'txt_de_stress_upload_static'", TextView.class);
    target.txt_de_stress_upload_desc = Utils.findRequiredViewAsType(source, R.id.txt_de_stress_upload_desc, "field 'txt_de_stress_upload_desc'", TextView.class);
    // Two more field names differ from their ids: txt_walk_win_header reads id txt_walk_win_top,
    // and txt_sub_walk_title reads id txt_sub_walk.
    target.txt_walk_win_header = Utils.findRequiredViewAsType(source, R.id.txt_walk_win_top, "field 'txt_walk_win_header'", TextView.class);
    target.txt_sub_walk_title = Utils.findRequiredViewAsType(source, R.id.txt_sub_walk, "field 'txt_sub_walk_title'", TextView.class);
    // card_walk_win and card_leading_bord are click sources. card_hra and the six tile cards
    // further down are bound as fields only and get no listener from this class.
    view = Utils.findRequiredView(source, R.id.card_walk_win, "field 'card_walk_win' and method 'onClick'");
    target.card_walk_win = Utils.castView(view, R.id.card_walk_win, "field 'card_walk_win'", CardView.class);
    viewCardWalkWin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.landing_bord_title = Utils.findRequiredViewAsType(source, R.id.landing_bord_title, "field 'landing_bord_title'", TextView.class);
    target.tv_leader_button = Utils.findRequiredViewAsType(source, R.id.tv_leader_button, "field 'tv_leader_button'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_leading_bord, "field 'card_leading_bord' and method 'onClick'");
    target.card_leading_bord = Utils.castView(view, R.id.card_leading_bord, "field 'card_leading_bord'", CardView.class);
    viewCardLeadingBord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hra_tile_title = Utils.findRequiredViewAsType(source, R.id.hra_tile_title, "field 'hra_tile_title'", TextView.class);
    target.txt_hra_top = Utils.findRequiredViewAsType(source, R.id.txt_hra_top, "field 'txt_hra_top'", TextView.class);
    target.txt_sub_hra = Utils.findRequiredViewAsType(source, R.id.txt_sub_hra, "field 'txt_sub_hra'", TextView.class);
    target.card_hra = Utils.findRequiredViewAsType(source, R.id.card_hra, "field 'card_hra'", CardView.class);
    target.card_health = Utils.findRequiredViewAsType(source, R.id.card_health, "field 'card_health'", CardView.class);
    target.card_fitness = Utils.findRequiredViewAsType(source, R.id.card_fitness, "field 'card_fitness'", CardView.class);
    target.card_outdoor = Utils.findRequiredViewAsType(source, R.id.card_outdoor, "field 'card_outdoor'", CardView.class);
    target.card_weight = Utils.findRequiredViewAsType(source, R.id.card_weight, "field 'card_weight'", CardView.class);
    target.card_chronic = Utils.findRequiredViewAsType(source, R.id.card_chronic, "field 'card_chronic'", CardView.class);
    target.card_de_stress = Utils.findRequiredViewAsType(source, R.id.card_de_stress, "field 'card_de_stress'", CardView.class);
    // From here on, the six upload areas are bound for clicks only. Their description names just
    // the method, so a missing id produces an error about onClick rather than about a field. Each
    // lookup is independent, so their order has no effect.
    view = Utils.findRequiredView(source, R.id.rl_fit_upload, "method 'onClick'");
    viewRlFitUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload, "method 'onClick'");
    viewRlUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_outdoor_upload, "method 'onClick'");
    viewRlOutdoorUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weight_upload, "method 'onClick'");
    viewRlWeightUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chronic_upload, "method 'onClick'");
    viewRlChronicUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_de_stress_upload, "method 'onClick'");
    viewRlDeStressUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases the binding in three steps: first the target reference, then every fragment field,
   * then the listener on each kept view.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodHealthCornerFragment target = this.target;
    // this.target is read and cleared before anything else, so a second call fails here instead of
    // touching fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree. The fragment must
    // not read them again until a new binding runs.
    target.ghc_point = null;
    target.textView3 = null;
    target.txt_view_report = null;
    target.btn_hra = null;
    target.ghc_point_place = null;
    target.goodhealth_corner = null;
    target.txt_hc_top = null;
    target.txt_hc_bottom = null;
    target.txt_checkup_report = null;
    target.txt_upload_static = null;
    target.txt_upload_desc = null;
    target.ghc_tile_title = null;
    target.fit_tile_title = null;
    target.fit_points = null;
    target.fit_points_place = null;
    target.txt_fit_top = null;
    target.txt_fit_bottom = null;
    target.txt_fit_report = null;
    target.txt_fit_upload_static = null;
    target.txt_fit_upload_desc = null;
    target.outdoor_tile_title = null;
    target.outdoor_points = null;
    target.outdoor_points_place = null;
    target.txt_outdoor_top = null;
    target.txt_outdoor_bottom = null;
    target.txt_outdoor_report = null;
    target.txt_outdoor_upload_static = null;
    target.txt_outdoor_upload_desc = null;
    target.weight_tile_title = null;
    target.weight_points = null;
    target.weight_points_place = null;
    target.txt_weight_top = null;
    target.txt_weight_bottom = null;
    target.txt_weight_report = null;
    target.txt_weight_upload_static = null;
    target.txt_weight_upload_desc = null;
    target.chronic_tile_title = null;
    target.chronic_points = null;
    target.chronic_points_place = null;
    target.txt_chronic_top = null;
    target.txt_chronic_bottom = null;
    target.txt_chronic_report = null;
    target.txt_chronic_upload_static = null;
    target.txt_chronic_upload_desc = null;
    target.de_stress_tile_title = null;
    target.de_stress_points = null;
    target.de_stress_points_place = null;
    target.txt_de_stress_top = null;
    target.txt_de_stress_bottom = null;
    target.txt_de_stress_report = null;
    target.txt_de_stress_upload_static = null;
    target.txt_de_stress_upload_desc = null;
    target.txt_walk_win_header = null;
    target.txt_sub_walk_title = null;
    target.card_walk_win = null;
    target.landing_bord_title = null;
    target.tv_leader_button = null;
    target.card_leading_bord = null;
    target.hra_tile_title = null;
    target.txt_hra_top = null;
    target.txt_sub_hra = null;
    target.card_hra = null;
    target.card_health = null;
    target.card_fitness = null;
    target.card_outdoor = null;
    target.card_weight = null;
    target.card_chronic = null;
    target.card_de_stress = null;

    // The listeners are removed through the kept views, because the fragment fields were just
    // nulled and six of these views never had one. Each anonymous listener captures the fragment,
    // so a listener left on a view would keep the fragment reachable from that view.
    viewTxtViewReport.setOnClickListener(null);
    viewTxtViewReport = null;
    viewBtnHra.setOnClickListener(null);
    viewBtnHra = null;
    viewCardWalkWin.setOnClickListener(null);
    viewCardWalkWin = null;
    viewCardLeadingBord.setOnClickListener(null);
    viewCardLeadingBord = null;
    viewRlFitUpload.setOnClickListener(null);
    viewRlFitUpload = null;
    viewRlUpload.setOnClickListener(null);
    viewRlUpload = null;
    viewRlOutdoorUpload.setOnClickListener(null);
    viewRlOutdoorUpload = null;
    viewRlWeightUpload.setOnClickListener(null);
    viewRlWeightUpload = null;
    viewRlChronicUpload.setOnClickListener(null);
    viewRlChronicUpload = null;
    viewRlDeStressUpload.setOnClickListener(null);
    viewRlDeStressUpload = null;
  }
}

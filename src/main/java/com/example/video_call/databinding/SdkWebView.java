/*
 * Data-binding class for the activity_sdk layout that exposes its info text, info container,
 * progress bar and AdvancedWebView as final fields. Every static inflate and bind method ends in
 * ViewDataBinding, which either inflates R.layout.activity_sdk or binds an existing view. The
 * non-deprecated overloads pass DataBindingUtil's default component. The class is abstract, so
 * instances come only from a subclass whose constructor supplies the views it has already
 * resolved.
 */
package com.example.video_call.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.video_call.R;

import im.delight.android.webview.AdvancedWebView;

public abstract class SdkWebView extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AdvancedWebView webview;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the four view references must already
   * be resolved from the layout.
   */
  protected SdkWebView(Object _bindingComponent, View _root, int _localFieldCount,
      TextView infoText, LinearLayout infoView, ProgressBar progressBar,
      AdvancedWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.infoView = infoView;
    this.progressBar = progressBar;
    this.webview = webview;
  }

  @NonNull
  public static SdkWebView inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default binding component, which is null unless one has been set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SdkWebView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SdkWebView inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
    // Passes no parent and does not attach, so the caller must add the returned root to a view
    // hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sdk, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SdkWebView inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sdk, parent, attachToParent, _bindingComponent);
  }

  public static SdkWebView bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SdkWebView bind(@NonNull View view, @Nullable Object _bindingComponent) {
    return (SdkWebView) ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_sdk);
  }
}

/*
 * Gives typed handles to the web view and progress bar of the activity_rules_and_regulations
 * layout. The layout declares no bindable variable, so the class holds only these two views. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with this layout id, and the short
 * forms pass DataBindingUtil's default component. bind wraps a view that is already inflated.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

public abstract class ActivityRulesAndRegulationsBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final WebView webView;

  /**
   * Parameters follow field order, and the subclass passes array slots 2 then 1 to match.
   */
  protected ActivityRulesAndRegulationsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressbar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressbar = progressbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityRulesAndRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRulesAndRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the component through lets a custom DataBindingComponent be used for this one
    // inflation instead of the default.
    return ViewDataBinding.<ActivityRulesAndRegulationsBinding>inflateInternal(inflater, R.layout.activity_rules_and_regulations, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRulesAndRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRulesAndRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRulesAndRegulationsBinding>inflateInternal(inflater, R.layout.activity_rules_and_regulations, null, false, component);
  }

  public static ActivityRulesAndRegulationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRulesAndRegulationsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from activity_rules_and_regulations. That layout id picks the
    // binding.
    return (ActivityRulesAndRegulationsBinding)bind(component, view, R.layout.activity_rules_and_regulations);
  }
}

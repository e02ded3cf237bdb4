/*
 * Declares the binding type for the recommended HMI post row. It holds the root LinearLayout and a
 * title TextView, plus a stored position and ViewHmiPostViewModel whose setters the subclass
 * implements. The getters return the stored values, which are null before any set. Every inflate
 * or bind overload without a component fills in DataBindingUtil.getDefaultComponent() and ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.recommended_hmi_post_item.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel;

/**
 * Binding for one similar post under an HMI post. The adapter sets the title and the click handler
 * itself; the variables are only kept.
 */
public abstract class RecommendedHmiPostItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout recommendedWrapper;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass setter and read back unchanged by getPosition.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ViewHmiPostViewModel mViewModel;

  /**
   * Parameters follow field name order; the subclass decides which mapped slot goes to each.
   */
  protected RecommendedHmiPostItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout recommendedWrapper, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendedWrapper = recommendedWrapper;
    this.title = title;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable ViewHmiPostViewModel viewModel);

  @Nullable
  public ViewHmiPostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecommendedHmiPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedHmiPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root is only used for layout params and the view is returned
    // unattached.
    return ViewDataBinding.<RecommendedHmiPostItemBinding>inflateInternal(inflater, R.layout.recommended_hmi_post_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedHmiPostItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecommendedHmiPostItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the view gets no parent layout params.
    return ViewDataBinding.<RecommendedHmiPostItemBinding>inflateInternal(inflater, R.layout.recommended_hmi_post_item, null, false, component);
  }

  public static RecommendedHmiPostItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecommendedHmiPostItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails unless view comes from R.layout.recommended_hmi_post_item.
    return (RecommendedHmiPostItemBinding)bind(component, view, R.layout.recommended_hmi_post_item);
  }
}

/*
 * Declares the typed handle to the hmi_post_body_section layout: the body TextView, the
 * titleHolder root, and the position and viewModel variables that a concrete subclass stores and
 * binds. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with this layout id. The instance returned is the implementation the data binding mapper builds
 * for that layout. Callers then set the view model, and the subclass writes the body text from it.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel;

/**
 * Binding for the body section of an HMI post. The body text comes from
 * viewModel.hmiPostDetails.hmiPost.
 */
public abstract class HmiPostBodySectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Held only for getPosition. The subclass setter stores it without scheduling a rebind, so
   * changing it never redraws the view.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ViewHmiPostViewModel mViewModel;

  protected HmiPostBodySectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.titleHolder = titleHolder;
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

  /**
   * The default component is whatever DataBindingUtil has registered, which may be null.
   */
  @NonNull
  public static HmiPostBodySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HmiPostBodySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HmiPostBodySectionBinding>inflateInternal(inflater, R.layout.hmi_post_body_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a
   * parent itself.
   */
  @NonNull
  public static HmiPostBodySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HmiPostBodySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HmiPostBodySectionBinding>inflateInternal(inflater, R.layout.hmi_post_body_section, null, false, component);
  }

  /**
   * The view should be a root inflated from hmi_post_body_section, because the binding is looked
   * up by that layout id.
   */
  public static HmiPostBodySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HmiPostBodySectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (HmiPostBodySectionBinding)bind(component, view, R.layout.hmi_post_body_section);
  }
}

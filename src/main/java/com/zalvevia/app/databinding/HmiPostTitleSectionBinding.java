/*
 * Declares the binding for the hmi_post_title_section layout, a LinearLayout root with a
 * notification icon and two text views. Its bindable variables are positon and a
 * ViewHmiPostViewModel. The static inflate and bind overloads hand this layout id to the
 * ViewDataBinding helpers. The abstract setters are left to the concrete binding.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel;

public abstract class HmiPostTitleSectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView postedOn;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleHolder;

  /**
   * Boxed, so it reads null until set; the concrete binding's text bindings read only the view
   * model, not this value.
   */
  @Bindable
  protected Integer mPositon;

  @Bindable
  protected ViewHmiPostViewModel mViewModel;

  /**
   * Receives the four views already located in the inflated layout and keeps them as final fields.
   */
  protected HmiPostTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView notificationIcon, TextView postedOn, TextView title, LinearLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notificationIcon = notificationIcon;
    this.postedOn = postedOn;
    this.title = title;
    this.titleHolder = titleHolder;
  }

  public abstract void setPositon(@Nullable Integer positon);

  @Nullable
  public Integer getPositon() {
    return mPositon;
  }

  public abstract void setViewModel(@Nullable ViewHmiPostViewModel viewModel);

  @Nullable
  public ViewHmiPostViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the view is added to root or only
   * takes its layout params.
   */
  @NonNull
  public static HmiPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HmiPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HmiPostTitleSectionBinding>inflateInternal(inflater, R.layout.hmi_post_title_section, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent view.
   */
  @NonNull
  public static HmiPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HmiPostTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HmiPostTitleSectionBinding>inflateInternal(inflater, R.layout.hmi_post_title_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static HmiPostTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HmiPostTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must come from hmi_post_title_section for
    // the cast to hold.
    return (HmiPostTitleSectionBinding)bind(component, view, R.layout.hmi_post_title_section);
  }
}

/*
 * Declares the binding for the hmi_post_share_your_story_section layout, a RelativeLayout that
 * holds a MaterialButton. Its bindable variables are a position and a ViewHmiPostViewModel. The
 * static inflate and bind overloads pass this layout id to the ViewDataBinding helpers, which
 * return the concrete binding. The setters are abstract and left to that binding.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.hmi.vm.ViewHmiPostViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class HmiPostShareYourStorySectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton shareYourStoryBtn;

  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * The position is boxed, so it reads null until a value is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ViewHmiPostViewModel mViewModel;

  /**
   * Takes the button and the root layout already located in the inflated view.
   */
  protected HmiPostShareYourStorySectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton shareYourStoryBtn, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareYourStoryBtn = shareYourStoryBtn;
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
   * Uses the default component. attachToRoot decides whether the new view is added to root or only
   * takes its layout params.
   */
  @NonNull
  public static HmiPostShareYourStorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HmiPostShareYourStorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HmiPostShareYourStorySectionBinding>inflateInternal(inflater, R.layout.hmi_post_share_your_story_section, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent view.
   */
  @NonNull
  public static HmiPostShareYourStorySectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HmiPostShareYourStorySectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HmiPostShareYourStorySectionBinding>inflateInternal(inflater, R.layout.hmi_post_share_your_story_section, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from this layout.
   */
  public static HmiPostShareYourStorySectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HmiPostShareYourStorySectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built, so view must come from this layout.
    return (HmiPostShareYourStorySectionBinding)bind(component, view, R.layout.hmi_post_share_your_story_section);
  }
}

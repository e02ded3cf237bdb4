/*
 * Declares the binding for the home_slider_item_layout layout: a thumbnail, a title, and a tag
 * label on a background layout. It holds a position and a HomeViewModel as bindable variables. The
 * setters are abstract for the concrete binding to implement, and the getters return the stored
 * values. The static inflate and bind overloads pass this layout id to the ViewDataBinding helpers
 * with either the default component or a given one.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.home.vm.HomeViewModel;

public abstract class HomeSliderItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView tag;

  @NonNull
  public final RelativeLayout tagBg;

  @NonNull
  public final TextView title;

  /**
   * The position is boxed, so it stays null until a value is set.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Receives the four child views already located in the inflated layout and keeps them as final
   * fields.
   */
  protected HomeSliderItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageThumbnail, TextView tag, RelativeLayout tagBg,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.tag = tag;
    this.tagBg = tagBg;
    this.title = title;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the item is added to root or only
   * takes its layout params.
   */
  @NonNull
  public static HomeSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeSliderItemLayoutBinding>inflateInternal(inflater, R.layout.home_slider_item_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one.
   */
  @NonNull
  public static HomeSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeSliderItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeSliderItemLayoutBinding>inflateInternal(inflater, R.layout.home_slider_item_layout, null, false, component);
  }

  /**
   * Builds the binding over a view already inflated from this layout.
   */
  public static HomeSliderItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeSliderItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so view must come from home_slider_item_layout for
    // the cast to hold.
    return (HomeSliderItemLayoutBinding)bind(component, view, R.layout.home_slider_item_layout);
  }
}

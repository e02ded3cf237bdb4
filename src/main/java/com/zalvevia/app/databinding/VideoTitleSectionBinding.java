/*
 * Exposes the views of R.layout.video_title_section, plus an Integer mPositon and a
 * ViewVideoPostVM that a concrete subclass binds. The views are posted time text and icon, title,
 * the holder LinearLayout and the source text. Every static inflate and bind factory resolves
 * through ViewDataBinding with R.layout.video_title_section. The overloads without a component
 * argument pass DataBindingUtil's default component. Variables are set through the abstract
 * setters, and the getters only return the stored references.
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
import com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM;

public abstract class VideoTitleSectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView postedTimeIcon;

  @NonNull
  public final TextView title;

  /**
   * The LinearLayout passed in as titleHolder, one of the five views taken by the constructor.
   */
  @NonNull
  public final LinearLayout titleHolder;

  @NonNull
  public final TextView videoSource;

  /**
   * Accessed through setPositon and getPositon under exactly that spelling. It is null until the
   * setter runs.
   */
  @Bindable
  protected Integer mPositon;

  /**
   * Null until setViewModel runs. getViewModel returns it unchanged without triggering a rebind.
   */
  @Bindable
  protected ViewVideoPostVM mViewModel;

  protected VideoTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView postedTime, ImageView postedTimeIcon, TextView title, LinearLayout titleHolder,
      TextView videoSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postedTime = postedTime;
    this.postedTimeIcon = postedTimeIcon;
    this.title = title;
    this.titleHolder = titleHolder;
    this.videoSource = videoSource;
  }

  /**
   * Declared without a body, so the concrete subclass decides how storing the value leads to a
   * rebind.
   */
  public abstract void setPositon(@Nullable Integer Positon);

  @Nullable
  public Integer getPositon() {
    return mPositon;
  }

  public abstract void setViewModel(@Nullable ViewVideoPostVM ViewModel);

  @Nullable
  public ViewVideoPostVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument form with the default component. When attachToRoot is true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoTitleSectionBinding>inflateInternal(inflater, R.layout.video_title_section, root, attachToRoot, component);
  }

  @NonNull
  public static VideoTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoTitleSectionBinding>inflateInternal(inflater, R.layout.video_title_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.video_title_section, using the default component,
   * instead of inflating a new one.
   */
  public static VideoTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VideoTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoTitleSectionBinding)bind(component, view, R.layout.video_title_section);
  }
}

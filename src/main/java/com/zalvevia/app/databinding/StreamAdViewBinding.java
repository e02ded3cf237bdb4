/*
 * Declares the typed handle for the stream_ad_view layout: the advert ImageView, the position and
 * view model variables, and static factories. The inflate overloads and bind all funnel into
 * ViewDataBinding with R.layout.stream_ad_view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.commons.vm.BaseVM;

/**
 * Binding for stream_ad_view, a local advert row in a post stream. Every stream passes its own view
 * model, so the variable is typed as their common BaseVM.
 */
public abstract class StreamAdViewBinding extends ViewDataBinding {
  /**
   * Final, and set by the constructor from the view the subclass finds by id.
   */
  @NonNull
  public final ImageView streamAd;

  /**
   * Null until setPosition runs; getPosition returns it unchanged.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Null until setViewModel runs; any BaseVM subtype is accepted.
   */
  @Bindable
  protected BaseVM mViewModel;

  /**
   * Only the image is passed in. The subclass keeps the root itself and passes 0 observable
   * fields.
   */
  protected StreamAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView streamAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streamAd = streamAd;
  }

  /**
   * The subclass for this layout just stores the value, so setting it does not redraw the row.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable BaseVM viewModel);

  @Nullable
  public BaseVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static StreamAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StreamAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<StreamAdViewBinding>inflateInternal(inflater, R.layout.stream_ad_view, root, attachToRoot, component);
  }

  /**
   * Uses no parent and the default component, so the result is not attached to any view group.
   */
  @NonNull
  public static StreamAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StreamAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<StreamAdViewBinding>inflateInternal(inflater, R.layout.stream_ad_view, null, false, component);
  }

  /**
   * For a view already inflated from this layout, using the default component.
   */
  public static StreamAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StreamAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.stream_ad_view.
    return (StreamAdViewBinding)bind(component, view, R.layout.stream_ad_view);
  }
}

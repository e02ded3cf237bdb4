/*
 * Declares the typed handle for the stream_ad_paragrah_embed_view layout: the advert ImageView,
 * the position and view model variables, and static factories that inflate the layout or wrap an
 * already inflated view. Every factory ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for stream_ad_paragrah_embed_view, a local advert placed between the sections of a post
 * page. Every post page passes its own view model, so the variable is typed as their common BaseVM.
 */
public abstract class StreamAdParagrahEmbedViewBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view found by id, and never reassigned.
   */
  @NonNull
  public final ImageView streamAd;

  /**
   * Both variables stay null until their setters run, and the getters return them as stored.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected BaseVM mViewModel;

  /**
   * The local field count is how many observable objects the subclass watches; the subclass for
   * this layout passes 0.
   */
  protected StreamAdParagrahEmbedViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView streamAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.streamAd = streamAd;
  }

  /**
   * What a change does is up to the subclass; the one for this layout only stores the value.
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
  public static StreamAdParagrahEmbedViewBinding inflate(@NonNull LayoutInflater inflater,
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
  public static StreamAdParagrahEmbedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<StreamAdParagrahEmbedViewBinding>inflateInternal(inflater, R.layout.stream_ad_paragrah_embed_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static StreamAdParagrahEmbedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static StreamAdParagrahEmbedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<StreamAdParagrahEmbedViewBinding>inflateInternal(inflater, R.layout.stream_ad_paragrah_embed_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one, using the default
   * component.
   */
  public static StreamAdParagrahEmbedViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static StreamAdParagrahEmbedViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.stream_ad_paragrah_embed_view.
    return (StreamAdParagrahEmbedViewBinding)bind(component, view, R.layout.stream_ad_paragrah_embed_view);
  }
}

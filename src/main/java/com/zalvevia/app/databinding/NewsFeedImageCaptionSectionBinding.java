/*
 * Gives typed access to the news_feed_image_caption_section layout. The caption text view and the
 * holder are exposed as final fields, and two bindable variables, position and viewModel, sit
 * beside them. Every inflate and bind factory funnels into ViewDataBinding with this layout id and
 * a binding component, taking the default component when none is passed. The subclass implements
 * the setters, so whatever setPosition, setViewModel or setVariable stores is what the getters
 * here return.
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
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

/**
 * Binding for news_feed_image_caption_section: a holder with the caption text under an image.
 */
public abstract class NewsFeedImageCaptionSectionBinding extends ViewDataBinding {
  /**
   * Found by R.id.image_caption. The implementation passes it first to the constructor even though
   * it sits in mapped slot 1.
   */
  @NonNull
  public final TextView imageCaption;

  /**
   * The layout's root view, taken from mapped slot 0.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Last value given to setPosition, including null. Nothing checks its range.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Reference given to setViewModel. No observer is registered on it.
   */
  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  /**
   * The implementation passes 0 for _localFieldCount, so the binding watches no observable field.
   */
  protected NewsFeedImageCaptionSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView imageCaption, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCaption = imageCaption;
    this.titleHolder = titleHolder;
  }

  /**
   * The implementation stores the value only. No dirty bit is set and no rebind is requested.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Null until setPosition or setVariable stores something.
    return mPosition;
  }

  /**
   * Stored the same way as position, for getViewModel to return.
   */
  public abstract void setViewModel(@Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is true, the returned binding's getRoot() is already a child of root.
   */
  @NonNull
  public static NewsFeedImageCaptionSectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewsFeedImageCaptionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<NewsFeedImageCaptionSectionBinding>inflateInternal(inflater, R.layout.news_feed_image_caption_section, root, attachToRoot, component);
  }

  /**
   * Uses the default component. The inflated view has no parent until the caller adds getRoot().
   */
  @NonNull
  public static NewsFeedImageCaptionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsFeedImageCaptionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<NewsFeedImageCaptionSectionBinding>inflateInternal(inflater, R.layout.news_feed_image_caption_section, null, false, component);
  }

  /**
   * Wraps a view that was inflated from this layout, using the default component. The fields match
   * those from inflate.
   */
  public static NewsFeedImageCaptionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewsFeedImageCaptionSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.news_feed_image_caption_section.
    return (NewsFeedImageCaptionSectionBinding)bind(component, view, R.layout.news_feed_image_caption_section);
  }
}

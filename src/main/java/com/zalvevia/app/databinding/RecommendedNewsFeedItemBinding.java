/*
 * Declares the binding type for a recommended news row. It holds the thumbnail ImageView, the
 * time-and-source TextView, the root LinearLayout and the title TextView, each set once by the
 * constructor, plus a stored position and ReadNewsItemViewModel. The setters are abstract and
 * implemented by the subclass, and the getters return whatever was stored, which is null before
 * any set. Objects are created through the static inflate and bind overloads, which add
 * DataBindingUtil.getDefaultComponent() when no component is passed and end in
 * ViewDataBinding.inflateInternal or bind with R.layout.recommended_news_feed_item.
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
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

/**
 * Binding for recommended_news_feed_item, one row of the similar-posts list under an article:
 * thumbnail, title, and time with source.
 */
public abstract class RecommendedNewsFeedItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final TextView postTimeAndSource;

  @NonNull
  public final LinearLayout recommendedWrapper;

  @NonNull
  public final TextView title;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  /**
   * Parameter order is field name order; the subclass picks which mapped slot feeds each one.
   */
  protected RecommendedNewsFeedItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageThumbnail, TextView postTimeAndSource,
      LinearLayout recommendedWrapper, TextView title) {
    // _localFieldCount, the number of observables the subclass tracks, goes to ViewDataBinding
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.postTimeAndSource = postTimeAndSource;
    this.recommendedWrapper = recommendedWrapper;
    this.title = title;
  }

  /**
   * The subclass decides whether storing a new position triggers anything.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Same contract as setPosition, applied to the view model.
   */
  public abstract void setViewModel(@Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecommendedNewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static RecommendedNewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<RecommendedNewsFeedItemBinding>inflateInternal(inflater, R.layout.recommended_news_feed_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecommendedNewsFeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shorthand for the parentless inflate.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static RecommendedNewsFeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<RecommendedNewsFeedItemBinding>inflateInternal(inflater, R.layout.recommended_news_feed_item, null, false, component);
  }

  public static RecommendedNewsFeedItemBinding bind(@NonNull View view) {
    // Default-component shorthand for the two-argument bind; view must already be inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecommendedNewsFeedItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.recommended_news_feed_item.
    return (RecommendedNewsFeedItemBinding)bind(component, view, R.layout.recommended_news_feed_item);
  }
}

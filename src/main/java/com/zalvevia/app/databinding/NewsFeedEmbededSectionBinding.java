/*
 * Gives typed access to the news_feed_embeded_section layout. The holder and the web view are
 * exposed as final fields, and two bindable variables, position and viewModel, are carried
 * alongside them. Every inflate and bind factory ends in the ViewDataBinding machinery with this
 * layout id and a binding component, using the default component when the caller supplies none.
 * The concrete subclass implements the setters, so a value stored through setPosition,
 * setViewModel or setVariable is what the getters here read back.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

/**
 * Binding for news_feed_embeded_section: a holder with the web view that shows a Twitter or
 * Instagram embed.
 */
public abstract class NewsFeedEmbededSectionBinding extends ViewDataBinding {
  /**
   * Filled with the layout's root view, which the implementation maps into slot 0.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Found by R.id.web_view while the views are mapped, and cast in the implementation's
   * constructor, which throws if the view with that id is not a WebView.
   */
  @NonNull
  public final WebView webView;

  /**
   * Holds the last value given to setPosition, including null. Nothing checks its range.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Holds the reference given to setViewModel. No observer is registered on it.
   */
  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. The implementation
   * passes 0, so no field change ever triggers a rebind.
   */
  protected NewsFeedEmbededSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout titleHolder, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleHolder = titleHolder;
    this.webView = webView;
  }

  /**
   * The implementation only stores the value. It marks no dirty flag and requests no rebind, so no
   * binding pass is scheduled by this call.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Returns null until setPosition or setVariable stores a value.
    return mPosition;
  }

  /**
   * Like setPosition, the implementation just keeps the reference for getViewModel.
   */
  public abstract void setViewModel(@Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The returned binding's getRoot() is the inflated holder, already added to root when
   * attachToRoot is true.
   */
  @NonNull
  public static NewsFeedEmbededSectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewsFeedEmbededSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<NewsFeedEmbededSectionBinding>inflateInternal(inflater, R.layout.news_feed_embeded_section, root, attachToRoot, component);
  }

  /**
   * Delegates with the default component. The view comes back with no parent, so the caller
   * attaches getRoot() itself.
   */
  @NonNull
  public static NewsFeedEmbededSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsFeedEmbededSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<NewsFeedEmbededSectionBinding>inflateInternal(inflater, R.layout.news_feed_embeded_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component. The result
   * exposes the same fields as one from inflate.
   */
  public static NewsFeedEmbededSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewsFeedEmbededSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.news_feed_embeded_section.
    return (NewsFeedEmbededSectionBinding)bind(component, view, R.layout.news_feed_embeded_section);
  }
}

/*
 * Gives typed access to the news_feed_title_section layout. The title text view and its holder are
 * exposed as final fields, and the bindable variables position and viewModel are held next to
 * them. All inflate and bind factories reach ViewDataBinding with this layout id and a binding
 * component, the default one when the caller supplies none. The subclass provides the setters, so
 * getPosition and getViewModel return whatever was stored through those setters or through
 * setVariable.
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
 * Binding for news_feed_title_section: a holder with the article title.
 */
public abstract class NewsFeedTitleSectionBinding extends ViewDataBinding {
  /**
   * Found by R.id.title and taken from mapped slot 1, though the constructor lists it first.
   */
  @NonNull
  public final TextView title;

  /**
   * The layout's root view, from mapped slot 0.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Last value passed to setPosition, null included, with no range check.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Reference passed to setViewModel. No observer is registered on it.
   */
  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  /**
   * The implementation passes _localFieldCount as 0, so the binding observes no fields.
   */
  protected NewsFeedTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.titleHolder = titleHolder;
  }

  /**
   * The implementation keeps the value and sets no dirty bit, so no rebind is scheduled.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    // Null until a value is stored by setPosition or setVariable.
    return mPosition;
  }

  /**
   * Stored like position and returned unchanged by getViewModel.
   */
  public abstract void setViewModel(@Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * If attachToRoot is true, the returned getRoot() is already a child of root.
   */
  @NonNull
  public static NewsFeedTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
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
  public static NewsFeedTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<NewsFeedTitleSectionBinding>inflateInternal(inflater, R.layout.news_feed_title_section, root, attachToRoot, component);
  }

  /**
   * Uses the default component. The view has no parent until the caller adds getRoot().
   */
  @NonNull
  public static NewsFeedTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static NewsFeedTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<NewsFeedTitleSectionBinding>inflateInternal(inflater, R.layout.news_feed_title_section, null, false, component);
  }

  /**
   * Binds a view inflated from this layout elsewhere, with the default component. It exposes the
   * same fields as inflate.
   */
  public static NewsFeedTitleSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static NewsFeedTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.news_feed_title_section.
    return (NewsFeedTitleSectionBinding)bind(component, view, R.layout.news_feed_title_section);
  }
}

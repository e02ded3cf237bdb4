/*
 * Declares the binding type for a search result row. It holds the ConstraintLayout container, the
 * postedTime, source and title TextViews and the typeImage ImageView, each assigned once by the
 * constructor, plus a stored position and SearchPostsVM. The setters are abstract, and the getters
 * return the stored values, which are null before any set. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.search_item, adding
 * DataBindingUtil.getDefaultComponent() where the caller gives no component.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.search.vm.SearchPostsVM;

/**
 * Binding for search_item, one search result row: the post type icon, the title, and the source
 * with the posted time.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView typeImage;

  /**
   * Null until the subclass setter stores a value.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Kept for the subclass; getViewModel returns it unchanged.
   */
  @Bindable
  protected SearchPostsVM mViewModel;

  /**
   * Views arrive in field name order; the subclass decides which mapped slot feeds each parameter.
   */
  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView postedTime, TextView source, TextView title,
      ImageView typeImage) {
    // _localFieldCount is forwarded unchanged and sets how many observables the subclass can
    // track.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.postedTime = postedTime;
    this.source = source;
    this.title = title;
    this.typeImage = typeImage;
  }

  /**
   * The subclass implementation decides whether a new position marks the binding dirty.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable SearchPostsVM viewModel);

  @Nullable
  public SearchPostsVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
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
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.search_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component shorthand for the parentless inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static SearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<SearchItemBinding>inflateInternal(inflater, R.layout.search_item, null, false, component);
  }

  public static SearchItemBinding bind(@NonNull View view) {
    // Default-component shorthand for the two-argument bind; view must already be inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.search_item.
    return (SearchItemBinding)bind(component, view, R.layout.search_item);
  }
}

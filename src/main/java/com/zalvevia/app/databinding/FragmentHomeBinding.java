/*
 * Abstract binding for fragment_home holding three views as final fields: a tag list, a main list
 * and the swipe container. Every static inflate and bind overload resolves the layout as
 * R.layout.fragment_home, and those without a component use DataBindingUtil's default one. The
 * concrete subclass supplies the views in the constructor's order: main list, container, tag list.
 * That is not the slot order it finds them in.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvevia.app.R;

/**
 * Typed handles to fragment_home: the tag menu row above the home stream, and the stream inside its
 * swipe container. It has no variables.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  /**
   * Filled from slot 3 of the subclass's bindings array, while tagsRecyclerView comes from slot 1.
   */
  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * The binding only stores this container; refresh handling is left to whoever holds the binding.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView tagsRecyclerView;

  /**
   * mainRecyclerView and tagsRecyclerView share a type, so passing them in the wrong order
   * compiles and runs with each field holding the other list.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainRecyclerView, SwipeRefreshLayout swipeContainer,
      RecyclerView tagsRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRecyclerView = mainRecyclerView;
    this.swipeContainer = swipeContainer;
    this.tagsRecyclerView = tagsRecyclerView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached through the deprecated overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Uses the default component; view must be the root of an inflated fragment_home.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.fragment_home.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}

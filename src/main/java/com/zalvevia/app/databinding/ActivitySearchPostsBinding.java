/*
 * Gives a typed handle to the search results list of the activity_search_posts layout, which
 * declares no bindable variable. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout id, and the short forms supply DataBindingUtil's default component. bind
 * attaches to a view that is already inflated.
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

import com.zalvevia.app.R;

public abstract class ActivitySearchPostsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView searchRecycler;

  /**
   * The list arrives already found in the tree. The local field count sizes the base class's table
   * of observed values.
   */
  protected ActivitySearchPostsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView searchRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchRecycler = searchRecycler;
  }

  @NonNull
  public static ActivitySearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPostsBinding>inflateInternal(inflater, R.layout.activity_search_posts, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchPostsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchPostsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root is returned detached and without layout
    // parameters.
    return ViewDataBinding.<ActivitySearchPostsBinding>inflateInternal(inflater, R.layout.activity_search_posts, null, false, component);
  }

  public static ActivitySearchPostsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPostsBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_search_posts.
    return (ActivitySearchPostsBinding)bind(component, view, R.layout.activity_search_posts);
  }
}

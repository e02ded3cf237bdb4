/*
 * Gives typed access to the memes_fragment layout's SwipeRefreshLayout and RecyclerView. Every
 * static inflate and bind overload ends in ViewDataBinding with this layout id and returns the
 * subclass the mapper creates for it. The binding sets no values on these views itself. Any
 * refresh handling or list setup goes through the two public fields.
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
 * Typed handles to memes_fragment, a SwipeRefreshLayout and a RecyclerView. It has no variables, so
 * it has no view model setter.
 */
public abstract class MemesFragmentBinding extends ViewDataBinding {
  /**
   * The subclass fills this from slot 2 of the mapped views, and swipeContainer from slot 1.
   */
  @NonNull
  public final RecyclerView memeRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  protected MemesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView memeRecycler, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memeRecycler = memeRecycler;
    this.swipeContainer = swipeContainer;
  }

  /**
   * With attachToRoot false and a non-null root, the inflated view gets that parent's layout
   * params but is not added to it.
   */
  @NonNull
  public static MemesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemesFragmentBinding>inflateInternal(inflater, R.layout.memes_fragment, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root gets no layout params from one and is not attached.
   */
  @NonNull
  public static MemesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MemesFragmentBinding>inflateInternal(inflater, R.layout.memes_fragment, null, false, component);
  }

  public static MemesFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload taking the component as Object. The cast relies on the mapper returning a
   * MemesFragmentBinding for this layout id.
   */
  @Deprecated
  public static MemesFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MemesFragmentBinding)bind(component, view, R.layout.memes_fragment);
  }
}

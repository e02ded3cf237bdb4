/*
 * Abstract binding for gossip_fragment that holds its recycler and swipe container as final
 * fields. Every static inflate and bind overload names R.layout.gossip_fragment and falls back to
 * DataBindingUtil's default component when none is given. The concrete subclass finds both views
 * in the inflated tree and passes them to the protected constructor. With no variable fields or
 * setters, nothing can be bound through this type.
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
 * Typed handles to gossip_fragment: the news stream's recycler inside its swipe container. Also the
 * content of the tag news feed screen. It has no variables.
 */
public abstract class GossipFragmentBinding extends ViewDataBinding {
  /**
   * Filled from slot 2 of the subclass's bindings array.
   */
  @NonNull
  public final RecyclerView gossipRecycler;

  /**
   * Stored once at construction and never touched again by the binding, so refresh listeners and
   * colours are up to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * The recycler comes before the container, the reverse of their slot numbers in the subclass;
   * their distinct types turn a swapped argument into a compile error.
   */
  protected GossipFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gossipRecycler, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gossipRecycler = gossipRecycler;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static GossipFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static GossipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<GossipFragmentBinding>inflateInternal(inflater, R.layout.gossip_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static GossipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation through the deprecated overload, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GossipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<GossipFragmentBinding>inflateInternal(inflater, R.layout.gossip_fragment, null, false, component);
  }

  public static GossipFragmentBinding bind(@NonNull View view) {
    // view must be the root of an inflated gossip_fragment for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GossipFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.gossip_fragment.
    return (GossipFragmentBinding)bind(component, view, R.layout.gossip_fragment);
  }
}

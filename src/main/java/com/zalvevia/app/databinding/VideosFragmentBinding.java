/*
 * Typed binding for videos_fragment, holding the swipe container and the recycler as final fields.
 * The subclass constructor fills them from the views it maps. Every static inflate and bind
 * overload resolves to ViewDataBinding.inflateInternal or bind with the videos_fragment layout id,
 * and the ones without a component use DataBindingUtil's default.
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
 * Typed handles to videos_fragment: the video stream's recycler inside its swipe container. It has
 * no variables.
 */
public abstract class VideosFragmentBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final RecyclerView videoRecycler;

  /**
   * Both views arrive already cast by the subclass, and the base only keeps them.
   */
  protected VideosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout swipeContainer, RecyclerView videoRecycler) {
    // The implementation passes 0 here because it watches no observables.
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeContainer = swipeContainer;
    this.videoRecycler = videoRecycler;
  }

  @NonNull
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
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
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<VideosFragmentBinding>inflateInternal(inflater, R.layout.videos_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the default component.
   */
  @NonNull
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<VideosFragmentBinding>inflateInternal(inflater, R.layout.videos_fragment, null, false, component);
  }

  /**
   * Maps a view already inflated from videos_fragment to a binding without inflating it again.
   */
  public static VideosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VideosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.videos_fragment.
    return (VideosFragmentBinding)bind(component, view, R.layout.videos_fragment);
  }
}

/*
 * Gives typed access to the activity_bet_forum_home layout's RecyclerView and its
 * SwipeRefreshLayout container. The layout declares no variables, so there is no view model field
 * or accessor. Each inflate and bind factory goes through ViewDataBinding, passing either the
 * default component or the given one.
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

public abstract class ActivityBetForumHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView betForumRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Takes the two views already located by the subclass, matched by parameter order; both fields
   * are final after this.
   */
  protected ActivityBetForumHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView betForumRecycler, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.betForumRecycler = betForumRecycler;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static ActivityBetForumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBetForumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root when attachToRoot is true; otherwise root only supplies layout params.
    return ViewDataBinding.<ActivityBetForumHomeBinding>inflateInternal(inflater, R.layout.activity_bet_forum_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBetForumHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBetForumHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view is inflated detached and without container layout params.
    return ViewDataBinding.<ActivityBetForumHomeBinding>inflateInternal(inflater, R.layout.activity_bet_forum_home, null, false, component);
  }

  public static ActivityBetForumHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBetForumHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view, which is expected to come from activity_bet_forum_home.
    return (ActivityBetForumHomeBinding)bind(component, view, R.layout.activity_bet_forum_home);
  }
}

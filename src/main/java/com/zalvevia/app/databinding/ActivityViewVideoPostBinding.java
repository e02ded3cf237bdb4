/*
 * Declares the views of the video post layout as public final fields, along with a nullable
 * ViewVideoPostVM that a subclass fills in through setViewModel. The static inflate and bind
 * methods all resolve to ViewDataBinding helpers, each given the same layout resource. The
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.comment.ui.NewCommentWidget;
import com.zalvevia.app.main.modules.videos.vm.ViewVideoPostVM;

public abstract class ActivityViewVideoPostBinding extends ViewDataBinding {
  @NonNull
  public final NewCommentWidget commentWidget;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView postedTimeIcon;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoSource;

  /**
   * Written only by the subclass's setViewModel and read back by getViewModel. It stays null until
   * a model is set.
   */
  @Bindable
  protected ViewVideoPostVM mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register. The view
   * arguments are stored as given, in the order received.
   */
  protected ActivityViewVideoPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NewCommentWidget commentWidget, RecyclerView mainRecyclerView, TextView postedTime,
      ImageView postedTimeIcon, SwipeRefreshLayout swipeContainer, TextView title,
      TextView videoSource) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentWidget = commentWidget;
    this.mainRecyclerView = mainRecyclerView;
    this.postedTime = postedTime;
    this.postedTimeIcon = postedTimeIcon;
    this.swipeContainer = swipeContainer;
    this.title = title;
    this.videoSource = videoSource;
  }

  /**
   * The implementation stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ViewVideoPostVM viewModel);

  @Nullable
  public ViewVideoPostVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityViewVideoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewVideoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. root and attachToRoot behave as they do in
    // LayoutInflater.
    return ViewDataBinding.<ActivityViewVideoPostBinding>inflateInternal(inflater, R.layout.activity_view_video_post, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityViewVideoPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewVideoPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityViewVideoPostBinding>inflateInternal(inflater, R.layout.activity_view_video_post, null, false, component);
  }

  @NonNull
  public static ActivityViewVideoPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityViewVideoPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that already exists rather than inflating one. The cast relies on that view
    // having been inflated from this layout.
    return (ActivityViewVideoPostBinding)bind(component, view, R.layout.activity_view_video_post);
  }
}

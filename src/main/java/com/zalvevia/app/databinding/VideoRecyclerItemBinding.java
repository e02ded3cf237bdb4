/*
 * Exposes the twelve views of R.layout.video_recycler_item, plus the Integer position and
 * VideosStreamViewModel that a concrete subclass reads when binding. The views are counts, icons,
 * thumbnail, title, source text and the root card. Every static inflate and bind factory resolves
 * through ViewDataBinding with R.layout.video_recycler_item. The overloads without a component
 * argument pass DataBindingUtil's default component. Variables go in through the abstract setters,
 * which the subclass uses to set dirty bits and request a rebind; the getters only return what was
 * stored.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.videos.vm.VideosStreamViewModel;

public abstract class VideoRecyclerItemBinding extends ViewDataBinding {
  /**
   * The counts, postedTime and videoSource are the text views the subclass fills from the view
   * model. The icons, thumbnail and title are assigned here but receive no bound value in
   * executeBindings.
   */
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentsIcon;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout likeIcon;

  @NonNull
  public final ImageView likeState;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView postedTimeIcon;

  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoSource;

  /**
   * The RelativeLayout that is the root of the inflated layout.
   */
  @NonNull
  public final RelativeLayout wrapperCard;

  /**
   * Null until setPosition runs. The getter returns it unchanged and does not rebind.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected VideosStreamViewModel mViewModel;

  protected VideoRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount, LinearLayout commentsIcon, TextView likeCount,
      LinearLayout likeIcon, ImageView likeState, TextView postedTime,
      ImageView postedTimeIcon, LinearLayout shareIcon, ImageView thumbnail, TextView title,
      TextView videoSource, RelativeLayout wrapperCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentsIcon = commentsIcon;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.likeState = likeState;
    this.postedTime = postedTime;
    this.postedTimeIcon = postedTimeIcon;
    this.shareIcon = shareIcon;
    this.thumbnail = thumbnail;
    this.title = title;
    this.videoSource = videoSource;
    this.wrapperCard = wrapperCard;
  }

  /**
   * The implementation stores the value, sets its dirty bit and schedules a rebind. Writing
   * mPosition directly would leave the views stale.
   */
  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  /**
   * Storing a new view model through this setter leads the next binding pass to read the video at
   * the current position from it.
   */
  public abstract void setViewModel(@Nullable VideosStreamViewModel ViewModel);

  @Nullable
  public VideosStreamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument form with the default component. When attachToRoot is true,
    // the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoRecyclerItemBinding>inflateInternal(inflater, R.layout.video_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static VideoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root card gets no layout params from a container until it is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static VideoRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoRecyclerItemBinding>inflateInternal(inflater, R.layout.video_recycler_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.video_recycler_item, using the default component,
   * instead of inflating a new one.
   */
  public static VideoRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static VideoRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoRecyclerItemBinding)bind(component, view, R.layout.video_recycler_item);
  }
}

/*
 * Declares the typed binding for one post row inflated from the hmi_post_recycler_item layout. It
 * exposes each named child view as a final field and holds two bindable variables, a list position
 * and an HmiStreamViewModel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and those helpers return the
 * concrete binding. setPosition and setViewModel are abstract, so the concrete binding decides how
 * a change schedules a rebind. The row's text is looked up from the view model by position, so a
 * caller sets both variables.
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
import com.zalvevia.app.main.modules.hmi.vm.HmiStreamViewModel;
import com.dinuscxj.ellipsize.EllipsizeTextView;

public abstract class HmiPostRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentsIcon;

  @NonNull
  public final TextView zalveViaTitle;

  @NonNull
  public final TextView hmiPostTitle;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout likeIcon;

  @NonNull
  public final ImageView likeState;

  /**
   * This is an EllipsizeTextView, a TextView subclass, so the text binding in the concrete class
   * can write the post body into it.
   */
  @NonNull
  public final EllipsizeTextView memeImage;

  @NonNull
  public final TextView postStatus;

  @NonNull
  public final RelativeLayout postStatusWrapper;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView postedTimeIcon;

  @NonNull
  public final ImageView posterAvatar;

  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final RelativeLayout wrapperCard;

  /**
   * The position is boxed, so it reads null until it is set; the concrete binding unboxes it with
   * safeUnbox, which turns null into 0.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected HmiStreamViewModel mViewModel;

  /**
   * Receives the child views already located in the inflated layout. _localFieldCount is the
   * number of observable fields the binding tracks, and it goes straight to the base class.
   */
  protected HmiPostRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount, LinearLayout commentsIcon, TextView zalveViaTitle,
      TextView hmiPostTitle, TextView likeCount, LinearLayout likeIcon, ImageView likeState,
      EllipsizeTextView memeImage, TextView postStatus, RelativeLayout postStatusWrapper,
      TextView postedTime, ImageView postedTimeIcon, ImageView posterAvatar,
      LinearLayout shareIcon, RelativeLayout wrapperCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentsIcon = commentsIcon;
    this.zalveViaTitle = zalveViaTitle;
    this.hmiPostTitle = hmiPostTitle;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.likeState = likeState;
    this.memeImage = memeImage;
    this.postStatus = postStatus;
    this.postStatusWrapper = postStatusWrapper;
    this.postedTime = postedTime;
    this.postedTimeIcon = postedTimeIcon;
    this.posterAvatar = posterAvatar;
    this.shareIcon = shareIcon;
    this.wrapperCard = wrapperCard;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable HmiStreamViewModel viewModel);

  @Nullable
  public HmiStreamViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. root supplies layout params, and attachToRoot false
   * leaves the new view unattached so a parent can add it later.
   */
  @NonNull
  public static HmiPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id to inflateInternal, which inflates the layout and returns the binding
   * built for it, cast to this type.
   */
  @Deprecated
  @NonNull
  public static HmiPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HmiPostRecyclerItemBinding>inflateInternal(inflater, R.layout.hmi_post_recycler_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from one.
   */
  @NonNull
  public static HmiPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HmiPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HmiPostRecyclerItemBinding>inflateInternal(inflater, R.layout.hmi_post_recycler_item, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one.
   */
  public static HmiPostRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HmiPostRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, so view must come from
    // hmi_post_recycler_item for the cast to hold.
    return (HmiPostRecyclerItemBinding)bind(component, view, R.layout.hmi_post_recycler_item);
  }
}

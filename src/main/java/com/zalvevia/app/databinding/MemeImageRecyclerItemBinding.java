/*
 * Declares the typed binding for the meme image recycler item. Fifteen final fields expose the
 * card's views, from the counters and icons to the description, image and avatar, so callers reach
 * them without lookups. The viewModel and position variables are stored here and set through the
 * subclass, whose bindings read the joke at that position. Static inflate and bind overloads
 * create or attach instances for R.layout.meme_image_recycler_item, using the default component
 * when none is given.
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
import com.zalvevia.app.main.modules.jokes.vm.JokesStreamViewModel;
import com.dinuscxj.ellipsize.EllipsizeTextView;

public abstract class MemeImageRecyclerItemBinding extends ViewDataBinding {
  /**
   * The subclass fills this with the joke's comment count; likeCount and postedTime get the like
   * count and the posted time the same way.
   */
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final LinearLayout commentsIcon;

  /**
   * Holds the view that the subclass maps from R.id.correct_bro_title.
   */
  @NonNull
  public final TextView zalveViaTitle;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayout likeIcon;

  @NonNull
  public final ImageView likeState;

  /**
   * Typed as EllipsizeTextView, so callers can use that class's API beyond TextView.
   */
  @NonNull
  public final EllipsizeTextView memeDescription;

  @NonNull
  public final ImageView memeImage;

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

  /**
   * The layout's root view; the subclass passes the root slot here.
   */
  @NonNull
  public final RelativeLayout wrapperCard;

  /**
   * Together with mPosition, this is the source of every bound value: the subclass reads
   * getJokeAt(position) from it.
   */
  @Bindable
  protected JokesStreamViewModel mViewModel;

  @Bindable
  protected Integer mPosition;

  /**
   * The parameters follow the field order below, so the subclass must pass its slots in this order
   * rather than in slot order.
   */
  protected MemeImageRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCount, LinearLayout commentsIcon,
      TextView zalveViaTitle, TextView likeCount, LinearLayout likeIcon, ImageView likeState,
      EllipsizeTextView memeDescription, ImageView memeImage, TextView postStatus,
      RelativeLayout postStatusWrapper, TextView postedTime, ImageView postedTimeIcon,
      ImageView posterAvatar, LinearLayout shareIcon, RelativeLayout wrapperCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentsIcon = commentsIcon;
    this.zalveViaTitle = zalveViaTitle;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.likeState = likeState;
    this.memeDescription = memeDescription;
    this.memeImage = memeImage;
    this.postStatus = postStatus;
    this.postStatusWrapper = postStatusWrapper;
    this.postedTime = postedTime;
    this.postedTimeIcon = postedTimeIcon;
    this.posterAvatar = posterAvatar;
    this.shareIcon = shareIcon;
    this.wrapperCard = wrapperCard;
  }

  public abstract void setViewModel(@Nullable JokesStreamViewModel ViewModel);

  @Nullable
  public JokesStreamViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPosition(@Nullable Integer Position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static MemeImageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemeImageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemeImageRecyclerItemBinding>inflateInternal(inflater, R.layout.meme_image_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static MemeImageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemeImageRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<MemeImageRecyclerItemBinding>inflateInternal(inflater, R.layout.meme_image_recycler_item, null, false, component);
  }

  public static MemeImageRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemeImageRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view inflated from this layout and narrows it to this type.
    return (MemeImageRecyclerItemBinding)bind(component, view, R.layout.meme_image_recycler_item);
  }
}

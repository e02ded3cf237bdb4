/*
 * Abstract binding for one row of the bet forum stream, defined by bet_forum_post_recycler_item.
 * It holds sixteen view references and two bindable variables: a position and a
 * BetForumStreamViewModel. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass and supplies each view through the
 * constructor. The subclass implements both setters, and getPosition and getViewModel return the
 * fields it writes.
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

import com.dinuscxj.ellipsize.EllipsizeTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.betforum.vm.BetForumStreamViewModel;

/**
 * Binding for one row of the bet forum stream. The position and the stream view model pick the
 * post whose fields fill the text views.
 */
public abstract class BetForumPostRecyclerItemBinding extends ViewDataBinding {
  /**
   * TextView for the comment total, kept apart from the commentsIcon container next to it.
   */
  @NonNull
  public final TextView commentCount;

  /**
   * A LinearLayout rather than an image, so it can group several child views under one tap target.
   */
  @NonNull
  public final LinearLayout commentsIcon;

  /**
   * Plain ImageView for the post picture.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView likeCount;

  /**
   * A LinearLayout container, separate from the likeImage ImageView.
   */
  @NonNull
  public final LinearLayout likeIcon;

  @NonNull
  public final ImageView likeImage;

  /**
   * Uses the EllipsizeTextView library type, so callers need that class rather than a plain
   * TextView.
   */
  @NonNull
  public final EllipsizeTextView postDescription;

  @NonNull
  public final TextView postStatus;

  /**
   * RelativeLayout that holds the status area, distinct from the postStatus TextView.
   */
  @NonNull
  public final RelativeLayout postStatusWrapper;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final ImageView postedTimeIcon;

  /**
   * CircleImageView from the hdodenhof library, which draws the image clipped to a circle.
   */
  @NonNull
  public final CircleImageView posterAvatar;

  @NonNull
  public final TextView senderName;

  /**
   * Like commentsIcon and likeIcon, a LinearLayout container rather than an image.
   */
  @NonNull
  public final LinearLayout shareIcon;

  @NonNull
  public final TextView title;

  /**
   * RelativeLayout wrapping the row's card content.
   */
  @NonNull
  public final RelativeLayout wrapperCard;

  /**
   * Null until the subclass setter or setVariable stores a value.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * The stream view model shared across rows, stored by the subclass setter.
   */
  @Bindable
  protected BetForumStreamViewModel mViewModel;

  protected BetForumPostRecyclerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView commentCount, LinearLayout commentsIcon, ImageView image,
      TextView likeCount, LinearLayout likeIcon, ImageView likeImage,
      EllipsizeTextView postDescription, TextView postStatus, RelativeLayout postStatusWrapper,
      TextView postedTime, ImageView postedTimeIcon, CircleImageView posterAvatar,
      TextView senderName, LinearLayout shareIcon, TextView title, RelativeLayout wrapperCard) {
    // Several parameters share a type, such as likeCount and commentCount, so passing them in the
    // wrong order still compiles but fills the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentsIcon = commentsIcon;
    this.image = image;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.likeImage = likeImage;
    this.postDescription = postDescription;
    this.postStatus = postStatus;
    this.postStatusWrapper = postStatusWrapper;
    this.postedTime = postedTime;
    this.postedTimeIcon = postedTimeIcon;
    this.posterAvatar = posterAvatar;
    this.senderName = senderName;
    this.shareIcon = shareIcon;
    this.title = title;
    this.wrapperCard = wrapperCard;
  }

  /**
   * Implemented by the subclass. getPosition returns the value that was last stored.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable BetForumStreamViewModel viewModel);

  @Nullable
  public BetForumStreamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BetForumPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which is null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which binding the library constructs before the result is cast to this
    // type.
    return ViewDataBinding.<BetForumPostRecyclerItemBinding>inflateInternal(inflater, R.layout.bet_forum_post_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  public static BetForumPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the row comes back detached and without parent layout params.
    return ViewDataBinding.<BetForumPostRecyclerItemBinding>inflateInternal(inflater, R.layout.bet_forum_post_recycler_item, null, false, component);
  }

  public static BetForumPostRecyclerItemBinding bind(@NonNull View view) {
    // Binds a row view that was inflated without binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BetForumPostRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from bet_forum_post_recycler_item.
    return (BetForumPostRecyclerItemBinding)bind(component, view, R.layout.bet_forum_post_recycler_item);
  }
}

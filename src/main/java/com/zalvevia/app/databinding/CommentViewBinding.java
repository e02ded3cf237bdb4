/*
 * Abstract binding that gives named, typed fields for the fourteen views of comment_view. None of
 * them are bindable variables. The static inflate and bind factories pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass maps each view into the
 * constructor, so these fields are final and fixed once the binding exists.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * Typed access to the views of R.layout.comment_view, a merge layout that CommentView inflates into
 * itself. It has no variables; CommentView fills the views through its own setters.
 */
public abstract class CommentViewBinding extends ViewDataBinding {
  /**
   * TextView that holds the comment text.
   */
  @NonNull
  public final TextView commentBody;

  /**
   * A TextView, not an image button, used as the delete control.
   */
  @NonNull
  public final TextView deleteBtn;

  /**
   * Paired with the dislikeState image, which is a separate view.
   */
  @NonNull
  public final TextView dislikeCount;

  /**
   * ImageView paired with dislikeCount.
   */
  @NonNull
  public final ImageView dislikeState;

  /**
   * Paired with the likeState image in the same way that dislikeCount pairs with dislikeState.
   */
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeState;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * TextView for the poster's name, while posterAvatar holds the image.
   */
  @NonNull
  public final TextView postedBy;

  @NonNull
  public final TextView postedDate;

  @NonNull
  public final ImageView posterAvatar;

  /**
   * Shown inside or alongside replyLayout together with the replyDrawerStatus image.
   */
  @NonNull
  public final TextView repliesCount;

  @NonNull
  public final TextView replyBtn;

  /**
   * ImageView for the reply drawer's state indicator.
   */
  @NonNull
  public final ImageView replyDrawerStatus;

  /**
   * The only LinearLayout field, grouping the reply row.
   */
  @NonNull
  public final LinearLayout replyLayout;

  /**
   * Most parameters share TextView or ImageView types, so the subclass must keep this order. A
   * swap would compile but fill the wrong field.
   */
  protected CommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentBody, TextView deleteBtn, TextView dislikeCount, ImageView dislikeState,
      TextView likeCount, ImageView likeState, ImageView notificationIcon, TextView postedBy,
      TextView postedDate, ImageView posterAvatar, TextView repliesCount, TextView replyBtn,
      ImageView replyDrawerStatus, LinearLayout replyLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentBody = commentBody;
    this.deleteBtn = deleteBtn;
    this.dislikeCount = dislikeCount;
    this.dislikeState = dislikeState;
    this.likeCount = likeCount;
    this.likeState = likeState;
    this.notificationIcon = notificationIcon;
    this.postedBy = postedBy;
    this.postedDate = postedDate;
    this.posterAvatar = posterAvatar;
    this.repliesCount = repliesCount;
    this.replyBtn = replyBtn;
    this.replyDrawerStatus = replyDrawerStatus;
    this.replyLayout = replyLayout;
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Because the layout is a merge, the caller must pass a non-null root with attachToRoot set to
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id so the library creates the merge-aware subclass and casts it to this
    // type.
    return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, R.layout.comment_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, which a merge layout cannot inflate into.
    return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, R.layout.comment_view, null, false, component);
  }

  public static CommentViewBinding bind(@NonNull View view) {
    // Wraps views already inflated from comment_view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from comment_view.
    return (CommentViewBinding)bind(component, view, R.layout.comment_view);
  }
}

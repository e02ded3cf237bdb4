/*
 * Declares typed handles to the seven views of the new_comment_widget layout: the like state and
 * count, the comment count, the comment EditText, the send button, and two RelativeLayout layers.
 * The constructor takes the views in a fixed parameter order, which the subclass fills from its
 * mapped array. Every inflate and bind overload goes through ViewDataBinding with this layout id.
 * The binding only hands out views.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * Typed access to the views of R.layout.new_comment_widget, a merge layout that NewCommentWidget
 * inflates into itself. It has no variables; the widget fills the views through its own setters.
 */
public abstract class NewCommentWidgetBinding extends ViewDataBinding {
  @NonNull
  public final TextView commentCount;

  @NonNull
  public final EditText commentEt;

  @NonNull
  public final RelativeLayout commentOverlayLayer;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeState;

  @NonNull
  public final RelativeLayout loadingLayer;

  @NonNull
  public final ImageView sendCommentBtn;

  /**
   * Parameters are in alphabetical order of field name, not in the order of the subclass's id
   * table. The subclass therefore passes bindings[3], [4], [6], [2], [1], [7] and [5].
   */
  protected NewCommentWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentCount, EditText commentEt, RelativeLayout commentOverlayLayer,
      TextView likeCount, ImageView likeState, RelativeLayout loadingLayer,
      ImageView sendCommentBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentCount = commentCount;
    this.commentEt = commentEt;
    this.commentOverlayLayer = commentOverlayLayer;
    this.likeCount = likeCount;
    this.likeState = likeState;
    this.loadingLayer = loadingLayer;
    this.sendCommentBtn = sendCommentBtn;
  }

  /**
   * A merge layout has no single root of its own, so LayoutInflater requires a non-null root with
   * attachToRoot true here and throws InflateException otherwise.
   */
  @NonNull
  public static NewCommentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCommentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewCommentWidgetBinding>inflateInternal(inflater, R.layout.new_comment_widget, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attachment, a combination LayoutInflater rejects for a merge layout.
   */
  @NonNull
  public static NewCommentWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewCommentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewCommentWidgetBinding>inflateInternal(inflater, R.layout.new_comment_widget, null, false, component);
  }

  /**
   * Hands the view to ViewDataBinding.bind with this layout id. The cast in the overload below
   * expects the binding returned for that id to be this type.
   */
  public static NewCommentWidgetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewCommentWidgetBinding bind(@NonNull View view, @Nullable Object component) {
    return (NewCommentWidgetBinding)bind(component, view, R.layout.new_comment_widget);
  }
}

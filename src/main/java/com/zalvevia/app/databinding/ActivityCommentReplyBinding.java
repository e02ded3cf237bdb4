/*
 * Gives typed access to a reply layout's EditText, header TextView, MaterialButton and
 * ProgressBar, and holds a CommentReplyViewModel. A concrete subclass maps the inflated views,
 * passes them to the protected constructor and implements setViewModel. Callers get an instance in
 * one of two ways. The inflate overloads all end in inflateInternal with
 * R.layout.activity_comment_reply. Alternatively, bind works on a root already inflated from that
 * layout. The overloads that take no component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.comment.vm.CommentReplyViewModel;
import com.google.android.material.button.MaterialButton;

/**
 * Binding for R.layout.activity_comment_reply. The view fields are fixed once the constructor has
 * run.
 */
public abstract class ActivityCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final EditText commentEt;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton replyBtn;

  /**
   * Only ever stored. No view in this binding reads from it.
   */
  @Bindable
  protected CommentReplyViewModel mViewModel;

  /**
   * Parameter order must match the order in which the subclass casts its bindings array entries.
   */
  protected ActivityCommentReplyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText commentEt, TextView header, ProgressBar progressBar,
      MaterialButton replyBtn) {
    // The base class keeps the root and the count of observed local fields before the view fields
    // are assigned. The subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentEt = commentEt;
    this.header = header;
    this.progressBar = progressBar;
    this.replyBtn = replyBtn;
  }

  /**
   * The subclass stores the value in mViewModel without scheduling a rebind, so getViewModel sees
   * it at once.
   */
  public abstract void setViewModel(@Nullable CommentReplyViewModel viewModel);

  /**
   * Null until setViewModel has been called with a value.
   */
  @Nullable
  public CommentReplyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. When attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding built
    // for it, cast to this type.
    return ViewDataBinding.<ActivityCommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no layout parameters are applied.
   */
  @NonNull
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not added to any view group.
    return ViewDataBinding.<ActivityCommentReplyBinding>inflateInternal(inflater, R.layout.activity_comment_reply, null, false, component);
  }

  /**
   * The view is expected to be the root of an inflated activity_comment_reply layout.
   */
  public static ActivityCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentReplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of this layout. The binding is chosen by the layout id
    // passed here.
    return (ActivityCommentReplyBinding)bind(component, view, R.layout.activity_comment_reply);
  }
}

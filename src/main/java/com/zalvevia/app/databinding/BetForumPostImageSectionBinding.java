/*
 * Abstract binding for the bet_forum_post_image_section layout. It holds the thumbnail and title
 * holder views and two bindable variables: a position and a ViewBetForumPostViewModel. The static
 * inflate and bind factories pass the layout id to ViewDataBinding, and the library then builds
 * the concrete subclass. That subclass implements both setters, and the getters here read the
 * protected fields it writes.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.betforum.vm.ViewBetForumPostViewModel;

/**
 * Typed access to R.layout.bet_forum_post_image_section. The adapter loads the post image into the
 * thumbnail itself; nothing is bound here.
 */
public abstract class BetForumPostImageSectionBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same view for the whole life
   * of the binding.
   */
  @NonNull
  public final ImageView imageThumbnail;

  /**
   * The concrete subclass passes the mapped root view here, so this field is the layout's
   * outermost view.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Null until the subclass setter or setVariable stores a value.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ViewBetForumPostViewModel mViewModel;

  protected BetForumPostImageSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageThumbnail, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.titleHolder = titleHolder;
  }

  /**
   * Implemented by the subclass. getPosition returns whatever this call last stored.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable ViewBetForumPostViewModel viewModel);

  @Nullable
  public ViewBetForumPostViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BetForumPostImageSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostImageSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library instantiates, and the result is cast
    // to this type.
    return ViewDataBinding.<BetForumPostImageSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_image_section, root, attachToRoot, component);
  }

  @NonNull
  public static BetForumPostImageSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BetForumPostImageSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree comes back detached.
    return ViewDataBinding.<BetForumPostImageSectionBinding>inflateInternal(inflater, R.layout.bet_forum_post_image_section, null, false, component);
  }

  public static BetForumPostImageSectionBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BetForumPostImageSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from bet_forum_post_image_section.
    return (BetForumPostImageSectionBinding)bind(component, view, R.layout.bet_forum_post_image_section);
  }
}

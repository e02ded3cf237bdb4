/*
 * Abstract binding for gossip_stream_item that exposes the row's seven views as final fields and
 * keeps two bindable inputs, a boxed position and a GossipStreamViewModel. Its setters are
 * abstract: the concrete subclass stores the value, raises a dirty bit, notifies listeners and
 * requests a rebind. The next pass then reads the item at that position from the view model. The
 * getters return the last stored value, null until a setter runs. All static inflate and bind
 * overloads resolve R.layout.gossip_stream_item.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.GossipStreamViewModel;

/**
 * Binding for gossip_stream_item, one news row of the gossip and home streams. The source, posted
 * time and like count are bound from the stream item at the row's position; the adapters fill the
 * title, thumbnail and heart.
 */
public abstract class GossipStreamItemBinding extends ViewDataBinding {
  /**
   * No binding expression writes this view, so a rebind never resets it; a reused row keeps its
   * old image until code sets a new one.
   */
  @NonNull
  public final ImageView imageThumbnail;

  /**
   * Written by each pass from the item's like count, or set to null when no item is found.
   */
  @NonNull
  public final TextView likeCount;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView postedTime;

  @NonNull
  public final TextView source;

  /**
   * Like imageThumbnail and likeIcon, never written by a binding pass.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout wrapperCard;

  /**
   * Boxed, so a null from setVariable is stored without unboxing.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Read with the stored position through getStreamContentAt during each pass.
   */
  @Bindable
  protected GossipStreamViewModel mViewModel;

  /**
   * View arguments follow alphabetical field order, which the subclass maps its slots onto.
   */
  protected GossipStreamItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageThumbnail, TextView likeCount, ImageView likeIcon, TextView postedTime,
      TextView source, TextView title, RelativeLayout wrapperCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageThumbnail = imageThumbnail;
    this.likeCount = likeCount;
    this.likeIcon = likeIcon;
    this.postedTime = postedTime;
    this.source = source;
    this.title = title;
    this.wrapperCard = wrapperCard;
  }

  /**
   * The subclass raises dirty bit 0x1 and requests a rebind here, so the texts change only after
   * the next pass.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable GossipStreamViewModel viewModel);

  @Nullable
  public GossipStreamViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GossipStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GossipStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<GossipStreamItemBinding>inflateInternal(inflater, R.layout.gossip_stream_item, root, attachToRoot, component);
  }

  @NonNull
  public static GossipStreamItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static GossipStreamItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so no parent layout params are applied and the view stays detached.
    return ViewDataBinding.<GossipStreamItemBinding>inflateInternal(inflater, R.layout.gossip_stream_item, null, false, component);
  }

  public static GossipStreamItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static GossipStreamItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is R.layout.gossip_stream_item.
    return (GossipStreamItemBinding)bind(component, view, R.layout.gossip_stream_item);
  }
}

/*
 * Typed binding for the news_feed_paragraph_header_section layout. It holds a header TextView, a
 * root RelativeLayout, and the bindable position and viewModel variables. Each static inflate or
 * bind call hands the layout id to ViewDataBinding, which creates the matching concrete binding
 * and returns it as this type. Calls without a component use DataBindingUtil's default component.
 * The setters are abstract, so whether a new value is marked dirty is decided by the subclass; the
 * getters simply read the protected fields.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.gossip.vm.ReadNewsItemViewModel;

@SuppressWarnings("unchecked")
public abstract class NewsFeedParagraphHeaderSectionBinding extends ViewDataBinding {

  /**
   * Header text view, set once from mapped slot 1.
   */
  @NonNull
  public final TextView header;

  /**
   * Root of the layout, supplied from mapped slot 0.
   */
  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * Only the subclass setter writes this, so callers change it through setPosition or setVariable.
   */
  @Bindable
  protected Integer mPosition;

  @Bindable
  protected ReadNewsItemViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected NewsFeedParagraphHeaderSectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView header, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.titleHolder = titleHolder;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(
      @Nullable ReadNewsItemViewModel viewModel);

  @Nullable
  public ReadNewsItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root is used only for layout params and the caller attaches the view.
   */
  @NonNull
  public static NewsFeedParagraphHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedParagraphHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsFeedParagraphHeaderSectionBinding>inflateInternal(inflater, R.layout.news_feed_paragraph_header_section, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must place the root view in a hierarchy.
   */
  @NonNull
  public static NewsFeedParagraphHeaderSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsFeedParagraphHeaderSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsFeedParagraphHeaderSectionBinding>inflateInternal(inflater, R.layout.news_feed_paragraph_header_section, null, false, component);
  }

  /**
   * Wraps an existing view; the overload below casts the result, so the view must come from
   * news_feed_paragraph_header_section.
   */
  public static NewsFeedParagraphHeaderSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsFeedParagraphHeaderSectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (NewsFeedParagraphHeaderSectionBinding)bind(component, view, R.layout.news_feed_paragraph_header_section);
  }
}

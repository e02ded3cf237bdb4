/*
 * Declares the typed view holder for the meme_title_section layout. It holds eight views as final
 * fields, plus a position and a ViewMemeViewModel as bindable variables for the subclass's binding
 * pass. Callers get an instance through inflate, which builds the layout, or through bind, which
 * wraps a view that is already inflated. The overloads without a component pass DataBindingUtil's
 * default component to the ones that take one. It mirrors the thumbnail section binding without
 * the image thumbnail.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel;

public abstract class MemeTitleSectionBinding extends ViewDataBinding {
    /**
     * The subclass fills this from the view with id correct_bro_title, so the field name and the
     * layout id differ.
     */
    @NonNull
    public final TextView zalveViaTitle;

    /**
     * Despite its name, this TextView receives the meme's description text in the subclass.
     */
    @NonNull
    public final TextView memeImage;

    @NonNull
    public final ImageView notificationIcon;

    @NonNull
    public final LinearLayout postTimeInfo;

    /**
     * The subclass sets the meme's postedOn string here on each rebind.
     */
    @NonNull
    public final TextView postedTime;

    @NonNull
    public final ImageView postedTimeIcon;

    @NonNull
    public final ImageView posterAvatar;

    /**
     * The subclass casts the layout root into this field.
     */
    @NonNull
    public final ConstraintLayout titleHolder;

    /**
     * The subclass only stores this value; its binding pass never reads it.
     */
    @Bindable
    protected Integer mPositon;

    @Bindable
    protected ViewMemeViewModel mViewModel;

    /**
     * The views come in already resolved and cast by the subclass; this class only keeps the
     * references.
     */
    protected MemeTitleSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView zalveViaTitle, TextView memeImage, ImageView notificationIcon,
        LinearLayout postTimeInfo, TextView postedTime, ImageView postedTimeIcon,
        ImageView posterAvatar, ConstraintLayout titleHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zalveViaTitle = zalveViaTitle;
        this.memeImage = memeImage;
        this.notificationIcon = notificationIcon;
        this.postTimeInfo = postTimeInfo;
        this.postedTime = postedTime;
        this.postedTimeIcon = postedTimeIcon;
        this.posterAvatar = posterAvatar;
        this.titleHolder = titleHolder;
    }

    public abstract void setPositon(@Nullable Integer positon);

    @Nullable
    public Integer getPositon() {
        return mPositon;
    }

    public abstract void setViewModel(@Nullable ViewMemeViewModel viewModel);

    @Nullable
    public ViewMemeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated root is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static MemeTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemeTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MemeTitleSectionBinding>inflateInternal(inflater, R.layout.meme_title_section, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static MemeTitleSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemeTitleSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MemeTitleSectionBinding>inflateInternal(inflater, R.layout.meme_title_section, null, false, component);
    }

    /**
     * Wraps a view that was inflated from meme_title_section, using the default component.
     */
    public static MemeTitleSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemeTitleSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, which is cast to this layout's type.
        return (MemeTitleSectionBinding)bind(component, view, R.layout.meme_title_section);
    }
}

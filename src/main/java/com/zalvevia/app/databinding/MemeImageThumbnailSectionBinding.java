/*
 * Declares the typed view holder for the meme_image_thumbnail_section layout. Nine views resolved
 * by the generated subclass are stored as final fields. A position and a ViewMemeViewModel are
 * kept as bindable variables for the subclass's binding pass. Callers get an instance through
 * inflate, which builds the view tree from the layout, or through bind, which wraps a view that is
 * already inflated. The overloads without a component pass DataBindingUtil's default component to
 * the ones that take one. The setters are abstract so the subclass can mark its dirty bits and
 * schedule a rebind.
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

public abstract class MemeImageThumbnailSectionBinding extends ViewDataBinding {
    /**
     * The subclass fills this from the view with id correct_bro_title, so the field name and the
     * layout id differ.
     */
    @NonNull
    public final TextView zalveViaTitle;

    @NonNull
    public final ImageView imageThumbnail;

    /**
     * The subclass sets the meme's description text here on each rebind.
     */
    @NonNull
    public final TextView memeDescription;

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
    protected MemeImageThumbnailSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView zalveViaTitle, ImageView imageThumbnail, TextView memeDescription,
        ImageView notificationIcon, LinearLayout postTimeInfo, TextView postedTime,
        ImageView postedTimeIcon, ImageView posterAvatar, ConstraintLayout titleHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.zalveViaTitle = zalveViaTitle;
        this.imageThumbnail = imageThumbnail;
        this.memeDescription = memeDescription;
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
    public static MemeImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemeImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MemeImageThumbnailSectionBinding>inflateInternal(inflater, R.layout.meme_image_thumbnail_section, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static MemeImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemeImageThumbnailSectionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MemeImageThumbnailSectionBinding>inflateInternal(inflater, R.layout.meme_image_thumbnail_section, null, false, component);
    }

    /**
     * Wraps a view that was inflated from meme_image_thumbnail_section, using the default
     * component.
     */
    public static MemeImageThumbnailSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemeImageThumbnailSectionBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, which is cast to this layout's type.
        return (MemeImageThumbnailSectionBinding)bind(component, view, R.layout.meme_image_thumbnail_section);
    }
}

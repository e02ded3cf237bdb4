/*
 * Declares the typed view holder for the meme_text_recycler_item layout, which shows one joke as a
 * list row. Fourteen views resolved by the generated subclass are stored as final fields. A
 * JokesStreamViewModel and a position are held as bindable variables, and together they choose
 * which joke the row shows. Callers get an instance through inflate, which builds the layout, or
 * through bind, which wraps a view that is already inflated. The overloads without a component
 * pass DataBindingUtil's default component to the ones that take one.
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

public abstract class MemeTextRecyclerItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView commentCount;

    @NonNull
    public final LinearLayout commentsIcon;

    /**
     * The subclass fills this from the view with id correct_bro_title, so the field name and the
     * layout id differ.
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
     * Despite its name, this EllipsizeTextView receives the joke's description text in the
     * subclass.
     */
    @NonNull
    public final EllipsizeTextView memeImage;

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
     * The subclass casts the layout root into this field.
     */
    @NonNull
    public final RelativeLayout wrapperCard;

    /**
     * The subclass reads this together with mPosition to look up the joke through getJokeAt.
     */
    @Bindable
    protected JokesStreamViewModel mViewModel;

    /**
     * Null is read as 0 in the subclass, so an unset position binds the first joke.
     */
    @Bindable
    protected Integer mPosition;

    /**
     * The views come in already resolved and cast by the subclass, in the order its bindings array
     * lists them.
     */
    protected MemeTextRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView commentCount, LinearLayout commentsIcon, TextView zalveViaTitle,
        TextView likeCount, LinearLayout likeIcon, ImageView likeState,
        EllipsizeTextView memeImage, TextView postStatus, RelativeLayout postStatusWrapper,
        TextView postedTime, ImageView postedTimeIcon, ImageView posterAvatar,
        LinearLayout shareIcon, RelativeLayout wrapperCard) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentCount = commentCount;
        this.commentsIcon = commentsIcon;
        this.zalveViaTitle = zalveViaTitle;
        this.likeCount = likeCount;
        this.likeIcon = likeIcon;
        this.likeState = likeState;
        this.memeImage = memeImage;
        this.postStatus = postStatus;
        this.postStatusWrapper = postStatusWrapper;
        this.postedTime = postedTime;
        this.postedTimeIcon = postedTimeIcon;
        this.posterAvatar = posterAvatar;
        this.shareIcon = shareIcon;
        this.wrapperCard = wrapperCard;
    }

    /**
     * The subclass setter marks the view-model dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable JokesStreamViewModel viewModel);

    @Nullable
    public JokesStreamViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Unlike the meme section bindings, the subclass treats a position change as a reason to
     * rebind.
     */
    public abstract void setPosition(@Nullable Integer position);

    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    /**
     * With attachToRoot true the inflated row is added to root; a list adapter would usually pass
     * false.
     */
    @NonNull
    public static MemeTextRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemeTextRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MemeTextRecyclerItemBinding>inflateInternal(inflater, R.layout.meme_text_recycler_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the row gets no layout params from a container.
     */
    @NonNull
    public static MemeTextRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MemeTextRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<MemeTextRecyclerItemBinding>inflateInternal(inflater, R.layout.meme_text_recycler_item, null, false, component);
    }

    /**
     * Wraps a row view that was inflated from meme_text_recycler_item, using the default
     * component.
     */
    public static MemeTextRecyclerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MemeTextRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding, which is cast to this layout's type.
        return (MemeTextRecyclerItemBinding)bind(component, view, R.layout.meme_text_recycler_item);
    }
}

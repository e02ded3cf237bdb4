/*
 * Declares the view references and the observable view-model slot for the profile screen layout,
 * and gives the static entry points that build a binding for it. The `inflate` overloads inflate
 * `R.layout.profile_fragment` and the `bind` overloads wrap an existing view of that layout. Both
 * routes end in `ViewDataBinding` helpers, which return an instance of a concrete subclass. That
 * subclass fills every `final` view field through the protected constructor and must implement
 * `setViewModel`, which stores into `mViewModel`. Callers read the views directly from the public
 * fields and attach the model with `setViewModel` so its values reach the text views.
 */
package com.zalvevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.profile.vm.ProfileViewModel;

public abstract class ProfileFragmentBinding extends ViewDataBinding {

    /**
     * Holds the current model for the layout's expressions. It is written only by the subclass's
     * `setViewModel` and read back by `getViewModel`, so it stays null until a model is attached.
     */
    @Bindable
    protected ProfileViewModel mViewModel;
    @NonNull
    public final ImageView alertIcon;
    @NonNull
    public final ConstraintLayout avatarGroup;
    @NonNull
    public final TextView avatarTitle;
    @NonNull
    public final TextView betForumPostsTitle;
    @NonNull
    public final TextView displayNameTv;
    @NonNull
    public final TextView header;
    @NonNull
    public final TextView hmiPendingPostTitle;
    @NonNull
    public final ConstraintLayout joinReferralProgramGrp;
    @NonNull
    public final TextView joinReferralProgramTitle;
    @NonNull
    public final TextView logOutTitle;
    @NonNull
    public final ConstraintLayout logoutGrp;
    @NonNull
    public final ConstraintLayout myBetForumPosts;
    @NonNull
    public final ConstraintLayout myJokePostsSection;
    @NonNull
    public final TextView myJokesCounter;
    @NonNull
    public final TextView myJokesTitle;
    @NonNull
    public final TextView pendingBetForumPostCounter;
    @NonNull
    public final ConstraintLayout pendingHmiPost;
    @NonNull
    public final TextView pendingPostCounter;
    @NonNull
    public final ConstraintLayout phoneNumber;
    @NonNull
    public final TextView phoneNumberTitle;
    @NonNull
    public final TextView phoneNumberTv;
    @NonNull
    public final ImageView posterAvatar;
    @NonNull
    public final ConstraintLayout readerMode;
    @NonNull
    public final Switch readerModeSwitch;
    @NonNull
    public final TextView readerModeTitle;
    @NonNull
    public final TextView referralCode;
    @NonNull
    public final TextView referralCodeTitle;
    @NonNull
    public final ConstraintLayout referralProgramGrp;
    @NonNull
    public final ConstraintLayout rulesAndRegGrp;
    @NonNull
    public final TextView rulesAndRegTitle;
    @NonNull
    public final ConstraintLayout screenName;
    @NonNull
    public final TextView screenNameTitle;
    @NonNull
    public final ConstraintLayout signUpNotice;
    @NonNull
    public final ConstraintLayout username;
    @NonNull
    public final TextView usernameTitle;
    @NonNull
    public final TextView usernameTv;
    @NonNull
    public final ConstraintLayout verifyEmailGrp;
    @NonNull
    public final TextView verifyEmailTitle;
    @NonNull
    public final ConstraintLayout versionGrp;
    @NonNull
    public final TextView versionTitle;
    @NonNull
    public final TextView versionTv;
    @NonNull
    public final TextView walletBalance;
    @NonNull
    public final ConstraintLayout walletBalanceGroup;
    @NonNull
    public final TextView walletBalanceTitle;

    /**
     * Each view argument is stored unchanged into the field of the same name, so a subclass must
     * pass the views in exactly this parameter order. `_localFieldCount` is the number of
     * observable slots the base class tracks, and the subclass passes 6.
     */
    protected ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView alertIcon, ConstraintLayout avatarGroup, TextView avatarTitle,
            TextView betForumPostsTitle, TextView displayNameTv, TextView header,
            TextView hmiPendingPostTitle, ConstraintLayout joinReferralProgramGrp,
            TextView joinReferralProgramTitle, TextView logOutTitle, ConstraintLayout logoutGrp,
            ConstraintLayout myBetForumPosts, ConstraintLayout myJokePostsSection,
            TextView myJokesCounter, TextView myJokesTitle, TextView pendingBetForumPostCounter,
            ConstraintLayout pendingHmiPost, TextView pendingPostCounter,
            ConstraintLayout phoneNumber, TextView phoneNumberTitle, TextView phoneNumberTv,
            ImageView posterAvatar, ConstraintLayout readerMode, Switch readerModeSwitch,
            TextView readerModeTitle, TextView referralCode, TextView referralCodeTitle,
            ConstraintLayout referralProgramGrp, ConstraintLayout rulesAndRegGrp,
            TextView rulesAndRegTitle, ConstraintLayout screenName, TextView screenNameTitle,
            ConstraintLayout signUpNotice, ConstraintLayout username, TextView usernameTitle,
            TextView usernameTv, ConstraintLayout verifyEmailGrp, TextView verifyEmailTitle,
            ConstraintLayout versionGrp, TextView versionTitle, TextView versionTv,
            TextView walletBalance, ConstraintLayout walletBalanceGroup,
            TextView walletBalanceTitle) {
        // The base class must be initialised with the root and slot count before any view field is
        // assigned, because Java requires the superclass constructor to run first.
        super(_bindingComponent, _root, _localFieldCount);
        this.alertIcon = alertIcon;
        this.avatarGroup = avatarGroup;
        this.avatarTitle = avatarTitle;
        this.betForumPostsTitle = betForumPostsTitle;
        this.displayNameTv = displayNameTv;
        this.header = header;
        this.hmiPendingPostTitle = hmiPendingPostTitle;
        this.joinReferralProgramGrp = joinReferralProgramGrp;
        this.joinReferralProgramTitle = joinReferralProgramTitle;
        this.logOutTitle = logOutTitle;
        this.logoutGrp = logoutGrp;
        this.myBetForumPosts = myBetForumPosts;
        this.myJokePostsSection = myJokePostsSection;
        this.myJokesCounter = myJokesCounter;
        this.myJokesTitle = myJokesTitle;
        this.pendingBetForumPostCounter = pendingBetForumPostCounter;
        this.pendingHmiPost = pendingHmiPost;
        this.pendingPostCounter = pendingPostCounter;
        this.phoneNumber = phoneNumber;
        this.phoneNumberTitle = phoneNumberTitle;
        this.phoneNumberTv = phoneNumberTv;
        this.posterAvatar = posterAvatar;
        this.readerMode = readerMode;
        this.readerModeSwitch = readerModeSwitch;
        this.readerModeTitle = readerModeTitle;
        this.referralCode = referralCode;
        this.referralCodeTitle = referralCodeTitle;
        this.referralProgramGrp = referralProgramGrp;
        this.rulesAndRegGrp = rulesAndRegGrp;
        this.rulesAndRegTitle = rulesAndRegTitle;
        this.screenName = screenName;
        this.screenNameTitle = screenNameTitle;
        this.signUpNotice = signUpNotice;
        this.username = username;
        this.usernameTitle = usernameTitle;
        this.usernameTv = usernameTv;
        this.verifyEmailGrp = verifyEmailGrp;
        this.verifyEmailTitle = verifyEmailTitle;
        this.versionGrp = versionGrp;
        this.versionTitle = versionTitle;
        this.versionTv = versionTv;
        this.walletBalance = walletBalance;
        this.walletBalanceGroup = walletBalanceGroup;
        this.walletBalanceTitle = walletBalanceTitle;
    }

    /**
     * Implementations store the model, mark the binding dirty and schedule a rebind. A null model
     * is accepted, and the bound texts are then set to null.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);

    /**
     * Returns whatever `setViewModel` last stored, with no copy and no lookup.
     */
    @Nullable
    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component, so most callers need only the inflater, parent and
     * attach flag. With `attachToRoot` false the parent is used only for layout parameters, and
     * the view is not added to it.
     */
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. It is the single place where the three-argument form reaches the library,
     * passing the fixed `profile_fragment` layout id and the caller's component.
     */
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent. It delegates to the two-argument overload, which fixes the root
     * to null and `attachToRoot` to false.
     */
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated. Passes null root and false attach flag, so the returned root view is
     * detached and has no parent layout parameters applied.
     */
    @Deprecated
    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ProfileFragmentBinding>inflateInternal(inflater, R.layout.profile_fragment, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from `profile_fragment`, using the default component.
     */
    public static ProfileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The library `bind` call is typed to the general binding class, so the cast narrows it to
        // this type for the fixed layout id.
        return (ProfileFragmentBinding)bind(component, view, R.layout.profile_fragment);
    }
}

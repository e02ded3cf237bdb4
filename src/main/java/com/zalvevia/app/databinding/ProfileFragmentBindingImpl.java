/*
 * Implements the profile screen binding by locating its 45 views once and copying six string
 * values from the view model's `LiveData` into seven text views. A `long` bit set, `mDirtyFlags`,
 * records what is stale, and each setter or change callback sets bits under the object's lock and
 * requests a rebind. `executeBindings` takes and clears those bits, re-reads only the `LiveData`
 * whose bits (or the model or full-invalidate bits) are set, and re-registers the observers. It
 * then writes only the matching views. Bits 0x1 to 0x20 are the six `LiveData` slots, 0x40 is a
 * model swap, and 0x80 is a full invalidate.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

@SuppressWarnings("unchecked")
public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    /**
     * Null means the layout has no included sub-layouts for `mapBindings` to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array (8 to 44). Slots 0 to 7 are
     * absent here: they hold the root and the seven text views that `executeBindings` writes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sign_up_notice, 8);
        sViewsWithIds.put(R.id.alert_icon, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.verify_email_grp, 11);
        sViewsWithIds.put(R.id.verify_email_title, 12);
        sViewsWithIds.put(R.id.avatar_group, 13);
        sViewsWithIds.put(R.id.avatar_title, 14);
        sViewsWithIds.put(R.id.poster_avatar, 15);
        sViewsWithIds.put(R.id.screen_name, 16);
        sViewsWithIds.put(R.id.screen_name_title, 17);
        sViewsWithIds.put(R.id.username, 18);
        sViewsWithIds.put(R.id.username_title, 19);
        sViewsWithIds.put(R.id.phone_number, 20);
        sViewsWithIds.put(R.id.phone_number_title, 21);
        sViewsWithIds.put(R.id.reader_mode, 22);
        sViewsWithIds.put(R.id.reader_mode_title, 23);
        sViewsWithIds.put(R.id.reader_mode_switch, 24);
        sViewsWithIds.put(R.id.pending_hmi_post, 25);
        sViewsWithIds.put(R.id.hmi_pending_post_title, 26);
        sViewsWithIds.put(R.id.my_joke_posts_section, 27);
        sViewsWithIds.put(R.id.my_jokes_title, 28);
        sViewsWithIds.put(R.id.my_bet_forum_posts, 29);
        sViewsWithIds.put(R.id.bet_forum_posts_title, 30);
        sViewsWithIds.put(R.id.wallet_balance_group, 31);
        sViewsWithIds.put(R.id.wallet_balance_title, 32);
        sViewsWithIds.put(R.id.wallet_balance, 33);
        sViewsWithIds.put(R.id.referral_program_grp, 34);
        sViewsWithIds.put(R.id.referral_code_title, 35);
        sViewsWithIds.put(R.id.referral_code, 36);
        sViewsWithIds.put(R.id.join_referral_program_grp, 37);
        sViewsWithIds.put(R.id.join_referral_program_title, 38);
        sViewsWithIds.put(R.id.rules_and_reg_grp, 39);
        sViewsWithIds.put(R.id.rules_and_reg_title, 40);
        sViewsWithIds.put(R.id.version_grp, 41);
        sViewsWithIds.put(R.id.version_title, 42);
        sViewsWithIds.put(R.id.logout_grp, 43);
        sViewsWithIds.put(R.id.log_out_title, 44);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    /**
     * Starts at -1L so every bit reads as set until the constructor's `invalidateAll` replaces it
     * with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * `mapBindings` walks the view tree once and returns an array of 45 slots, indexed as
     * described for `sViewsWithIds`. That array is handed to the private constructor, which casts
     * each slot to its field.
     */
    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 as the local field count, one slot per observed `LiveData` (ids 0 to 5 in
        // `onFieldChange`). The array indices must line up with the superclass parameter order,
        // for example `bindings[1]` becomes `displayNameTv` and `bindings[33]` becomes
        // `walletBalance`.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.Switch) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[32]
            );
        // Tags are cleared on the root and on each view that receives a value, after `mapBindings`
        // has finished reading them.
        this.displayNameTv.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.myJokesCounter.setTag(null);
        this.pendingBetForumPostCounter.setTag(null);
        this.pendingPostCounter.setTag(null);
        this.phoneNumberTv.setTag(null);
        this.usernameTv.setTag(null);
        this.versionTv.setTag(null);
        // Ties this binding to the root view, so a later `bind` on the same view can find it.
        setRootTag(root);
        // Sets 0x80 and schedules the first pass, so all six values are read even before a model
        // is attached. With no model they are all null.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the flags with 0x80. That one bit matches every mask in
     * `executeBindings`, so the next pass re-reads and rewrites everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the 0x80 left by the constructor before the first pass
     * runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is recognised and routed to `setViewModel`, with a cast that throws for a
     * non-`ProfileViewModel` value. Any other id returns false so the caller knows it was not
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.profile.vm.ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x40, which every mask in `executeBindings` includes. The
     * next pass therefore fetches all six `LiveData` from the new model and moves the observers
     * onto them.
     */
    public void setViewModel(@Nullable com.zalvevia.app.main.modules.profile.vm.ProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Reports property id 2 to any listeners on this binding, then schedules the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Dispatches a change from observed slot `localFieldId` (0 to 5, as registered in
     * `executeBindings`) to the handler that sets that slot's bit. It returns true only when a bit
     * was set, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMyJokePostsCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhoneNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelMyHmiPostsCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelScreenName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelUsername((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these six handlers reacts only to `fieldId` 0, the whole-value change a `LiveData`
     * reports. It ORs in one bit: 0x1 jokes count, 0x2 phone, 0x4 version, 0x8 the posts count,
     * 0x10 screen name, 0x20 username. Any other id leaves the flags untouched and returns false.
     */
    private boolean onChangeViewModelMyJokePostsCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyJokePostsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhoneNumber(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPhoneNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMyHmiPostsCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelMyHmiPostsCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScreenName(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelScreenName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUsername(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUsername, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs a rebind pass. It copies out and zeroes the dirty bits inside the lock, so a change
     * arriving mid-pass sets fresh bits and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null, so a missing model or a missing `LiveData` leads to
        // `setText` with null rather than an exception.
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelMyJokePostsCountGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelMyHmiPostsCountGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelScreenNameGetValue = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelUsernameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyJokePostsCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPhoneNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelVersion = null;
        // The model is read once into a local, so the whole pass uses one model even if
        // `setViewModel` runs concurrently.
        com.zalvevia.app.main.modules.profile.vm.ProfileViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelMyHmiPostsCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelScreenName = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUsername = null;

        // 0xff covers all eight bits. When no bit is set the pass skips both the reads and the
        // writes.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is that slot's own bit plus 0xc0 (model swap and full invalidate). For
            // example, flags 0x2 from a phone change give 0x2 & 0xc1 = 0, so the jokes block is
            // skipped, while 0x2 & 0xc2 = 0x2 re-reads the phone number.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myJokePostsCount
                        viewModelMyJokePostsCount = viewModel.getMyJokePostsCount();
                    }
                    // Points observer slot 0 at the current `LiveData`, or clears it when null, so
                    // later changes call `onFieldChange` with id 0. This must run before
                    // `getValue`, because it is how a model swap stops updates from the old
                    // object.
                    updateLiveDataRegistration(0, viewModelMyJokePostsCount);


                    // `getValue` may itself be null when the `LiveData` holds no value yet, and
                    // that null reaches the text view.
                    if (viewModelMyJokePostsCount != null) {
                        // read viewModel.myJokePostsCount.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMyJokePostsCountGetValue = viewModelMyJokePostsCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneNumber
                        viewModelPhoneNumber = viewModel.getPhoneNumber();
                    }
                    updateLiveDataRegistration(1, viewModelPhoneNumber);


                    if (viewModelPhoneNumber != null) {
                        // read viewModel.phoneNumber.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue = viewModelPhoneNumber.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.version
                        viewModelVersion = viewModel.getVersion();
                    }
                    updateLiveDataRegistration(2, viewModelVersion);


                    if (viewModelVersion != null) {
                        // read viewModel.version.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetValue = viewModelVersion.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.myHmiPostsCount
                        viewModelMyHmiPostsCount = viewModel.getMyHmiPostsCount();
                    }
                    updateLiveDataRegistration(3, viewModelMyHmiPostsCount);


                    if (viewModelMyHmiPostsCount != null) {
                        // read viewModel.myHmiPostsCount.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelMyHmiPostsCountGetValue = viewModelMyHmiPostsCount.getValue();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.screenName
                        viewModelScreenName = viewModel.getScreenName();
                    }
                    updateLiveDataRegistration(4, viewModelScreenName);


                    if (viewModelScreenName != null) {
                        // read viewModel.screenName.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelScreenNameGetValue = viewModelScreenName.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.username
                        viewModelUsername = viewModel.getUsername();
                    }
                    updateLiveDataRegistration(5, viewModelUsername);


                    if (viewModelUsername != null) {
                        // read viewModel.username.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxViewModelUsernameGetValue = viewModelUsername.getValue();
                    }
            }
        }
        // The writes reuse the same masks as the reads, so a view is touched only when its value
        // was re-read this pass. Here `displayNameTv` shows the screen name value (bit 0x10).
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameTv, androidxDatabindingViewDataBindingSafeUnboxViewModelScreenNameGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.myJokesCounter, androidxDatabindingViewDataBindingSafeUnboxViewModelMyJokePostsCountGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingBetForumPostCounter, androidxDatabindingViewDataBindingSafeUnboxViewModelMyHmiPostsCountGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pendingPostCounter, androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionTv, androidxDatabindingViewDataBindingSafeUnboxViewModelVersionGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumberTv, androidxDatabindingViewDataBindingSafeUnboxViewModelPhoneNumberGetValue);
        }
        // `usernameTv` is rewritten on bit 0x20 or on a model swap or invalidate, mirroring the
        // read block for slot 5.
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTv, androidxDatabindingViewDataBindingSafeUnboxViewModelUsernameGetValue);
        }
    }
}

/*
 * Binds a WalletHomeVM to the wallet home screen, showing two observed strings: the current
 * balance and a pending transfer count. mDirtyFlags uses 0x1 for currentBalance, 0x2 for
 * pendingTransferCount, 0x4 for a replaced view model and 0x8 for a full refresh. Each text view
 * has its own mask, 0xd for the balance and 0xe for the pending count. Because of this, a change
 * to one LiveData re-reads and redraws only its own view. setViewModel, both LiveData callbacks
 * and invalidateAll set bits and request a rebind. executeBindings consumes the bits.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvevia.app.R;

public class ActivityWalletHomeBindingImpl extends ActivityWalletHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no expressions take slots 3 to 19. Slot 0 is the root, slot 1 an
        // unnamed text view and slot 2 the balance.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wallet_summary, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.horizontal_guide, 5);
        sViewsWithIds.put(R.id.vertical_guide, 6);
        sViewsWithIds.put(R.id.transfer_title, 7);
        sViewsWithIds.put(R.id.transfer_icon_bg, 8);
        sViewsWithIds.put(R.id.requests_title, 9);
        sViewsWithIds.put(R.id.pending_alerts_layout, 10);
        sViewsWithIds.put(R.id.request_icon_bg, 11);
        sViewsWithIds.put(R.id.current_balance_title, 12);
        sViewsWithIds.put(R.id.report_labels, 13);
        sViewsWithIds.put(R.id.history_tab, 14);
        sViewsWithIds.put(R.id.history_label, 15);
        sViewsWithIds.put(R.id.transfer_tab, 16);
        sViewsWithIds.put(R.id.transfer_label, 17);
        sViewsWithIds.put(R.id.swipe_container, 18);
        sViewsWithIds.put(R.id.transaction_recycler, 19);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityWalletHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, because the highest index used is 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityWalletHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 observes currentBalance and slot 1 observes
        // pendingTransferCount.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // The three bound views have been mapped, so their tags are reset to null.
        this.balance.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 has no public field. It is the text view that shows the pending transfer count.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x8 so the first pass refreshes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which lies in both 0xd and 0xe, so a full refresh updates both
                // views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is stored. Any other id returns false.
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == variableId) {
            setViewModel((com.zalvevia.app.main.modules.wallet.vm.WalletHomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zalvevia.app.main.modules.wallet.vm.WalletHomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Here a replaced view model is bit 0x4, not 0x2, because bits 0x1 and 0x2 are taken
            // by the two LiveData fields.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 2 changed, then schedules the pass.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateLiveDataRegistration calls in executeBindings. Any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentBalance((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelPendingTransferCount((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentBalance(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCurrentBalance, int fieldId) {
        // fieldId 0 sets bit 0x1, so only the balance branch (0xd) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPendingTransferCount(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelPendingTransferCount, int fieldId) {
        // fieldId 0 sets bit 0x2, so only the pending count branch (0xe) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during the pass set bits for a new one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zalvevia.app.main.modules.wallet.vm.WalletHomeVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPendingTransferCount = null;
        java.lang.String viewModelCurrentBalanceGetValue = null;
        java.lang.String viewModelPendingTransferCountGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCurrentBalance = null;

        // 0xf covers all four bits. If none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = 0x1|0x4|0x8. For example, a pending-count-only change (0x2) gives 0x2 & 0xd =
            // 0, so the balance is neither re-read nor redrawn.
            if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel.currentBalance
                    viewModelCurrentBalance = ((viewModel != null) ? viewModel.getCurrentBalance() : null);

                    // Attaches slot 0's observer to the current model's currentBalance LiveData.
                    // With a null model, null is passed.
                    updateLiveDataRegistration(0, viewModelCurrentBalance);

                    if (viewModelCurrentBalance != null) {
                        // read viewModel.currentBalance.getValue()
                        viewModelCurrentBalanceGetValue = viewModelCurrentBalance.getValue();
                    }
            }
            // 0xe = 0x2|0x4|0x8, so this branch skips a balance-only change (0x1).
            if ((dirtyFlags & 0xeL) != 0) {

                    // read viewModel.pendingTransferCount
                    viewModelPendingTransferCount = ((viewModel != null) ? viewModel.getPendingTransferCount() : null);

                    // Attaches slot 1's observer to the current model's pendingTransferCount
                    // LiveData.
                    updateLiveDataRegistration(1, viewModelPendingTransferCount);


                    if (viewModelPendingTransferCount != null) {
                        // read viewModel.pendingTransferCount.getValue()
                        viewModelPendingTransferCountGetValue = viewModelPendingTransferCount.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the value passed is the one just fetched. That
        // value is null when the model or its LiveData is null.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balance, viewModelCurrentBalanceGetValue);
        }
        // Updates the unnamed slot 1 text view with the pending count.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelPendingTransferCountGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentBalance
        flag 1 (0x2L): viewModel.pendingTransferCount
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}

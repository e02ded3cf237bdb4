/*
 * Fills one transaction row from the TransactionsViewModel entry at the bound position.
 * setPosition and setViewModel each set a dirty bit under the object's lock and request a rebind.
 * executeBindings then takes and clears the bits in one locked step and fetches the
 * WalletTransaction with getTransactionAt. It copies the transaction's description, amount, date
 * and category into narration, transactionAmount, transactionDate and transactionType. The
 * constructor invalidates everything, so the first pass runs even before any variable is set.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.wallet.adapter.TransactionsViewModel;
import com.zalvevia.app.main.modules.wallet.model.WalletTransaction;

public class TransactionItemBindingImpl extends TransactionItemBinding {

    /**
     * Sends the view with R.id.guideline into slot 5 of the bindings array. Slots 0 to 4 are found
     * by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 5);
    }
    /**
     * The root ConstraintLayout is kept only so its binding tag can be cleared. No value is bound
     * to it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public TransactionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 6 slots: 0 is the root ConstraintLayout, 1 transactionDate, 2
        // transactionType, 3 narration, 4 transactionAmount and 5 the guideline. The casts in the
        // private constructor depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TransactionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the binding tags on the five tag-located views. The guideline was located by id
        // and is left as it is.
        this.mboundView0.setTag(null);
        this.narration.setTag(null);
        this.transactionAmount.setTag(null);
        this.transactionDate.setTag(null);
        this.transactionType.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x4 set, so the first executeBindings passes the 0x7 mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the starting all-ones value with 0x4, the flag-map bit tied to no
                // variable.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, meaning a setter or invalidateAll ran since the
            // last pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 3 routes to setPosition and id 2 to setViewModel. Other ids return false and change
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((TransactionsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x1 marks the position. notifyPropertyChanged(3) uses the id that setVariable
            // maps to this setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable TransactionsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because zero local fields are registered in the constructor, so nothing
        // observed can dirty the binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every text starts null, so a missing view model or a null transaction blanks all four
        // text views on the next pass.
        String transactionTransactionAmount = null;
        String transactionTransactionDescription = null;
        String transactionTransactionCategory = null;
        WalletTransaction transaction = null;
        String transactionTransactionDate = null;
        Integer position = mPosition;
        TransactionsViewModel viewModel = mViewModel;

        // A null position reads index 0. Example: with position 2 and a view model set,
        // getTransactionAt(2) supplies the row. Its description goes to narration, amount to
        // transactionAmount, date to transactionDate and category to transactionType.
        if ((dirtyFlags & 0x7L) != 0) {
                    int viewModelPosition = 0;

                if (position != null) {
                    // read Position.intValue()
                    viewModelPosition = position.intValue();
                }
                if (viewModel != null) {
                    // read ViewModel.getTransactionAt(ViewModelPosition)
                    transaction = viewModel.getTransactionAt(viewModelPosition);
                }


                if (transaction != null) {
                    // read Transaction.getTransactionAmount()
                    transactionTransactionAmount = transaction.getTransactionAmount();
                    // read Transaction.getTransactionDescription()
                    transactionTransactionDescription = transaction.getTransactionDescription();
                    // read Transaction.getTransactionCategory()
                    transactionTransactionCategory = transaction.getTransactionCategory();
                    // read Transaction.getTransactionDate()
                    transactionTransactionDate = transaction.getTransactionDate();
                }
        }
        // Any set bit rewrites all four views, not only those tied to the variable that changed.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.narration, transactionTransactionDescription);
            TextViewBindingAdapter.setText(this.transactionAmount, transactionTransactionAmount);
            TextViewBindingAdapter.setText(this.transactionDate, transactionTransactionDate);
            TextViewBindingAdapter.setText(this.transactionType, transactionTransactionCategory);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x4. Apart
     * from the initializer, every access happens under synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

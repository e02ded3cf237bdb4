/*
 * Concrete binding for the comment_view merge layout. It is built from an array of root views
 * rather than a single root. mapBindings fills fifteen slots from those roots by layout tag and by
 * id, and the private constructor passes them to the base class in its parameter order. Because
 * the layout has no variables, the single dirty flag is set and cleared without any view being
 * changed.
 */
package com.zalvevia.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * Binding for the merge layout that CommentView inflates into itself. The mapper builds it from the
 * merged root views; the layout declares no variables, so nothing is bound.
 */
public class CommentViewBindingImpl extends CommentViewBinding  {

    /**
     * Null because the merge layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the first merged root, found by its layout tag. Every other view is found by id.
        sViewsWithIds.put(R.id.poster_avatar, 1);
        // Each slot index here must match the index the private constructor reads for that field.
        sViewsWithIds.put(R.id.posted_by, 2);
        sViewsWithIds.put(R.id.posted_date, 3);
        sViewsWithIds.put(R.id.notification_icon, 4);
        sViewsWithIds.put(R.id.comment_body, 5);
        sViewsWithIds.put(R.id.like_state, 6);
        sViewsWithIds.put(R.id.like_count, 7);
        sViewsWithIds.put(R.id.dislike_state, 8);
        sViewsWithIds.put(R.id.dislike_count, 9);
        sViewsWithIds.put(R.id.reply_btn, 10);
        sViewsWithIds.put(R.id.delete_btn, 11);
        sViewsWithIds.put(R.id.reply_layout, 12);
        sViewsWithIds.put(R.id.replies_count, 13);
        // Fourteen id-mapped slots, numbered 1 to 14, plus slot 0 for the merged root give the
        // count of fifteen used below.
        sViewsWithIds.put(R.id.reply_drawer_status, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // 15 slots: the first merged root plus the fourteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * For example, comment_body maps to slot 5 and bindings[5] comes first, landing in
     * commentBody. reply_layout maps to slot 12 and is passed last, into replyLayout.
     */
    private CommentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0], the first merged root, becomes the binding's root view.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            );
        // The root LinearLayout is kept privately because no public field covers it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag once the view is held, so the tag used by mapBindings is cleared.
        this.mboundView0.setTag(null);
        // The array form tags every merged root, so this binding can be found from any of them.
        setRootTag(root);
        // Runs after every field is assigned, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists here, 0x1, so invalidation sets just that bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the single flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts as true and is never changed.
        boolean variableSet = true;
        // Returns true for any id and stores nothing, because this layout declares no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flag under the lock is the only effect, so no view changes during a
            // rebind.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

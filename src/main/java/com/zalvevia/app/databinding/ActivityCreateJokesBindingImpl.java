/*
 * Builds the jokes post binding from an inflated root. mapBindings walks the view tree into a
 * six-entry array. The private constructor casts those entries into the parent's view fields and
 * keeps the RelativeLayout root in mboundView0. Construction ends with invalidateAll, which sets
 * the flags and schedules a pass; executeBindings then only clears them. setVariable and
 * setViewModel store the view model without touching any view or flag.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;

/**
 * Observes no LiveData and binds no expressions. The only dirty bit is 0x2, set by invalidateAll.
 */
public class ActivityCreateJokesBindingImpl extends ActivityCreateJokesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings fills no include slots.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 5 of the 6-entry bindings array. Slot 0 is the root, found by tag.
    sViewsWithIds.put(R.id.body, 1);
    sViewsWithIds.put(R.id.image_preview, 2);
    sViewsWithIds.put(R.id.post_btn, 3);
    sViewsWithIds.put(R.id.progress_holder, 4);
    sViewsWithIds.put(R.id.progressBar, 5);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  // state
  private long mDirtyFlags = -1L;

  public ActivityCreateJokesBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array is built inside the argument to this(...) because a delegating call must be the
    // constructor's first statement, and the casts need the mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityCreateJokesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields, so onFieldChange is never given a slot to handle.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.RelativeLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the mapping tag so the root is not treated as a bound view later.
    this.mboundView0.setTag(null);
    // Records this binding on the root, so a later lookup on that root view returns this instance.
    setRootTag(root);
    // Until the first pass runs, hasPendingBindings reports true.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // No expression reads the flags, so this only schedules an empty pass.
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
    boolean variableSet = true;
    // Any other id is rejected. A non-null value of another type makes the cast throw
    // ClassCastException.
    if (2 == variableId) {
      setViewModel((com.zalvevia.app.main.modules.jokes.vm.CreateJokesPostViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zalvevia.app.main.modules.jokes.vm.CreateJokesPostViewModel ViewModel) {
    // Only stores the reference. No dirty bit is raised and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clears the flags so hasPendingBindings reports false. No view is updated.
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false tells the base class that no rebind is needed.
    return false;
  }
}

/*
 * Concrete binding for the create-post section. mapBindings fills a two-slot array, with the root
 * RelativeLayout in slot 0 and the button found by id in slot 1, and the constructor passes both
 * to the superclass fields. The variable setters only store values, and executeBindings only
 * resets the dirty flags, so this class writes nothing to its views.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.jokes.vm.ViewMemeViewModel;

public class JokePostCreatePostSectionBindingImpl extends JokePostCreatePostSectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The button is located by id; the root needs no entry because it is taken as slot 0.
    sViewsWithIds.put(R.id.create_new_post_btn, 1);
  }

  public JokePostCreatePostSectionBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private JokePostCreatePostSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        );
    // titleHolder is the root view here, so this clears the root's tag before setRootTag records
    // the binding on it.
    this.titleHolder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Marks the binding dirty and requests a rebind; executeBindings will then only clear
            // the flag.
            mDirtyFlags = 0x4L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 3 and 2 select position and viewModel; other ids are reported as not handled.
    if (3 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (2 == variableId) {
      setViewModel((ViewMemeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
  }
  @Override
  public void setViewModel(@Nullable ViewMemeViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

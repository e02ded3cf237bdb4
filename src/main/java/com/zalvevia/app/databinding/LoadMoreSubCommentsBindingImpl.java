/*
 * Concrete binding for the load-more sub-comments layout. With no id table, mapBindings fills a
 * single slot with the root LinearLayout, which becomes loadMoreLayout. Position and
 * CommentViewModel are stored by setVariable or the setters, and executeBindings only clears the
 * dirty flags, so nothing is written to the view.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalvevia.app.main.modules.comment.ui.CommentViewModel;

public class LoadMoreSubCommentsBindingImpl extends LoadMoreSubCommentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No child view is looked up by id, so the bindings array needs just one slot, as the
    // constructor requests.
    sViewsWithIds = null;
  }

  public LoadMoreSubCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private LoadMoreSubCommentsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    // Clears the root's inflation tag so setRootTag can store this binding there.
    this.loadMoreLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x4 is the full-refresh bit, and it keeps hasPendingBindings true until
            // executeBindings zeroes the flags.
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
    if (3 == variableId) {
      setPosition((java.lang.Integer) variable);
    }
    else if (2 == variableId) {
      // A variable of any other type fails this cast with a ClassCastException; null passes
      // through.
      setViewModel((com.zalvevia.app.main.modules.comment.ui.CommentViewModel) variable);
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
  public void setViewModel(@Nullable CommentViewModel ViewModel) {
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

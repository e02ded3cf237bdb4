/*
 * Keeps a sign-in layout's header, button and help text in step with two LiveData strings taken
 * from SignInViewModel. setViewModel and invalidateAll raise dirty bits and request a rebind. When
 * either LiveData changes, onFieldChange routes its slot to a handler that raises that string's
 * bit, and the base class then requests a rebind. executeBindings snapshots and clears the bits,
 * refetches and re-registers only the LiveData whose mask matches, and writes the values to the
 * views. LiveData updates reach this class only while the binding observes them, and that needs a
 * lifecycle owner set on the binding.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.usermanagement.vm.SignInViewModel;

/**
 * Dirty bits: 0x1 means helper text changed, 0x2 title changed, 0x4 view model replaced, and 0x8
 * full invalidation. Mask 0xd drives the help text and mask 0xe drives the title on the header and
 * the button.
 */
public class ActivitySignInBindingImpl extends ActivitySignInBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Id-to-slot map for the 14-entry bindings array. Slots 0 to 3 are found by tag, so they have
    // no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_button, 4);
    sViewsWithIds.put(R.id.input_layout, 5);
    sViewsWithIds.put(R.id.username, 6);
    sViewsWithIds.put(R.id.password, 7);
    sViewsWithIds.put(R.id.phone_number, 8);
    sViewsWithIds.put(R.id.phone_divider, 9);
    sViewsWithIds.put(R.id.screen_name, 10);
    sViewsWithIds.put(R.id.screen_name_divider, 11);
    sViewsWithIds.put(R.id.forgotten_password, 12);
    sViewsWithIds.put(R.id.progressBar, 13);
  }

  // state
  private long mDirtyFlags = -1L;

  public ActivitySignInBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 0 to 3 come from binding tags and slots 4 to 13 from the id table. The private
    // constructor casts each slot to its field type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivitySignInBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 2 LiveData slots are observed: 0 for the helper text and 1 for the title.
    super(bindingComponent, root, 2
        , (ImageView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[12]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[5]
        , (EditText) bindings[7]
        , (View) bindings[9]
        , (EditText) bindings[8]
        , (ProgressBar) bindings[13]
        , (EditText) bindings[10]
        , (View) bindings[11]
        , (MaterialButton) bindings[2]
        , (EditText) bindings[6]
        );
    // Removes the binding tags used to locate these views during mapping.
    this.constraintLayout.setTag(null);
    this.header.setTag(null);
    this.helpText.setTag(null);
    this.signInBtn.setTag(null);
    setRootTag(root);
    // The first pass reads both LiveData values. If no view model is set yet, the header, button
    // and help text are all given null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone passes both masks, so any finer bits can be dropped.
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
    boolean variableSet = true;
    // Only variable id 2 is accepted. Other ids return false without touching state.
    if (2 == variableId) {
      setViewModel((SignInViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SignInViewModel ViewModel) {
    // The model is stored before the bit is raised and the rebind is requested, so the pass that
    // follows reads this model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Bit 0x4 passes both masks, so header, button and help text all reread from the new model.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning true makes the base class request a rebind. A slot other than 0 or 1 returns
    // false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelHelperText((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelHelperText(MutableLiveData<String> ViewModelHelperText, int fieldId) {
    // A LiveData change arrives with field id 0, so any other id leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x1 passes only mask 0xd, so a helper-text change leaves the header and button
          // untouched.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
    // Only field id 0 marks the title dirty. Other ids are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          // Bit 0x2 passes only mask 0xe, so a title change leaves the help text untouched.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared together under the lock, so a change arriving mid-pass is
      // kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<String> viewModelHelperText = null;
    // The model is read once into a local, so both branches of one pass use the same instance.
    SignInViewModel viewModel = mViewModel;
    MutableLiveData<String> viewModelTitle = null;
    String viewModelHelperTextGetValue = null;
    String viewModelTitleGetValue = null;

    // Example: after setViewModel the flags are 0x4. That value passes both 0xd and 0xe, so both
    // LiveData objects are fetched, re-registered and read.
    if ((dirtyFlags & 0xfL) != 0) {



        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model leaves both LiveData values null. Their registrations are
                // removed and the bound texts become null.
                if (viewModel != null) {
                    // read viewModelHelperText
                    viewModelHelperText = viewModel.getHelperText();
                }
                // Re-registering slot 0 moves the observer off any previous helper-text LiveData,
                // so changes from a replaced view model stop marking this binding dirty.
                updateLiveDataRegistration(0, viewModelHelperText);


                // getValue is null while the LiveData holds no value, and the help text then gets
                // null text.
                if (viewModelHelperText != null) {
                    // read viewModel.helperText.getValue()
                    viewModelHelperTextGetValue = viewModelHelperText.getValue();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModelTitle
                    viewModelTitle = viewModel.getTitle();
                }
                updateLiveDataRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.getValue()
                    viewModelTitleGetValue = viewModelTitle.getValue();
                }
        }
    }
    // One title value feeds both the header and the sign-in button, so "SIGN IN" or "SIGN UP"
    // shows on both.
    if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.header, viewModelTitleGetValue);
        TextViewBindingAdapter.setText(this.signInBtn, viewModelTitleGetValue);
    }
    // This write uses the same 0xd mask as the read. So a title-only pass with flags 0x2 keeps the
    // current help text instead of writing the null initial local.
    if ((dirtyFlags & 0xdL) != 0) {

        TextViewBindingAdapter.setText(this.helpText, viewModelHelperTextGetValue);
    }
  }
}

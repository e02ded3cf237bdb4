/*
 * Binds one search result row. setPosition and setViewModel store the row index and the
 * SearchPostsVM, set a dirty bit and request a rebind. executeBindings later reads the result at
 * that index and writes its source and posted-on text into two TextViews. mDirtyFlags is only
 * touched under the instance lock, so a setter racing a pass does not lose its change.
 */
package com.zalvevia.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalvevia.app.R;
import com.zalvevia.app.main.modules.search.vm.SearchPostsVM;
import com.zalvevia.app.main.modules.search.vm.SearchResult;

/**
 * Concrete search result binding. Source and posted time are recomputed from the result at the
 * row's position; the adapter fills the icon and the title.
 */
public class SearchItemBindingImpl extends SearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The type icon and the title are found by id into slots 3 and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.type_image, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    public SearchItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root container (0), source (1), posted time (2), type icon (3) and title
        // (4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The superclass takes container, postedTime, source, title and typeImage in that order, so
     * slot 2 is passed before slot 1. Swapping them would put each text in the other view.
     */
    private SearchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            );
        // Clears only the tags of tagged views. Views found by id keep their tags.
        this.container.setTag(null);
        this.postedTime.setTag(null);
        this.source.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x4, which no variable uses. Because executeBindings acts on any of the three
     * bits, that bit alone forces a full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from any setter or invalidateAll until the next executeBindings clears the flags.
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
     * An id this layout does not declare returns false rather than throwing. A value of the wrong
     * type for a known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3: position, 2: viewModel
        if (3 == variableId) {
            setPosition((Integer) variable);
        }
        else if (2 == variableId) {
            setViewModel((SearchPostsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        // The field is written before the bit is set under the lock, so the pass that clears that
        // bit reads the new value.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 3 changed, then asks for a rebind instead
        // of binding at once, so several setter calls in a row can share one pass.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchPostsVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter that runs during the pass sets its
     * bit again and gets a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchResultSource = null;
        String searchResultPostedOnText = null;
        SearchPostsVM viewModel = null;
        Integer position = mPosition;
        SearchResult searchResult = null;

        // A null position falls back to index 0. This layout is only used for result rows, so the
        // position always holds a SearchResult.
        if ((dirtyFlags & 0x7L) != 0) {
                    // Example: position 4 with a view model set shows the source and posted-on
                    // text of getSearchResultAt(4). With no view model, both strings stay null.
                    int viewModelPosition = 0;

                if (position != null) {
                    // read Position.intValue()
                    viewModelPosition = position.intValue();
                }
                viewModel = mViewModel;

                if (viewModel != null) {
                    // read ViewModel.getSearchResultAt(ViewModelPosition)
                    searchResult = viewModel.getSearchResultAt(viewModelPosition);
                }


                if (searchResult != null) {
                    // read SearchResult.getSource()
                    searchResultSource = searchResult.getSource();
                    // read SearchResult.getPostedOnText()
                    searchResultPostedOnText = searchResult.getPostedOnText();
                }
        }
        // Both texts are written on any bit, even when only the position changed. A null string
        // leaves the TextView empty.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.postedTime, searchResultPostedOnText);
            TextViewBindingAdapter.setText(this.source, searchResultSource);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Position
        flag 1 (0x2L): ViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}

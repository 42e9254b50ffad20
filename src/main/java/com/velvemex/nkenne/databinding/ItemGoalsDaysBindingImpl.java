/*
 * Implements the day item's binding. It maps the layout into a three-slot array, keeps dirty bits
 * for the name variable and for a full rebind, and writes name into the days text view when
 * bindings run. setName and setVariable set a bit and request a rebind. executeBindings later
 * snapshots and clears the bits under the object's lock and applies the text.
 */
package com.velvemex.nkenne.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvemex.nkenne.R;

public class ItemGoalsDaysBindingImpl extends ItemGoalsDaysBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the selector icon is listed by ID, at slot 2; mapBindings fills slot 0 with the
        // root and slot 1 with the days text view from their layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ic_selector, 2);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemGoalsDaysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemGoalsDaysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; slots 1 and 2 become the days text view and the
        // selector icon.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.daysTxt.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings applies name, which is still null then,
        // even if setName is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any pending name bit; 0x2 alone still
                // passes the 0x3 check, so the text is applied either way.
                mDirtyFlags = 0x2L;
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
        // 2 is the variable id of "name"
        if (2 == variableId) {
            // A value that is not a String throws ClassCastException here rather than being
            // ignored.
            setName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            // Bit 0x1 records that name changed; bits already set stay set.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable accepts for name, so property listeners and
        // setVariable refer to one variable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the constructor passes 0, so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String name = mName;
        // 0x3 covers both the name bit and the full-rebind bit. Flags of 0x1 after setName or 0x2
        // after invalidateAll both reach setText, while 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysTxt, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): name
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Concrete binding for fragment_set_your_goal that wires up the four included clock bindings and
 * the id-tagged views, and tracks which clocks have changed. The static tables tell mapBindings
 * which of ten slots each view fills, and the private constructor casts those slots into the
 * parent's fields. A change on an included clock sets one bit in mDirtyFlags. hasPendingBindings
 * reads those bits and the clocks' own state, and executeBindings clears the bits and runs each
 * clock's bindings. The layout has no expressions of its own, so rebinding only delegates to the
 * four clocks.
 */
package com.velvemex.nkenne.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvemex.nkenne.R;

public class FragmentSetYourGoalBindingImpl extends FragmentSetYourGoalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in total: 0 for the root, 1 to 4 for the includes, and 5 to 9 for the views
        // with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Declares that the view in slot 0 holds four item_main_goal_time includes, which go into
        // slots 1 to 4 in that order.
        sIncludes.setIncludes(0,
            new String[] {"item_main_goal_time", "item_main_goal_time", "item_main_goal_time", "item_main_goal_time"},
            new int[] {1, 2, 3, 4},
            new int[] {R.layout.item_main_goal_time, R.layout.item_main_goal_time, R.layout.item_main_goal_time, R.layout.item_main_goal_time});
        // Maps each view id to its slot. For example, continueBtn lands in slot 7, which the
        // constructor passes as the button argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBarFrame, 5);
        sViewsWithIds.put(R.id.head_tv, 6);
        sViewsWithIds.put(R.id.continueBtn, 7);
        sViewsWithIds.put(R.id.fragment_goal_setup_goal_selection_progress_layout, 8);
        sViewsWithIds.put(R.id.fragment_account_setup_language_selection_dot_image_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces that with 0x10, and
     * the change callbacks OR in bits 0x1 to 0x8.
     */
    private long mDirtyFlags = -1L;

    public FragmentSetYourGoalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root using the two tables and returns the ten-slot array that the
        // private constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSetYourGoalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 matches the four cases handled in onFieldChange.
        super(bindingComponent, root, 4
            , (com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) bindings[1]
            , (com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) bindings[2]
            , (com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) bindings[3]
            , (com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.velvemex.nkenne.customView.MyCircleImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            );
        // Registers each included binding as contained by this one before any rebind is requested.
        setContainedBinding(this.clClock1);
        setContainedBinding(this.clClock2);
        setContainedBinding(this.clClock3);
        setContainedBinding(this.clClock4);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fields are set, because invalidateAll touches the clocks and
        // schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x10 replaces any pending clock bits with the single all-invalid flag,
                // and the value stays nonzero until executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        clClock1.invalidateAll();
        clClock2.invalidateAll();
        clClock3.invalidateAll();
        clClock4.invalidateAll();
        // requestRebind comes after the clocks are invalidated, so the next pass sees all of them
        // marked.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only the flag read is locked. The child checks below run outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (clClock1.hasPendingBindings()) {
            return true;
        }
        if (clClock2.hasPendingBindings()) {
            return true;
        }
        if (clClock3.hasPendingBindings()) {
            return true;
        }
        if (clClock4.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the call reports true for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each clock, so all four included bindings share this
        // fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clClock1.setLifecycleOwner(lifecycleOwner);
        clClock2.setLifecycleOwner(lifecycleOwner);
        clClock3.setLifecycleOwner(lifecycleOwner);
        clClock4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are not in clock order: 0 is clClock3, 1 is clClock4, 2 is clClock1 and
        // 3 is clClock2.
        switch (localFieldId) {
            case 0 :
                return onChangeClClock3((com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) object, fieldId);
            case 1 :
                return onChangeClClock4((com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) object, fieldId);
            case 2 :
                return onChangeClClock1((com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) object, fieldId);
            case 3 :
                return onChangeClClock2((com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClClock3(com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding ClClock3, int fieldId) {
        // Only fieldId 0 marks a change. Any other id returns false and leaves the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClClock4(com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding ClClock4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClClock1(com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding ClClock1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, an update to clClock1 with fieldId 0 sets 0x4, so
                    // hasPendingBindings returns true until executeBindings clears it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClClock2(com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding ClClock2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the clocks run, so a change that arrives
            // during the child passes sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // The clocks' bindings are run in declaration order, which differs from the local field id
        // order used in onFieldChange.
        executeBindingsOn(clClock1);
        executeBindingsOn(clClock2);
        executeBindingsOn(clClock3);
        executeBindingsOn(clClock4);
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): clClock3
        flag 1 (0x2L): clClock4
        flag 2 (0x4L): clClock1
        flag 3 (0x8L): clClock2
        flag 4 (0x10L): null
    flag mapping end*/
}

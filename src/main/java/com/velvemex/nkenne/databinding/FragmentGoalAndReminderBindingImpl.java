/*
 * Implements the goal and reminder binding by mapping the inflated hierarchy into a 23-slot array
 * and handing each slot to the base constructor. Slot 0 is the root ConstraintLayout and slot 1 is
 * the LinearLayout that holds the four included clock rows at slots 2 to 5. Slots 6 to 22 hold the
 * views found by id. mDirtyFlags, guarded by this object's monitor, records which included rows
 * changed; executeBindings clears it and rebinds the rows without setting any view property
 * itself. Lifecycle owner and invalidation calls are passed on to all four row bindings.
 */
package com.velvemex.nkenne.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvemex.nkenne.BR;

@SuppressWarnings("unchecked")
public class FragmentGoalAndReminderBindingImpl extends FragmentGoalAndReminderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at index 1 contains four item_goal_reminder includes. Their bindings land at
        // indices 2, 3, 4 and 5, which the constructor casts into clClock1 to clClock4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, 
            new String[] {"item_goal_reminder", "item_goal_reminder", "item_goal_reminder", "item_goal_reminder"},
            new int[] {2, 3, 4, 5},
            new int[] {com.velvemex.nkenne.R.layout.item_goal_reminder, com.velvemex.nkenne.R.layout.item_goal_reminder, com.velvemex.nkenne.R.layout.item_goal_reminder, com.velvemex.nkenne.R.layout.item_goal_reminder});
        // Maps view ids to array indices. For example, R.id.continueBtn goes to 20, which the
        // constructor casts to Button for continueBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velvemex.nkenne.R.id.topBarFrame, 6);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.ivBack, 7);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.goal_txt, 8);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.goals_scroll, 9);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.days_txt, 10);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.daysRv, 11);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.rv_divider, 12);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.time_txt, 13);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.same_time_txt, 14);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.same_time_switch, 15);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.time_divider, 16);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.select_time_txt, 17);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.timeTv, 18);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.selectedDaysRv, 19);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.continueBtn, 20);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.rlDelete, 21);
        sViewsWithIds.put(com.velvemex.nkenne.R.id.loading_pb, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentGoalAndReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an Object[23] using sIncludes and sViewsWithIds. The
        // private constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentGoalAndReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count, one per included row, and it matches ids 0 to 3 handled
        // in onFieldChange.
        super(bindingComponent, root, 4
            , (com.velvemex.nkenne.databinding.ItemGoalReminderBinding) bindings[2]
            , (com.velvemex.nkenne.databinding.ItemGoalReminderBinding) bindings[3]
            , (com.velvemex.nkenne.databinding.ItemGoalReminderBinding) bindings[4]
            , (com.velvemex.nkenne.databinding.ItemGoalReminderBinding) bindings[5]
            , (android.widget.Button) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.HorizontalScrollView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            );
        // Registers each row binding as contained by this binding, so their rebinds are driven
        // from this binding's executeBindings.
        setContainedBinding(this.clClock1);
        setContainedBinding(this.clClock2);
        setContainedBinding(this.clClock3);
        setContainedBinding(this.clClock4);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag these bound views carried from the layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags root with this binding so a later lookup on the same view finds this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x20 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 5 is set here. Per the mapping below it belongs to no variable and
                // only marks the binding as needing a pass.
                mDirtyFlags = 0x20L;
        }
        clClock1.invalidateAll();
        clClock2.invalidateAll();
        clClock3.invalidateAll();
        clClock4.invalidateAll();
        // Runs after the children are invalidated, so the scheduled pass sees all four rows as
        // pending.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock. The child checks then run outside it, from clClock1
        // to clClock4, and return at the first pending row.
        synchronized(this) {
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
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id leaves state unchanged and returns false,
        // telling the caller the layout has no such variable.
        if (1 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mIsChecked = IsChecked;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to all four rows so their observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        clClock1.setLifecycleOwner(lifecycleOwner);
        clClock2.setLifecycleOwner(lifecycleOwner);
        clClock3.setLifecycleOwner(lifecycleOwner);
        clClock4.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId order differs from the declaration order: 0 is clClock3, 1 is clClock4,
        // 2 is clClock1 and 3 is clClock2. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeClClock3((com.velvemex.nkenne.databinding.ItemGoalReminderBinding) object, fieldId);
            case 1 :
                return onChangeClClock4((com.velvemex.nkenne.databinding.ItemGoalReminderBinding) object, fieldId);
            case 2 :
                return onChangeClClock1((com.velvemex.nkenne.databinding.ItemGoalReminderBinding) object, fieldId);
            case 3 :
                return onChangeClClock2((com.velvemex.nkenne.databinding.ItemGoalReminderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClClock3(com.velvemex.nkenne.databinding.ItemGoalReminderBinding ClClock3, int fieldId) {
        // Only a whole-binding change (BR._all) marks the row dirty; any other fieldId returns
        // false and sets nothing. For example, with flags at 0, a change in clClock3 sets them to
        // 0x1, so hasPendingBindings becomes true.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClClock4(com.velvemex.nkenne.databinding.ItemGoalReminderBinding ClClock4, int fieldId) {
        // Same rule for clClock4, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClClock1(com.velvemex.nkenne.databinding.ItemGoalReminderBinding ClClock1, int fieldId) {
        // Same rule for clClock1, using bit 0x4, even though clClock1 is the first row declared.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClClock2(com.velvemex.nkenne.databinding.ItemGoalReminderBinding ClClock2, int fieldId) {
        // Same rule for clClock2, using bit 0x8.
        if (fieldId == BR._all) {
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
            // Flags are reset before the rows run, so a change that arrives while the rows rebind
            // sets a fresh bit and keeps the binding pending.
            mDirtyFlags = 0;
        }
        // Rebinds the rows in declaration order, whichever bits were set.
        executeBindingsOn(clClock1);
        executeBindingsOn(clClock2);
        executeBindingsOn(clClock3);
        executeBindingsOn(clClock4);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clClock3
        flag 1 (0x2L): clClock4
        flag 2 (0x4L): clClock1
        flag 3 (0x8L): clClock2
        flag 5 (0x20L): null
    flag mapping end*/
}

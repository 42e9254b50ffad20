/*
 * Implements the notification reminder binding. A static table maps each view ID to a slot,
 * mapBindings fills an 18-slot array from the inflated tree, and the private constructor hands
 * those slots to the parent's typed fields, keeping slot 0, the root ConstraintLayout, for itself.
 * A long dirty-flag mask, read and written under the object's lock, records whether a rebind is
 * pending. invalidateAll sets the mask and requests a rebind, and executeBindings clears it
 * without writing to any view.
 */
package com.velvemex.nkenne.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvemex.nkenne.R;

public class FragmentNotificationReminderBindingImpl extends FragmentNotificationReminderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBarFrame, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.skipBtn, 3);
        sViewsWithIds.put(R.id.head_tv, 4);
        sViewsWithIds.put(R.id.days_txt, 5);
        sViewsWithIds.put(R.id.daysRv, 6);
        sViewsWithIds.put(R.id.rv_divider, 7);
        sViewsWithIds.put(R.id.time_txt, 8);
        sViewsWithIds.put(R.id.same_time_txt, 9);
        sViewsWithIds.put(R.id.same_time_switch, 10);
        sViewsWithIds.put(R.id.time_divider, 11);
        sViewsWithIds.put(R.id.select_time_txt, 12);
        sViewsWithIds.put(R.id.timeTv, 13);
        sViewsWithIds.put(R.id.selectedDaysRv, 14);
        sViewsWithIds.put(R.id.continueBtn, 15);
        sViewsWithIds.put(R.id.fragment_goal_setup_goal_selection_progress_layout, 16);
        sViewsWithIds.put(R.id.fragment_account_setup_language_selection_dot_image_view, 17);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentNotificationReminderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots are slot 0 for the root plus slots 1 to 17 for the seventeen IDs in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationReminderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields to watch, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.velvemex.nkenne.customView.MyCircleImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.view.View) bindings[11]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag, after which setRootTag stores this binding as the root's
        // tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the dirty flag is raised only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero mask counts as pending, so this single bit is enough for
                // hasPendingBindings to report true.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable ID 1 is accepted. setVariable(1, Boolean.TRUE) stores TRUE and returns
        // true, any other ID changes nothing and returns false, and a non-Boolean value with ID 1
        // throws ClassCastException.
        if (1 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsChecked(@Nullable Boolean IsChecked) {
        // Only stores the value; it neither sets a dirty bit nor requests a rebind.
        this.mIsChecked = IsChecked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view here reads isChecked, so a rebind only resets the pending state to zero.
            mDirtyFlags = 0;
        }
    }
}

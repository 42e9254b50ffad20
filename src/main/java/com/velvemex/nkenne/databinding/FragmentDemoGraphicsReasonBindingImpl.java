/*
 * Concrete binding for fragment_demo_graphics_reason. It finds the layout's views in one pass by
 * id, hands them to the abstract parent's constructor, and registers itself on the root view. The
 * layout declares no variables or observed fields. So the cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears one dirty bit and never writes to a view.
 */
package com.velvemex.nkenne.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvemex.nkenne.R;

public class FragmentDemoGraphicsReasonBindingImpl extends FragmentDemoGraphicsReasonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBarFrame, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.head_tv, 3);
        sViewsWithIds.put(R.id.ageRv, 4);
        sViewsWithIds.put(R.id.continueBtn, 5);
        sViewsWithIds.put(R.id.fragment_goal_setup_goal_selection_progress_layout, 6);
        sViewsWithIds.put(R.id.fragment_account_setup_language_selection_dot_image_view, 7);
        sViewsWithIds.put(R.id.loading_pb, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDemoGraphicsReasonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills a 9-element array; sIncludes is
        // null, so no included layouts are expected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDemoGraphicsReasonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's slot must match its index in sViewsWithIds, for example ageRv at slot 4
        // and topBarFrame at slot 1; a wrong slot would throw ClassCastException here. The 0 means
        // no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.velvemex.nkenne.customView.MyCircleImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag and then stores this binding on the root view, so a later lookup
        // of the binding for that view returns this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with every bit set; this call narrows it to 0x1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is only read or written under the object lock, because invalidateAll,
        // hasPendingBindings and executeBindings may be called from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

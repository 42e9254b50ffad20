/*
 * Binds the achievement view layout to typed fields for its title, description and badge texts,
 * image, back-arrow layout and OK and share buttons under a FrameLayout root. The inflate
 * overloads create the tree from R.layout.fragment_view_achievement and delegate to bind. bind
 * looks up the seven IDs one after another and builds the binding through the private constructor
 * only if none is missing. Otherwise it throws a NullPointerException carrying the resource name
 * of the first absent view. Every field is final and non-null once an instance exists.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentViewAchievementBinding implements ViewBinding {

    public final MaterialTextView fragmentViewAchievementAlsoHaveBadgeTextView;
    /**
     * Declared as a FrameLayout, so the view with this ID in the layout must be one or bind fails
     * with ClassCastException.
     */
    public final FrameLayout fragmentViewAchievementBackArrowLayout;
    public final MaterialTextView fragmentViewAchievementMaskDescriptionTextView;
    public final ImageView fragmentViewAchievementMaskImageView;
    public final MaterialTextView fragmentViewAchievementMaskTitleTextView;
    public final MaterialButton fragmentViewAchievementOkButton;
    public final MaterialButton fragmentViewAchievementShareItButton;
    /**
     * Also a FrameLayout, so bind casts the whole inflated tree to FrameLayout before constructing
     * the object.
     */
    private final FrameLayout rootView;

    /**
     * Private; instances come only from bind, which has already checked every argument for null.
     */
    private FragmentViewAchievementBinding(
            FrameLayout rootView,
            MaterialTextView fragmentViewAchievementAlsoHaveBadgeTextView,
            FrameLayout fragmentViewAchievementBackArrowLayout,
            MaterialTextView fragmentViewAchievementMaskDescriptionTextView,
            ImageView fragmentViewAchievementMaskImageView,
            MaterialTextView fragmentViewAchievementMaskTitleTextView,
            MaterialButton fragmentViewAchievementOkButton,
            MaterialButton fragmentViewAchievementShareItButton
    ) {
        this.rootView = rootView;
        this.fragmentViewAchievementAlsoHaveBadgeTextView = fragmentViewAchievementAlsoHaveBadgeTextView;
        this.fragmentViewAchievementBackArrowLayout = fragmentViewAchievementBackArrowLayout;
        this.fragmentViewAchievementMaskDescriptionTextView = fragmentViewAchievementMaskDescriptionTextView;
        this.fragmentViewAchievementMaskImageView = fragmentViewAchievementMaskImageView;
        this.fragmentViewAchievementMaskTitleTextView = fragmentViewAchievementMaskTitleTextView;
        this.fragmentViewAchievementOkButton = fragmentViewAchievementOkButton;
        this.fragmentViewAchievementShareItButton = fragmentViewAchievementShareItButton;
    }

    /**
     * Returns the root as FrameLayout, the same object passed to bind, so callers can use it
     * without casting.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with a null parent and no attaching; the caller decides where the returned root
     * goes.
     */
    public static FragmentViewAchievementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentViewAchievementBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Attach is passed as false so the inflater returns this layout's root rather than parent;
        // a non-null parent still provides layout parameters.
        View root = inflater.inflate(R.layout.fragment_view_achievement, parent, false);
        if (attachToParent) {
            // Attaching happens before binding, so with attachToParent true and a null parent this
            // throws NullPointerException, and a later bind failure leaves the view already inside
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentViewAchievementBinding bind(View rootView) {
        // Always set just before a lookup, so after a break it is the ID that was not found.
        int id;
        // A break jumps past the return to the code that builds the error, and a full match
        // returns from inside the block.
        missingId:
        {
            id = R.id.fragment_view_achievement_also_have_badge_text_view;
            // The target type comes from this declaration; a view with this ID of another class
            // throws ClassCastException rather than leading to the missing-view path.
            MaterialTextView fragmentViewAchievementAlsoHaveBadgeTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewAchievementAlsoHaveBadgeTextView == null) {
                break missingId;
            }

            id = R.id.fragment_view_achievement_back_arrow_layout;
            FrameLayout fragmentViewAchievementBackArrowLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewAchievementBackArrowLayout == null) {
                break missingId;
            }

            id = R.id.fragment_view_achievement_mask_description_text_view;
            MaterialTextView fragmentViewAchievementMaskDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewAchievementMaskDescriptionTextView == null) {
                break missingId;
            }

            id = R.id.fragment_view_achievement_mask_image_view;
            ImageView fragmentViewAchievementMaskImageView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewAchievementMaskImageView == null) {
                break missingId;
            }

            id = R.id.fragment_view_achievement_mask_title_text_view;
            MaterialTextView fragmentViewAchievementMaskTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewAchievementMaskTitleTextView == null) {
                break missingId;
            }

            id = R.id.fragment_view_achievement_ok_button;
            MaterialButton fragmentViewAchievementOkButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewAchievementOkButton == null) {
                break missingId;
            }

            id = R.id.fragment_view_achievement_share_it_button;
            MaterialButton fragmentViewAchievementShareItButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentViewAchievementShareItButton == null) {
                break missingId;
            }

            // The constructor is reached only after all seven views are found, and the cast then
            // requires the layout root to be a FrameLayout.
            return new FragmentViewAchievementBinding((FrameLayout) rootView, fragmentViewAchievementAlsoHaveBadgeTextView,
                    fragmentViewAchievementBackArrowLayout, fragmentViewAchievementMaskDescriptionTextView,
                    fragmentViewAchievementMaskImageView, fragmentViewAchievementMaskTitleTextView,
                    fragmentViewAchievementOkButton, fragmentViewAchievementShareItButton);
        }
        // Lookup order decides what is reported: if the mask image view is missing, the search
        // stops there, the title, OK and share lookups never run, and the message ends in
        // ":id/fragment_view_achievement_mask_image_view" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

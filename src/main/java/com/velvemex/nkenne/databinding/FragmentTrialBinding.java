/*
 * Binds the trial layout, whose root is a ScrollView, to typed fields for eight views, one of
 * which is wrapped in a DiscountExpiresTimeBinding rather than held directly. inflate creates the
 * tree from R.layout.fragment_trial and hands it to bind. bind resolves each ID in turn and stops
 * at the first one it cannot find. Only after every lookup succeeds does the private constructor
 * store the results, so a built instance has no null field.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.velvemex.nkenne.R;

public final class FragmentTrialBinding implements ViewBinding {

    /**
     * Holds what DiscountExpiresTimeBinding.bind returned for the included view, not the view
     * itself, so that view's children are reached through this object.
     */
    public final DiscountExpiresTimeBinding discountRemainingTime;
    public final RelativeLayout discountView;
    public final ImageView fragmentTrailCancelImageView;
    public final MaterialTextView fragmentTrailPrivacyPolicyTextView;
    public final MaterialButton fragmentTrailStartContinueNkenneFreeButton;
    public final WormDotsIndicator subscriptionItemsSliderDotsIndicator;
    public final ViewPager2 subscriptionViewPager;
    public final MaterialTextView upgradeDowngradeTermsTextview;
    /**
     * Exposed only through getRoot, which returns it typed as ScrollView.
     */
    private final ScrollView rootView;

    private FragmentTrialBinding(
            ScrollView rootView,
            DiscountExpiresTimeBinding discountRemainingTime,
            RelativeLayout discountView,
            ImageView fragmentTrailCancelImageView,
            MaterialTextView fragmentTrailPrivacyPolicyTextView,
            MaterialButton fragmentTrailStartContinueNkenneFreeButton,
            WormDotsIndicator subscriptionItemsSliderDotsIndicator,
            ViewPager2 subscriptionViewPager,
            MaterialTextView upgradeDowngradeTermsTextview
    ) {
        this.rootView = rootView;
        this.discountRemainingTime = discountRemainingTime;
        this.discountView = discountView;
        this.fragmentTrailCancelImageView = fragmentTrailCancelImageView;
        this.fragmentTrailPrivacyPolicyTextView = fragmentTrailPrivacyPolicyTextView;
        this.fragmentTrailStartContinueNkenneFreeButton = fragmentTrailStartContinueNkenneFreeButton;
        this.subscriptionItemsSliderDotsIndicator = subscriptionItemsSliderDotsIndicator;
        this.subscriptionViewPager = subscriptionViewPager;
        this.upgradeDowngradeTermsTextview = upgradeDowngradeTermsTextview;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static FragmentTrialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentTrialBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // The attach argument is fixed at false because with true the inflater would hand back
        // parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_trial, parent, false);
        if (attachToParent) {
            // The root itself is added; a null parent combined with attachToParent true throws
            // NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTrialBinding bind(View rootView) {
        // Holds the ID being tried, so after a break it names the missing view for the exception
        // message.
        int id;
        missingId:
        {
            id = R.id.discount_remaining_time;
            // Looked up as a plain View because its type is not fixed here; the view only goes on
            // to DiscountExpiresTimeBinding.bind.
            View discountRemainingTime = ViewBindings.findChildViewById(rootView, id);
            if (discountRemainingTime == null) {
                break missingId;
            }
            // Runs straight after its lookup and before the remaining IDs are checked, so any
            // exception from this nested bind is thrown ahead of a missing-view error for a later
            // ID.
            DiscountExpiresTimeBinding binding_discountRemainingTime = DiscountExpiresTimeBinding.bind(discountRemainingTime);

            id = R.id.discount_view;
            RelativeLayout discountView = ViewBindings.findChildViewById(rootView, id);
            if (discountView == null) {
                break missingId;
            }

            id = R.id.fragment_trail_cancel_image_view;
            ImageView fragmentTrailCancelImageView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTrailCancelImageView == null) {
                break missingId;
            }

            id = R.id.fragment_trail_privacy_policy_text_view;
            MaterialTextView fragmentTrailPrivacyPolicyTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTrailPrivacyPolicyTextView == null) {
                break missingId;
            }

            id = R.id.fragment_trail_start_continue_nkenne_free_button;
            MaterialButton fragmentTrailStartContinueNkenneFreeButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentTrailStartContinueNkenneFreeButton == null) {
                break missingId;
            }

            id = R.id.subscription_items_slider_dots_indicator;
            // The variable's type decides the cast, so a view with this ID of another class throws
            // ClassCastException rather than being reported as missing.
            WormDotsIndicator subscriptionItemsSliderDotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionItemsSliderDotsIndicator == null) {
                break missingId;
            }

            id = R.id.subscription_view_pager;
            ViewPager2 subscriptionViewPager = ViewBindings.findChildViewById(rootView, id);
            if (subscriptionViewPager == null) {
                break missingId;
            }

            id = R.id.upgrade_downgrade_terms_textview;
            MaterialTextView upgradeDowngradeTermsTextview = ViewBindings.findChildViewById(rootView, id);
            if (upgradeDowngradeTermsTextview == null) {
                break missingId;
            }

            // Casting to ScrollView requires the layout's root element to be one, and the
            // constructor receives the nested binding instead of the raw included view.
            return new FragmentTrialBinding((ScrollView) rootView, binding_discountRemainingTime,
                    discountView, fragmentTrailCancelImageView, fragmentTrailPrivacyPolicyTextView,
                    fragmentTrailStartContinueNkenneFreeButton, subscriptionItemsSliderDotsIndicator,
                    subscriptionViewPager, upgradeDowngradeTermsTextview);
        }
        // For example, if discount_view is the first ID not found, id equals R.id.discount_view
        // and the message is "Missing required view with ID: " followed by the package name and
        // ":id/discount_view". A later lookup that also fails is never reached, so it goes
        // unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

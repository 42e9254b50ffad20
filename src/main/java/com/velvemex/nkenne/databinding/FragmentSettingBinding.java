/*
 * Holds typed references to the settings screen's views, built from the fragment_setting layout.
 * Callers get an instance from one of the two inflate methods, which inflate the layout and pass
 * its root to bind, or they call bind directly on a root that is already inflated. bind looks up
 * each of the 25 child views by ID under that root and builds the object only when all of them are
 * present; otherwise it throws, naming the first ID it could not find. The fields are final and
 * set once in the private constructor, so an instance always refers to the views it was bound to.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

/**
 * Every public field is non-null once construction succeeds, because bind never calls the
 * constructor while any lookup has returned null.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts the given
   * root to LinearLayout, so a layout whose root is any other type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each LinearLayout field below is the row found under its matching R.id name; these are plain
   * references, so listeners or visibility set on them act on the views in the inflated hierarchy.
   */
  @NonNull
  public final LinearLayout fragmentSettingAboutUsLayout;

  @NonNull
  public final LinearLayout fragmentSettingAccountDeleteLayout;

  @NonNull
  public final LinearLayout fragmentSettingBlockedUsersLayout;

  @NonNull
  public final LinearLayout fragmentSettingContactUsLayout;

  @NonNull
  public final LinearLayout fragmentSettingFacebookLayout;

  @NonNull
  public final LinearLayout fragmentSettingFavouriteListLayout;

  @NonNull
  public final LinearLayout fragmentSettingFollowersListLayout;

  @NonNull
  public final LinearLayout fragmentSettingGoalReminder;

  @NonNull
  public final LinearLayout fragmentSettingInstagramLayout;

  @NonNull
  public final LinearLayout fragmentSettingInterestedInLayout;

  @NonNull
  public final LinearLayout fragmentSettingInviteFriendsLayout;

  @NonNull
  public final LinearLayout fragmentSettingLanguageSkillsLayout;

  @NonNull
  public final LinearLayout fragmentSettingLogoutLayout;

  @NonNull
  public final LinearLayout fragmentSettingManageSubscriptionLayout;

  @NonNull
  public final LinearLayout fragmentSettingPrivacyPolicyLayout;

  @NonNull
  public final LinearLayout fragmentSettingProfileLayout;

  @NonNull
  public final LinearLayout fragmentSettingPurposeLearningLayout;

  @NonNull
  public final LinearLayout fragmentSettingRedditLayout;

  @NonNull
  public final LinearLayout fragmentSettingTermsOfUseLayout;

  @NonNull
  public final LinearLayout fragmentSettingTwitterLayout;

  /**
   * Typed as MyCircleImageView, so the view found under fragment_setting_user_image_view must be
   * that class or a subclass; otherwise bind fails with a ClassCastException rather than the
   * missing-view message.
   */
  @NonNull
  public final MyCircleImageView fragmentSettingUserImageView;

  @NonNull
  public final MaterialTextView fragmentSettingUserNameTextView;

  @NonNull
  public final LinearLayout fragmentSettingUserSubscriptionLayout;

  @NonNull
  public final LinearLayout fragmentSettingYourLanguageLayout;

  /**
   * Looked up by the plain ID toolbar; the search covers only views beneath this binding's root,
   * so a toolbar with the same ID elsewhere is not picked up.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only way to create an instance and its null checks cannot be skipped.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentSettingAboutUsLayout,
      @NonNull LinearLayout fragmentSettingAccountDeleteLayout,
      @NonNull LinearLayout fragmentSettingBlockedUsersLayout,
      @NonNull LinearLayout fragmentSettingContactUsLayout,
      @NonNull LinearLayout fragmentSettingFacebookLayout,
      @NonNull LinearLayout fragmentSettingFavouriteListLayout,
      @NonNull LinearLayout fragmentSettingFollowersListLayout,
      @NonNull LinearLayout fragmentSettingGoalReminder,
      @NonNull LinearLayout fragmentSettingInstagramLayout,
      @NonNull LinearLayout fragmentSettingInterestedInLayout,
      @NonNull LinearLayout fragmentSettingInviteFriendsLayout,
      @NonNull LinearLayout fragmentSettingLanguageSkillsLayout,
      @NonNull LinearLayout fragmentSettingLogoutLayout,
      @NonNull LinearLayout fragmentSettingManageSubscriptionLayout,
      @NonNull LinearLayout fragmentSettingPrivacyPolicyLayout,
      @NonNull LinearLayout fragmentSettingProfileLayout,
      @NonNull LinearLayout fragmentSettingPurposeLearningLayout,
      @NonNull LinearLayout fragmentSettingRedditLayout,
      @NonNull LinearLayout fragmentSettingTermsOfUseLayout,
      @NonNull LinearLayout fragmentSettingTwitterLayout,
      @NonNull MyCircleImageView fragmentSettingUserImageView,
      @NonNull MaterialTextView fragmentSettingUserNameTextView,
      @NonNull LinearLayout fragmentSettingUserSubscriptionLayout,
      @NonNull LinearLayout fragmentSettingYourLanguageLayout,
      @NonNull MaterialToolbar toolbar) {
    // Stores the parameters unchanged; the argument order at the bind call must match this order,
    // because neighbouring parameters share the LinearLayout type and a swap would still compile.
    this.rootView = rootView;
    this.fragmentSettingAboutUsLayout = fragmentSettingAboutUsLayout;
    this.fragmentSettingAccountDeleteLayout = fragmentSettingAccountDeleteLayout;
    this.fragmentSettingBlockedUsersLayout = fragmentSettingBlockedUsersLayout;
    this.fragmentSettingContactUsLayout = fragmentSettingContactUsLayout;
    this.fragmentSettingFacebookLayout = fragmentSettingFacebookLayout;
    this.fragmentSettingFavouriteListLayout = fragmentSettingFavouriteListLayout;
    this.fragmentSettingFollowersListLayout = fragmentSettingFollowersListLayout;
    this.fragmentSettingGoalReminder = fragmentSettingGoalReminder;
    this.fragmentSettingInstagramLayout = fragmentSettingInstagramLayout;
    this.fragmentSettingInterestedInLayout = fragmentSettingInterestedInLayout;
    this.fragmentSettingInviteFriendsLayout = fragmentSettingInviteFriendsLayout;
    this.fragmentSettingLanguageSkillsLayout = fragmentSettingLanguageSkillsLayout;
    this.fragmentSettingLogoutLayout = fragmentSettingLogoutLayout;
    this.fragmentSettingManageSubscriptionLayout = fragmentSettingManageSubscriptionLayout;
    this.fragmentSettingPrivacyPolicyLayout = fragmentSettingPrivacyPolicyLayout;
    this.fragmentSettingProfileLayout = fragmentSettingProfileLayout;
    this.fragmentSettingPurposeLearningLayout = fragmentSettingPurposeLearningLayout;
    this.fragmentSettingRedditLayout = fragmentSettingRedditLayout;
    this.fragmentSettingTermsOfUseLayout = fragmentSettingTermsOfUseLayout;
    this.fragmentSettingTwitterLayout = fragmentSettingTwitterLayout;
    this.fragmentSettingUserImageView = fragmentSettingUserImageView;
    this.fragmentSettingUserNameTextView = fragmentSettingUserNameTextView;
    this.fragmentSettingUserSubscriptionLayout = fragmentSettingUserSubscriptionLayout;
    this.fragmentSettingYourLanguageLayout = fragmentSettingYourLanguageLayout;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that bind received, the top of the
   * hierarchy the fields belong to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout
   * parameters from a parent and the caller must add it to a container if needed.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly to add the
   * new root.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater would otherwise
    // return the parent instead of the layout root and bind would search the wrong view; passing
    // parent still lets the root's layout parameters be generated from it.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaches by hand after inflation, so the inflated root, not the parent, is what reaches
    // bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of a fragment_setting hierarchy; IDs are searched beneath it,
   * and the root itself is then cast to LinearLayout.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and falling through
    // to the throw, while id still holds the ID that was being searched for.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several views are absent
      // only the earliest in this sequence is reported; for example, if both the about-us row and
      // the toolbar are missing, the message names fragment_setting_about_us_layout.
      id = R.id.fragment_setting_about_us_layout;
      LinearLayout fragmentSettingAboutUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingAboutUsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_account_delete_layout;
      LinearLayout fragmentSettingAccountDeleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingAccountDeleteLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_blocked_users_layout;
      LinearLayout fragmentSettingBlockedUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingBlockedUsersLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_contact_us_layout;
      LinearLayout fragmentSettingContactUsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingContactUsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_facebook_layout;
      LinearLayout fragmentSettingFacebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingFacebookLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_favourite_list_layout;
      LinearLayout fragmentSettingFavouriteListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingFavouriteListLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_followers_list_layout;
      LinearLayout fragmentSettingFollowersListLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingFollowersListLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_goal_reminder;
      LinearLayout fragmentSettingGoalReminder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingGoalReminder == null) {
        break missingId;
      }

      id = R.id.fragment_setting_instagram_layout;
      LinearLayout fragmentSettingInstagramLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingInstagramLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_interested_in_layout;
      LinearLayout fragmentSettingInterestedInLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingInterestedInLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_invite_friends_layout;
      LinearLayout fragmentSettingInviteFriendsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingInviteFriendsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_language_skills_layout;
      LinearLayout fragmentSettingLanguageSkillsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingLanguageSkillsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_logout_layout;
      LinearLayout fragmentSettingLogoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingLogoutLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_manage_subscription_layout;
      LinearLayout fragmentSettingManageSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingManageSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_privacy_policy_layout;
      LinearLayout fragmentSettingPrivacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingPrivacyPolicyLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_profile_layout;
      LinearLayout fragmentSettingProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingProfileLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_purpose_learning_layout;
      LinearLayout fragmentSettingPurposeLearningLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingPurposeLearningLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_reddit_layout;
      LinearLayout fragmentSettingRedditLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingRedditLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_terms_of_use_layout;
      LinearLayout fragmentSettingTermsOfUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingTermsOfUseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_twitter_layout;
      LinearLayout fragmentSettingTwitterLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingTwitterLayout == null) {
        break missingId;
      }

      // The generic lookup result is assigned to a MyCircleImageView, so if a view of another
      // class is found here, a ClassCastException is thrown at this assignment instead of a break.
      id = R.id.fragment_setting_user_image_view;
      MyCircleImageView fragmentSettingUserImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingUserImageView == null) {
        break missingId;
      }

      id = R.id.fragment_setting_user_name_text_view;
      MaterialTextView fragmentSettingUserNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingUserNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_setting_user_subscription_layout;
      LinearLayout fragmentSettingUserSubscriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingUserSubscriptionLayout == null) {
        break missingId;
      }

      id = R.id.fragment_setting_your_language_layout;
      LinearLayout fragmentSettingYourLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingYourLanguageLayout == null) {
        break missingId;
      }

      // Last of the 25 lookups; reaching the return below means every earlier check passed.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children were found, so a root of another
      // type throws a ClassCastException here rather than the missing-view exception.
      return new FragmentSettingBinding((LinearLayout) rootView, fragmentSettingAboutUsLayout,
          fragmentSettingAccountDeleteLayout, fragmentSettingBlockedUsersLayout,
          fragmentSettingContactUsLayout, fragmentSettingFacebookLayout,
          fragmentSettingFavouriteListLayout, fragmentSettingFollowersListLayout,
          fragmentSettingGoalReminder, fragmentSettingInstagramLayout,
          fragmentSettingInterestedInLayout, fragmentSettingInviteFriendsLayout,
          fragmentSettingLanguageSkillsLayout, fragmentSettingLogoutLayout,
          fragmentSettingManageSubscriptionLayout, fragmentSettingPrivacyPolicyLayout,
          fragmentSettingProfileLayout, fragmentSettingPurposeLearningLayout,
          fragmentSettingRedditLayout, fragmentSettingTermsOfUseLayout,
          fragmentSettingTwitterLayout, fragmentSettingUserImageView,
          fragmentSettingUserNameTextView, fragmentSettingUserSubscriptionLayout,
          fragmentSettingYourLanguageLayout, toolbar);
    }
    // Turns the numeric ID into its resource name, such as "com.velvemex.nkenne:id/toolbar", so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all when a view is missing, never one with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

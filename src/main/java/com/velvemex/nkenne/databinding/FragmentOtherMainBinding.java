/*
 * Ties the views of the fragment_other_main layout to typed fields through the same
 * inflate-then-bind path. Either inflate overload inflates the layout without attaching it and
 * hands the root to bind, which finds each required view by ID and only then calls the private
 * constructor. The views form five groups (community, lessons, message, practice, profile), each
 * made of a border image, a frame and a label. The rest are fragment containers, a sliding panel,
 * a LinearLayout menu and a chat notification counter. The root must be a CoordinatorLayout and
 * also serves as the mainContent field, and a single missing ID makes bind throw instead of
 * returning a partly filled instance.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentOtherMainBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object as mainContent.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * First of five groups, each holding a border ImageView, a FrameLayout and a MaterialTextView
   * under separate IDs; each view in a group is looked up on its own, so any one of them missing
   * fails bind.
   */
  @NonNull
  public final ImageView fragmentMainCommunityBorderImageView;

  @NonNull
  public final FrameLayout fragmentMainCommunityLayout;

  @NonNull
  public final MaterialTextView fragmentMainCommunityTextView;

  @NonNull
  public final ImageView fragmentMainLessonsBorderImageView;

  @NonNull
  public final FrameLayout fragmentMainLessonsLayout;

  @NonNull
  public final MaterialTextView fragmentMainLessonsTextView;

  @NonNull
  public final ImageView fragmentMainMessageBorderImageView;

  @NonNull
  public final FrameLayout fragmentMainMessageLayout;

  @NonNull
  public final MaterialTextView fragmentMainMessageTextView;

  @NonNull
  public final ImageView fragmentMainPracticeBorderImageView;

  @NonNull
  public final FrameLayout fragmentMainPracticeLayout;

  @NonNull
  public final MaterialTextView fragmentMainPracticeTextView;

  @NonNull
  public final ImageView fragmentMainProfileBorderImageView;

  @NonNull
  public final FrameLayout fragmentMainProfileLayout;

  @NonNull
  public final MaterialTextView fragmentMainProfileTextView;

  /**
   * Its ID must be present in the layout, but bind only checks that the container exists, not
   * which fragment it holds.
   */
  @NonNull
  public final FragmentContainerView fragmentOtherMainContainerView;

  /**
   * Not found by ID: bind assigns it the cast root, so it and getRoot() return one object.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final LinearLayout mainMenu;

  /**
   * This and the two player containers below come from the layout like the other fields; bind
   * checks only that they exist, not what they host.
   */
  @NonNull
  public final FragmentContainerView miniPlayerFragment;

  @NonNull
  public final FragmentContainerView playerFragmentContainer;

  @NonNull
  public final FragmentContainerView playerFragmentContainerAfro;

  /**
   * The notification layout and its counter are separate lookups; the counter is typed as a plain
   * TextView, not a MaterialTextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final RelativeLayout rlChatNotificationView;

  @NonNull
  public final FrameLayout slidingPanel;

  @NonNull
  public final TextView tvChatNotificationCounter;

  /**
   * Every argument is non-null by the time bind calls this, and mainContent arrives as the same
   * reference as rootView.
   */
  private FragmentOtherMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView fragmentMainCommunityBorderImageView,
      @NonNull FrameLayout fragmentMainCommunityLayout,
      @NonNull MaterialTextView fragmentMainCommunityTextView,
      @NonNull ImageView fragmentMainLessonsBorderImageView,
      @NonNull FrameLayout fragmentMainLessonsLayout,
      @NonNull MaterialTextView fragmentMainLessonsTextView,
      @NonNull ImageView fragmentMainMessageBorderImageView,
      @NonNull FrameLayout fragmentMainMessageLayout,
      @NonNull MaterialTextView fragmentMainMessageTextView,
      @NonNull ImageView fragmentMainPracticeBorderImageView,
      @NonNull FrameLayout fragmentMainPracticeLayout,
      @NonNull MaterialTextView fragmentMainPracticeTextView,
      @NonNull ImageView fragmentMainProfileBorderImageView,
      @NonNull FrameLayout fragmentMainProfileLayout,
      @NonNull MaterialTextView fragmentMainProfileTextView,
      @NonNull FragmentContainerView fragmentOtherMainContainerView,
      @NonNull CoordinatorLayout mainContent, @NonNull LinearLayout mainMenu,
      @NonNull FragmentContainerView miniPlayerFragment,
      @NonNull FragmentContainerView playerFragmentContainer,
      @NonNull FragmentContainerView playerFragmentContainerAfro,
      @NonNull RelativeLayout rlChatNotificationView, @NonNull FrameLayout slidingPanel,
      @NonNull TextView tvChatNotificationCounter) {
    this.rootView = rootView;
    this.fragmentMainCommunityBorderImageView = fragmentMainCommunityBorderImageView;
    this.fragmentMainCommunityLayout = fragmentMainCommunityLayout;
    this.fragmentMainCommunityTextView = fragmentMainCommunityTextView;
    this.fragmentMainLessonsBorderImageView = fragmentMainLessonsBorderImageView;
    this.fragmentMainLessonsLayout = fragmentMainLessonsLayout;
    this.fragmentMainLessonsTextView = fragmentMainLessonsTextView;
    this.fragmentMainMessageBorderImageView = fragmentMainMessageBorderImageView;
    this.fragmentMainMessageLayout = fragmentMainMessageLayout;
    this.fragmentMainMessageTextView = fragmentMainMessageTextView;
    this.fragmentMainPracticeBorderImageView = fragmentMainPracticeBorderImageView;
    this.fragmentMainPracticeLayout = fragmentMainPracticeLayout;
    this.fragmentMainPracticeTextView = fragmentMainPracticeTextView;
    this.fragmentMainProfileBorderImageView = fragmentMainProfileBorderImageView;
    this.fragmentMainProfileLayout = fragmentMainProfileLayout;
    this.fragmentMainProfileTextView = fragmentMainProfileTextView;
    this.fragmentOtherMainContainerView = fragmentOtherMainContainerView;
    this.mainContent = mainContent;
    this.mainMenu = mainMenu;
    this.miniPlayerFragment = miniPlayerFragment;
    this.playerFragmentContainer = playerFragmentContainer;
    this.playerFragmentContainerAfro = playerFragmentContainerAfro;
    this.rlChatNotificationView = rlChatNotificationView;
    this.slidingPanel = slidingPanel;
    this.tvChatNotificationCounter = tvChatNotificationCounter;
  }

  /**
   * Returns the CoordinatorLayout given to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout parameters have nothing to be resolved against, and the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentOtherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is held back from inflate so that the returned view is the layout's root,
    // not parent; with attachToParent true and parent null, the next step throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_other_main, parent, false);
    // The root is added before bind runs, so if an ID is missing, bind throws while the root is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtherMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so a missing view can be reported by name.
    int id;
    // A break at any lookup leaves this block with id still set to the failing ID; the return at
    // its end is reached only when all lookups succeed.
    missingId: {
      // Order matters only for which ID gets reported: if the community label and the sliding
      // panel were both absent, the message would name the community label because it is checked
      // first.
      id = R.id.fragment_main_community_border_image_view;
      ImageView fragmentMainCommunityBorderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainCommunityBorderImageView == null) {
        break missingId;
      }

      id = R.id.fragment_main_community_layout;
      FrameLayout fragmentMainCommunityLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainCommunityLayout == null) {
        break missingId;
      }

      id = R.id.fragment_main_community_text_view;
      MaterialTextView fragmentMainCommunityTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainCommunityTextView == null) {
        break missingId;
      }

      id = R.id.fragment_main_lessons_border_image_view;
      ImageView fragmentMainLessonsBorderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainLessonsBorderImageView == null) {
        break missingId;
      }

      id = R.id.fragment_main_lessons_layout;
      FrameLayout fragmentMainLessonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainLessonsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_main_lessons_text_view;
      MaterialTextView fragmentMainLessonsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainLessonsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_main_message_border_image_view;
      ImageView fragmentMainMessageBorderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainMessageBorderImageView == null) {
        break missingId;
      }

      id = R.id.fragment_main_message_layout;
      FrameLayout fragmentMainMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainMessageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_main_message_text_view;
      MaterialTextView fragmentMainMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainMessageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_main_practice_border_image_view;
      ImageView fragmentMainPracticeBorderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainPracticeBorderImageView == null) {
        break missingId;
      }

      id = R.id.fragment_main_practice_layout;
      FrameLayout fragmentMainPracticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainPracticeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_main_practice_text_view;
      MaterialTextView fragmentMainPracticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainPracticeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_main_profile_border_image_view;
      ImageView fragmentMainProfileBorderImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainProfileBorderImageView == null) {
        break missingId;
      }

      id = R.id.fragment_main_profile_layout;
      FrameLayout fragmentMainProfileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainProfileLayout == null) {
        break missingId;
      }

      id = R.id.fragment_main_profile_text_view;
      MaterialTextView fragmentMainProfileTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainProfileTextView == null) {
        break missingId;
      }

      id = R.id.fragment_other_main_container_view;
      FragmentContainerView fragmentOtherMainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOtherMainContainerView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself cannot be found that
      // way and is cast directly. A root that is not a CoordinatorLayout throws ClassCastException
      // here, before the remaining lookups run.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      // From here the IDs use camelCase names (mainMenu, slidingPanel) instead of the snake_case
      // ones above, and each must match its layout ID exactly.
      id = R.id.mainMenu;
      LinearLayout mainMenu = ViewBindings.findChildViewById(rootView, id);
      if (mainMenu == null) {
        break missingId;
      }

      id = R.id.miniPlayerFragment;
      FragmentContainerView miniPlayerFragment = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerFragment == null) {
        break missingId;
      }

      id = R.id.playerFragmentContainer;
      FragmentContainerView playerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.playerFragmentContainerAfro;
      FragmentContainerView playerFragmentContainerAfro = ViewBindings.findChildViewById(rootView, id);
      if (playerFragmentContainerAfro == null) {
        break missingId;
      }

      id = R.id.rlChatNotificationView;
      RelativeLayout rlChatNotificationView = ViewBindings.findChildViewById(rootView, id);
      if (rlChatNotificationView == null) {
        break missingId;
      }

      id = R.id.slidingPanel;
      FrameLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
      if (slidingPanel == null) {
        break missingId;
      }

      // Last of twenty-three ID lookups, one for each field except mainContent; adding a required
      // view means adding a field, a lookup and a constructor argument in the constructor's
      // parameter order.
      id = R.id.tvChatNotificationCounter;
      TextView tvChatNotificationCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvChatNotificationCounter == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; both casts yield the same object, which
      // is why getRoot() and mainContent are interchangeable.
      return new FragmentOtherMainBinding((CoordinatorLayout) rootView,
          fragmentMainCommunityBorderImageView, fragmentMainCommunityLayout,
          fragmentMainCommunityTextView, fragmentMainLessonsBorderImageView,
          fragmentMainLessonsLayout, fragmentMainLessonsTextView,
          fragmentMainMessageBorderImageView, fragmentMainMessageLayout,
          fragmentMainMessageTextView, fragmentMainPracticeBorderImageView,
          fragmentMainPracticeLayout, fragmentMainPracticeTextView,
          fragmentMainProfileBorderImageView, fragmentMainProfileLayout,
          fragmentMainProfileTextView, fragmentOtherMainContainerView, mainContent, mainMenu,
          miniPlayerFragment, playerFragmentContainer, playerFragmentContainerAfro,
          rlChatNotificationView, slidingPanel, tvChatNotificationCounter);
    }
    // Resolves the integer ID to its package:type/entry name for the message; only IDs that went
    // through a lookup can reach this line, so mainContent never can.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

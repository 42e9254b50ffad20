/*
 * Binds the lesson screen layout and gives typed fields for ten child views: labels for the
 * all-lessons and offline-lessons modes with a LinearLayout, a FragmentContainerView, a navigation
 * icon and a settings icon, the selected language's image and text, a share button and a shimmer
 * layout. inflate builds the tree from the lesson layout. bind then resolves all ten views by ID
 * in a fixed order before calling the private constructor. A missing ID stops binding with a
 * NullPointerException that names that resource, so an instance exists only when every view was
 * found.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class FragmentLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentLessonAllLessonsModeTextView;

  /**
   * This is a separate LinearLayout found under the root, not the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout fragmentLessonAllOfflineLayout;

  /**
   * Only the reference is held here; this class places no fragment in the container.
   */
  @NonNull
  public final FragmentContainerView fragmentLessonFragmentContainerView;

  @NonNull
  public final ImageView fragmentLessonNavigationChangeListImageView;

  @NonNull
  public final MaterialTextView fragmentLessonOfflineLessonsModeTextView;

  @NonNull
  public final MyCircleImageView fragmentLessonSelectedLanguageImageView;

  @NonNull
  public final MaterialTextView fragmentLessonSelectedLanguageTextView;

  @NonNull
  public final ImageView fragmentLessonSettingsImageView;

  @NonNull
  public final MaterialButton fragmentLessonShareButton;

  /**
   * Nothing in this class starts or stops the shimmer animation, so callers control it through
   * this reference.
   */
  @NonNull
  public final ShimmerFrameLayout fragmentLessonShimmerLayout;

  /**
   * Takes the views in the order of their field names, which matches the order of the lookups and
   * arguments in bind.
   */
  private FragmentLessonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentLessonAllLessonsModeTextView,
      @NonNull LinearLayout fragmentLessonAllOfflineLayout,
      @NonNull FragmentContainerView fragmentLessonFragmentContainerView,
      @NonNull ImageView fragmentLessonNavigationChangeListImageView,
      @NonNull MaterialTextView fragmentLessonOfflineLessonsModeTextView,
      @NonNull MyCircleImageView fragmentLessonSelectedLanguageImageView,
      @NonNull MaterialTextView fragmentLessonSelectedLanguageTextView,
      @NonNull ImageView fragmentLessonSettingsImageView,
      @NonNull MaterialButton fragmentLessonShareButton,
      @NonNull ShimmerFrameLayout fragmentLessonShimmerLayout) {
    this.rootView = rootView;
    this.fragmentLessonAllLessonsModeTextView = fragmentLessonAllLessonsModeTextView;
    this.fragmentLessonAllOfflineLayout = fragmentLessonAllOfflineLayout;
    this.fragmentLessonFragmentContainerView = fragmentLessonFragmentContainerView;
    this.fragmentLessonNavigationChangeListImageView = fragmentLessonNavigationChangeListImageView;
    this.fragmentLessonOfflineLessonsModeTextView = fragmentLessonOfflineLessonsModeTextView;
    this.fragmentLessonSelectedLanguageImageView = fragmentLessonSelectedLanguageImageView;
    this.fragmentLessonSelectedLanguageTextView = fragmentLessonSelectedLanguageTextView;
    this.fragmentLessonSettingsImageView = fragmentLessonSettingsImageView;
    this.fragmentLessonShareButton = fragmentLessonShareButton;
    this.fragmentLessonShimmerLayout = fragmentLessonShimmerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attaching, so the caller must add the returned root to a
   * view tree itself.
   */
  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root its layout params, and
    // addView below then does the attaching. This step fails on a null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.fragment_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a view with one of these IDs exists but is of another class, the assignment from
   * findChildViewById throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ten checks stop at the first null. For example, if the settings icon and the share
    // button are both missing, id last holds the settings icon's ID, and only that resource is
    // reported.
    missingId: {
      id = R.id.fragment_lesson_all_lessons_mode_text_view;
      MaterialTextView fragmentLessonAllLessonsModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonAllLessonsModeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_all_offline_layout;
      LinearLayout fragmentLessonAllOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonAllOfflineLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_fragment_container_view;
      FragmentContainerView fragmentLessonFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_navigation_change_list_image_view;
      ImageView fragmentLessonNavigationChangeListImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonNavigationChangeListImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_offline_lessons_mode_text_view;
      MaterialTextView fragmentLessonOfflineLessonsModeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonOfflineLessonsModeTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_selected_language_image_view;
      MyCircleImageView fragmentLessonSelectedLanguageImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonSelectedLanguageImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_selected_language_text_view;
      MaterialTextView fragmentLessonSelectedLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonSelectedLanguageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_settings_image_view;
      ImageView fragmentLessonSettingsImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonSettingsImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_share_button;
      MaterialButton fragmentLessonShareButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonShareButton == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_shimmer_layout;
      ShimmerFrameLayout fragmentLessonShimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonShimmerLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups return views, so every field of the new instance is
      // non-null.
      return new FragmentLessonBinding((LinearLayout) rootView,
          fragmentLessonAllLessonsModeTextView, fragmentLessonAllOfflineLayout,
          fragmentLessonFragmentContainerView, fragmentLessonNavigationChangeListImageView,
          fragmentLessonOfflineLessonsModeTextView, fragmentLessonSelectedLanguageImageView,
          fragmentLessonSelectedLanguageTextView, fragmentLessonSettingsImageView,
          fragmentLessonShareButton, fragmentLessonShimmerLayout);
    }
    // id is the ID from the failed lookup, not the last one in the list, because each break leaves
    // the block before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_all_lesson layout so callers can reach them
 * without repeated ID lookups. An instance comes from inflate, which inflates the layout and hands
 * its root to bind, or from calling bind directly on a view that is already inflated. bind looks
 * up fourteen required children by ID in a fixed order. It builds the instance only when every one
 * is found, and otherwise throws naming the first missing ID. The instance keeps no state beyond
 * these final references.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Implements ViewBinding so code that accepts any binding can reach the layout's root through
 * getRoot.
 */
public final class FragmentAllLessonBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot with its
   * FrameLayout type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentAllLessonClearImageView;

  @NonNull
  public final LinearLayout fragmentAllLessonOfflineLessonLayout;

  @NonNull
  public final RecyclerView fragmentAllLessonRecyclerView;

  @NonNull
  public final Slider fragmentAllLessonSlider;

  @NonNull
  public final MaterialButton fragmentAllLessonTutorChatNowButton;

  @NonNull
  public final MaterialTextView fragmentAllLessonTutorLanguageTextView;

  @NonNull
  public final LinearLayout fragmentAllLessonTutorLayout;

  @NonNull
  public final MaterialTextView fragmentAllLessonUnlockLanguageName;

  @NonNull
  public final LinearLayout fragmentAllLessonUnlockLayout;

  @NonNull
  public final MaterialTextView fragmentAllLessonUntilNextLevelTextView;

  @NonNull
  public final ViewPager2 fragmentAllLessonViewPager;

  @NonNull
  public final LinearLayout fragmentAllLessonsNoInternetConnectionLayout;

  @NonNull
  public final MaterialTextView fragmentAllLessonsTryAgainTextView;

  @NonNull
  public final LinearLayout unlockMainLayout;

  /**
   * Private, so instances come only from bind, which guarantees each argument was found in
   * rootView's tree.
   */
  private FragmentAllLessonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentAllLessonClearImageView,
      @NonNull LinearLayout fragmentAllLessonOfflineLessonLayout,
      @NonNull RecyclerView fragmentAllLessonRecyclerView,
      @NonNull Slider fragmentAllLessonSlider,
      @NonNull MaterialButton fragmentAllLessonTutorChatNowButton,
      @NonNull MaterialTextView fragmentAllLessonTutorLanguageTextView,
      @NonNull LinearLayout fragmentAllLessonTutorLayout,
      @NonNull MaterialTextView fragmentAllLessonUnlockLanguageName,
      @NonNull LinearLayout fragmentAllLessonUnlockLayout,
      @NonNull MaterialTextView fragmentAllLessonUntilNextLevelTextView,
      @NonNull ViewPager2 fragmentAllLessonViewPager,
      @NonNull LinearLayout fragmentAllLessonsNoInternetConnectionLayout,
      @NonNull MaterialTextView fragmentAllLessonsTryAgainTextView,
      @NonNull LinearLayout unlockMainLayout) {
    this.rootView = rootView;
    this.fragmentAllLessonClearImageView = fragmentAllLessonClearImageView;
    this.fragmentAllLessonOfflineLessonLayout = fragmentAllLessonOfflineLessonLayout;
    this.fragmentAllLessonRecyclerView = fragmentAllLessonRecyclerView;
    this.fragmentAllLessonSlider = fragmentAllLessonSlider;
    this.fragmentAllLessonTutorChatNowButton = fragmentAllLessonTutorChatNowButton;
    this.fragmentAllLessonTutorLanguageTextView = fragmentAllLessonTutorLanguageTextView;
    this.fragmentAllLessonTutorLayout = fragmentAllLessonTutorLayout;
    this.fragmentAllLessonUnlockLanguageName = fragmentAllLessonUnlockLanguageName;
    this.fragmentAllLessonUnlockLayout = fragmentAllLessonUnlockLayout;
    this.fragmentAllLessonUntilNextLevelTextView = fragmentAllLessonUntilNextLevelTextView;
    this.fragmentAllLessonViewPager = fragmentAllLessonViewPager;
    this.fragmentAllLessonsNoInternetConnectionLayout = fragmentAllLessonsNoInternetConnectionLayout;
    this.fragmentAllLessonsTryAgainTextView = fragmentAllLessonsTryAgainTextView;
    this.unlockMainLayout = unlockMainLayout;
  }

  /**
   * Returns the same root that was passed to bind, narrowing the View return type declared by
   * ViewBinding to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has no container to build the root's layout params
   * from; the caller supplies them when adding the view.
   */
  @NonNull
  public static FragmentAllLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent still lets LayoutInflater build the
    // root's layout params from the XML, while attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_all_lesson, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, bind throws; when attachToParent is true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, such as a root inflated elsewhere.
   * rootView must be a FrameLayout, or the cast that builds the instance fails with
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  public static FragmentAllLessonBinding bind(@NonNull View rootView) {
    // Lookups stop at the first missing view; id then holds that view's ID for the error.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw. For example, if the slider is absent, the first three lookups succeed, id is
    // set to the slider's ID, the null check breaks, and the message ends with
    // id/fragment_all_lesson_slider.
    missingId: {
      // findChildViewById searches the descendants of rootView, not rootView itself, so none of
      // these IDs may belong to the root.
      id = R.id.fragment_all_lesson_clear_image_view;
      ImageView fragmentAllLessonClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonClearImageView == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_offline_lesson_layout;
      LinearLayout fragmentAllLessonOfflineLessonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonOfflineLessonLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_recycler_view;
      RecyclerView fragmentAllLessonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_slider;
      Slider fragmentAllLessonSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonSlider == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_tutor_chat_now_button;
      MaterialButton fragmentAllLessonTutorChatNowButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonTutorChatNowButton == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_tutor_language_text_view;
      MaterialTextView fragmentAllLessonTutorLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonTutorLanguageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_tutor_layout;
      LinearLayout fragmentAllLessonTutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonTutorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_unlock_language_name;
      MaterialTextView fragmentAllLessonUnlockLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonUnlockLanguageName == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_unlock_layout;
      LinearLayout fragmentAllLessonUnlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonUnlockLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_until_next_level_text_view;
      MaterialTextView fragmentAllLessonUntilNextLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonUntilNextLevelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_view_pager;
      ViewPager2 fragmentAllLessonViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonViewPager == null) {
        break missingId;
      }

      id = R.id.fragment_all_lessons_no_internet_connection_layout;
      LinearLayout fragmentAllLessonsNoInternetConnectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonsNoInternetConnectionLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_lessons_try_again_text_view;
      MaterialTextView fragmentAllLessonsTryAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonsTryAgainTextView == null) {
        break missingId;
      }

      // Last required view; control reaches the constructor call only when this one is also found.
      id = R.id.unlock_main_layout;
      LinearLayout unlockMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockMainLayout == null) {
        break missingId;
      }

      // Reached only with all fourteen references non-null, which is what lets the fields carry
      // @NonNull.
      return new FragmentAllLessonBinding((FrameLayout) rootView, fragmentAllLessonClearImageView,
          fragmentAllLessonOfflineLessonLayout, fragmentAllLessonRecyclerView,
          fragmentAllLessonSlider, fragmentAllLessonTutorChatNowButton,
          fragmentAllLessonTutorLanguageTextView, fragmentAllLessonTutorLayout,
          fragmentAllLessonUnlockLanguageName, fragmentAllLessonUnlockLayout,
          fragmentAllLessonUntilNextLevelTextView, fragmentAllLessonViewPager,
          fragmentAllLessonsNoInternetConnectionLayout, fragmentAllLessonsTryAgainTextView,
          unlockMainLayout);
    }
    // id still holds the ID of the failed lookup; getResourceName turns it into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a layout that drops or renames a required ID fails at
    // bind time rather than at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

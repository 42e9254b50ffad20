/*
 * Binds the offline lessons screen's layout to typed fields. inflate builds the view tree from the
 * layout resource, and bind finds seven child views by ID under the LinearLayout root: a
 * clear-storage text, a circular progress indicator, a recycler view, a storage layout and its
 * text, a ViewPager2 and a layout for the no-lessons state. The result is an immutable holder, so
 * each field refers to the same view for the binding's lifetime. A missing view stops binding with
 * an exception naming its ID instead of leaving a null field.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentOfflineLessonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentOfflineLessonClearStorageTextView;

  @NonNull
  public final CircularProgressIndicator fragmentOfflineLessonProgressBar;

  @NonNull
  public final RecyclerView fragmentOfflineLessonRecyclerView;

  @NonNull
  public final LinearLayout fragmentOfflineLessonTotalStorageLayout;

  @NonNull
  public final MaterialTextView fragmentOfflineLessonTotalStorageTextView;

  @NonNull
  public final ViewPager2 fragmentOfflineLessonViewPager;

  @NonNull
  public final LinearLayout fragmentOfflineLessonsNoOfflineLessonLayout;

  /**
   * Private, so instances come only from bind, which passes a constructor argument only after
   * every lookup has found its view.
   */
  private FragmentOfflineLessonBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentOfflineLessonClearStorageTextView,
      @NonNull CircularProgressIndicator fragmentOfflineLessonProgressBar,
      @NonNull RecyclerView fragmentOfflineLessonRecyclerView,
      @NonNull LinearLayout fragmentOfflineLessonTotalStorageLayout,
      @NonNull MaterialTextView fragmentOfflineLessonTotalStorageTextView,
      @NonNull ViewPager2 fragmentOfflineLessonViewPager,
      @NonNull LinearLayout fragmentOfflineLessonsNoOfflineLessonLayout) {
    this.rootView = rootView;
    this.fragmentOfflineLessonClearStorageTextView = fragmentOfflineLessonClearStorageTextView;
    this.fragmentOfflineLessonProgressBar = fragmentOfflineLessonProgressBar;
    this.fragmentOfflineLessonRecyclerView = fragmentOfflineLessonRecyclerView;
    this.fragmentOfflineLessonTotalStorageLayout = fragmentOfflineLessonTotalStorageLayout;
    this.fragmentOfflineLessonTotalStorageTextView = fragmentOfflineLessonTotalStorageTextView;
    this.fragmentOfflineLessonViewPager = fragmentOfflineLessonViewPager;
    this.fragmentOfflineLessonsNoOfflineLessonLayout = fragmentOfflineLessonsNoOfflineLessonLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the view callers add to a hierarchy.
    return rootView;
  }

  @NonNull
  public static FragmentOfflineLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, leaving the root unattached and without parent layout parameters
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. parent only supplies layout parameters here, and
    // attaching happens in the explicit step below.
    View root = inflater.inflate(R.layout.fragment_offline_lesson, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineLessonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the seven lookups runs only if all earlier ones succeeded, and id is updated before
    // each one. If the progress indicator is missing, the block is left with id set to
    // fragment_offline_lesson_progress_bar and the five later lookups never run.
    missingId: {
      id = R.id.fragment_offline_lesson_clear_storage_text_view;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID,
      // which is the case each check below catches.
      MaterialTextView fragmentOfflineLessonClearStorageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineLessonClearStorageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_offline_lesson_progress_bar;
      CircularProgressIndicator fragmentOfflineLessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineLessonProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_offline_lesson_recycler_view;
      RecyclerView fragmentOfflineLessonRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineLessonRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_offline_lesson_total_storage_layout;
      LinearLayout fragmentOfflineLessonTotalStorageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineLessonTotalStorageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_offline_lesson_total_storage_text_view;
      MaterialTextView fragmentOfflineLessonTotalStorageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineLessonTotalStorageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_offline_lesson_view_pager;
      ViewPager2 fragmentOfflineLessonViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineLessonViewPager == null) {
        break missingId;
      }

      // The ID prefix here is fragment_offline_lessons, plural, unlike the other six, and the
      // lookup uses it exactly as written.
      id = R.id.fragment_offline_lessons_no_offline_lesson_layout;
      LinearLayout fragmentOfflineLessonsNoOfflineLessonLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineLessonsNoOfflineLessonLayout == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new FragmentOfflineLessonBinding((LinearLayout) rootView,
          fragmentOfflineLessonClearStorageTextView, fragmentOfflineLessonProgressBar,
          fragmentOfflineLessonRecyclerView, fragmentOfflineLessonTotalStorageLayout,
          fragmentOfflineLessonTotalStorageTextView, fragmentOfflineLessonViewPager,
          fragmentOfflineLessonsNoOfflineLessonLayout);
    }
    // getResourceName turns the failing ID into its package:id/entry name, for example
    // com.velvemex.nkenne:id/fragment_offline_lesson_progress_bar, so the message names the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a lesson selector item whose LinearLayout root holds a ShapeableImageView, a
 * MyCircleImageView and two MaterialTextViews. Callers either inflate the layout, optionally into
 * a parent, or pass an already inflated root to bind. Both paths end in bind, which looks up the
 * four children in field order and throws on the first one absent. The constructor is private and
 * runs only after every lookup succeeds, so a caller holding an instance can use each public field
 * without null checks.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleLessonSelectorHorizontalItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ShapeableImageView, so a view with this id but of another class fails the assignment
   * in bind with a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView singleLessonSelectorHorizontalItemLessonImageView;

  @NonNull
  public final MaterialTextView singleLessonSelectorHorizontalItemLessonLevelTextView;

  @NonNull
  public final MyCircleImageView singleLessonSelectorHorizontalItemSelectableImageView;

  @NonNull
  public final MaterialTextView singleLessonSelectorHorizontalItemTitleTextView;

  private SingleLessonSelectorHorizontalItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView singleLessonSelectorHorizontalItemLessonImageView,
      @NonNull MaterialTextView singleLessonSelectorHorizontalItemLessonLevelTextView,
      @NonNull MyCircleImageView singleLessonSelectorHorizontalItemSelectableImageView,
      @NonNull MaterialTextView singleLessonSelectorHorizontalItemTitleTextView) {
    this.rootView = rootView;
    this.singleLessonSelectorHorizontalItemLessonImageView = singleLessonSelectorHorizontalItemLessonImageView;
    this.singleLessonSelectorHorizontalItemLessonLevelTextView = singleLessonSelectorHorizontalItemLessonLevelTextView;
    this.singleLessonSelectorHorizontalItemSelectableImageView = singleLessonSelectorHorizontalItemSelectableImageView;
    this.singleLessonSelectorHorizontalItemTitleTextView = singleLessonSelectorHorizontalItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLessonSelectorHorizontalItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload; the result is detached and uses no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLessonSelectorHorizontalItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent's layout params apply while the returned
    // view stays the layout's root; attaching, when asked for, follows below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_lesson_selector_horizontal_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLessonSelectorHorizontalItemViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.single_lesson_selector_horizontal_item_lesson_image_view;
      // findChildViewById returns null when no view under the root has the id, and the check below
      // turns that into a jump to the throw.
      ShapeableImageView singleLessonSelectorHorizontalItemLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonSelectorHorizontalItemLessonImageView == null) {
        break missingId;
      }

      id = R.id.single_lesson_selector_horizontal_item_lesson_level_text_view;
      MaterialTextView singleLessonSelectorHorizontalItemLessonLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonSelectorHorizontalItemLessonLevelTextView == null) {
        break missingId;
      }

      id = R.id.single_lesson_selector_horizontal_item_selectable_image_view;
      MyCircleImageView singleLessonSelectorHorizontalItemSelectableImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonSelectorHorizontalItemSelectableImageView == null) {
        break missingId;
      }

      id = R.id.single_lesson_selector_horizontal_item_title_text_view;
      MaterialTextView singleLessonSelectorHorizontalItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLessonSelectorHorizontalItemTitleTextView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four lookups; a root of another type
      // throws ClassCastException instead of the missing-id exception.
      return new SingleLessonSelectorHorizontalItemViewBinding((LinearLayout) rootView,
          singleLessonSelectorHorizontalItemLessonImageView,
          singleLessonSelectorHorizontalItemLessonLevelTextView,
          singleLessonSelectorHorizontalItemSelectableImageView,
          singleLessonSelectorHorizontalItemTitleTextView);
    }
    // For example, a layout lacking the level text view reports that id; the selectable and title
    // views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the lesson selector bottom sheet: a cancel text view, a lessons RecyclerView, a send
 * button and a send-lesson text view under a LinearLayout root. inflate builds the tree from
 * R.layout.custom_lesson_selector_bottom_sheet_view and passes it to bind. bind resolves the four
 * views by id in that order. It returns a binding only when all are found, and otherwise throws a
 * NullPointerException with the missing id's resource name. A returned binding therefore has every
 * field non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class CustomLessonSelectorBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView customLessonSelectorBottomSheetCancelTextView;

  /**
   * Only the list view is referenced. Nothing here sets its adapter or layout manager, so the
   * caller must set both before lessons appear.
   */
  @NonNull
  public final RecyclerView customLessonSelectorBottomSheetLessonsRecyclerView;

  @NonNull
  public final MaterialButton customLessonSelectorBottomSheetSendButton;

  @NonNull
  public final MaterialTextView customLessonSelectorBottomSheetSendLessonTextView;

  private CustomLessonSelectorBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView customLessonSelectorBottomSheetCancelTextView,
      @NonNull RecyclerView customLessonSelectorBottomSheetLessonsRecyclerView,
      @NonNull MaterialButton customLessonSelectorBottomSheetSendButton,
      @NonNull MaterialTextView customLessonSelectorBottomSheetSendLessonTextView) {
    this.rootView = rootView;
    this.customLessonSelectorBottomSheetCancelTextView = customLessonSelectorBottomSheetCancelTextView;
    this.customLessonSelectorBottomSheetLessonsRecyclerView = customLessonSelectorBottomSheetLessonsRecyclerView;
    this.customLessonSelectorBottomSheetSendButton = customLessonSelectorBottomSheetSendButton;
    this.customLessonSelectorBottomSheetSendLessonTextView = customLessonSelectorBottomSheetSendLessonTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLessonSelectorBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLessonSelectorBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand means attachToParent takes effect only through
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_lesson_selector_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLessonSelectorBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to it. For example, if only the
    // send button is absent, the cancel and list lookups succeed, id becomes the send button id,
    // and that name appears in the message.
    missingId: {
      id = R.id.custom_lesson_selector_bottom_sheet_cancel_text_view;
      MaterialTextView customLessonSelectorBottomSheetCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (customLessonSelectorBottomSheetCancelTextView == null) {
        break missingId;
      }

      id = R.id.custom_lesson_selector_bottom_sheet_lessons_recycler_view;
      RecyclerView customLessonSelectorBottomSheetLessonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customLessonSelectorBottomSheetLessonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_lesson_selector_bottom_sheet_send_button;
      MaterialButton customLessonSelectorBottomSheetSendButton = ViewBindings.findChildViewById(rootView, id);
      if (customLessonSelectorBottomSheetSendButton == null) {
        break missingId;
      }

      id = R.id.custom_lesson_selector_bottom_sheet_send_lesson_text_view;
      MaterialTextView customLessonSelectorBottomSheetSendLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (customLessonSelectorBottomSheetSendLessonTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new CustomLessonSelectorBottomSheetViewBinding((LinearLayout) rootView,
          customLessonSelectorBottomSheetCancelTextView,
          customLessonSelectorBottomSheetLessonsRecyclerView,
          customLessonSelectorBottomSheetSendButton,
          customLessonSelectorBottomSheetSendLessonTextView);
    }
    // getResourceName gives the package-qualified name of the id, so the message names a resource
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps bind from ever returning null, as its @NonNull annotation promises.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the row inflated from
 * R.layout.single_other_user_message_lessons_item_design: an inner LinearLayout, two
 * MaterialTextViews and a RecyclerView, all under a LinearLayout root. inflate builds the tree and
 * delegates to bind. bind resolves each id in declaration order and either constructs the binding
 * or throws a NullPointerException naming the first missing id. This class sets no adapter or
 * layout manager on the RecyclerView; wiring it is left to whoever holds the binding.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleOtherUserMessageLessonsItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id beneath the root. It is distinct from rootView, which is the row's
   * own root and is what getRoot returns.
   */
  @NonNull
  public final LinearLayout singleOtherUserMessageLessonsItemDesignLayout;

  @NonNull
  public final MaterialTextView singleOtherUserMessageLessonsItemDesignNameTextView;

  /**
   * Exposed as-is; nothing in this binding configures it.
   */
  @NonNull
  public final RecyclerView singleOtherUserMessageLessonsItemRecyclerView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageLessonsTimeDesignTextView;

  private SingleOtherUserMessageLessonsItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout singleOtherUserMessageLessonsItemDesignLayout,
      @NonNull MaterialTextView singleOtherUserMessageLessonsItemDesignNameTextView,
      @NonNull RecyclerView singleOtherUserMessageLessonsItemRecyclerView,
      @NonNull MaterialTextView singleOtherUserMessageLessonsTimeDesignTextView) {
    this.rootView = rootView;
    this.singleOtherUserMessageLessonsItemDesignLayout = singleOtherUserMessageLessonsItemDesignLayout;
    this.singleOtherUserMessageLessonsItemDesignNameTextView = singleOtherUserMessageLessonsItemDesignNameTextView;
    this.singleOtherUserMessageLessonsItemRecyclerView = singleOtherUserMessageLessonsItemRecyclerView;
    this.singleOtherUserMessageLessonsTimeDesignTextView = singleOtherUserMessageLessonsTimeDesignTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment, so the root's layout_* attributes are
   * not applied against any parent.
   */
  @NonNull
  public static SingleOtherUserMessageLessonsItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOtherUserMessageLessonsItemDesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is attached below with addView so
    // that bind receives the row root, not the parent. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.single_other_user_message_lessons_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOtherUserMessageLessonsItemDesignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking this label skips the return and reaches the throw. The lookup order decides which
    // id is reported when several are missing.
    missingId: {
      id = R.id.single_other_user_message_lessons_item_design_layout;
      LinearLayout singleOtherUserMessageLessonsItemDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLessonsItemDesignLayout == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_lessons_item_design_name_text_view;
      MaterialTextView singleOtherUserMessageLessonsItemDesignNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLessonsItemDesignNameTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_lessons_item_recycler_view;
      RecyclerView singleOtherUserMessageLessonsItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLessonsItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_lessons_time_design_text_view;
      MaterialTextView singleOtherUserMessageLessonsTimeDesignTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageLessonsTimeDesignTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise the cast throws.
      return new SingleOtherUserMessageLessonsItemDesignBinding((LinearLayout) rootView,
          singleOtherUserMessageLessonsItemDesignLayout,
          singleOtherUserMessageLessonsItemDesignNameTextView,
          singleOtherUserMessageLessonsItemRecyclerView,
          singleOtherUserMessageLessonsTimeDesignTextView);
    }
    // For a missing list this reads "Missing required view with ID:
    // com.velvemex.nkenne:id/single_other_user_message_lessons_item_recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

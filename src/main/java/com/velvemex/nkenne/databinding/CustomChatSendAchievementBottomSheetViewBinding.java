/*
 * Gives typed access to the chat send-achievement bottom sheet: a cancel text view, a
 * RecyclerView, a send button and a total-achievement text view under a LinearLayout root. inflate
 * builds the tree from R.layout.custom_chat_send_achievement_bottom_sheet_view and passes it to
 * bind. bind finds the four views by id in that order. It either returns a binding with all of
 * them set or throws, naming the first absent id. Callers that already hold the inflated tree can
 * call bind directly.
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

public final class CustomChatSendAchievementBottomSheetViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView customChatSendAchievementBottomSheetCancelTextView;

  /**
   * This binding sets no adapter or layout manager on the list, so it shows no items until the
   * caller supplies both.
   */
  @NonNull
  public final RecyclerView customChatSendAchievementBottomSheetRecyclerView;

  @NonNull
  public final MaterialButton customChatSendAchievementBottomSheetSendButton;

  @NonNull
  public final MaterialTextView customChatSendAchievementBottomSheetTotalAchievementTextView;

  private CustomChatSendAchievementBottomSheetViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView customChatSendAchievementBottomSheetCancelTextView,
      @NonNull RecyclerView customChatSendAchievementBottomSheetRecyclerView,
      @NonNull MaterialButton customChatSendAchievementBottomSheetSendButton,
      @NonNull MaterialTextView customChatSendAchievementBottomSheetTotalAchievementTextView) {
    this.rootView = rootView;
    this.customChatSendAchievementBottomSheetCancelTextView = customChatSendAchievementBottomSheetCancelTextView;
    this.customChatSendAchievementBottomSheetRecyclerView = customChatSendAchievementBottomSheetRecyclerView;
    this.customChatSendAchievementBottomSheetSendButton = customChatSendAchievementBottomSheetSendButton;
    this.customChatSendAchievementBottomSheetTotalAchievementTextView = customChatSendAchievementBottomSheetTotalAchievementTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomChatSendAchievementBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomChatSendAchievementBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. The inflater never attaches the root; the
    // optional addView below does.
    View root = inflater.inflate(R.layout.custom_chat_send_achievement_bottom_sheet_view, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomChatSendAchievementBottomSheetViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id holding the missing id; the binding is
    // returned only when all four views are found.
    missingId: {
      id = R.id.custom_chat_send_achievement_bottom_sheet_cancel_text_view;
      MaterialTextView customChatSendAchievementBottomSheetCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChatSendAchievementBottomSheetCancelTextView == null) {
        break missingId;
      }

      id = R.id.custom_chat_send_achievement_bottom_sheet_recycler_view;
      RecyclerView customChatSendAchievementBottomSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customChatSendAchievementBottomSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_chat_send_achievement_bottom_sheet_send_button;
      // The null check catches only an absent view. If the view with this id has a different
      // widget type, the assignment from the generic lookup throws ClassCastException instead.
      MaterialButton customChatSendAchievementBottomSheetSendButton = ViewBindings.findChildViewById(rootView, id);
      if (customChatSendAchievementBottomSheetSendButton == null) {
        break missingId;
      }

      id = R.id.custom_chat_send_achievement_bottom_sheet_total_achievement_text_view;
      MaterialTextView customChatSendAchievementBottomSheetTotalAchievementTextView = ViewBindings.findChildViewById(rootView, id);
      if (customChatSendAchievementBottomSheetTotalAchievementTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's outermost element must be one.
      return new CustomChatSendAchievementBottomSheetViewBinding((LinearLayout) rootView,
          customChatSendAchievementBottomSheetCancelTextView,
          customChatSendAchievementBottomSheetRecyclerView,
          customChatSendAchievementBottomSheetSendButton,
          customChatSendAchievementBottomSheetTotalAchievementTextView);
    }
    // Converts the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

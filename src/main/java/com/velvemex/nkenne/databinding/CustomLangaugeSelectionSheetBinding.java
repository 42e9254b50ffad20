/*
 * Binds the language selection sheet: a clear ImageView, a RecyclerView for the list and a
 * switch-to-language MaterialButton, all under a LinearLayout root. inflate builds the tree from
 * R.layout.custom_langauge_selection_sheet and hands it to bind. bind checks the three ids in
 * field order. It returns a binding only when all three resolve, and otherwise throws a
 * NullPointerException naming the first one absent.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.velvemex.nkenne.R;

public final class CustomLangaugeSelectionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customLanguageSelectionSheetClearImageView;

  /**
   * The binding holds only the RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView customLanguageSelectionSheetRecyclerView;

  @NonNull
  public final MaterialButton customLanguageSelectionSheetSwitchToLanguageButton;

  private CustomLangaugeSelectionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customLanguageSelectionSheetClearImageView,
      @NonNull RecyclerView customLanguageSelectionSheetRecyclerView,
      @NonNull MaterialButton customLanguageSelectionSheetSwitchToLanguageButton) {
    this.rootView = rootView;
    this.customLanguageSelectionSheetClearImageView = customLanguageSelectionSheetClearImageView;
    this.customLanguageSelectionSheetRecyclerView = customLanguageSelectionSheetRecyclerView;
    this.customLanguageSelectionSheetSwitchToLanguageButton = customLanguageSelectionSheetSwitchToLanguageButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLangaugeSelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLangaugeSelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params. The inflater never attaches the root, leaving
    // that to the addView call below.
    View root = inflater.inflate(R.layout.custom_langauge_selection_sheet, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing id throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static CustomLangaugeSelectionSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks here with id naming it. The clear image, then the list,
    // then the button are checked in that order.
    missingId: {
      id = R.id.custom_language_selection_sheet_clear_image_view;
      ImageView customLanguageSelectionSheetClearImageView = ViewBindings.findChildViewById(rootView, id);
      if (customLanguageSelectionSheetClearImageView == null) {
        break missingId;
      }

      id = R.id.custom_language_selection_sheet_recycler_view;
      RecyclerView customLanguageSelectionSheetRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (customLanguageSelectionSheetRecyclerView == null) {
        break missingId;
      }

      id = R.id.custom_language_selection_sheet_switch_to_language_button;
      MaterialButton customLanguageSelectionSheetSwitchToLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (customLanguageSelectionSheetSwitchToLanguageButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new CustomLangaugeSelectionSheetBinding((LinearLayout) rootView,
          customLanguageSelectionSheetClearImageView, customLanguageSelectionSheetRecyclerView,
          customLanguageSelectionSheetSwitchToLanguageButton);
    }
    // Reached only by break; turns the last id tried into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the root LinearLayout of a language selection row to typed references for its children: a
 * plain ImageView, two MyCircleImageViews and a MaterialTextView. The inflate overloads inflate
 * the layout and hand the root to bind. bind checks the four children in a fixed order and
 * constructs the binding only when all of them exist. The root itself is exposed twice, through
 * getRoot and through fragmentAccountSetupLanguageLearnIgboLayout, so both refer to one view
 * object and a change made through either affects the same row.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleLanguageSelectionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a child lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final LinearLayout fragmentAccountSetupLanguageLearnIgboLayout;

  @NonNull
  public final ImageView singleLanguageSelectionViewComingSoonImageView;

  @NonNull
  public final MyCircleImageView singleLanguageSelectionViewFlagImageView;

  @NonNull
  public final MaterialTextView singleLanguageSelectionViewFlagNameTextView;

  @NonNull
  public final MyCircleImageView singleLanguageSelectionViewFlagSelectionImageView;

  private SingleLanguageSelectionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentAccountSetupLanguageLearnIgboLayout,
      @NonNull ImageView singleLanguageSelectionViewComingSoonImageView,
      @NonNull MyCircleImageView singleLanguageSelectionViewFlagImageView,
      @NonNull MaterialTextView singleLanguageSelectionViewFlagNameTextView,
      @NonNull MyCircleImageView singleLanguageSelectionViewFlagSelectionImageView) {
    this.rootView = rootView;
    this.fragmentAccountSetupLanguageLearnIgboLayout = fragmentAccountSetupLanguageLearnIgboLayout;
    this.singleLanguageSelectionViewComingSoonImageView = singleLanguageSelectionViewComingSoonImageView;
    this.singleLanguageSelectionViewFlagImageView = singleLanguageSelectionViewFlagImageView;
    this.singleLanguageSelectionViewFlagNameTextView = singleLanguageSelectionViewFlagNameTextView;
    this.singleLanguageSelectionViewFlagSelectionImageView = singleLanguageSelectionViewFlagSelectionImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLanguageSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLanguageSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, still supplies layout
    // params, and the addView below attaches only when asked. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_language_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLanguageSelectionViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException at once rather than the missing-id exception.
      LinearLayout fragmentAccountSetupLanguageLearnIgboLayout = (LinearLayout) rootView;

      id = R.id.single_language_selection_view_coming_soon_image_view;
      ImageView singleLanguageSelectionViewComingSoonImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageSelectionViewComingSoonImageView == null) {
        break missingId;
      }

      id = R.id.single_language_selection_view_flag_image_view;
      MyCircleImageView singleLanguageSelectionViewFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageSelectionViewFlagImageView == null) {
        break missingId;
      }

      id = R.id.single_language_selection_view_flag_name_text_view;
      MaterialTextView singleLanguageSelectionViewFlagNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageSelectionViewFlagNameTextView == null) {
        break missingId;
      }

      id = R.id.single_language_selection_view_flag_selection_image_view;
      // Last of four lookups; reaching the return means all four ids were found below the root.
      MyCircleImageView singleLanguageSelectionViewFlagSelectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageSelectionViewFlagSelectionImageView == null) {
        break missingId;
      }

      return new SingleLanguageSelectionViewBinding((LinearLayout) rootView,
          fragmentAccountSetupLanguageLearnIgboLayout,
          singleLanguageSelectionViewComingSoonImageView,
          singleLanguageSelectionViewFlagImageView, singleLanguageSelectionViewFlagNameTextView,
          singleLanguageSelectionViewFlagSelectionImageView);
    }
    // Only the first missing id is named: if both the coming-soon image and the flag name view are
    // absent, the message reports the coming-soon id because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the single_review_user_language_item_view layout, a LinearLayout root, and exposes three
 * children as non-null fields: a circular flag image plus subtitle and title text views. Both
 * inflate overloads pass the inflated root to bind. Bind resolves the three ids in order and calls
 * the private constructor only once every lookup succeeds. A missing child ends the lookup with a
 * NullPointerException that names its resource id.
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

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleReviewUserLanguageItemViewBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleImageView singleReviewUserLanguageItemFlagImageView;

  @NonNull
  public final MaterialTextView singleReviewUserLanguageItemSubtitleTextView;

  @NonNull
  public final MaterialTextView singleReviewUserLanguageItemTitleTextView;

  private SingleReviewUserLanguageItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleReviewUserLanguageItemFlagImageView,
      @NonNull MaterialTextView singleReviewUserLanguageItemSubtitleTextView,
      @NonNull MaterialTextView singleReviewUserLanguageItemTitleTextView) {
    this.rootView = rootView;
    this.singleReviewUserLanguageItemFlagImageView = singleReviewUserLanguageItemFlagImageView;
    this.singleReviewUserLanguageItemSubtitleTextView = singleReviewUserLanguageItemSubtitleTextView;
    this.singleReviewUserLanguageItemTitleTextView = singleReviewUserLanguageItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleReviewUserLanguageItemViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the view is neither attached nor
    // given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleReviewUserLanguageItemViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. Manual attaching follows, so passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.single_review_user_language_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleReviewUserLanguageItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run flag, subtitle, title. If only the title view is absent, the first two lookups
      // succeed and id is left at R.id.single_review_user_language_item_title_text_view.
      id = R.id.single_review_user_language_item_flag_image_view;
      MyCircleImageView singleReviewUserLanguageItemFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewUserLanguageItemFlagImageView == null) {
        break missingId;
      }

      id = R.id.single_review_user_language_item_subtitle_text_view;
      MaterialTextView singleReviewUserLanguageItemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewUserLanguageItemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.single_review_user_language_item_title_text_view;
      MaterialTextView singleReviewUserLanguageItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewUserLanguageItemTitleTextView == null) {
        break missingId;
      }

      // All three children are non-null here, so every public field of the new instance is set;
      // the root cast throws ClassCastException for a non-LinearLayout root.
      return new SingleReviewUserLanguageItemViewBinding((LinearLayout) rootView,
          singleReviewUserLanguageItemFlagImageView, singleReviewUserLanguageItemSubtitleTextView,
          singleReviewUserLanguageItemTitleTextView);
    }
    // Reports the failing id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

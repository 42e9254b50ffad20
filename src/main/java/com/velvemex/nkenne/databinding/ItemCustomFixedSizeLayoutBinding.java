/*
 * Gives typed access to a card item whose root is a MaterialCardView. The card holds an image plus
 * a linear layout, a text view and a subscription button. inflate creates the views and passes the
 * root to bind, which looks up the four children by ID in declaration order. A missing child stops
 * the lookup and raises a NullPointerException with that child's resource name, so a returned
 * binding never has a null field.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class ItemCustomFixedSizeLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as MaterialCardView, so callers can use card methods without
   * casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialTextView singleInnerLessonLockedTextView;

  @NonNull
  public final MaterialButton singleListItemLanguageLessonBuySubscriptionButton;

  /**
   * This layout and the text view and button are separate fields, so callers reach each one
   * directly without lookups of their own.
   */
  @NonNull
  public final LinearLayout singleListItemLanguageLessonIsLessonLockedLayout;

  private ItemCustomFixedSizeLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imageView, @NonNull MaterialTextView singleInnerLessonLockedTextView,
      @NonNull MaterialButton singleListItemLanguageLessonBuySubscriptionButton,
      @NonNull LinearLayout singleListItemLanguageLessonIsLessonLockedLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.singleInnerLessonLockedTextView = singleInnerLessonLockedTextView;
    this.singleListItemLanguageLessonBuySubscriptionButton = singleListItemLanguageLessonBuySubscriptionButton;
    this.singleListItemLanguageLessonIsLessonLockedLayout = singleListItemLanguageLessonIsLessonLockedLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomFixedSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomFixedSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the card itself; attaching, when asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.item_custom_fixed_size_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomFixedSizeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ItemImageBinding looks up the same image_view ID name but requires a PhotoView there; here
      // any ImageView is accepted.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_locked_text_view;
      MaterialTextView singleInnerLessonLockedTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonLockedTextView == null) {
        break missingId;
      }

      id = R.id.single_list_item_language_lesson_buy_subscription_button;
      MaterialButton singleListItemLanguageLessonBuySubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (singleListItemLanguageLessonBuySubscriptionButton == null) {
        break missingId;
      }

      // Checked last; if only this layout were missing, the three views already found would be
      // discarded before the throw.
      id = R.id.single_list_item_language_lesson_is_lesson_locked_layout;
      LinearLayout singleListItemLanguageLessonIsLessonLockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleListItemLanguageLessonIsLessonLockedLayout == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a MaterialCardView.
      return new ItemCustomFixedSizeLayoutBinding((MaterialCardView) rootView, imageView,
          singleInnerLessonLockedTextView, singleListItemLanguageLessonBuySubscriptionButton,
          singleListItemLanguageLessonIsLessonLockedLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

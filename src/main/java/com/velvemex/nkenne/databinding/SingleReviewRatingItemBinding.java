/*
 * Wraps the single_review_rating_item layout, a LinearLayout root, and exposes six of its child
 * views as non-null fields: a circular image, three text views, a RecyclerView and a
 * MaterialRatingBar from the materialratingbar library. Every instance comes from bind, directly
 * or through either inflate overload. Bind looks up the six children by id, one after another, and
 * builds the object only when all of them are present. Otherwise it throws a NullPointerException
 * carrying the resource name of the first id it failed to find.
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
import com.velvemex.nkenne.customView.MyCircleImageView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class SingleReviewRatingItemBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot typed as LinearLayout rather than plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleImageView singleReviewItemImageView;

  @NonNull
  public final MaterialTextView singleReviewItemPersonNameTextView;

  @NonNull
  public final MaterialTextView singleReviewRatingItemCreationTextView;

  @NonNull
  public final MaterialTextView singleReviewRatingItemDescriptionTextView;

  /**
   * Only the RecyclerView itself is bound. Nothing here sets its adapter or layout manager, so the
   * caller has to supply them before it can show items.
   */
  @NonNull
  public final RecyclerView singleReviewRatingItemLanguageRecyclerView;

  @NonNull
  public final MaterialRatingBar singleReviewRatingItemRatingBar;

  private SingleReviewRatingItemBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleReviewItemImageView,
      @NonNull MaterialTextView singleReviewItemPersonNameTextView,
      @NonNull MaterialTextView singleReviewRatingItemCreationTextView,
      @NonNull MaterialTextView singleReviewRatingItemDescriptionTextView,
      @NonNull RecyclerView singleReviewRatingItemLanguageRecyclerView,
      @NonNull MaterialRatingBar singleReviewRatingItemRatingBar) {
    this.rootView = rootView;
    this.singleReviewItemImageView = singleReviewItemImageView;
    this.singleReviewItemPersonNameTextView = singleReviewItemPersonNameTextView;
    this.singleReviewRatingItemCreationTextView = singleReviewRatingItemCreationTextView;
    this.singleReviewRatingItemDescriptionTextView = singleReviewRatingItemDescriptionTextView;
    this.singleReviewRatingItemLanguageRecyclerView = singleReviewRatingItemLanguageRecyclerView;
    this.singleReviewRatingItemRatingBar = singleReviewRatingItemRatingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleReviewRatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleReviewRatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only provides layout params, and
    // the view is added by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.single_review_rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleReviewRatingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The six checks run in this order and stop at the first miss. For example, if the image and
      // the name text view exist but the creation text view does not, id ends as
      // R.id.single_review_rating_item_creation_text_view and the later three lookups never run.
      id = R.id.single_review_item_image_view;
      MyCircleImageView singleReviewItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewItemImageView == null) {
        break missingId;
      }

      id = R.id.single_review_item_person_name_text_view;
      MaterialTextView singleReviewItemPersonNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewItemPersonNameTextView == null) {
        break missingId;
      }

      id = R.id.single_review_rating_item_creation_text_view;
      MaterialTextView singleReviewRatingItemCreationTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewRatingItemCreationTextView == null) {
        break missingId;
      }

      id = R.id.single_review_rating_item_description_text_view;
      MaterialTextView singleReviewRatingItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewRatingItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.single_review_rating_item_language_recycler_view;
      RecyclerView singleReviewRatingItemLanguageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewRatingItemLanguageRecyclerView == null) {
        break missingId;
      }

      id = R.id.single_review_rating_item_rating_bar;
      MaterialRatingBar singleReviewRatingItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (singleReviewRatingItemRatingBar == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast still fails with
      // ClassCastException if the root is not a LinearLayout.
      return new SingleReviewRatingItemBinding((LinearLayout) rootView,
          singleReviewItemImageView, singleReviewItemPersonNameTextView,
          singleReviewRatingItemCreationTextView, singleReviewRatingItemDescriptionTextView,
          singleReviewRatingItemLanguageRecyclerView, singleReviewRatingItemRatingBar);
    }
    // id holds the value set just before the failing lookup, and getResourceName converts it to a
    // readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the nineteen child views of an inner lesson card layout, plus its MaterialCardView root,
 * to typed public fields. The two inflate overloads build the layout and pass its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up every child in a fixed
 * order and either returns a fully populated binding or throws, naming the first id it could not
 * find. Once built, the object only holds view references; filling, showing or hiding those views
 * is left to its callers.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * A private constructor makes bind the only source of instances, so no field is ever null on a
 * returned binding.
 */
public final class SingleInnerLessonItemViewBinding implements ViewBinding {
  /**
   * Held as MaterialCardView because bind casts the layout root to that type; getRoot returns that
   * type, so callers need no further cast.
   */
  private final MaterialCardView rootView;

  /**
   * Each of the three CircularProgressIndicator fields sits beside a MaterialTextView with the
   * same prefix. bind only finds these views and leaves their progress values and text untouched.
   */
  public final CircularProgressIndicator fragmentSingleInnerLessonConceptsProgressIndicator;

  public final MaterialTextView fragmentSingleInnerLessonConceptsProgressTextView;

  public final CircularProgressIndicator fragmentSingleInnerLessonNewWordsProgressIndicator;

  public final MaterialTextView fragmentSingleInnerLessonNewWordsProgressTextView;

  public final CircularProgressIndicator fragmentSingleInnerLessonPhrasesProgressIndicator;

  public final MaterialTextView fragmentSingleInnerLessonPhrasesProgressTextView;

  /**
   * moreView, seeMoreTxt and seeLessTxt are bound independently, and bind changes no visibility,
   * so switching between them is up to the caller.
   */
  public final LinearLayout moreView;

  public final MaterialTextView seeLessTxt;

  public final MaterialTextView seeMoreTxt;

  public final MaterialTextView singleInnerLessonItemDescriptionTextView;

  public final ShapeableImageView singleInnerLessonItemFeaturedImageView;

  public final MaterialTextView singleInnerLessonItemLevelLessonTextView;

  public final MaterialTextView singleInnerLessonItemTitleTextView;

  /**
   * The delete and download icons are plain ImageView fields, so only ImageView methods are
   * available on them without a cast.
   */
  public final ImageView singleInnerLessonItemViewDeleteImageView;

  public final ImageView singleInnerLessonItemViewDownloadIconImageView;

  public final MaterialTextView singleInnerLessonItemViewFileSizeTextView;

  public final MaterialTextView singleInnerLessonLockedTextView;

  /**
   * The buy button, the locked text and the locked layout are looked up last in bind, so a layout
   * missing several views reports an earlier one first.
   */
  public final MaterialButton singleListItemLanguageLessonBuySubscriptionButton;

  public final LinearLayout singleListItemLanguageLessonIsLessonLockedLayout;

  /**
   * Parameters arrive in the same order bind passes them. Many neighbours share the
   * MaterialTextView type, so reordering them here without changing the call in bind would still
   * compile but would silently swap fields.
   */
  private SingleInnerLessonItemViewBinding(MaterialCardView rootView,
      CircularProgressIndicator fragmentSingleInnerLessonConceptsProgressIndicator,
      MaterialTextView fragmentSingleInnerLessonConceptsProgressTextView,
      CircularProgressIndicator fragmentSingleInnerLessonNewWordsProgressIndicator,
      MaterialTextView fragmentSingleInnerLessonNewWordsProgressTextView,
      CircularProgressIndicator fragmentSingleInnerLessonPhrasesProgressIndicator,
      MaterialTextView fragmentSingleInnerLessonPhrasesProgressTextView, LinearLayout moreView,
      MaterialTextView seeLessTxt, MaterialTextView seeMoreTxt,
      MaterialTextView singleInnerLessonItemDescriptionTextView,
      ShapeableImageView singleInnerLessonItemFeaturedImageView,
      MaterialTextView singleInnerLessonItemLevelLessonTextView,
      MaterialTextView singleInnerLessonItemTitleTextView,
      ImageView singleInnerLessonItemViewDeleteImageView,
      ImageView singleInnerLessonItemViewDownloadIconImageView,
      MaterialTextView singleInnerLessonItemViewFileSizeTextView,
      MaterialTextView singleInnerLessonLockedTextView,
      MaterialButton singleListItemLanguageLessonBuySubscriptionButton,
      LinearLayout singleListItemLanguageLessonIsLessonLockedLayout) {
    this.rootView = rootView;
    this.fragmentSingleInnerLessonConceptsProgressIndicator = fragmentSingleInnerLessonConceptsProgressIndicator;
    this.fragmentSingleInnerLessonConceptsProgressTextView = fragmentSingleInnerLessonConceptsProgressTextView;
    this.fragmentSingleInnerLessonNewWordsProgressIndicator = fragmentSingleInnerLessonNewWordsProgressIndicator;
    this.fragmentSingleInnerLessonNewWordsProgressTextView = fragmentSingleInnerLessonNewWordsProgressTextView;
    this.fragmentSingleInnerLessonPhrasesProgressIndicator = fragmentSingleInnerLessonPhrasesProgressIndicator;
    this.fragmentSingleInnerLessonPhrasesProgressTextView = fragmentSingleInnerLessonPhrasesProgressTextView;
    this.moreView = moreView;
    this.seeLessTxt = seeLessTxt;
    this.seeMoreTxt = seeMoreTxt;
    this.singleInnerLessonItemDescriptionTextView = singleInnerLessonItemDescriptionTextView;
    this.singleInnerLessonItemFeaturedImageView = singleInnerLessonItemFeaturedImageView;
    this.singleInnerLessonItemLevelLessonTextView = singleInnerLessonItemLevelLessonTextView;
    this.singleInnerLessonItemTitleTextView = singleInnerLessonItemTitleTextView;
    this.singleInnerLessonItemViewDeleteImageView = singleInnerLessonItemViewDeleteImageView;
    this.singleInnerLessonItemViewDownloadIconImageView = singleInnerLessonItemViewDownloadIconImageView;
    this.singleInnerLessonItemViewFileSizeTextView = singleInnerLessonItemViewFileSizeTextView;
    this.singleInnerLessonLockedTextView = singleInnerLessonLockedTextView;
    this.singleListItemLanguageLessonBuySubscriptionButton = singleListItemLanguageLessonBuySubscriptionButton;
    this.singleListItemLanguageLessonIsLessonLockedLayout = singleListItemLanguageLessonIsLessonLockedLayout;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the card's XML layout params are not applied and the caller must
   * attach the card itself.
   */
  public static SingleInnerLessonItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SingleInnerLessonItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true: parent only supplies layout
    // params, and addView below does the attaching, so the view returned is the card rather than
    // the parent. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.single_inner_lesson_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a failed lookup throws while the card is already added to
    // parent.
    return bind(root);
  }

  public static SingleInnerLessonItemViewBinding bind(View rootView) {
    // id holds the view currently looked up so a failure can report which one is missing.
    int id;
    // The nineteen lookups run in id-name order, and the first null result jumps past the
    // constructor call to the throw. For example, if both see_less_txt and see_more_txt were
    // missing, the message would name only see_less_txt.
    missingId: {
      // findChildViewById searches below rootView, and its generic result is cast on assignment. A
      // view with the right id but a different class therefore throws ClassCastException instead
      // of reaching the missing-id path.
      id = R.id.fragment_single_inner_lesson_concepts_progress_indicator;
      CircularProgressIndicator fragmentSingleInnerLessonConceptsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonConceptsProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_concepts_progress_text_view;
      MaterialTextView fragmentSingleInnerLessonConceptsProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonConceptsProgressTextView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_new_words_progress_indicator;
      CircularProgressIndicator fragmentSingleInnerLessonNewWordsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonNewWordsProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_new_words_progress_text_view;
      MaterialTextView fragmentSingleInnerLessonNewWordsProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonNewWordsProgressTextView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_phrases_progress_indicator;
      CircularProgressIndicator fragmentSingleInnerLessonPhrasesProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonPhrasesProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_phrases_progress_text_view;
      MaterialTextView fragmentSingleInnerLessonPhrasesProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonPhrasesProgressTextView == null) {
        break missingId;
      }

      // moreView and the see more and see less texts are required like every other view, so a
      // layout variant without them cannot be bound.
      id = R.id.more_view;
      LinearLayout moreView = ViewBindings.findChildViewById(rootView, id);
      if (moreView == null) {
        break missingId;
      }

      id = R.id.see_less_txt;
      MaterialTextView seeLessTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeLessTxt == null) {
        break missingId;
      }

      id = R.id.see_more_txt;
      MaterialTextView seeMoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreTxt == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_item_description_text_view;
      MaterialTextView singleInnerLessonItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_item_featured_image_view;
      ShapeableImageView singleInnerLessonItemFeaturedImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonItemFeaturedImageView == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_item_level_lesson_text_view;
      MaterialTextView singleInnerLessonItemLevelLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonItemLevelLessonTextView == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_item_title_text_view;
      MaterialTextView singleInnerLessonItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_item_view_delete_image_view;
      ImageView singleInnerLessonItemViewDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonItemViewDeleteImageView == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_item_view_download_icon_image_view;
      ImageView singleInnerLessonItemViewDownloadIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonItemViewDownloadIconImageView == null) {
        break missingId;
      }

      id = R.id.single_inner_lesson_item_view_file_size_text_view;
      MaterialTextView singleInnerLessonItemViewFileSizeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleInnerLessonItemViewFileSizeTextView == null) {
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

      id = R.id.single_list_item_language_lesson_is_lesson_locked_layout;
      LinearLayout singleListItemLanguageLessonIsLessonLockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleListItemLanguageLessonIsLessonLockedLayout == null) {
        break missingId;
      }

      // Arguments must keep the constructor's order. Every child was already cast on assignment;
      // this root cast fails if the layout root is not a MaterialCardView.
      return new SingleInnerLessonItemViewBinding((MaterialCardView) rootView,
          fragmentSingleInnerLessonConceptsProgressIndicator, fragmentSingleInnerLessonConceptsProgressTextView,
          fragmentSingleInnerLessonNewWordsProgressIndicator, fragmentSingleInnerLessonNewWordsProgressTextView,
          fragmentSingleInnerLessonPhrasesProgressIndicator, fragmentSingleInnerLessonPhrasesProgressTextView,
          moreView, seeLessTxt, seeMoreTxt, singleInnerLessonItemDescriptionTextView,
          singleInnerLessonItemFeaturedImageView, singleInnerLessonItemLevelLessonTextView,
          singleInnerLessonItemTitleTextView, singleInnerLessonItemViewDeleteImageView,
          singleInnerLessonItemViewDownloadIconImageView, singleInnerLessonItemViewFileSizeTextView,
          singleInnerLessonLockedTextView, singleListItemLanguageLessonBuySubscriptionButton,
          singleListItemLanguageLessonIsLessonLockedLayout);
    }
    // Reached only through a break, so id holds the first missing view's id. getResourceName turns
    // it into a package:type/entry name, for example one ending in id/more_view if that view were
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so inflate and other callers of bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the fragment_single_inner_lesson layout in an object whose public final
 * fields point straight at eighteen child views, so callers skip repeated id lookups. Both inflate
 * overloads build the tree from the layout resource and hand its root to bind, and bind can also
 * be called alone on a view that is already inflated. bind resolves every child in a fixed order
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * As a result, no field of a returned binding is ever null. The root itself must be a FrameLayout
 * and is handed back by getRoot.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Final, with a private constructor, so instances come only from bind, either directly or through
 * inflate.
 */
public final class FragmentSingleInnerLessonBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and returned by getRoot; every child field was found
   * somewhere beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton fragmentSingleInnerLessonBuySubscriptionButton;

  @NonNull
  public final ShapeableImageView fragmentSingleInnerLessonCardImageView;

  @NonNull
  public final CircularProgressIndicator fragmentSingleInnerLessonConceptsProgressIndicator;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonConceptsProgressTextView;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonCurrentLessonTextView;

  @NonNull
  public final ImageView fragmentSingleInnerLessonDeleteImageView;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonDescriptionTextView;

  @NonNull
  public final ImageView fragmentSingleInnerLessonDownloadIconImageView;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonLevelTextView;

  @NonNull
  public final LinearLayout fragmentSingleInnerLessonLockedLayout;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonLockedTextView;

  @NonNull
  public final ImageView fragmentSingleInnerLessonLockedTransparentImageView;

  @NonNull
  public final CircularProgressIndicator fragmentSingleInnerLessonNewWordsProgressIndicator;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonNewWordsProgressTextView;

  @NonNull
  public final CircularProgressIndicator fragmentSingleInnerLessonPhrasesProgressIndicator;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonPhrasesProgressTextView;

  @NonNull
  public final MaterialTextView fragmentSingleInnerLessonTitleTextView;

  /**
   * A FrameLayout found by id below the root, and a separate object from rootView, since
   * findChildViewById searches only the root's descendants and skips the root itself.
   */
  @NonNull
  public final FrameLayout fragmentSingleInnerLessonTopRootLayout;

  /**
   * Private so that the only way to get an instance is bind, which has already null-checked every
   * argument; the constructor does no checks of its own and just stores the references.
   */
  private FragmentSingleInnerLessonBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton fragmentSingleInnerLessonBuySubscriptionButton,
      @NonNull ShapeableImageView fragmentSingleInnerLessonCardImageView,
      @NonNull CircularProgressIndicator fragmentSingleInnerLessonConceptsProgressIndicator,
      @NonNull MaterialTextView fragmentSingleInnerLessonConceptsProgressTextView,
      @NonNull MaterialTextView fragmentSingleInnerLessonCurrentLessonTextView,
      @NonNull ImageView fragmentSingleInnerLessonDeleteImageView,
      @NonNull MaterialTextView fragmentSingleInnerLessonDescriptionTextView,
      @NonNull ImageView fragmentSingleInnerLessonDownloadIconImageView,
      @NonNull MaterialTextView fragmentSingleInnerLessonLevelTextView,
      @NonNull LinearLayout fragmentSingleInnerLessonLockedLayout,
      @NonNull MaterialTextView fragmentSingleInnerLessonLockedTextView,
      @NonNull ImageView fragmentSingleInnerLessonLockedTransparentImageView,
      @NonNull CircularProgressIndicator fragmentSingleInnerLessonNewWordsProgressIndicator,
      @NonNull MaterialTextView fragmentSingleInnerLessonNewWordsProgressTextView,
      @NonNull CircularProgressIndicator fragmentSingleInnerLessonPhrasesProgressIndicator,
      @NonNull MaterialTextView fragmentSingleInnerLessonPhrasesProgressTextView,
      @NonNull MaterialTextView fragmentSingleInnerLessonTitleTextView,
      @NonNull FrameLayout fragmentSingleInnerLessonTopRootLayout) {
    this.rootView = rootView;
    this.fragmentSingleInnerLessonBuySubscriptionButton = fragmentSingleInnerLessonBuySubscriptionButton;
    this.fragmentSingleInnerLessonCardImageView = fragmentSingleInnerLessonCardImageView;
    this.fragmentSingleInnerLessonConceptsProgressIndicator = fragmentSingleInnerLessonConceptsProgressIndicator;
    this.fragmentSingleInnerLessonConceptsProgressTextView = fragmentSingleInnerLessonConceptsProgressTextView;
    this.fragmentSingleInnerLessonCurrentLessonTextView = fragmentSingleInnerLessonCurrentLessonTextView;
    this.fragmentSingleInnerLessonDeleteImageView = fragmentSingleInnerLessonDeleteImageView;
    this.fragmentSingleInnerLessonDescriptionTextView = fragmentSingleInnerLessonDescriptionTextView;
    this.fragmentSingleInnerLessonDownloadIconImageView = fragmentSingleInnerLessonDownloadIconImageView;
    this.fragmentSingleInnerLessonLevelTextView = fragmentSingleInnerLessonLevelTextView;
    this.fragmentSingleInnerLessonLockedLayout = fragmentSingleInnerLessonLockedLayout;
    this.fragmentSingleInnerLessonLockedTextView = fragmentSingleInnerLessonLockedTextView;
    this.fragmentSingleInnerLessonLockedTransparentImageView = fragmentSingleInnerLessonLockedTransparentImageView;
    this.fragmentSingleInnerLessonNewWordsProgressIndicator = fragmentSingleInnerLessonNewWordsProgressIndicator;
    this.fragmentSingleInnerLessonNewWordsProgressTextView = fragmentSingleInnerLessonNewWordsProgressTextView;
    this.fragmentSingleInnerLessonPhrasesProgressIndicator = fragmentSingleInnerLessonPhrasesProgressIndicator;
    this.fragmentSingleInnerLessonPhrasesProgressTextView = fragmentSingleInnerLessonPhrasesProgressTextView;
    this.fragmentSingleInnerLessonTitleTextView = fragmentSingleInnerLessonTitleTextView;
    this.fragmentSingleInnerLessonTopRootLayout = fragmentSingleInnerLessonTopRootLayout;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, which holds because bind casts the root
   * before construction.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no parent-derived layout params and is attached
   * nowhere, so attaching it is left to the caller.
   */
  @NonNull
  public static FragmentSingleInnerLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step. If attachToParent is true, parent must be non-null, because it
   * is dereferenced to add the root.
   */
  @NonNull
  public static FragmentSingleInnerLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false, so LayoutInflater returns the layout's own root rather than
    // parent, and uses parent only to build matching layout params. That keeps the view handed to
    // bind equal to the layout root, and the attach step below under this method's control.
    View root = inflater.inflate(R.layout.fragment_single_inner_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child id is missing, the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Resolves the eighteen children in field-declaration order and stops at the first one missing.
   * rootView must be a FrameLayout; otherwise the cast at construction throws ClassCastException,
   * but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentSingleInnerLessonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // The only successful exit is the return inside this block, so control falls out of it only
    // through a break, and only then reaches the throw below.
    missingId: {
      // Setting id before each lookup is what makes the error precise. For example, if the card
      // image view is absent, the button lookup succeeds, id then holds the card id, and the break
      // leaves it there for the message.
      id = R.id.fragment_single_inner_lesson_buy_subscription_button;
      // findChildViewById has a generic return type, so this assignment casts. A view that has
      // this id but a different class throws ClassCastException here instead of producing null.
      MaterialButton fragmentSingleInnerLessonBuySubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonBuySubscriptionButton == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_card_image_view;
      ShapeableImageView fragmentSingleInnerLessonCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonCardImageView == null) {
        break missingId;
      }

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

      id = R.id.fragment_single_inner_lesson_current_lesson_text_view;
      MaterialTextView fragmentSingleInnerLessonCurrentLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonCurrentLessonTextView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_delete_image_view;
      ImageView fragmentSingleInnerLessonDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonDeleteImageView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_description_text_view;
      MaterialTextView fragmentSingleInnerLessonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_download_icon_image_view;
      ImageView fragmentSingleInnerLessonDownloadIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonDownloadIconImageView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_level_text_view;
      MaterialTextView fragmentSingleInnerLessonLevelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonLevelTextView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_locked_layout;
      LinearLayout fragmentSingleInnerLessonLockedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonLockedLayout == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_locked_text_view;
      MaterialTextView fragmentSingleInnerLessonLockedTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonLockedTextView == null) {
        break missingId;
      }

      id = R.id.fragment_single_inner_lesson_locked_transparent_image_view;
      ImageView fragmentSingleInnerLessonLockedTransparentImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonLockedTransparentImageView == null) {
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

      id = R.id.fragment_single_inner_lesson_title_text_view;
      MaterialTextView fragmentSingleInnerLessonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonTitleTextView == null) {
        break missingId;
      }

      // Last lookup. Getting past it means all eighteen references are non-null.
      id = R.id.fragment_single_inner_lesson_top_root_layout;
      FrameLayout fragmentSingleInnerLessonTopRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSingleInnerLessonTopRootLayout == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Eight of them are
      // MaterialTextViews and three are ImageViews, so swapping two of the same type would still
      // compile while silently mislabeling the fields.
      return new FragmentSingleInnerLessonBinding((FrameLayout) rootView,
          fragmentSingleInnerLessonBuySubscriptionButton, fragmentSingleInnerLessonCardImageView,
          fragmentSingleInnerLessonConceptsProgressIndicator,
          fragmentSingleInnerLessonConceptsProgressTextView,
          fragmentSingleInnerLessonCurrentLessonTextView, fragmentSingleInnerLessonDeleteImageView,
          fragmentSingleInnerLessonDescriptionTextView,
          fragmentSingleInnerLessonDownloadIconImageView, fragmentSingleInnerLessonLevelTextView,
          fragmentSingleInnerLessonLockedLayout, fragmentSingleInnerLessonLockedTextView,
          fragmentSingleInnerLessonLockedTransparentImageView,
          fragmentSingleInnerLessonNewWordsProgressIndicator,
          fragmentSingleInnerLessonNewWordsProgressTextView,
          fragmentSingleInnerLessonPhrasesProgressIndicator,
          fragmentSingleInnerLessonPhrasesProgressTextView, fragmentSingleInnerLessonTitleTextView,
          fragmentSingleInnerLessonTopRootLayout);
    }
    // Turns the failing numeric id into its package:type/entry resource name, so the message names
    // the view, for instance ending in id/fragment_single_inner_lesson_title_text_view, instead of
    // printing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException marks a required child that resolved to null; the message is the fixed
    // prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the thirteen child views of R.layout.custom_select_topic_item_bottom_sheet to typed
 * fields: one cancel ImageView, four LinearLayout rows, and a Text and a Tick MaterialTextView for
 * each of entertainment, language practicing, news and others. Either inflate overload builds the
 * tree and forwards its root to bind, or bind is called on an existing root. bind looks up each ID
 * in declaration order. It then either passes all results to the private constructor or throws
 * NullPointerException naming the first ID it could not find. The fields never change afterwards,
 * and getRoot returns the LinearLayout root.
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

/**
 * Final, and built only through bind, so any instance holds non-null references to views in a
 * single tree.
 */
public final class CustomSelectTopicItemBottomSheetBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object bind searched, after the LinearLayout
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customSelectTopicItemBottomSheetCancelImageView;

  @NonNull
  public final LinearLayout customSelectTopicItemBottomSheetEntertainmentLayout;

  @NonNull
  public final LinearLayout customSelectTopicItemBottomSheetLanguagePracticingLayout;

  @NonNull
  public final LinearLayout customSelectTopicItemBottomSheetNewsLayout;

  @NonNull
  public final LinearLayout customSelectTopicItemBottomSheetOtherLayout;

  /**
   * Each topic has a Text and a Tick view that share this post_select_topic prefix, unlike the
   * custom_select_topic prefix of the row layouts; bind uses both sets of IDs exactly as written.
   */
  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetEntertainmentText;

  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetEntertainmentTick;

  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetLanguagePracticingText;

  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetLanguagePracticingTick;

  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetNewsText;

  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetNewsTick;

  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetOthersText;

  @NonNull
  public final MaterialTextView postSelectTopicBottomSheetOthersTick;

  /**
   * Private and unchecked; bind supplies the guarantee that none of the fourteen arguments is
   * null.
   */
  private CustomSelectTopicItemBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customSelectTopicItemBottomSheetCancelImageView,
      @NonNull LinearLayout customSelectTopicItemBottomSheetEntertainmentLayout,
      @NonNull LinearLayout customSelectTopicItemBottomSheetLanguagePracticingLayout,
      @NonNull LinearLayout customSelectTopicItemBottomSheetNewsLayout,
      @NonNull LinearLayout customSelectTopicItemBottomSheetOtherLayout,
      @NonNull MaterialTextView postSelectTopicBottomSheetEntertainmentText,
      @NonNull MaterialTextView postSelectTopicBottomSheetEntertainmentTick,
      @NonNull MaterialTextView postSelectTopicBottomSheetLanguagePracticingText,
      @NonNull MaterialTextView postSelectTopicBottomSheetLanguagePracticingTick,
      @NonNull MaterialTextView postSelectTopicBottomSheetNewsText,
      @NonNull MaterialTextView postSelectTopicBottomSheetNewsTick,
      @NonNull MaterialTextView postSelectTopicBottomSheetOthersText,
      @NonNull MaterialTextView postSelectTopicBottomSheetOthersTick) {
    this.rootView = rootView;
    this.customSelectTopicItemBottomSheetCancelImageView = customSelectTopicItemBottomSheetCancelImageView;
    this.customSelectTopicItemBottomSheetEntertainmentLayout = customSelectTopicItemBottomSheetEntertainmentLayout;
    this.customSelectTopicItemBottomSheetLanguagePracticingLayout = customSelectTopicItemBottomSheetLanguagePracticingLayout;
    this.customSelectTopicItemBottomSheetNewsLayout = customSelectTopicItemBottomSheetNewsLayout;
    this.customSelectTopicItemBottomSheetOtherLayout = customSelectTopicItemBottomSheetOtherLayout;
    this.postSelectTopicBottomSheetEntertainmentText = postSelectTopicBottomSheetEntertainmentText;
    this.postSelectTopicBottomSheetEntertainmentTick = postSelectTopicBottomSheetEntertainmentTick;
    this.postSelectTopicBottomSheetLanguagePracticingText = postSelectTopicBottomSheetLanguagePracticingText;
    this.postSelectTopicBottomSheetLanguagePracticingTick = postSelectTopicBottomSheetLanguagePracticingTick;
    this.postSelectTopicBottomSheetNewsText = postSelectTopicBottomSheetNewsText;
    this.postSelectTopicBottomSheetNewsTick = postSelectTopicBottomSheetNewsTick;
    this.postSelectTopicBottomSheetOthersText = postSelectTopicBottomSheetOthersText;
    this.postSelectTopicBottomSheetOthersTick = postSelectTopicBottomSheetOthersTick;
  }

  /**
   * Returns LinearLayout instead of View, which is valid because bind cast the root before calling
   * the constructor.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root gets no LayoutParams from its XML
   * attributes and stays detached.
   */
  @NonNull
  public static CustomSelectTopicItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSelectTopicItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, not parent, which bind
    // needs in order to find the children and cast the root.
    View root = inflater.inflate(R.layout.custom_select_topic_item_bottom_sheet, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already attached when bind runs, so a missing-view exception leaves it inside
    // parent.
    return bind(root);
  }

  /**
   * Any LinearLayout root whose subtree holds all thirteen IDs works; the first ID in field order
   * that is absent is the one reported, even if others are absent too.
   */
  @NonNull
  public static CustomSelectTopicItemBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and its ID is reported.
    int id;
    missingId: {
      // Assigned before the lookup so that, after a break, id still names the view that was not
      // found.
      id = R.id.custom_select_topic_item_bottom_sheet_cancel_image_view;
      // findChildViewById searches below rootView, excluding rootView itself, and returns null on
      // no match; a view of another class would throw ClassCastException at this assignment.
      ImageView customSelectTopicItemBottomSheetCancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (customSelectTopicItemBottomSheetCancelImageView == null) {
        break missingId;
      }

      id = R.id.custom_select_topic_item_bottom_sheet_entertainment_layout;
      LinearLayout customSelectTopicItemBottomSheetEntertainmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSelectTopicItemBottomSheetEntertainmentLayout == null) {
        break missingId;
      }

      id = R.id.custom_select_topic_item_bottom_sheet_language_practicing_layout;
      LinearLayout customSelectTopicItemBottomSheetLanguagePracticingLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSelectTopicItemBottomSheetLanguagePracticingLayout == null) {
        break missingId;
      }

      id = R.id.custom_select_topic_item_bottom_sheet_news_layout;
      LinearLayout customSelectTopicItemBottomSheetNewsLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSelectTopicItemBottomSheetNewsLayout == null) {
        break missingId;
      }

      id = R.id.custom_select_topic_item_bottom_sheet_other_layout;
      LinearLayout customSelectTopicItemBottomSheetOtherLayout = ViewBindings.findChildViewById(rootView, id);
      if (customSelectTopicItemBottomSheetOtherLayout == null) {
        break missingId;
      }

      // From here the lookups switch to the post_select_topic IDs, Text before Tick for each
      // topic, matching the constructor's parameter order.
      id = R.id.post_select_topic_bottom_sheet_entertainment_text;
      MaterialTextView postSelectTopicBottomSheetEntertainmentText = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetEntertainmentText == null) {
        break missingId;
      }

      id = R.id.post_select_topic_bottom_sheet_entertainment_tick;
      MaterialTextView postSelectTopicBottomSheetEntertainmentTick = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetEntertainmentTick == null) {
        break missingId;
      }

      id = R.id.post_select_topic_bottom_sheet_language_practicing_text;
      MaterialTextView postSelectTopicBottomSheetLanguagePracticingText = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetLanguagePracticingText == null) {
        break missingId;
      }

      id = R.id.post_select_topic_bottom_sheet_language_practicing_tick;
      MaterialTextView postSelectTopicBottomSheetLanguagePracticingTick = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetLanguagePracticingTick == null) {
        break missingId;
      }

      id = R.id.post_select_topic_bottom_sheet_news_text;
      MaterialTextView postSelectTopicBottomSheetNewsText = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetNewsText == null) {
        break missingId;
      }

      id = R.id.post_select_topic_bottom_sheet_news_tick;
      MaterialTextView postSelectTopicBottomSheetNewsTick = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetNewsTick == null) {
        break missingId;
      }

      id = R.id.post_select_topic_bottom_sheet_others_text;
      MaterialTextView postSelectTopicBottomSheetOthersText = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetOthersText == null) {
        break missingId;
      }

      // Final lookup; passing it means all thirteen locals are non-null.
      id = R.id.post_select_topic_bottom_sheet_others_tick;
      MaterialTextView postSelectTopicBottomSheetOthersTick = ViewBindings.findChildViewById(rootView, id);
      if (postSelectTopicBottomSheetOthersTick == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout, even after every child
      // lookup succeeded.
      return new CustomSelectTopicItemBottomSheetBinding((LinearLayout) rootView,
          customSelectTopicItemBottomSheetCancelImageView,
          customSelectTopicItemBottomSheetEntertainmentLayout,
          customSelectTopicItemBottomSheetLanguagePracticingLayout,
          customSelectTopicItemBottomSheetNewsLayout, customSelectTopicItemBottomSheetOtherLayout,
          postSelectTopicBottomSheetEntertainmentText, postSelectTopicBottomSheetEntertainmentTick,
          postSelectTopicBottomSheetLanguagePracticingText,
          postSelectTopicBottomSheetLanguagePracticingTick, postSelectTopicBottomSheetNewsText,
          postSelectTopicBottomSheetNewsTick, postSelectTopicBottomSheetOthersText,
          postSelectTopicBottomSheetOthersTick);
    }
    // For example this yields "com.velvemex.nkenne:id/post_select_topic_bottom_sheet_news_tick" when
    // that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked exception with the fixed prefix followed by the resource name, so callers of bind
    // and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

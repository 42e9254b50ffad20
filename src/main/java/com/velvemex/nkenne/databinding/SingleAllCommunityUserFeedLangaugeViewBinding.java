/*
 * Inflates the single_all_community_user_feed_langauge_view layout and holds its root LinearLayout
 * plus three required child views as typed final fields. Both inflate overloads end in bind, which
 * resolves every child by id before calling the private constructor, so an instance exists only
 * when all lookups succeed. A tree inflated elsewhere can go straight to bind.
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

public final class SingleAllCommunityUserFeedLangaugeViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCircleImageView singleAllCommunityUserFeedLanguageViewFlagImageView;

  @NonNull
  public final MaterialTextView singleAllCommunityUserFeedLanguageViewSubtitleTextView;

  @NonNull
  public final MaterialTextView singleAllCommunityUserFeedLanguageViewTitleTextView;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private SingleAllCommunityUserFeedLangaugeViewBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleImageView singleAllCommunityUserFeedLanguageViewFlagImageView,
      @NonNull MaterialTextView singleAllCommunityUserFeedLanguageViewSubtitleTextView,
      @NonNull MaterialTextView singleAllCommunityUserFeedLanguageViewTitleTextView) {
    this.rootView = rootView;
    this.singleAllCommunityUserFeedLanguageViewFlagImageView = singleAllCommunityUserFeedLanguageViewFlagImageView;
    this.singleAllCommunityUserFeedLanguageViewSubtitleTextView = singleAllCommunityUserFeedLanguageViewSubtitleTextView;
    this.singleAllCommunityUserFeedLanguageViewTitleTextView = singleAllCommunityUserFeedLanguageViewTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater builds no layout params for the root.
   */
  @NonNull
  public static SingleAllCommunityUserFeedLangaugeViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleAllCommunityUserFeedLangaugeViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the new root rather than the parent; the
    // parent still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.single_all_community_user_feed_langauge_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleAllCommunityUserFeedLangaugeViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first failure: with the flag image found but the
    // subtitle missing, id keeps the subtitle id and the title is never searched.
    missingId: {
      id = R.id.single_all_community_user_feed_language_view_flag_image_view;
      MyCircleImageView singleAllCommunityUserFeedLanguageViewFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedLanguageViewFlagImageView == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_language_view_subtitle_text_view;
      MaterialTextView singleAllCommunityUserFeedLanguageViewSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedLanguageViewSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.single_all_community_user_feed_language_view_title_text_view;
      MaterialTextView singleAllCommunityUserFeedLanguageViewTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleAllCommunityUserFeedLanguageViewTitleTextView == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a root that is not
      // a LinearLayout throws ClassCastException.
      return new SingleAllCommunityUserFeedLangaugeViewBinding((LinearLayout) rootView,
          singleAllCommunityUserFeedLanguageViewFlagImageView,
          singleAllCommunityUserFeedLanguageViewSubtitleTextView,
          singleAllCommunityUserFeedLanguageViewTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

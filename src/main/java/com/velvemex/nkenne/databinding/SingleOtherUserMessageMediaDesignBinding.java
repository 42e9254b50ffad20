/*
 * Binds the row inflated from R.layout.single_other_user_message_media_design: a LinearLayout root
 * with a ShapeableImageView, a FrameLayout, a CircularProgressIndicator and two MaterialTextViews
 * beneath it. The inflate overloads build the view tree and pass it to bind. bind searches for
 * each of the five ids in turn and either constructs the binding through the private constructor
 * or throws a NullPointerException naming the first id it could not find. Every public field is
 * final and non-null once bind returns.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleOtherUserMessageMediaDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView singleOtherUserMessageImageDesignImageView;

  @NonNull
  public final MaterialTextView singleOtherUserMessageImageDesignTimeTextView;

  /**
   * A FrameLayout located by id beneath the root; this binding stores it and adds no children to
   * it.
   */
  @NonNull
  public final FrameLayout singleOtherUserMessageImagePlayMediaLayout;

  /**
   * A Material CircularProgressIndicator; its progress and visibility are left to the caller,
   * since this class only stores it.
   */
  @NonNull
  public final CircularProgressIndicator singleOtherUserMessageImageProgressBar;

  @NonNull
  public final MaterialTextView singleOtherUserMessageMediaDurationTextView;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private SingleOtherUserMessageMediaDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView singleOtherUserMessageImageDesignImageView,
      @NonNull MaterialTextView singleOtherUserMessageImageDesignTimeTextView,
      @NonNull FrameLayout singleOtherUserMessageImagePlayMediaLayout,
      @NonNull CircularProgressIndicator singleOtherUserMessageImageProgressBar,
      @NonNull MaterialTextView singleOtherUserMessageMediaDurationTextView) {
    this.rootView = rootView;
    this.singleOtherUserMessageImageDesignImageView = singleOtherUserMessageImageDesignImageView;
    this.singleOtherUserMessageImageDesignTimeTextView = singleOtherUserMessageImageDesignTimeTextView;
    this.singleOtherUserMessageImagePlayMediaLayout = singleOtherUserMessageImagePlayMediaLayout;
    this.singleOtherUserMessageImageProgressBar = singleOtherUserMessageImageProgressBar;
    this.singleOtherUserMessageMediaDurationTextView = singleOtherUserMessageMediaDurationTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the row is neither given a parent nor attached.
   */
  @NonNull
  public static SingleOtherUserMessageMediaDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOtherUserMessageMediaDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build root LayoutParams from the
    // parent while still returning the row itself. Attaching then happens only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.single_other_user_message_media_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOtherUserMessageMediaDesignBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A null result breaks out of this block to the throw after it. The five ids are tried in the
    // order written, so only the first missing one is named.
    missingId: {
      id = R.id.single_other_user_message_image_design_image_view;
      ShapeableImageView singleOtherUserMessageImageDesignImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageImageDesignImageView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_image_design_time_text_view;
      MaterialTextView singleOtherUserMessageImageDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageImageDesignTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_image_play_media_layout;
      FrameLayout singleOtherUserMessageImagePlayMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageImagePlayMediaLayout == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_image_progress_bar;
      CircularProgressIndicator singleOtherUserMessageImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageImageProgressBar == null) {
        break missingId;
      }

      id = R.id.single_other_user_message_media_duration_text_view;
      MaterialTextView singleOtherUserMessageMediaDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleOtherUserMessageMediaDurationTextView == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a LinearLayout; otherwise this throws
      // ClassCastException.
      return new SingleOtherUserMessageMediaDesignBinding((LinearLayout) rootView,
          singleOtherUserMessageImageDesignImageView,
          singleOtherUserMessageImageDesignTimeTextView, singleOtherUserMessageImagePlayMediaLayout,
          singleOtherUserMessageImageProgressBar, singleOtherUserMessageMediaDurationTextView);
    }
    // For a missing indicator this reads "Missing required view with ID:
    // com.velvemex.nkenne:id/single_other_user_message_image_progress_bar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

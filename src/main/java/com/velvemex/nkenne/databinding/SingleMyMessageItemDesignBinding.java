/*
 * Gives typed access to the views of the single_my_message_item_design layout: the message layout,
 * message text, sent-seen image and time text. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each child by ID and creates an instance only when all four are
 * found. An instance holds nothing but final references into that one tree. A layout that lacks an
 * ID, or whose root is not a LinearLayout, fails inside bind instead of at a later use.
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
 * Instances come only from bind, which rejects null lookups, so every public field here is
 * non-null once a caller holds one.
 */
public final class SingleMyMessageItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout singleMyMessageItemDesignMessageLayout;

  @NonNull
  public final MaterialTextView singleMyMessageItemDesignMessageTextView;

  @NonNull
  public final ImageView singleMyMessageItemDesignSentSeenImageView;

  @NonNull
  public final MaterialTextView singleMyMessageItemDesignTimeTextView;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private SingleMyMessageItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout singleMyMessageItemDesignMessageLayout,
      @NonNull MaterialTextView singleMyMessageItemDesignMessageTextView,
      @NonNull ImageView singleMyMessageItemDesignSentSeenImageView,
      @NonNull MaterialTextView singleMyMessageItemDesignTimeTextView) {
    this.rootView = rootView;
    this.singleMyMessageItemDesignMessageLayout = singleMyMessageItemDesignMessageLayout;
    this.singleMyMessageItemDesignMessageTextView = singleMyMessageItemDesignMessageTextView;
    this.singleMyMessageItemDesignSentSeenImageView = singleMyMessageItemDesignSentSeenImageView;
    this.singleMyMessageItemDesignTimeTextView = singleMyMessageItemDesignTimeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMyMessageItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while leaving
    // attachment to the next step; parent must be non-null when attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.single_my_message_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageItemDesignBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.single_my_message_item_design_message_layout;
      LinearLayout singleMyMessageItemDesignMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageItemDesignMessageLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_item_design_message_text_view;
      MaterialTextView singleMyMessageItemDesignMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageItemDesignMessageTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_item_design_sent_seen_image_view;
      ImageView singleMyMessageItemDesignSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageItemDesignSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_item_design_time_text_view;
      MaterialTextView singleMyMessageItemDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageItemDesignTimeTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SingleMyMessageItemDesignBinding((LinearLayout) rootView,
          singleMyMessageItemDesignMessageLayout, singleMyMessageItemDesignMessageTextView,
          singleMyMessageItemDesignSentSeenImageView, singleMyMessageItemDesignTimeTextView);
    }
    // id still holds the last ID tried, which is the one that came back null; a missing time view,
    // for example, yields a name of the form
    // package:id/single_my_message_item_design_time_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

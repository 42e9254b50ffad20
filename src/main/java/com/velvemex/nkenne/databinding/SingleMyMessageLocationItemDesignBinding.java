/*
 * Maps the single_my_message_location_item_design layout onto typed fields: an inner layout, a
 * sent-seen image, a time text, a ShapeableImageView and a name text. inflate turns the layout
 * resource into a view tree and delegates to bind. bind fetches the five children in the order
 * they are declared and builds the binding only if none is null. If any child is missing, it
 * throws at once with that child's resource name. The instance keeps only these references, so it
 * is tied to one inflated tree.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Every view field is public, final and non-null after bind, so callers read them directly with no
 * getters or null checks.
 */
public final class SingleMyMessageLocationItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout singleMyMessageLocationItemDesignLayout;

  @NonNull
  public final ImageView singleMyMessageLocationItemDesignSentSeenImageView;

  @NonNull
  public final MaterialTextView singleMyMessageLocationItemDesignTimeTextView;

  /**
   * Typed as ShapeableImageView, so the layout must declare this ID on that class or a subclass;
   * findChildViewById returns it unchecked, and the assignment in bind fails with
   * ClassCastException otherwise.
   */
  @NonNull
  public final ShapeableImageView singleMyMessageLocationItemImageView;

  @NonNull
  public final MaterialTextView singleMyMessageLocationNameTextView;

  /**
   * Private so that no instance can skip the lookups in bind.
   */
  private SingleMyMessageLocationItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout singleMyMessageLocationItemDesignLayout,
      @NonNull ImageView singleMyMessageLocationItemDesignSentSeenImageView,
      @NonNull MaterialTextView singleMyMessageLocationItemDesignTimeTextView,
      @NonNull ShapeableImageView singleMyMessageLocationItemImageView,
      @NonNull MaterialTextView singleMyMessageLocationNameTextView) {
    this.rootView = rootView;
    this.singleMyMessageLocationItemDesignLayout = singleMyMessageLocationItemDesignLayout;
    this.singleMyMessageLocationItemDesignSentSeenImageView = singleMyMessageLocationItemDesignSentSeenImageView;
    this.singleMyMessageLocationItemDesignTimeTextView = singleMyMessageLocationItemDesignTimeTextView;
    this.singleMyMessageLocationItemImageView = singleMyMessageLocationItemImageView;
    this.singleMyMessageLocationNameTextView = singleMyMessageLocationNameTextView;
  }

  /**
   * The root is the LinearLayout given to bind; it contains all five bound children.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleMyMessageLocationItemDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleMyMessageLocationItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent's layout params apply; addView then
    // attaches only on request, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.single_my_message_location_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleMyMessageLocationItemDesignBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // A break from any lookup lands after this block, where id names the child that was not found.
    missingId: {
      // The checks run in declaration order, so when several children are missing, only the first
      // in this order is reported.
      id = R.id.single_my_message_location_item_design_layout;
      LinearLayout singleMyMessageLocationItemDesignLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLocationItemDesignLayout == null) {
        break missingId;
      }

      id = R.id.single_my_message_location_item_design_sent_seen_image_view;
      ImageView singleMyMessageLocationItemDesignSentSeenImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLocationItemDesignSentSeenImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_location_item_design_time_text_view;
      MaterialTextView singleMyMessageLocationItemDesignTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLocationItemDesignTimeTextView == null) {
        break missingId;
      }

      id = R.id.single_my_message_location_item_image_view;
      ShapeableImageView singleMyMessageLocationItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLocationItemImageView == null) {
        break missingId;
      }

      id = R.id.single_my_message_location_name_text_view;
      MaterialTextView singleMyMessageLocationNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleMyMessageLocationNameTextView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the unchecked cast still requires a
      // LinearLayout root.
      return new SingleMyMessageLocationItemDesignBinding((LinearLayout) rootView,
          singleMyMessageLocationItemDesignLayout, singleMyMessageLocationItemDesignSentSeenImageView,
          singleMyMessageLocationItemDesignTimeTextView, singleMyMessageLocationItemImageView,
          singleMyMessageLocationNameTextView);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing location name view, for example, gives "Missing required view with ID: " followed
    // by package:id/single_my_message_location_name_text_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

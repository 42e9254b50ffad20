/*
 * Gives typed access to the views of the fragment_send_location layout, whose root is a
 * LinearLayout holding a title text, a back arrow, a FrameLayout map container, a navigate icon
 * and a send button. Both inflate overloads inflate the layout without attaching it, attach it
 * only on request, and then call bind. bind resolves the five children by id in order and builds
 * the holder only when all are present; otherwise it throws with the first missing id's name.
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
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentSendLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView fragmentSendLocationAppBarTextView;

  @NonNull
  public final ImageView fragmentSendLocationBackArrowImageView;

  /**
   * A FrameLayout container, not a specific map class, so whatever is shown inside it is added by
   * code that uses this binding.
   */
  @NonNull
  public final FrameLayout fragmentSendLocationMapView;

  @NonNull
  public final ImageView fragmentSendLocationNavigateImageView;

  @NonNull
  public final MaterialButton fragmentSendLocationSendButton;

  private FragmentSendLocationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView fragmentSendLocationAppBarTextView,
      @NonNull ImageView fragmentSendLocationBackArrowImageView,
      @NonNull FrameLayout fragmentSendLocationMapView,
      @NonNull ImageView fragmentSendLocationNavigateImageView,
      @NonNull MaterialButton fragmentSendLocationSendButton) {
    this.rootView = rootView;
    this.fragmentSendLocationAppBarTextView = fragmentSendLocationAppBarTextView;
    this.fragmentSendLocationBackArrowImageView = fragmentSendLocationBackArrowImageView;
    this.fragmentSendLocationMapView = fragmentSendLocationMapView;
    this.fragmentSendLocationNavigateImageView = fragmentSendLocationNavigateImageView;
    this.fragmentSendLocationSendButton = fragmentSendLocationSendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view with no parent to size its layout parameters against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout parameters only. Attach stays false so the call returns the
    // inflated view, and attaching happens just below.
    View root = inflater.inflate(R.layout.fragment_send_location, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendLocationBinding bind(@NonNull View rootView) {
    // Keeps the last id tried, so after a break it identifies the view that was not found.
    int id;
    // A null result from any lookup breaks out of this block, skipping the constructor call.
    missingId: {
      id = R.id.fragment_send_location_app_bar_text_view;
      MaterialTextView fragmentSendLocationAppBarTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationAppBarTextView == null) {
        break missingId;
      }

      id = R.id.fragment_send_location_back_arrow_image_view;
      ImageView fragmentSendLocationBackArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationBackArrowImageView == null) {
        break missingId;
      }

      id = R.id.fragment_send_location_map_view;
      // The lookup is typed as FrameLayout, so the layout's view with this id must be a
      // FrameLayout or a subclass of it.
      FrameLayout fragmentSendLocationMapView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationMapView == null) {
        break missingId;
      }

      id = R.id.fragment_send_location_navigate_image_view;
      ImageView fragmentSendLocationNavigateImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationNavigateImageView == null) {
        break missingId;
      }

      id = R.id.fragment_send_location_send_button;
      MaterialButton fragmentSendLocationSendButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSendLocationSendButton == null) {
        break missingId;
      }

      // Casting to LinearLayout comes after all lookups succeed, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSendLocationBinding((LinearLayout) rootView,
          fragmentSendLocationAppBarTextView, fragmentSendLocationBackArrowImageView,
          fragmentSendLocationMapView, fragmentSendLocationNavigateImageView,
          fragmentSendLocationSendButton);
    }
    // getResourceName maps the id back to its name. For example, a layout without the send button
    // produces a message ending in id/fragment_send_location_send_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookup order decides which id is reported: title, back arrow, map container, navigate icon,
    // then send button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

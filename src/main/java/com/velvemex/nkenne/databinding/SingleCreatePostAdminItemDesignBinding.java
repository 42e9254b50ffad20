/*
 * Inflates single_create_post_admin_item_design and binds its LinearLayout root to three required
 * children: a delete ImageView, a TextInputEditText and a text view named as its counter. inflate
 * hands the detached tree to bind, which checks each child in order and only then builds the
 * object through the private constructor. Fields are final and set once.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class SingleCreatePostAdminItemDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView singleCreatePostAdminItemDesignDeleteItemView;

  /**
   * Held as TextInputEditText, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final TextInputEditText singleCreatePostAdminItemDesignTextInputEditText;

  @NonNull
  public final MaterialTextView singleCreatePostAdminItemDesignTextInputTextCounter;

  private SingleCreatePostAdminItemDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView singleCreatePostAdminItemDesignDeleteItemView,
      @NonNull TextInputEditText singleCreatePostAdminItemDesignTextInputEditText,
      @NonNull MaterialTextView singleCreatePostAdminItemDesignTextInputTextCounter) {
    this.rootView = rootView;
    this.singleCreatePostAdminItemDesignDeleteItemView = singleCreatePostAdminItemDesignDeleteItemView;
    this.singleCreatePostAdminItemDesignTextInputEditText = singleCreatePostAdminItemDesignTextInputEditText;
    this.singleCreatePostAdminItemDesignTextInputTextCounter = singleCreatePostAdminItemDesignTextInputTextCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleCreatePostAdminItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params are created for the root until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleCreatePostAdminItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root; attaching, if asked,
    // follows below.
    View root = inflater.inflate(R.layout.single_create_post_admin_item_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleCreatePostAdminItemDesignBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // The delete view is checked first, then the edit text, then the counter; the first absent one
    // is the one the exception names.
    missingId: {
      id = R.id.single_create_post_admin_item_design_delete_item_view;
      ImageView singleCreatePostAdminItemDesignDeleteItemView = ViewBindings.findChildViewById(rootView, id);
      if (singleCreatePostAdminItemDesignDeleteItemView == null) {
        break missingId;
      }

      id = R.id.single_create_post_admin_item_design_text_input_edit_text;
      TextInputEditText singleCreatePostAdminItemDesignTextInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (singleCreatePostAdminItemDesignTextInputEditText == null) {
        break missingId;
      }

      id = R.id.single_create_post_admin_item_design_text_input_text_counter;
      MaterialTextView singleCreatePostAdminItemDesignTextInputTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (singleCreatePostAdminItemDesignTextInputTextCounter == null) {
        break missingId;
      }

      // All three views are non-null here; the root cast fails with ClassCastException if the
      // layout's top element is not a LinearLayout.
      return new SingleCreatePostAdminItemDesignBinding((LinearLayout) rootView,
          singleCreatePostAdminItemDesignDeleteItemView,
          singleCreatePostAdminItemDesignTextInputEditText,
          singleCreatePostAdminItemDesignTextInputTextCounter);
    }
    // getResourceName yields the id's full name, so the message reads Missing required view with
    // ID: followed by the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

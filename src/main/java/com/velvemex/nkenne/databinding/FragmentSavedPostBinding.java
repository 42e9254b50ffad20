/*
 * Binds the saved post layout: a LinearLayout root with a back icon and a RecyclerView. inflate
 * creates the tree and passes its root to bind. bind looks up both children and returns a binding
 * only when both are present, otherwise it throws with the missing id's resource name.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvemex.nkenne.R;

/**
 * Both view fields are final and guaranteed non-null, since the private constructor is only called
 * from bind after its checks.
 */
public final class FragmentSavedPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentSavedPostBackImageView;

  @NonNull
  public final RecyclerView fragmentSavedPostRv;

  private FragmentSavedPostBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentSavedPostBackImageView,
      @NonNull RecyclerView fragmentSavedPostRv) {
    this.rootView = rootView;
    this.fragmentSavedPostBackImageView = fragmentSavedPostBackImageView;
    this.fragmentSavedPostRv = fragmentSavedPostRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavedPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the LinearLayout root. If attachToParent is
    // true, the next step adds it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_saved_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavedPostBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.fragment_saved_post_back_image_view;
      ImageView fragmentSavedPostBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavedPostBackImageView == null) {
        break missingId;
      }

      // Checked after the back icon, so this id is reported only when the back icon was found and
      // the list was not.
      id = R.id.fragment_saved_post_rv;
      RecyclerView fragmentSavedPostRv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSavedPostRv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here rather
      // than at a lookup.
      return new FragmentSavedPostBinding((LinearLayout) rootView,
          fragmentSavedPostBackImageView, fragmentSavedPostRv);
    }
    // For example, a missing list yields the message ending in
    // com.velvemex.nkenne:id/fragment_saved_post_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

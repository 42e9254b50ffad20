/*
 * Binds the content, title and try-again text views of the no_internet_title_content layout, whose
 * views are added straight into a caller's parent rather than under a root of their own. inflate
 * needs a non-null parent, inflates into it and then binds against that parent, so getRoot returns
 * the parent. bind checks the three ids in order and throws on the first one it cannot find.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class NoInternetTitleContentBinding implements ViewBinding {
  /**
   * When built through inflate, this is the caller's parent, not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialTextView noInternetContentTextView;

  @NonNull
  public final MaterialTextView noInternetTitleTextView;

  @NonNull
  public final MaterialTextView noInternetTryAgainTextView;

  private NoInternetTitleContentBinding(@NonNull View rootView,
      @NonNull MaterialTextView noInternetContentTextView,
      @NonNull MaterialTextView noInternetTitleTextView,
      @NonNull MaterialTextView noInternetTryAgainTextView) {
    this.rootView = rootView;
    this.noInternetContentTextView = noInternetContentTextView;
    this.noInternetTitleTextView = noInternetTitleTextView;
    this.noInternetTryAgainTextView = noInternetTryAgainTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null at runtime, and without a parent there is nowhere
    // to put the inflated views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.no_internet_title_content, parent);
    return bind(parent);
  }

  @NonNull
  public static NoInternetTitleContentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds that view's id when the block is left.
    int id;
    missingId: {
      id = R.id.no_internet_content_text_view;
      MaterialTextView noInternetContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetContentTextView == null) {
        break missingId;
      }

      id = R.id.no_internet_title_text_view;
      MaterialTextView noInternetTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTitleTextView == null) {
        break missingId;
      }

      id = R.id.no_internet_try_again_text_view;
      MaterialTextView noInternetTryAgainTextView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetTryAgainTextView == null) {
        break missingId;
      }

      // There is no cast here, unlike the bindings with a LinearLayout root, because this root may
      // be any View.
      return new NoInternetTitleContentBinding(rootView, noInternetContentTextView,
          noInternetTitleTextView, noInternetTryAgainTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

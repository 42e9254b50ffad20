/*
 * Gives typed access to the views of the fragment_blog_detail layout under its LinearLayout root:
 * a back-arrow image, two text views and a WebView. Inflating goes through bind, which resolves
 * the four ids in order and throws a NullPointerException naming the first missing one. When all
 * four are found, bind builds an instance whose final fields never change. getRoot returns the
 * root as a LinearLayout, so bind must be given a LinearLayout.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentBlogDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fragmentBlogDetailBackArrowImageView;

  @NonNull
  public final MaterialTextView fragmentBlogDetailDateOwnerNameTextView;

  @NonNull
  public final MaterialTextView fragmentBlogDetailTitleTextView;

  /**
   * Bound like the other views; this class loads no content into the WebView and sets none of its
   * options.
   */
  @NonNull
  public final WebView fragmentBlogDetailWebView;

  /**
   * Only assigns fields; bind guarantees every argument is non-null before calling it.
   */
  private FragmentBlogDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView fragmentBlogDetailBackArrowImageView,
      @NonNull MaterialTextView fragmentBlogDetailDateOwnerNameTextView,
      @NonNull MaterialTextView fragmentBlogDetailTitleTextView,
      @NonNull WebView fragmentBlogDetailWebView) {
    this.rootView = rootView;
    this.fragmentBlogDetailBackArrowImageView = fragmentBlogDetailBackArrowImageView;
    this.fragmentBlogDetailDateOwnerNameTextView = fragmentBlogDetailDateOwnerNameTextView;
    this.fragmentBlogDetailTitleTextView = fragmentBlogDetailTitleTextView;
    this.fragmentBlogDetailWebView = fragmentBlogDetailWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is invoked on it;
   * inflation itself never attaches, so bind always receives the layout's own root.
   */
  @NonNull
  public static FragmentBlogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlogDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so the throw after this block reports whichever view
    // was missing first in the order below.
    missingId: {
      id = R.id.fragment_blog_detail_back_arrow_image_view;
      ImageView fragmentBlogDetailBackArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogDetailBackArrowImageView == null) {
        break missingId;
      }

      id = R.id.fragment_blog_detail_date_owner_name_text_view;
      MaterialTextView fragmentBlogDetailDateOwnerNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogDetailDateOwnerNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_blog_detail_title_text_view;
      MaterialTextView fragmentBlogDetailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogDetailTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_blog_detail_web_view;
      WebView fragmentBlogDetailWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBlogDetailWebView == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentBlogDetailBinding((LinearLayout) rootView,
          fragmentBlogDetailBackArrowImageView, fragmentBlogDetailDateOwnerNameTextView,
          fragmentBlogDetailTitleTextView, fragmentBlogDetailWebView);
    }
    // Produces a name such as package:id/fragment_blog_detail_web_view, which is more useful in a
    // crash report than the bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the seven views of the podcast item layout, all below a LinearLayout root: date,
 * description, duration and podcast-name texts, and delete, download-done and share images. Both
 * inflate overloads route into bind, which can also be called directly on a view inflated
 * elsewhere. bind checks the seven ids one after another and constructs the binding only when all
 * of them are present. As a result, every public field is non-null for the object's whole life.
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

public final class SingleNkennePodcastItemViewBinding implements ViewBinding {
  /**
   * Kept separate from the child fields; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView singleNkennePodcastItemDateTextView;

  @NonNull
  public final ImageView singleNkennePodcastItemDeleteImageView;

  @NonNull
  public final MaterialTextView singleNkennePodcastItemDescriptionTextView;

  @NonNull
  public final ImageView singleNkennePodcastItemDownloadDoneImageView;

  @NonNull
  public final MaterialTextView singleNkennePodcastItemDurationTextView;

  @NonNull
  public final MaterialTextView singleNkennePodcastItemPodcastNameTextView;

  @NonNull
  public final ImageView singleNkennePodcastItemViewShareImageView;

  /**
   * Argument order follows the lookup order in bind, which is alphabetical by id name; the fields
   * are only assigned here.
   */
  private SingleNkennePodcastItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView singleNkennePodcastItemDateTextView,
      @NonNull ImageView singleNkennePodcastItemDeleteImageView,
      @NonNull MaterialTextView singleNkennePodcastItemDescriptionTextView,
      @NonNull ImageView singleNkennePodcastItemDownloadDoneImageView,
      @NonNull MaterialTextView singleNkennePodcastItemDurationTextView,
      @NonNull MaterialTextView singleNkennePodcastItemPodcastNameTextView,
      @NonNull ImageView singleNkennePodcastItemViewShareImageView) {
    this.rootView = rootView;
    this.singleNkennePodcastItemDateTextView = singleNkennePodcastItemDateTextView;
    this.singleNkennePodcastItemDeleteImageView = singleNkennePodcastItemDeleteImageView;
    this.singleNkennePodcastItemDescriptionTextView = singleNkennePodcastItemDescriptionTextView;
    this.singleNkennePodcastItemDownloadDoneImageView = singleNkennePodcastItemDownloadDoneImageView;
    this.singleNkennePodcastItemDurationTextView = singleNkennePodcastItemDurationTextView;
    this.singleNkennePodcastItemPodcastNameTextView = singleNkennePodcastItemPodcastNameTextView;
    this.singleNkennePodcastItemViewShareImageView = singleNkennePodcastItemViewShareImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleNkennePodcastItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for when there is no parent yet; the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleNkennePodcastItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent's layout params type be used for the root,
    // while the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.single_nkenne_podcast_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not it was attached, bind receives the item root itself.
    return bind(root);
  }

  @NonNull
  public static SingleNkennePodcastItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in this order. If, say, the download-done image is absent, the first
    // three succeed and id is set to the download-done id. The break then skips the duration, name
    // and share lookups, and the exception names the download-done view.
    missingId: {
      id = R.id.single_nkenne_podcast_item_date_text_view;
      MaterialTextView singleNkennePodcastItemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleNkennePodcastItemDateTextView == null) {
        break missingId;
      }

      id = R.id.single_nkenne_podcast_item_delete_image_view;
      ImageView singleNkennePodcastItemDeleteImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleNkennePodcastItemDeleteImageView == null) {
        break missingId;
      }

      id = R.id.single_nkenne_podcast_item_description_text_view;
      MaterialTextView singleNkennePodcastItemDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleNkennePodcastItemDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.single_nkenne_podcast_item_download_done_image_view;
      ImageView singleNkennePodcastItemDownloadDoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleNkennePodcastItemDownloadDoneImageView == null) {
        break missingId;
      }

      id = R.id.single_nkenne_podcast_item_duration_text_view;
      MaterialTextView singleNkennePodcastItemDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleNkennePodcastItemDurationTextView == null) {
        break missingId;
      }

      id = R.id.single_nkenne_podcast_item_podcast_name_text_view;
      MaterialTextView singleNkennePodcastItemPodcastNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleNkennePodcastItemPodcastNameTextView == null) {
        break missingId;
      }

      id = R.id.single_nkenne_podcast_item_view_share_image_view;
      ImageView singleNkennePodcastItemViewShareImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleNkennePodcastItemViewShareImageView == null) {
        break missingId;
      }

      // Reaching this point means all seven references are non-null, which the NonNull annotations
      // on the fields depend on.
      return new SingleNkennePodcastItemViewBinding((LinearLayout) rootView,
          singleNkennePodcastItemDateTextView, singleNkennePodcastItemDeleteImageView,
          singleNkennePodcastItemDescriptionTextView, singleNkennePodcastItemDownloadDoneImageView,
          singleNkennePodcastItemDurationTextView, singleNkennePodcastItemPodcastNameTextView,
          singleNkennePodcastItemViewShareImageView);
    }
    // getResourceName itself throws Resources.NotFoundException if the id has no resource entry,
    // so that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

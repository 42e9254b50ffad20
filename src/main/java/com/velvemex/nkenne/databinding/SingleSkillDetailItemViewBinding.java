/*
 * Wraps the single_skill_detail_item_view layout, a LinearLayout root. Besides the root it exposes
 * a sound image and subtitle and title text views, plus a second field that refers to the root
 * itself. Both inflate overloads end in bind. Bind casts the root first, then finds the three
 * children by id in order, and builds the instance through the private constructor only when all
 * of them are found. A missing child raises a NullPointerException naming its resource id.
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

public final class SingleSkillDetailItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind takes it from the root rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout fragmentGeneralPhraseFirstItem;

  @NonNull
  public final ImageView singleSkillDetailItemSoundImageView;

  @NonNull
  public final MaterialTextView singleSkillDetailItemSubtitleTextView;

  @NonNull
  public final MaterialTextView singleSkillDetailItemTitleTextView;

  private SingleSkillDetailItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentGeneralPhraseFirstItem,
      @NonNull ImageView singleSkillDetailItemSoundImageView,
      @NonNull MaterialTextView singleSkillDetailItemSubtitleTextView,
      @NonNull MaterialTextView singleSkillDetailItemTitleTextView) {
    this.rootView = rootView;
    this.fragmentGeneralPhraseFirstItem = fragmentGeneralPhraseFirstItem;
    this.singleSkillDetailItemSoundImageView = singleSkillDetailItemSoundImageView;
    this.singleSkillDetailItemSubtitleTextView = singleSkillDetailItemSubtitleTextView;
    this.singleSkillDetailItemTitleTextView = singleSkillDetailItemTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSkillDetailItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleSkillDetailItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching. The manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.single_skill_detail_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSkillDetailItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root stands in for this field, so no lookup or null check is needed. The cast runs
      // before any id is set, so a root that is not a LinearLayout fails with ClassCastException
      // before any child is looked for.
      LinearLayout fragmentGeneralPhraseFirstItem = (LinearLayout) rootView;

      // Lookups run sound image, subtitle, title. If only the subtitle is missing, id stays at
      // R.id.single_skill_detail_item_subtitle_text_view and the title lookup is skipped.
      id = R.id.single_skill_detail_item_sound_image_view;
      ImageView singleSkillDetailItemSoundImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleSkillDetailItemSoundImageView == null) {
        break missingId;
      }

      id = R.id.single_skill_detail_item_subtitle_text_view;
      MaterialTextView singleSkillDetailItemSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSkillDetailItemSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.single_skill_detail_item_title_text_view;
      MaterialTextView singleSkillDetailItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleSkillDetailItemTitleTextView == null) {
        break missingId;
      }

      // rootView is cast a second time; it is the same object as fragmentGeneralPhraseFirstItem.
      return new SingleSkillDetailItemViewBinding((LinearLayout) rootView,
          fragmentGeneralPhraseFirstItem, singleSkillDetailItemSoundImageView,
          singleSkillDetailItemSubtitleTextView, singleSkillDetailItemTitleTextView);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

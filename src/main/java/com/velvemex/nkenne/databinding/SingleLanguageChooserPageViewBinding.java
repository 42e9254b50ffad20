/*
 * Binds a language chooser page layout whose LinearLayout root also serves as one of its named
 * fields. Both inflate overloads build the layout and delegate to bind. bind uses the root itself
 * for fragmentLanguageChooserIgboLayout and looks up five child views by id, throwing with the
 * resource name of the first one missing. A returned binding therefore exposes the root twice,
 * through getRoot and through that field.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class SingleLanguageChooserPageViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect one
   * LinearLayout.
   */
  public final LinearLayout fragmentLanguageChooserIgboLayout;

  public final ImageView singleLanguageChooserPageComingSoonImageView;

  /**
   * Typed as MyCircleImageView, so the layout must declare that class for this id, or the
   * assignment in bind throws ClassCastException.
   */
  public final MyCircleImageView singleLanguageChooserPageImageView;

  public final MaterialRadioButton singleLanguageChooserPageSelectionRadio;

  public final MaterialTextView singleLanguageChooserPageSubtitleTextView;

  public final MaterialTextView singleLanguageChooserPageTitleTextView;

  private SingleLanguageChooserPageViewBinding(LinearLayout rootView,
      LinearLayout fragmentLanguageChooserIgboLayout,
      ImageView singleLanguageChooserPageComingSoonImageView,
      MyCircleImageView singleLanguageChooserPageImageView,
      MaterialRadioButton singleLanguageChooserPageSelectionRadio,
      MaterialTextView singleLanguageChooserPageSubtitleTextView,
      MaterialTextView singleLanguageChooserPageTitleTextView) {
    this.rootView = rootView;
    this.fragmentLanguageChooserIgboLayout = fragmentLanguageChooserIgboLayout;
    this.singleLanguageChooserPageComingSoonImageView = singleLanguageChooserPageComingSoonImageView;
    this.singleLanguageChooserPageImageView = singleLanguageChooserPageImageView;
    this.singleLanguageChooserPageSelectionRadio = singleLanguageChooserPageSelectionRadio;
    this.singleLanguageChooserPageSubtitleTextView = singleLanguageChooserPageSubtitleTextView;
    this.singleLanguageChooserPageTitleTextView = singleLanguageChooserPageTitleTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SingleLanguageChooserPageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SingleLanguageChooserPageViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.single_language_chooser_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SingleLanguageChooserPageViewBinding bind(View rootView) {
    // id holds the view currently looked up so a failure can report which one is missing.
    int id;
    missingId: {
      // Taken from the root instead of looked up, because findChildViewById searches only below
      // rootView and would not match the root's own id. This view cannot be missing, so id is not
      // set for it.
      LinearLayout fragmentLanguageChooserIgboLayout = (LinearLayout) rootView;
      id = R.id.single_language_chooser_page_coming_soon_image_view;
      ImageView singleLanguageChooserPageComingSoonImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageChooserPageComingSoonImageView == null) {
        break missingId;
      }

      id = R.id.single_language_chooser_page_image_view;
      MyCircleImageView singleLanguageChooserPageImageView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageChooserPageImageView == null) {
        break missingId;
      }

      id = R.id.single_language_chooser_page_selection_radio;
      MaterialRadioButton singleLanguageChooserPageSelectionRadio = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageChooserPageSelectionRadio == null) {
        break missingId;
      }

      id = R.id.single_language_chooser_page_subtitle_text_view;
      MaterialTextView singleLanguageChooserPageSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageChooserPageSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.single_language_chooser_page_title_text_view;
      MaterialTextView singleLanguageChooserPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleLanguageChooserPageTitleTextView == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here and above, so getRoot and
      // fragmentLanguageChooserIgboLayout return the same object.
      return new SingleLanguageChooserPageViewBinding((LinearLayout) rootView,
          fragmentLanguageChooserIgboLayout, singleLanguageChooserPageComingSoonImageView,
          singleLanguageChooserPageImageView, singleLanguageChooserPageSelectionRadio,
          singleLanguageChooserPageSubtitleTextView, singleLanguageChooserPageTitleTextView);
    }
    // id is the last value assigned before the break. For example, if the coming-soon and image
    // views were found but the radio button was not, the radio button's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

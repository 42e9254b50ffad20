/*
 * Binds the language chooser page layout, exposing its root LinearLayout plus a start button, a
 * FrameLayout, a circular progress indicator, a RecyclerView and a title text. Construction runs
 * one way: inflate turns the layout resource into views, and bind resolves the five children by
 * ID, checking each one before the object is built. Every field is final and is known to be
 * non-null once bind returns, so callers can use the fields without null checks. The class only
 * holds references and does not change any view it wraps.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentLanguageChooserPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentChooserPageStartLearningButton;

  @NonNull
  public final FrameLayout fragmentLanguageChooserPageFrameLayout;

  @NonNull
  public final CircularProgressIndicator fragmentLanguageChooserPageProgressBar;

  @NonNull
  public final RecyclerView fragmentLanguageChooserPageRecyclerView;

  @NonNull
  public final MaterialTextView fragmentLanguageChooserPageTitleTextView;

  /**
   * Private, so the references can come only from bind, after all five lookups have succeeded.
   */
  private FragmentLanguageChooserPageBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton fragmentChooserPageStartLearningButton,
      @NonNull FrameLayout fragmentLanguageChooserPageFrameLayout,
      @NonNull CircularProgressIndicator fragmentLanguageChooserPageProgressBar,
      @NonNull RecyclerView fragmentLanguageChooserPageRecyclerView,
      @NonNull MaterialTextView fragmentLanguageChooserPageTitleTextView) {
    this.rootView = rootView;
    this.fragmentChooserPageStartLearningButton = fragmentChooserPageStartLearningButton;
    this.fragmentLanguageChooserPageFrameLayout = fragmentLanguageChooserPageFrameLayout;
    this.fragmentLanguageChooserPageProgressBar = fragmentLanguageChooserPageProgressBar;
    this.fragmentLanguageChooserPageRecyclerView = fragmentLanguageChooserPageRecyclerView;
    this.fragmentLanguageChooserPageTitleTextView = fragmentLanguageChooserPageTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static FragmentLanguageChooserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and a false flag, the returned root has layout params taken from the parent but
   * is not yet a child of it. With a true flag, the root is added through addView, so a null
   * parent then fails.
   */
  @NonNull
  public static FragmentLanguageChooserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_language_chooser_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageChooserPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The start button is checked first, so if it and the title are both absent, only the button
      // appears in the message.
      id = R.id.fragment_chooser_page_start_learning_button;
      MaterialButton fragmentChooserPageStartLearningButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChooserPageStartLearningButton == null) {
        break missingId;
      }

      id = R.id.fragment_language_chooser_page_frame_layout;
      FrameLayout fragmentLanguageChooserPageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageChooserPageFrameLayout == null) {
        break missingId;
      }

      id = R.id.fragment_language_chooser_page_progress_bar;
      CircularProgressIndicator fragmentLanguageChooserPageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageChooserPageProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_language_chooser_page_recycler_view;
      RecyclerView fragmentLanguageChooserPageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageChooserPageRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_language_chooser_page_title_text_view;
      MaterialTextView fragmentLanguageChooserPageTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageChooserPageTitleTextView == null) {
        break missingId;
      }

      // Every view passed here has already been checked for null. A root view of another class
      // throws ClassCastException at this cast instead of the missing-view error.
      return new FragmentLanguageChooserPageBinding((LinearLayout) rootView,
          fragmentChooserPageStartLearningButton, fragmentLanguageChooserPageFrameLayout,
          fragmentLanguageChooserPageProgressBar, fragmentLanguageChooserPageRecyclerView,
          fragmentLanguageChooserPageTitleTextView);
    }
    // id holds the ID from the lookup that broke out of the block, so the message names that
    // view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

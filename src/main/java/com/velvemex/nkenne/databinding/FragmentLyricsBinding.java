/*
 * Binds the lyrics screen layout: a ConstraintLayout root and six required children, including the
 * app's own LrcView and one view held only as View. Inflating goes through the layout resource and
 * then bind. bind looks the six ids up in order and throws for the first one absent; otherwise it
 * builds the binding with all of them.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.lyrics.LrcView;

/**
 * view2 is held as a plain View, so only View methods are available on it without a cast.
 */
public final class FragmentLyricsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView fragmentLessonDetailHideLessonImageView;

  @NonNull
  public final MaterialTextView lessonTitle;

  @NonNull
  public final AppCompatImageView lyricsInfo;

  @NonNull
  public final LrcView lyricsScreenLrcView;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final View view2;

  private FragmentLyricsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fragmentLessonDetailHideLessonImageView,
      @NonNull MaterialTextView lessonTitle, @NonNull AppCompatImageView lyricsInfo,
      @NonNull LrcView lyricsScreenLrcView, @NonNull MaterialTextView materialTextView,
      @NonNull View view2) {
    this.rootView = rootView;
    this.fragmentLessonDetailHideLessonImageView = fragmentLessonDetailHideLessonImageView;
    this.lessonTitle = lessonTitle;
    this.lyricsInfo = lyricsInfo;
    this.lyricsScreenLrcView = lyricsScreenLrcView;
    this.materialTextView = materialTextView;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_lyrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if lyricsInfo is absent, the hide-lesson image view and lessonTitle are found, the
    // third lookup returns null, and the message names lyrics_info. lyricsScreenLrcView and the
    // later ids are never checked.
    missingId: {
      id = R.id.fragment_lesson_detail_hide_lesson_image_view;
      AppCompatImageView fragmentLessonDetailHideLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailHideLessonImageView == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      MaterialTextView lessonTitle = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.lyrics_info;
      AppCompatImageView lyricsInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyricsInfo == null) {
        break missingId;
      }

      id = R.id.lyrics_screen_lrc_view;
      LrcView lyricsScreenLrcView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsScreenLrcView == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentLyricsBinding((ConstraintLayout) rootView,
          fragmentLessonDetailHideLessonImageView, lessonTitle, lyricsInfo, lyricsScreenLrcView,
          materialTextView, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

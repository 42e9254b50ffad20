/*
 * Binds the views of the fragment_lesson_detail_classic_mode layout, whose root is a ScrollView,
 * to typed fields. Both inflate overloads build the tree and hand its root to bind. bind searches
 * for 23 required child views by id in a fixed order and calls the private constructor only when
 * every one of them is found. The first missing id ends the search and is reported in a
 * NullPointerException, so a finished binding never holds null. Each field refers to the view
 * instance that lives inside the inflated tree.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentLessonDetailClassicModeBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the return type to ScrollView. bind casts
   * the inflated root to that type after all lookups, so the layout's top element must be a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the first lookup in bind, so a layout that lacks it fails before any other view is
   * checked. Its name follows its id's class_mode spelling, not the classic_mode spelling most
   * fields here use.
   */
  @NonNull
  public final MaterialTextView fragmentLessonDetailClassModeInitialDurationTextView;

  /**
   * One of four FrameLayout fields. It shares the class_mode prefix with the text view above and
   * the player view below.
   */
  @NonNull
  public final FrameLayout fragmentLessonDetailClassModePlayPauseLayout;

  /**
   * An ExoPlayer StyledPlayerView. bind assigns it from a generic lookup, so a view of another
   * class under its id fails with ClassCastException during bind.
   */
  @NonNull
  public final StyledPlayerView fragmentLessonDetailClassModePlayerView;

  /**
   * The first of four CircularProgressIndicator fields. It pairs by name with the concepts text
   * view that bind looks up right after it.
   */
  @NonNull
  public final CircularProgressIndicator fragmentLessonDetailClassicModeConceptsProgress;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeConceptsTextView;

  @NonNull
  public final FrameLayout fragmentLessonDetailClassicModeFlashCardLayout;

  @NonNull
  public final ImageView fragmentLessonDetailClassicModeForwardTenImageView;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeLessonDescriptionTextView;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeLessonTitleTextView;

  /**
   * Paired by name with the new-word text view. This and the concepts and phrases indicators share
   * one type, so only their field names and ids tell them apart.
   */
  @NonNull
  public final CircularProgressIndicator fragmentLessonDetailClassicModeNewWordProgress;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeNewWordTextView;

  @NonNull
  public final CircularProgressIndicator fragmentLessonDetailClassicModePhrasesProgress;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModePhrasesTextView;

  @NonNull
  public final ImageView fragmentLessonDetailClassicModePlayPauseImageView;

  /**
   * The fourth CircularProgressIndicator, named without a concepts, new-word or phrases qualifier.
   * It is found under its own id, classic_mode_progress_bar.
   */
  @NonNull
  public final CircularProgressIndicator fragmentLessonDetailClassicModeProgressBar;

  @NonNull
  public final ImageView fragmentLessonDetailClassicModeReplayTenImageView;

  @NonNull
  public final FrameLayout fragmentLessonDetailClassicModeSeeAllPractices;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeSkillsTitleTextView;

  /**
   * A Material Slider. This class only stores the reference and sets no value, range or listener
   * on it.
   */
  @NonNull
  public final Slider fragmentLessonDetailClassicModeSlider;

  @NonNull
  public final LinearLayout fragmentLessonDetailClassicModeTimelineLayout;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeTotalDurationTextView;

  /**
   * The name keeps the Model spelling of its id, classic_model_quick_march_card. A search for a
   * classic_mode prefix will not find it.
   */
  @NonNull
  public final FrameLayout fragmentLessonDetailClassicModelQuickMarchCard;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it only stores the
   * reference.
   */
  @NonNull
  public final RecyclerView fragmentLessonDetailClassicSkillsRecyclerView;

  /**
   * Private, so only bind constructs it. The 23 parameters include eight MaterialTextViews, four
   * CircularProgressIndicators, four FrameLayouts and three ImageViews. Swapping two same-typed
   * arguments in bind's call would compile and attach a field to the wrong view, so that call must
   * list arguments in exactly this parameter order.
   */
  private FragmentLessonDetailClassicModeBinding(@NonNull ScrollView rootView,
      @NonNull MaterialTextView fragmentLessonDetailClassModeInitialDurationTextView,
      @NonNull FrameLayout fragmentLessonDetailClassModePlayPauseLayout,
      @NonNull StyledPlayerView fragmentLessonDetailClassModePlayerView,
      @NonNull CircularProgressIndicator fragmentLessonDetailClassicModeConceptsProgress,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeConceptsTextView,
      @NonNull FrameLayout fragmentLessonDetailClassicModeFlashCardLayout,
      @NonNull ImageView fragmentLessonDetailClassicModeForwardTenImageView,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeLessonDescriptionTextView,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeLessonTitleTextView,
      @NonNull CircularProgressIndicator fragmentLessonDetailClassicModeNewWordProgress,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeNewWordTextView,
      @NonNull CircularProgressIndicator fragmentLessonDetailClassicModePhrasesProgress,
      @NonNull MaterialTextView fragmentLessonDetailClassicModePhrasesTextView,
      @NonNull ImageView fragmentLessonDetailClassicModePlayPauseImageView,
      @NonNull CircularProgressIndicator fragmentLessonDetailClassicModeProgressBar,
      @NonNull ImageView fragmentLessonDetailClassicModeReplayTenImageView,
      @NonNull FrameLayout fragmentLessonDetailClassicModeSeeAllPractices,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeSkillsTitleTextView,
      @NonNull Slider fragmentLessonDetailClassicModeSlider,
      @NonNull LinearLayout fragmentLessonDetailClassicModeTimelineLayout,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeTotalDurationTextView,
      @NonNull FrameLayout fragmentLessonDetailClassicModelQuickMarchCard,
      @NonNull RecyclerView fragmentLessonDetailClassicSkillsRecyclerView) {
    // The root is stored apart from the 23 child views because only getRoot exposes it.
    this.rootView = rootView;
    this.fragmentLessonDetailClassModeInitialDurationTextView = fragmentLessonDetailClassModeInitialDurationTextView;
    this.fragmentLessonDetailClassModePlayPauseLayout = fragmentLessonDetailClassModePlayPauseLayout;
    this.fragmentLessonDetailClassModePlayerView = fragmentLessonDetailClassModePlayerView;
    this.fragmentLessonDetailClassicModeConceptsProgress = fragmentLessonDetailClassicModeConceptsProgress;
    this.fragmentLessonDetailClassicModeConceptsTextView = fragmentLessonDetailClassicModeConceptsTextView;
    this.fragmentLessonDetailClassicModeFlashCardLayout = fragmentLessonDetailClassicModeFlashCardLayout;
    this.fragmentLessonDetailClassicModeForwardTenImageView = fragmentLessonDetailClassicModeForwardTenImageView;
    this.fragmentLessonDetailClassicModeLessonDescriptionTextView = fragmentLessonDetailClassicModeLessonDescriptionTextView;
    this.fragmentLessonDetailClassicModeLessonTitleTextView = fragmentLessonDetailClassicModeLessonTitleTextView;
    this.fragmentLessonDetailClassicModeNewWordProgress = fragmentLessonDetailClassicModeNewWordProgress;
    this.fragmentLessonDetailClassicModeNewWordTextView = fragmentLessonDetailClassicModeNewWordTextView;
    this.fragmentLessonDetailClassicModePhrasesProgress = fragmentLessonDetailClassicModePhrasesProgress;
    this.fragmentLessonDetailClassicModePhrasesTextView = fragmentLessonDetailClassicModePhrasesTextView;
    this.fragmentLessonDetailClassicModePlayPauseImageView = fragmentLessonDetailClassicModePlayPauseImageView;
    this.fragmentLessonDetailClassicModeProgressBar = fragmentLessonDetailClassicModeProgressBar;
    this.fragmentLessonDetailClassicModeReplayTenImageView = fragmentLessonDetailClassicModeReplayTenImageView;
    this.fragmentLessonDetailClassicModeSeeAllPractices = fragmentLessonDetailClassicModeSeeAllPractices;
    this.fragmentLessonDetailClassicModeSkillsTitleTextView = fragmentLessonDetailClassicModeSkillsTitleTextView;
    this.fragmentLessonDetailClassicModeSlider = fragmentLessonDetailClassicModeSlider;
    this.fragmentLessonDetailClassicModeTimelineLayout = fragmentLessonDetailClassicModeTimelineLayout;
    this.fragmentLessonDetailClassicModeTotalDurationTextView = fragmentLessonDetailClassicModeTotalDurationTextView;
    this.fragmentLessonDetailClassicModelQuickMarchCard = fragmentLessonDetailClassicModelQuickMarchCard;
    this.fragmentLessonDetailClassicSkillsRecyclerView = fragmentLessonDetailClassicSkillsRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This returns the same instance that was passed to bind or inflated by inflate; no new view
    // is created here.
    return rootView;
  }

  @NonNull
  public static FragmentLessonDetailClassicModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonDetailClassicModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from its
    // layout attributes. With attaching left to the next step, inflate returns the layout's own
    // root rather than the parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_lesson_detail_classic_mode, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so callers that pass true must also pass a
      // non-null parent.
      parent.addView(root);
    }
    // The root goes to bind whether or not it was attached, so both paths run the same 23 checks.
    return bind(root);
  }

  @NonNull
  public static FragmentLessonDetailClassicModeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // A labeled block: each failed lookup breaks out past the return, leaving id set to the view
    // that was missing. If the slider and the recycler view are both absent, only the slider's id
    // is reported, because it is looked up 19th and the recycler view 23rd.
    missingId: {
      id = R.id.fragment_lesson_detail_class_mode_initial_duration_text_view;
      MaterialTextView fragmentLessonDetailClassModeInitialDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassModeInitialDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_class_mode_play_pause_layout;
      FrameLayout fragmentLessonDetailClassModePlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassModePlayPauseLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_class_mode_player_view;
      // The generic return of findChildViewById is cast to StyledPlayerView on assignment. A view
      // of a different class under this id therefore throws ClassCastException here and never
      // reaches the missing-id message.
      StyledPlayerView fragmentLessonDetailClassModePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassModePlayerView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_concepts_progress;
      CircularProgressIndicator fragmentLessonDetailClassicModeConceptsProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeConceptsProgress == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_concepts_text_view;
      MaterialTextView fragmentLessonDetailClassicModeConceptsTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeConceptsTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_flash_card_layout;
      FrameLayout fragmentLessonDetailClassicModeFlashCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeFlashCardLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_forward_ten_image_view;
      ImageView fragmentLessonDetailClassicModeForwardTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeForwardTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_lesson_description_text_view;
      MaterialTextView fragmentLessonDetailClassicModeLessonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeLessonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_lesson_title_text_view;
      MaterialTextView fragmentLessonDetailClassicModeLessonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeLessonTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_new_word_progress;
      CircularProgressIndicator fragmentLessonDetailClassicModeNewWordProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeNewWordProgress == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_new_word_text_view;
      MaterialTextView fragmentLessonDetailClassicModeNewWordTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeNewWordTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_phrases_progress;
      CircularProgressIndicator fragmentLessonDetailClassicModePhrasesProgress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModePhrasesProgress == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_phrases_text_view;
      MaterialTextView fragmentLessonDetailClassicModePhrasesTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModePhrasesTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_play_pause_image_view;
      ImageView fragmentLessonDetailClassicModePlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModePlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_progress_bar;
      CircularProgressIndicator fragmentLessonDetailClassicModeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_replay_ten_image_view;
      ImageView fragmentLessonDetailClassicModeReplayTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeReplayTenImageView == null) {
        break missingId;
      }

      // Despite the practices name, this is found as a plain FrameLayout, so any child content
      // belongs to the layout, not to this binding.
      id = R.id.fragment_lesson_detail_classic_mode_see_all_practices;
      FrameLayout fragmentLessonDetailClassicModeSeeAllPractices = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeSeeAllPractices == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_skills_title_text_view;
      MaterialTextView fragmentLessonDetailClassicModeSkillsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeSkillsTitleTextView == null) {
        break missingId;
      }

      // Looked up 19th of 23, so a missing slider is reported only when the 18 views before it all
      // exist.
      id = R.id.fragment_lesson_detail_classic_mode_slider;
      Slider fragmentLessonDetailClassicModeSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeSlider == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_timeline_layout;
      LinearLayout fragmentLessonDetailClassicModeTimelineLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeTimelineLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_total_duration_text_view;
      MaterialTextView fragmentLessonDetailClassicModeTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeTotalDurationTextView == null) {
        break missingId;
      }

      // The id uses the classic_model spelling. Changing it in the layout without changing this
      // line would make every bind call fail at this lookup.
      id = R.id.fragment_lesson_detail_classic_model_quick_march_card;
      FrameLayout fragmentLessonDetailClassicModelQuickMarchCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModelQuickMarchCard == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_skills_recycler_view;
      // The last of the 23 lookups, so its absence is reported only when the other 22 views all
      // exist.
      RecyclerView fragmentLessonDetailClassicSkillsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicSkillsRecyclerView == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all 23 lookups succeed. A root of another type
      // therefore throws ClassCastException here rather than the NullPointerException below.
      return new FragmentLessonDetailClassicModeBinding((ScrollView) rootView,
          fragmentLessonDetailClassModeInitialDurationTextView,
          fragmentLessonDetailClassModePlayPauseLayout, fragmentLessonDetailClassModePlayerView,
          fragmentLessonDetailClassicModeConceptsProgress,
          fragmentLessonDetailClassicModeConceptsTextView,
          fragmentLessonDetailClassicModeFlashCardLayout,
          fragmentLessonDetailClassicModeForwardTenImageView,
          fragmentLessonDetailClassicModeLessonDescriptionTextView,
          fragmentLessonDetailClassicModeLessonTitleTextView,
          fragmentLessonDetailClassicModeNewWordProgress,
          fragmentLessonDetailClassicModeNewWordTextView,
          fragmentLessonDetailClassicModePhrasesProgress,
          fragmentLessonDetailClassicModePhrasesTextView,
          fragmentLessonDetailClassicModePlayPauseImageView,
          fragmentLessonDetailClassicModeProgressBar,
          fragmentLessonDetailClassicModeReplayTenImageView,
          fragmentLessonDetailClassicModeSeeAllPractices,
          fragmentLessonDetailClassicModeSkillsTitleTextView, fragmentLessonDetailClassicModeSlider,
          fragmentLessonDetailClassicModeTimelineLayout,
          fragmentLessonDetailClassicModeTotalDurationTextView,
          fragmentLessonDetailClassicModelQuickMarchCard,
          fragmentLessonDetailClassicSkillsRecyclerView);
    }
    // Java keeps labels in their own namespace, so this String can share the label's name.
    // getResourceName gives the package:type/entry form, so the message ends in, for example,
    // id/fragment_lesson_detail_classic_mode_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

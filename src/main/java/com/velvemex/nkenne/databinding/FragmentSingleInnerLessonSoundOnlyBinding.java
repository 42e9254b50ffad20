/*
 * Binds the views of one lesson-screen layout to typed, final fields so callers need no
 * findViewById calls of their own. inflate loads the layout resource and hands its root to bind.
 * bind looks up each required child by id in a fixed order, then passes everything to the private
 * constructor. If any id is missing, bind stops at the first gap and throws a NullPointerException
 * naming that resource. A binding refers to exactly one inflated tree and holds no other state, so
 * a different tree needs a new binding from bind.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.lyrics.LrcView;

import eightbitlab.com.blurview.BlurView;

import org.imaginativeworld.whynotimagecarousel.ImageCarousel;

/**
 * Each public field is final and, once bind returns, non-null, and there are no setters. Field
 * names are the layout ids in camel case. For example, R.id.card_view_controller becomes
 * cardViewController and R.id.layout_caption_Screen becomes layoutCaptionScreen. An id with a
 * capital letter, such as BlurImageView, keeps it in the field name.
 */
public final class FragmentSingleInnerLessonSoundOnlyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object as the public field parent,
   * because bind casts the one rootView it was given for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first id bind looks up. If the layout lacks it, the error message names this id before any
   * other, even when later ids are missing too.
   */
  @NonNull
  public final BlurView BlurImageView;

  /**
   * One of two MaterialCardView fields; the other is materialCardView. Like every field here, its
   * declared type must match the class the layout uses at this id. Otherwise the assignment in
   * bind throws ClassCastException instead of the missing-id NullPointerException.
   */
  @NonNull
  public final MaterialCardView cardViewController;

  /**
   * One of four BlurView fields, with BlurImageView, recyclerViewBlurView and tutorLayoutBlurView.
   * This class only stores them and configures none of them.
   */
  @NonNull
  public final BlurView flashCardBlurView;

  @NonNull
  public final LinearLayout flashCardsLayout;

  @NonNull
  public final LinearLayout fragmentAllLessonTutorLayout;

  @NonNull
  public final MaterialButton fragmentLanguageLearnTutorChatNowButton;

  @NonNull
  public final MaterialTextView fragmentLanguageLearnTutorLanguageTextView;

  @NonNull
  public final LinearLayout fragmentLessonAllOfflineLayout;

  @NonNull
  public final ImageView fragmentLessonBackImageView;

  @NonNull
  public final CircularProgressIndicator fragmentLessonConceptsProgressIndicator;

  @NonNull
  public final MaterialTextView fragmentLessonConceptsProgressTextView;

  @NonNull
  public final FrameLayout fragmentLessonDetailActionItemLayout;

  @NonNull
  public final MaterialTextView fragmentLessonDetailClassicModeSkillsTitleTextView;

  @NonNull
  public final FrameLayout fragmentLessonDetailClassicModelQuickMarchCard;

  @NonNull
  public final FrameLayout fragmentLessonDetailClassicModelSoundTableCard;

  /**
   * The only RecyclerView here. bind attaches no adapter to it, so it shows no items until code
   * outside this class sets one.
   */
  @NonNull
  public final RecyclerView fragmentLessonDetailClassicSkillsRecyclerView;

  @NonNull
  public final ImageView fragmentLessonDetailDownloadImageView;

  /**
   * One of five CircularProgressIndicator fields. Two of them, this one and
   * fragmentLessonProgressBar, carry ProgressBar in their names while still being typed as
   * CircularProgressIndicator.
   */
  @NonNull
  public final CircularProgressIndicator fragmentLessonDetailDownloadLessonProgressBar;

  /**
   * Typed as AppCompatImageView, like fragmentLessonPreviousImageView and infoIcon, while the
   * other image fields are plain ImageView. Each type follows the layout's declared class, so
   * these three fields cannot be swapped with the ImageView ones.
   */
  @NonNull
  public final AppCompatImageView fragmentLessonDetailExpandLessonImageView;

  @NonNull
  public final FrameLayout fragmentLessonDetailFlashCardLayout;

  @NonNull
  public final MaterialTextView fragmentLessonDetailInitialDurationTextView;

  @NonNull
  public final ImageView fragmentLessonDetailShareLessonImageView;

  /**
   * The only Slider in the layout. Its range and value come from the layout or from callers; the
   * binding sets neither.
   */
  @NonNull
  public final Slider fragmentLessonDetailSlider;

  @NonNull
  public final MaterialTextView fragmentLessonDetailTotalDurationTextView;

  @NonNull
  public final ImageView fragmentLessonForwardImageView;

  @NonNull
  public final ImageView fragmentLessonForwardTenImageView;

  @NonNull
  public final ImageView fragmentLessonPlayPauseImageView;

  @NonNull
  public final AppCompatImageView fragmentLessonPreviousImageView;

  @NonNull
  public final CircularProgressIndicator fragmentLessonProgressBar;

  @NonNull
  public final ImageView fragmentLessonReplayTenImageView;

  @NonNull
  public final CircularProgressIndicator fragmentSummaryLessonNewWordsProgressIndicator;

  @NonNull
  public final MaterialTextView fragmentSummaryLessonNewWordsProgressTextView;

  @NonNull
  public final CircularProgressIndicator fragmentSummaryLessonPhrasesProgressIndicator;

  @NonNull
  public final MaterialTextView fragmentSummaryLessonPhrasesProgressTextView;

  @NonNull
  public final FrameLayout frameConcepts;

  @NonNull
  public final FrameLayout frameNewWords;

  @NonNull
  public final FrameLayout framePhrase;

  /**
   * A FragmentContainerView. bind only locates the container, and no fragment is added to it here.
   */
  @NonNull
  public final FragmentContainerView fullScreenLyricsView;

  /**
   * An ImageCarousel from an external carousel library, imported under org.imaginativeworld. It is
   * stored as found, with no data set.
   */
  @NonNull
  public final ImageCarousel icImageSlider;

  @NonNull
  public final AppCompatImageView infoIcon;

  @NonNull
  public final ConstraintLayout layoutCaptionScreen;

  @NonNull
  public final MaterialTextView lessonLessonTextView;

  @NonNull
  public final FrameLayout lessonScreenPlayButtonLayout;

  /**
   * The only field declared as plain TextView rather than MaterialTextView. Only TextView members
   * are available through it without a cast.
   */
  @NonNull
  public final TextView lessonTitleTextView;

  @NonNull
  public final ConstraintLayout llProgressData;

  /**
   * An LrcView from the app's own lyrics package. Like the other fields, it is only located here,
   * and no lyric content is loaded by this class.
   */
  @NonNull
  public final LrcView lyricsView;

  /**
   * Found by R.id.main_layout among the root's descendants, so it is a different object from
   * parent and getRoot.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final MaterialCardView materialCardView;

  @NonNull
  public final MaterialTextView materialTextView;

  /**
   * Not looked up by id: bind sets it by casting the root view. It therefore always equals
   * getRoot, and writing to it affects the whole inflated tree.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final LinearLayout practiceViewFragementLessonDetail;

  @NonNull
  public final BlurView recyclerViewBlurView;

  /**
   * The only NestedScrollView field.
   */
  @NonNull
  public final NestedScrollView scrollView4;

  @NonNull
  public final LinearLayout summaryLayoutLessonDetailSoundOnly;

  @NonNull
  public final MaterialTextView summaryLessonDescriptionTextView;

  @NonNull
  public final MaterialTextView summaryLessonTitleTextView;

  @NonNull
  public final BlurView tutorLayoutBlurView;

  @NonNull
  public final MaterialTextView txtCaptions;

  @NonNull
  public final MaterialTextView txtPractice;

  @NonNull
  public final MaterialTextView txtSummary;

  /**
   * Private, so bind is the only way to create a binding, and bind calls this only after every
   * lookup has returned a non-null view. Many parameters share a type, such as MaterialTextView
   * and FrameLayout. If two arguments of the same type were swapped at the call site, the code
   * would still compile but the fields would point at the wrong views.
   */
  private FragmentSingleInnerLessonSoundOnlyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BlurView BlurImageView, @NonNull MaterialCardView cardViewController,
      @NonNull BlurView flashCardBlurView, @NonNull LinearLayout flashCardsLayout,
      @NonNull LinearLayout fragmentAllLessonTutorLayout,
      @NonNull MaterialButton fragmentLanguageLearnTutorChatNowButton,
      @NonNull MaterialTextView fragmentLanguageLearnTutorLanguageTextView,
      @NonNull LinearLayout fragmentLessonAllOfflineLayout,
      @NonNull ImageView fragmentLessonBackImageView,
      @NonNull CircularProgressIndicator fragmentLessonConceptsProgressIndicator,
      @NonNull MaterialTextView fragmentLessonConceptsProgressTextView,
      @NonNull FrameLayout fragmentLessonDetailActionItemLayout,
      @NonNull MaterialTextView fragmentLessonDetailClassicModeSkillsTitleTextView,
      @NonNull FrameLayout fragmentLessonDetailClassicModelQuickMarchCard,
      @NonNull FrameLayout fragmentLessonDetailClassicModelSoundTableCard,
      @NonNull RecyclerView fragmentLessonDetailClassicSkillsRecyclerView,
      @NonNull ImageView fragmentLessonDetailDownloadImageView,
      @NonNull CircularProgressIndicator fragmentLessonDetailDownloadLessonProgressBar,
      @NonNull AppCompatImageView fragmentLessonDetailExpandLessonImageView,
      @NonNull FrameLayout fragmentLessonDetailFlashCardLayout,
      @NonNull MaterialTextView fragmentLessonDetailInitialDurationTextView,
      @NonNull ImageView fragmentLessonDetailShareLessonImageView,
      @NonNull Slider fragmentLessonDetailSlider,
      @NonNull MaterialTextView fragmentLessonDetailTotalDurationTextView,
      @NonNull ImageView fragmentLessonForwardImageView,
      @NonNull ImageView fragmentLessonForwardTenImageView,
      @NonNull ImageView fragmentLessonPlayPauseImageView,
      @NonNull AppCompatImageView fragmentLessonPreviousImageView,
      @NonNull CircularProgressIndicator fragmentLessonProgressBar,
      @NonNull ImageView fragmentLessonReplayTenImageView,
      @NonNull CircularProgressIndicator fragmentSummaryLessonNewWordsProgressIndicator,
      @NonNull MaterialTextView fragmentSummaryLessonNewWordsProgressTextView,
      @NonNull CircularProgressIndicator fragmentSummaryLessonPhrasesProgressIndicator,
      @NonNull MaterialTextView fragmentSummaryLessonPhrasesProgressTextView,
      @NonNull FrameLayout frameConcepts, @NonNull FrameLayout frameNewWords,
      @NonNull FrameLayout framePhrase, @NonNull FragmentContainerView fullScreenLyricsView,
      @NonNull ImageCarousel icImageSlider, @NonNull AppCompatImageView infoIcon,
      @NonNull ConstraintLayout layoutCaptionScreen, @NonNull MaterialTextView lessonLessonTextView,
      @NonNull FrameLayout lessonScreenPlayButtonLayout, @NonNull TextView lessonTitleTextView,
      @NonNull ConstraintLayout llProgressData, @NonNull LrcView lyricsView,
      @NonNull ConstraintLayout mainLayout, @NonNull MaterialCardView materialCardView,
      @NonNull MaterialTextView materialTextView, @NonNull ConstraintLayout parent,
      @NonNull LinearLayout practiceViewFragementLessonDetail,
      @NonNull BlurView recyclerViewBlurView, @NonNull NestedScrollView scrollView4,
      @NonNull LinearLayout summaryLayoutLessonDetailSoundOnly,
      @NonNull MaterialTextView summaryLessonDescriptionTextView,
      @NonNull MaterialTextView summaryLessonTitleTextView, @NonNull BlurView tutorLayoutBlurView,
      @NonNull MaterialTextView txtCaptions, @NonNull MaterialTextView txtPractice,
      @NonNull MaterialTextView txtSummary) {
    // Each assignment copies one argument into the field of the same name. Nothing is checked
    // here, because bind has already rejected missing views.
    this.rootView = rootView;
    this.BlurImageView = BlurImageView;
    this.cardViewController = cardViewController;
    this.flashCardBlurView = flashCardBlurView;
    this.flashCardsLayout = flashCardsLayout;
    this.fragmentAllLessonTutorLayout = fragmentAllLessonTutorLayout;
    this.fragmentLanguageLearnTutorChatNowButton = fragmentLanguageLearnTutorChatNowButton;
    this.fragmentLanguageLearnTutorLanguageTextView = fragmentLanguageLearnTutorLanguageTextView;
    this.fragmentLessonAllOfflineLayout = fragmentLessonAllOfflineLayout;
    this.fragmentLessonBackImageView = fragmentLessonBackImageView;
    this.fragmentLessonConceptsProgressIndicator = fragmentLessonConceptsProgressIndicator;
    this.fragmentLessonConceptsProgressTextView = fragmentLessonConceptsProgressTextView;
    this.fragmentLessonDetailActionItemLayout = fragmentLessonDetailActionItemLayout;
    this.fragmentLessonDetailClassicModeSkillsTitleTextView = fragmentLessonDetailClassicModeSkillsTitleTextView;
    this.fragmentLessonDetailClassicModelQuickMarchCard = fragmentLessonDetailClassicModelQuickMarchCard;
    this.fragmentLessonDetailClassicModelSoundTableCard = fragmentLessonDetailClassicModelSoundTableCard;
    this.fragmentLessonDetailClassicSkillsRecyclerView = fragmentLessonDetailClassicSkillsRecyclerView;
    this.fragmentLessonDetailDownloadImageView = fragmentLessonDetailDownloadImageView;
    this.fragmentLessonDetailDownloadLessonProgressBar = fragmentLessonDetailDownloadLessonProgressBar;
    this.fragmentLessonDetailExpandLessonImageView = fragmentLessonDetailExpandLessonImageView;
    this.fragmentLessonDetailFlashCardLayout = fragmentLessonDetailFlashCardLayout;
    this.fragmentLessonDetailInitialDurationTextView = fragmentLessonDetailInitialDurationTextView;
    this.fragmentLessonDetailShareLessonImageView = fragmentLessonDetailShareLessonImageView;
    this.fragmentLessonDetailSlider = fragmentLessonDetailSlider;
    this.fragmentLessonDetailTotalDurationTextView = fragmentLessonDetailTotalDurationTextView;
    this.fragmentLessonForwardImageView = fragmentLessonForwardImageView;
    this.fragmentLessonForwardTenImageView = fragmentLessonForwardTenImageView;
    this.fragmentLessonPlayPauseImageView = fragmentLessonPlayPauseImageView;
    this.fragmentLessonPreviousImageView = fragmentLessonPreviousImageView;
    this.fragmentLessonProgressBar = fragmentLessonProgressBar;
    this.fragmentLessonReplayTenImageView = fragmentLessonReplayTenImageView;
    this.fragmentSummaryLessonNewWordsProgressIndicator = fragmentSummaryLessonNewWordsProgressIndicator;
    this.fragmentSummaryLessonNewWordsProgressTextView = fragmentSummaryLessonNewWordsProgressTextView;
    this.fragmentSummaryLessonPhrasesProgressIndicator = fragmentSummaryLessonPhrasesProgressIndicator;
    this.fragmentSummaryLessonPhrasesProgressTextView = fragmentSummaryLessonPhrasesProgressTextView;
    this.frameConcepts = frameConcepts;
    this.frameNewWords = frameNewWords;
    this.framePhrase = framePhrase;
    this.fullScreenLyricsView = fullScreenLyricsView;
    this.icImageSlider = icImageSlider;
    this.infoIcon = infoIcon;
    this.layoutCaptionScreen = layoutCaptionScreen;
    this.lessonLessonTextView = lessonLessonTextView;
    this.lessonScreenPlayButtonLayout = lessonScreenPlayButtonLayout;
    this.lessonTitleTextView = lessonTitleTextView;
    this.llProgressData = llProgressData;
    this.lyricsView = lyricsView;
    this.mainLayout = mainLayout;
    this.materialCardView = materialCardView;
    this.materialTextView = materialTextView;
    this.parent = parent;
    this.practiceViewFragementLessonDetail = practiceViewFragementLessonDetail;
    this.recyclerViewBlurView = recyclerViewBlurView;
    this.scrollView4 = scrollView4;
    this.summaryLayoutLessonDetailSoundOnly = summaryLayoutLessonDetailSoundOnly;
    this.summaryLessonDescriptionTextView = summaryLessonDescriptionTextView;
    this.summaryLessonTitleTextView = summaryLessonTitleTextView;
    this.tutorLayoutBlurView = tutorLayoutBlurView;
    this.txtCaptions = txtCaptions;
    this.txtPractice = txtPractice;
    this.txtSummary = txtSummary;
  }

  /**
   * Narrows the ViewBinding return type from View to ConstraintLayout, so callers get the root's
   * layout API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the public field parent.
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then ignores the layout_* attributes on the layout's
   * root element, because there is no parent to build LayoutParams from.
   */
  @NonNull
  public static FragmentSingleInnerLessonSoundOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the parent.addView branch in the
    // three-argument overload is never reached from here.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, or parent.addView at the
   * attach step throws NullPointerException. A non-null parent with attachToParent false still
   * lets the inflater build LayoutParams for the root from that parent.
   */
  @NonNull
  public static FragmentSingleInnerLessonSoundOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. This way inflate returns the layout's own
    // root rather than parent, which is what bind needs for its ConstraintLayout cast. With true,
    // the returned view would be parent itself, and the lookups and cast would run against the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_single_inner_lesson_sound_only, parent, false);
    // Attaching here, after inflation, adds the root to parent with the LayoutParams built above.
    // Order matters: the view is added before bind runs, so a missing-id exception leaves the
    // partly bound tree already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates out of inflate unchanged, so callers see the same
    // NullPointerException or ClassCastException from both entry points.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and stops at the first one that is absent.
   * rootView must be the root of this layout, a ConstraintLayout. A different root passes the
   * lookups only if it happens to contain every id, and then still fails at the cast into parent.
   */
  @NonNull
  public static FragmentSingleInnerLessonSoundOnlyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break. At that point it
    // holds the id of the lookup that failed, which the error message then names.
    int id;
    // A labeled block: each break missingId jumps past the final return to the error code below
    // it. The label and the String variable missingId further down share a name but live in
    // different namespaces, so they do not clash.
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants and returns null when no
      // view has the id. Its generic return is assigned without an explicit cast, so a view of the
      // wrong class throws ClassCastException on this line.
      id = R.id.BlurImageView;
      BlurView BlurImageView = ViewBindings.findChildViewById(rootView, id);
      if (BlurImageView == null) {
        break missingId;
      }

      // Each step sets id before the lookup, never after. If the lookup fails, id already names
      // the missing view. For example, if card_view_controller is absent, the break leaves id
      // equal to R.id.card_view_controller.
      id = R.id.card_view_controller;
      MaterialCardView cardViewController = ViewBindings.findChildViewById(rootView, id);
      if (cardViewController == null) {
        break missingId;
      }

      id = R.id.flash_card_blur_view;
      BlurView flashCardBlurView = ViewBindings.findChildViewById(rootView, id);
      if (flashCardBlurView == null) {
        break missingId;
      }

      id = R.id.flash_cards_layout;
      LinearLayout flashCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flashCardsLayout == null) {
        break missingId;
      }

      id = R.id.fragment_all_lesson_tutor_layout;
      LinearLayout fragmentAllLessonTutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAllLessonTutorLayout == null) {
        break missingId;
      }

      id = R.id.fragment_language_learn_tutor_chat_now_button;
      MaterialButton fragmentLanguageLearnTutorChatNowButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageLearnTutorChatNowButton == null) {
        break missingId;
      }

      id = R.id.fragment_language_learn_tutor_language_text_view;
      MaterialTextView fragmentLanguageLearnTutorLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLanguageLearnTutorLanguageTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_all_offline_layout;
      LinearLayout fragmentLessonAllOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonAllOfflineLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_back_image_view;
      ImageView fragmentLessonBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_concepts_progress_indicator;
      CircularProgressIndicator fragmentLessonConceptsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonConceptsProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_concepts_progress_text_view;
      MaterialTextView fragmentLessonConceptsProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonConceptsProgressTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_action_item_layout;
      FrameLayout fragmentLessonDetailActionItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailActionItemLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_mode_skills_title_text_view;
      MaterialTextView fragmentLessonDetailClassicModeSkillsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModeSkillsTitleTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_model_quick_march_card;
      FrameLayout fragmentLessonDetailClassicModelQuickMarchCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModelQuickMarchCard == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_model_sound_table_card;
      FrameLayout fragmentLessonDetailClassicModelSoundTableCard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicModelSoundTableCard == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_classic_skills_recycler_view;
      RecyclerView fragmentLessonDetailClassicSkillsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailClassicSkillsRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_download_image_view;
      ImageView fragmentLessonDetailDownloadImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDownloadImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_download_lesson_progress_bar;
      CircularProgressIndicator fragmentLessonDetailDownloadLessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailDownloadLessonProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_expand_lesson_image_view;
      AppCompatImageView fragmentLessonDetailExpandLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailExpandLessonImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_flash_card_layout;
      FrameLayout fragmentLessonDetailFlashCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailFlashCardLayout == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_initial_duration_text_view;
      MaterialTextView fragmentLessonDetailInitialDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailInitialDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_share_lesson_image_view;
      ImageView fragmentLessonDetailShareLessonImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailShareLessonImageView == null) {
        break missingId;
      }

      // Found views are held in locals and nothing is stored until the constructor runs. So if a
      // later lookup fails, this and every earlier view are discarded and no half-built binding is
      // ever returned.
      id = R.id.fragment_lesson_detail_slider;
      Slider fragmentLessonDetailSlider = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailSlider == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_detail_total_duration_text_view;
      MaterialTextView fragmentLessonDetailTotalDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonDetailTotalDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_forward_image_view;
      ImageView fragmentLessonForwardImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonForwardImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_forward_ten_image_view;
      ImageView fragmentLessonForwardTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonForwardTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_play_pause_image_view;
      ImageView fragmentLessonPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonPlayPauseImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_previous_image_view;
      AppCompatImageView fragmentLessonPreviousImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonPreviousImageView == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_progress_bar;
      CircularProgressIndicator fragmentLessonProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_lesson_replay_ten_image_view;
      ImageView fragmentLessonReplayTenImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLessonReplayTenImageView == null) {
        break missingId;
      }

      id = R.id.fragment_summary_lesson_new_words_progress_indicator;
      CircularProgressIndicator fragmentSummaryLessonNewWordsProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSummaryLessonNewWordsProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_summary_lesson_new_words_progress_text_view;
      MaterialTextView fragmentSummaryLessonNewWordsProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSummaryLessonNewWordsProgressTextView == null) {
        break missingId;
      }

      id = R.id.fragment_summary_lesson_phrases_progress_indicator;
      CircularProgressIndicator fragmentSummaryLessonPhrasesProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSummaryLessonPhrasesProgressIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_summary_lesson_phrases_progress_text_view;
      MaterialTextView fragmentSummaryLessonPhrasesProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSummaryLessonPhrasesProgressTextView == null) {
        break missingId;
      }

      id = R.id.frame_concepts;
      FrameLayout frameConcepts = ViewBindings.findChildViewById(rootView, id);
      if (frameConcepts == null) {
        break missingId;
      }

      id = R.id.frame_new_words;
      FrameLayout frameNewWords = ViewBindings.findChildViewById(rootView, id);
      if (frameNewWords == null) {
        break missingId;
      }

      id = R.id.frame_phrase;
      FrameLayout framePhrase = ViewBindings.findChildViewById(rootView, id);
      if (framePhrase == null) {
        break missingId;
      }

      // Like every lookup here, this one requires the container to be in the layout's static tree
      // when bind runs. A view added only later at runtime would cause the missing-id exception.
      id = R.id.full_screen_lyrics_view;
      FragmentContainerView fullScreenLyricsView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLyricsView == null) {
        break missingId;
      }

      id = R.id.icImageSlider;
      ImageCarousel icImageSlider = ViewBindings.findChildViewById(rootView, id);
      if (icImageSlider == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      // The id keeps its capital letter, R.id.layout_caption_Screen, while the field drops the
      // underscores to become layoutCaptionScreen.
      id = R.id.layout_caption_Screen;
      ConstraintLayout layoutCaptionScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaptionScreen == null) {
        break missingId;
      }

      id = R.id.lesson_lesson_text_view;
      MaterialTextView lessonLessonTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonLessonTextView == null) {
        break missingId;
      }

      id = R.id.lesson_screen_play_button_layout;
      FrameLayout lessonScreenPlayButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (lessonScreenPlayButtonLayout == null) {
        break missingId;
      }

      id = R.id.lesson_title_text_view;
      TextView lessonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (lessonTitleTextView == null) {
        break missingId;
      }

      id = R.id.llProgressData;
      ConstraintLayout llProgressData = ViewBindings.findChildViewById(rootView, id);
      if (llProgressData == null) {
        break missingId;
      }

      // Because the field type is the app's LrcView, the layout must declare that exact class, or
      // a subclass of it, at this id.
      id = R.id.lyricsView;
      LrcView lyricsView = ViewBindings.findChildViewById(rootView, id);
      if (lyricsView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.materialTextView;
      MaterialTextView materialTextView = ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      // The root is not searched for by id; it is cast, so parent and getRoot refer to the same
      // object. The cast sits between lookups, so an id missing earlier in the sequence is
      // reported before a non-ConstraintLayout root would throw ClassCastException here.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.practice_view_fragement_lesson_detail;
      LinearLayout practiceViewFragementLessonDetail = ViewBindings.findChildViewById(rootView, id);
      if (practiceViewFragementLessonDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view_blur_view;
      BlurView recyclerViewBlurView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBlurView == null) {
        break missingId;
      }

      id = R.id.scrollView4;
      NestedScrollView scrollView4 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView4 == null) {
        break missingId;
      }

      id = R.id.summaryLayout_lesson_detail_sound_only;
      LinearLayout summaryLayoutLessonDetailSoundOnly = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayoutLessonDetailSoundOnly == null) {
        break missingId;
      }

      id = R.id.summary_lesson_description_text_view;
      MaterialTextView summaryLessonDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryLessonDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.summary_lesson_title_text_view;
      MaterialTextView summaryLessonTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (summaryLessonTitleTextView == null) {
        break missingId;
      }

      id = R.id.tutor_layout_blur_view;
      BlurView tutorLayoutBlurView = ViewBindings.findChildViewById(rootView, id);
      if (tutorLayoutBlurView == null) {
        break missingId;
      }

      id = R.id.txt_Captions;
      MaterialTextView txtCaptions = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptions == null) {
        break missingId;
      }

      id = R.id.txt_practice;
      MaterialTextView txtPractice = ViewBindings.findChildViewById(rootView, id);
      if (txtPractice == null) {
        break missingId;
      }

      // The last lookup. Execution reaches the return below only when all 56 views looked up by id
      // were found.
      id = R.id.txt_summary;
      MaterialTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument. It is the same object already
      // stored in the local parent, so both fields end up holding one view.
      return new FragmentSingleInnerLessonSoundOnlyBinding((ConstraintLayout) rootView,
          BlurImageView, cardViewController, flashCardBlurView, flashCardsLayout,
          fragmentAllLessonTutorLayout, fragmentLanguageLearnTutorChatNowButton,
          fragmentLanguageLearnTutorLanguageTextView, fragmentLessonAllOfflineLayout,
          fragmentLessonBackImageView, fragmentLessonConceptsProgressIndicator,
          fragmentLessonConceptsProgressTextView, fragmentLessonDetailActionItemLayout,
          fragmentLessonDetailClassicModeSkillsTitleTextView,
          fragmentLessonDetailClassicModelQuickMarchCard,
          fragmentLessonDetailClassicModelSoundTableCard,
          fragmentLessonDetailClassicSkillsRecyclerView, fragmentLessonDetailDownloadImageView,
          fragmentLessonDetailDownloadLessonProgressBar, fragmentLessonDetailExpandLessonImageView,
          fragmentLessonDetailFlashCardLayout, fragmentLessonDetailInitialDurationTextView,
          fragmentLessonDetailShareLessonImageView, fragmentLessonDetailSlider,
          fragmentLessonDetailTotalDurationTextView, fragmentLessonForwardImageView,
          fragmentLessonForwardTenImageView, fragmentLessonPlayPauseImageView,
          fragmentLessonPreviousImageView, fragmentLessonProgressBar,
          fragmentLessonReplayTenImageView, fragmentSummaryLessonNewWordsProgressIndicator,
          fragmentSummaryLessonNewWordsProgressTextView,
          fragmentSummaryLessonPhrasesProgressIndicator,
          fragmentSummaryLessonPhrasesProgressTextView, frameConcepts, frameNewWords, framePhrase,
          fullScreenLyricsView, icImageSlider, infoIcon, layoutCaptionScreen, lessonLessonTextView,
          lessonScreenPlayButtonLayout, lessonTitleTextView, llProgressData, lyricsView, mainLayout,
          materialCardView, materialTextView, parent, practiceViewFragementLessonDetail,
          recyclerViewBlurView, scrollView4, summaryLayoutLessonDetailSoundOnly,
          summaryLessonDescriptionTextView, summaryLessonTitleTextView, tutorLayoutBlurView,
          txtCaptions, txtPractice, txtSummary);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, package, type and entry. For example, if R.id.flash_card_blur_view were missing, the
    // first two lookups succeed, the third breaks, and the name ends in id/flash_card_blur_view.
    // getResourceName throws Resources.NotFoundException if the id is unknown to the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so callers catching for a missing view must
    // catch that. A wrong view class surfaces as ClassCastException instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

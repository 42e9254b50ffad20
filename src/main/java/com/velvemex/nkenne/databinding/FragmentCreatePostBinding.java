/*
 * Holds typed references to the views of the fragment_create_post layout, so callers can reach
 * each view without their own lookups. Instances come only from bind, and both inflate overloads
 * end there after inflating the layout. bind finds every required child by id, casts it to its
 * declared class, and passes them all to the private constructor, which stores them in final
 * fields. The root must be a LinearLayout and every listed id must be present with the expected
 * type, or bind throws. Fields never change after construction, so a binding stays tied to the one
 * view tree it was built from.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * this layout. The class is final and its constructor private, so the only route to an instance is
 * bind, called directly or through inflate.
 */
public final class FragmentCreatePostBinding implements ViewBinding {
    /**
     * Top-level view of the layout. It is the same object passed to bind, cast to LinearLayout
     * there, or the view produced by inflate.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field below is final and assigned once in the constructor from a lookup that
     * bind has already checked for null. Callers can therefore use these fields without null
     * checks for the binding's lifetime. Field names follow the layout ids in camel case; for
     * example, create_post_fragment_audio_layout becomes createPostFragmentAudioLayout.
     */
    @NonNull
    public final FrameLayout createPostFragmentAudioLayout;

    @NonNull
    public final MaterialTextView createPostFragmentAudioRecordingCancelTextView;

    @NonNull
    public final MaterialTextView createPostFragmentAudioRecordingDurationTextView;

    @NonNull
    public final LinearLayout createPostFragmentAudioRecordingLayout;

    @NonNull
    public final ImageView createPostFragmentAudioRecordingUploadImageView;

    @NonNull
    public final LinearLayout createPostFragmentMessageTypeLayout;

    @NonNull
    public final ImageView createPostFragmentMicSendImageView;

    @NonNull
    public final ImageView createPostFragmentPickSelectImageImageView;

    @NonNull
    public final ImageView createPostFragmentPollImageView;

    /**
     * Two MaterialButton fields exist, this one and fragmentCreatePostAddPollOptionButton, and
     * they differ only by id. Only the constructor's parameter order keeps them apart, because
     * swapping their arguments would still compile.
     */
    @NonNull
    public final MaterialButton createPostFragmentPostButton;

    @NonNull
    public final MaterialCardView createPostFragmentSelectTopicLayout;

    @NonNull
    public final LinearLayout createPostFragmentSelectTopicLayoutBackground;

    @NonNull
    public final ImageView createPostFragmentSelectTopicLayoutDropdownIcon;

    @NonNull
    public final MaterialTextView createPostFragmentSelectTopicLayoutTextView;

    /**
     * Fields from here through fragmentCreatePostWhatsNewTextField use ids beginning
     * fragment_create_post rather than create_post_fragment. Both prefixes occur in this layout,
     * so any new lookup must use the id's exact spelling.
     */
    @NonNull
    public final MaterialTextView fragmentCreatePostAddFiveOptionsTextView;

    @NonNull
    public final MaterialTextView fragmentCreatePostAddOptionsTextView;

    @NonNull
    public final MaterialButton fragmentCreatePostAddPollOptionButton;

    @NonNull
    public final ImageView fragmentCreatePostAudioLayoutCancelImageView;

    @NonNull
    public final FrameLayout fragmentCreatePostAudioLayoutPlayPauseLayout;

    @NonNull
    public final MaterialTextView fragmentCreatePostAudioLayoutPlayPauseLayoutAudioEndDurationTextView;

    @NonNull
    public final MaterialTextView fragmentCreatePostAudioLayoutPlayPauseLayoutAudioStartDurationTextView;

    @NonNull
    public final ImageView fragmentCreatePostAudioLayoutPlayPauseLayoutIconImageView;

    /**
     * Declared as the Material CircularProgressIndicator. Like the other Material types here, the
     * layout must use that class or a subclass at this id, or the cast in bind fails.
     */
    @NonNull
    public final CircularProgressIndicator fragmentCreatePostAudioProgressBar;

    /**
     * The only RecyclerView held here. Nothing in this class sets an adapter or layout manager on
     * it; the binding only stores the view.
     */
    @NonNull
    public final RecyclerView fragmentCreatePostImageRecyclerView;

    @NonNull
    public final MaterialTextView fragmentCreatePostPollEndTimeTextView;

    @NonNull
    public final MaterialTextView fragmentCreatePostQuestionTextCounterTextView;

    @NonNull
    public final MaterialTextView fragmentCreatePostQuestionTextView;

    @NonNull
    public final ImageView fragmentCreatePostTapMicRecordingImageView;

    @NonNull
    public final LinearLayout fragmentCreatePostTapMicRecordingLayout;

    @NonNull
    public final MaterialDivider fragmentCreatePostTitleDivider;

    @NonNull
    public final MaterialToolbar fragmentCreatePostToolbar;

    @NonNull
    public final MaterialTextView fragmentCreatePostWhatsNewTextCounterTextView;

    /**
     * Declared as TextInputEditText, and bind casts to that type. A view of a broader class at
     * this id, such as a plain EditText, would fail the cast with ClassCastException instead of
     * binding.
     */
    @NonNull
    public final TextInputEditText fragmentCreatePostWhatsNewTextField;

    /**
     * optionLL and toolTipIv keep their layout ids unchanged as field names, because those ids are
     * already written in camel case.
     */
    @NonNull
    public final LinearLayout optionLL;

    @NonNull
    public final ImageView toolTipIv;

    /**
     * Private, so only bind can create an instance, and bind does so only after every lookup has
     * succeeded. The parameters are positional and many share a type. When a view is added or
     * reordered, the argument list in bind must change in the same order, or views would land in
     * the wrong fields with no compile error.
     */
    private FragmentCreatePostBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout createPostFragmentAudioLayout,
            @NonNull MaterialTextView createPostFragmentAudioRecordingCancelTextView,
            @NonNull MaterialTextView createPostFragmentAudioRecordingDurationTextView,
            @NonNull LinearLayout createPostFragmentAudioRecordingLayout,
            @NonNull ImageView createPostFragmentAudioRecordingUploadImageView,
            @NonNull LinearLayout createPostFragmentMessageTypeLayout,
            @NonNull ImageView createPostFragmentMicSendImageView,
            @NonNull ImageView createPostFragmentPickSelectImageImageView,
            @NonNull ImageView createPostFragmentPollImageView,
            @NonNull MaterialButton createPostFragmentPostButton,
            @NonNull MaterialCardView createPostFragmentSelectTopicLayout,
            @NonNull LinearLayout createPostFragmentSelectTopicLayoutBackground,
            @NonNull ImageView createPostFragmentSelectTopicLayoutDropdownIcon,
            @NonNull MaterialTextView createPostFragmentSelectTopicLayoutTextView,
            @NonNull MaterialTextView fragmentCreatePostAddFiveOptionsTextView,
            @NonNull MaterialTextView fragmentCreatePostAddOptionsTextView,
            @NonNull MaterialButton fragmentCreatePostAddPollOptionButton,
            @NonNull ImageView fragmentCreatePostAudioLayoutCancelImageView,
            @NonNull FrameLayout fragmentCreatePostAudioLayoutPlayPauseLayout,
            @NonNull MaterialTextView fragmentCreatePostAudioLayoutPlayPauseLayoutAudioEndDurationTextView,
            @NonNull MaterialTextView fragmentCreatePostAudioLayoutPlayPauseLayoutAudioStartDurationTextView,
            @NonNull ImageView fragmentCreatePostAudioLayoutPlayPauseLayoutIconImageView,
            @NonNull CircularProgressIndicator fragmentCreatePostAudioProgressBar,
            @NonNull RecyclerView fragmentCreatePostImageRecyclerView,
            @NonNull MaterialTextView fragmentCreatePostPollEndTimeTextView,
            @NonNull MaterialTextView fragmentCreatePostQuestionTextCounterTextView,
            @NonNull MaterialTextView fragmentCreatePostQuestionTextView,
            @NonNull ImageView fragmentCreatePostTapMicRecordingImageView,
            @NonNull LinearLayout fragmentCreatePostTapMicRecordingLayout,
            @NonNull MaterialDivider fragmentCreatePostTitleDivider,
            @NonNull MaterialToolbar fragmentCreatePostToolbar,
            @NonNull MaterialTextView fragmentCreatePostWhatsNewTextCounterTextView,
            @NonNull TextInputEditText fragmentCreatePostWhatsNewTextField,
            @NonNull LinearLayout optionLL, @NonNull ImageView toolTipIv) {
        // Plain stores with no checks of their own. The non-null guarantee on these fields rests
        // entirely on bind's checks before this call.
        this.rootView = rootView;
        this.createPostFragmentAudioLayout = createPostFragmentAudioLayout;
        this.createPostFragmentAudioRecordingCancelTextView = createPostFragmentAudioRecordingCancelTextView;
        this.createPostFragmentAudioRecordingDurationTextView = createPostFragmentAudioRecordingDurationTextView;
        this.createPostFragmentAudioRecordingLayout = createPostFragmentAudioRecordingLayout;
        this.createPostFragmentAudioRecordingUploadImageView = createPostFragmentAudioRecordingUploadImageView;
        this.createPostFragmentMessageTypeLayout = createPostFragmentMessageTypeLayout;
        this.createPostFragmentMicSendImageView = createPostFragmentMicSendImageView;
        this.createPostFragmentPickSelectImageImageView = createPostFragmentPickSelectImageImageView;
        this.createPostFragmentPollImageView = createPostFragmentPollImageView;
        this.createPostFragmentPostButton = createPostFragmentPostButton;
        this.createPostFragmentSelectTopicLayout = createPostFragmentSelectTopicLayout;
        this.createPostFragmentSelectTopicLayoutBackground = createPostFragmentSelectTopicLayoutBackground;
        this.createPostFragmentSelectTopicLayoutDropdownIcon = createPostFragmentSelectTopicLayoutDropdownIcon;
        this.createPostFragmentSelectTopicLayoutTextView = createPostFragmentSelectTopicLayoutTextView;
        this.fragmentCreatePostAddFiveOptionsTextView = fragmentCreatePostAddFiveOptionsTextView;
        this.fragmentCreatePostAddOptionsTextView = fragmentCreatePostAddOptionsTextView;
        this.fragmentCreatePostAddPollOptionButton = fragmentCreatePostAddPollOptionButton;
        this.fragmentCreatePostAudioLayoutCancelImageView = fragmentCreatePostAudioLayoutCancelImageView;
        this.fragmentCreatePostAudioLayoutPlayPauseLayout = fragmentCreatePostAudioLayoutPlayPauseLayout;
        this.fragmentCreatePostAudioLayoutPlayPauseLayoutAudioEndDurationTextView = fragmentCreatePostAudioLayoutPlayPauseLayoutAudioEndDurationTextView;
        this.fragmentCreatePostAudioLayoutPlayPauseLayoutAudioStartDurationTextView = fragmentCreatePostAudioLayoutPlayPauseLayoutAudioStartDurationTextView;
        this.fragmentCreatePostAudioLayoutPlayPauseLayoutIconImageView = fragmentCreatePostAudioLayoutPlayPauseLayoutIconImageView;
        this.fragmentCreatePostAudioProgressBar = fragmentCreatePostAudioProgressBar;
        this.fragmentCreatePostImageRecyclerView = fragmentCreatePostImageRecyclerView;
        this.fragmentCreatePostPollEndTimeTextView = fragmentCreatePostPollEndTimeTextView;
        this.fragmentCreatePostQuestionTextCounterTextView = fragmentCreatePostQuestionTextCounterTextView;
        this.fragmentCreatePostQuestionTextView = fragmentCreatePostQuestionTextView;
        this.fragmentCreatePostTapMicRecordingImageView = fragmentCreatePostTapMicRecordingImageView;
        this.fragmentCreatePostTapMicRecordingLayout = fragmentCreatePostTapMicRecordingLayout;
        this.fragmentCreatePostTitleDivider = fragmentCreatePostTitleDivider;
        this.fragmentCreatePostToolbar = fragmentCreatePostToolbar;
        this.fragmentCreatePostWhatsNewTextCounterTextView = fragmentCreatePostWhatsNewTextCounterTextView;
        this.fragmentCreatePostWhatsNewTextField = fragmentCreatePostWhatsNewTextField;
        this.optionLL = optionLL;
        this.toolTipIv = toolTipIv;
    }

    /**
     * Returns the stored root with the covariant type LinearLayout, so callers can use
     * LinearLayout methods without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. The layout is inflated without a parent to supply layout
     * params, and nothing is attached.
     */
    @NonNull
    public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false for attachToParent means the null parent is never dereferenced by addView.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because it is
     * dereferenced for addView. With a null parent and false, this behaves like the one-argument
     * form.
     */
    @NonNull
    public static FragmentCreatePostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root.
        // Passing true would make LayoutInflater return the parent instead, and bind would then
        // search and cast the wrong view. A non-null parent still supplies layout params for the
        // root.
        View root = inflater.inflate(R.layout.fragment_create_post, parent, false);
        // Attaching by hand after inflation gives the same view hierarchy as inflating with
        // attachment. It also keeps root pointing at the inflated layout rather than at parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. If a required view is missing, the root has already been
        // added to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Works on any already-inflated view, not only one from inflate. It either returns a binding
     * or throws; it never returns null. Lookups use ViewBindings.findChildViewById, which searches
     * the views below rootView and does not match rootView itself.
     */
    @NonNull
    public static FragmentCreatePostBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one ends the search
        // and its id is reported.
        int id;
        // The labeled block turns each failed check into a jump past the successful return. Code
        // after the block is therefore reached only when some lookup came back null.
        missingId: {
            // id is set before each lookup, not after, so at any break it still holds the id that
            // was just searched. For example, if every view up to the post button is found but
            // create_post_fragment_post_button is absent, id equals
            // R.id.create_post_fragment_post_button at the break, and the exception names that
            // resource.
            id = R.id.create_post_fragment_audio_layout;
            // The cast is checked only when a view is found. A view with this id but of another
            // class fails here with ClassCastException rather than the missing-view exception. A
            // null result passes the cast and is caught by the check below.
            FrameLayout createPostFragmentAudioLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            // Every lookup has this same null check, and none of these views is treated as
            // optional. Removing any of them from the layout makes bind throw.
            if (createPostFragmentAudioLayout == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_audio_recording_cancel_text_view;
            MaterialTextView createPostFragmentAudioRecordingCancelTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentAudioRecordingCancelTextView == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_audio_recording_duration_text_view;
            MaterialTextView createPostFragmentAudioRecordingDurationTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentAudioRecordingDurationTextView == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_audio_recording_layout;
            LinearLayout createPostFragmentAudioRecordingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentAudioRecordingLayout == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_audio_recording_upload_image_view;
            ImageView createPostFragmentAudioRecordingUploadImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentAudioRecordingUploadImageView == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_message_type_layout;
            LinearLayout createPostFragmentMessageTypeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentMessageTypeLayout == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_mic_send_image_view;
            ImageView createPostFragmentMicSendImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentMicSendImageView == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_pick_select_image_image_view;
            ImageView createPostFragmentPickSelectImageImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentPickSelectImageImageView == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_poll_image_view;
            ImageView createPostFragmentPollImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentPollImageView == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_post_button;
            MaterialButton createPostFragmentPostButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentPostButton == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_select_topic_layout;
            MaterialCardView createPostFragmentSelectTopicLayout = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentSelectTopicLayout == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_select_topic_layout_background;
            LinearLayout createPostFragmentSelectTopicLayoutBackground = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentSelectTopicLayoutBackground == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_select_topic_layout_dropdown_icon;
            ImageView createPostFragmentSelectTopicLayoutDropdownIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentSelectTopicLayoutDropdownIcon == null) {
                break missingId;
            }

            id = R.id.create_post_fragment_select_topic_layout_text_view;
            MaterialTextView createPostFragmentSelectTopicLayoutTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (createPostFragmentSelectTopicLayoutTextView == null) {
                break missingId;
            }

            // Checks run in the order written here. When several views are missing, only the first
            // in this sequence is reported, and the next one surfaces only after that one is
            // restored.
            id = R.id.fragment_create_post_add_five_options_text_view;
            MaterialTextView fragmentCreatePostAddFiveOptionsTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAddFiveOptionsTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_add_options_text_view;
            MaterialTextView fragmentCreatePostAddOptionsTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAddOptionsTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_add_poll_option_button;
            MaterialButton fragmentCreatePostAddPollOptionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAddPollOptionButton == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_audio_layout_cancel_image_view;
            ImageView fragmentCreatePostAudioLayoutCancelImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAudioLayoutCancelImageView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_audio_layout_play_pause_layout;
            FrameLayout fragmentCreatePostAudioLayoutPlayPauseLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAudioLayoutPlayPauseLayout == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_audio_layout_play_pause_layout_audio_end_duration_text_view;
            MaterialTextView fragmentCreatePostAudioLayoutPlayPauseLayoutAudioEndDurationTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAudioLayoutPlayPauseLayoutAudioEndDurationTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_audio_layout_play_pause_layout_audio_start_duration_text_view;
            MaterialTextView fragmentCreatePostAudioLayoutPlayPauseLayoutAudioStartDurationTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAudioLayoutPlayPauseLayoutAudioStartDurationTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_audio_layout_play_pause_layout_icon_image_view;
            ImageView fragmentCreatePostAudioLayoutPlayPauseLayoutIconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAudioLayoutPlayPauseLayoutIconImageView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_audio_progress_bar;
            CircularProgressIndicator fragmentCreatePostAudioProgressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostAudioProgressBar == null) {
                break missingId;
            }

            // A null here stops binding like any other lookup. The RecyclerView is required even
            // though its content is filled in elsewhere.
            id = R.id.fragment_create_post_image_recycler_view;
            RecyclerView fragmentCreatePostImageRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostImageRecyclerView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_poll_end_time_text_view;
            MaterialTextView fragmentCreatePostPollEndTimeTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostPollEndTimeTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_question_text_counter_text_view;
            MaterialTextView fragmentCreatePostQuestionTextCounterTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostQuestionTextCounterTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_question_text_view;
            MaterialTextView fragmentCreatePostQuestionTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostQuestionTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_tap_mic_recording_image_view;
            ImageView fragmentCreatePostTapMicRecordingImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostTapMicRecordingImageView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_tap_mic_recording_layout;
            LinearLayout fragmentCreatePostTapMicRecordingLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostTapMicRecordingLayout == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_title_divider;
            MaterialDivider fragmentCreatePostTitleDivider = (MaterialDivider) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostTitleDivider == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_toolbar;
            MaterialToolbar fragmentCreatePostToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostToolbar == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_whats_new_text_counter_text_view;
            MaterialTextView fragmentCreatePostWhatsNewTextCounterTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostWhatsNewTextCounterTextView == null) {
                break missingId;
            }

            id = R.id.fragment_create_post_whats_new_text_field;
            TextInputEditText fragmentCreatePostWhatsNewTextField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (fragmentCreatePostWhatsNewTextField == null) {
                break missingId;
            }

            id = R.id.optionLL;
            LinearLayout optionLL = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (optionLL == null) {
                break missingId;
            }

            // Last lookup. Only after it succeeds does control reach the constructor call below.
            id = R.id.toolTipIv;
            ImageView toolTipIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (toolTipIv == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only at this point, after all children were found.
            // A root of another type therefore fails with ClassCastException here, even when every
            // child exists. The arguments must stay in the constructor's parameter order.
            return new FragmentCreatePostBinding((LinearLayout) rootView, createPostFragmentAudioLayout,
                    createPostFragmentAudioRecordingCancelTextView,
                    createPostFragmentAudioRecordingDurationTextView,
                    createPostFragmentAudioRecordingLayout,
                    createPostFragmentAudioRecordingUploadImageView,
                    createPostFragmentMessageTypeLayout, createPostFragmentMicSendImageView,
                    createPostFragmentPickSelectImageImageView, createPostFragmentPollImageView,
                    createPostFragmentPostButton, createPostFragmentSelectTopicLayout,
                    createPostFragmentSelectTopicLayoutBackground,
                    createPostFragmentSelectTopicLayoutDropdownIcon,
                    createPostFragmentSelectTopicLayoutTextView,
                    fragmentCreatePostAddFiveOptionsTextView,
                    fragmentCreatePostAddOptionsTextView, fragmentCreatePostAddPollOptionButton,
                    fragmentCreatePostAudioLayoutCancelImageView,
                    fragmentCreatePostAudioLayoutPlayPauseLayout,
                    fragmentCreatePostAudioLayoutPlayPauseLayoutAudioEndDurationTextView,
                    fragmentCreatePostAudioLayoutPlayPauseLayoutAudioStartDurationTextView,
                    fragmentCreatePostAudioLayoutPlayPauseLayoutIconImageView,
                    fragmentCreatePostAudioProgressBar, fragmentCreatePostImageRecyclerView,
                    fragmentCreatePostPollEndTimeTextView,
                    fragmentCreatePostQuestionTextCounterTextView, fragmentCreatePostQuestionTextView,
                    fragmentCreatePostTapMicRecordingImageView,
                    fragmentCreatePostTapMicRecordingLayout, fragmentCreatePostTitleDivider,
                    fragmentCreatePostToolbar, fragmentCreatePostWhatsNewTextCounterTextView,
                    fragmentCreatePostWhatsNewTextField, optionLL, toolTipIv);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, giving package, type and entry, so the message does not show a raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException signals the missing view. Its message ends with the resource name
        // from the line above, so a failing layout shows which id has to be added back.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

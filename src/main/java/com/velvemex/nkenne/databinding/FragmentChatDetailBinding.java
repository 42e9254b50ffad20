/*
 * Binds the fragment_chat_detail layout, whose root is a FrameLayout, to eighteen typed final
 * fields, including two views of the app's own FadingSnackBar and MyCircleImageView classes. Both
 * inflate overloads build the tree from that layout and end in bind. bind resolves each child by
 * id in a fixed order, then passes them all to the private constructor in one call. Because
 * construction happens only after every lookup succeeded, no field of a returned binding is ever
 * null. Any absent id instead ends bind with a NullPointerException carrying that id's resource
 * name.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;
import com.velvemex.nkenne.customView.FadingSnackBar;
import com.velvemex.nkenne.customView.MyCircleImageView;

public final class FragmentChatDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree; private so callers reach it only through getRoot, typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field below is final and set once by the constructor from a view that bind found
   * under the root, so it stays tied to that one inflated tree.
   */
  @NonNull
  public final ImageView fragmentChatDetailAttachFileImageView;

  @NonNull
  public final ImageView fragmentChatDetailBackImageView;

  @NonNull
  public final FrameLayout fragmentChatDetailCenteredView;

  @NonNull
  public final MaterialTextView fragmentChatDetailDurationTextView;

  /**
   * Typed as the app's own FadingSnackBar class, so the view carrying this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final FadingSnackBar fragmentChatDetailFadingSnackbar;

  @NonNull
  public final TextInputEditText fragmentChatDetailMessageInputEditText;

  @NonNull
  public final LinearLayout fragmentChatDetailMessageTypeLayout;

  @NonNull
  public final ImageView fragmentChatDetailMicSendImageView;

  /**
   * Declared as an ImageView, so bind needs the view with the
   * fragment_chat_detail_microphone_layout id to be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView fragmentChatDetailMicrophoneLayout;

  @NonNull
  public final LinearLayout fragmentChatDetailNoMessageLayout;

  /**
   * Typed as the app's own MyCircleImageView, which bind fetches like any other child view.
   */
  @NonNull
  public final MyCircleImageView fragmentChatDetailOtherPersonImageView;

  @NonNull
  public final MaterialTextView fragmentChatDetailOtherPersonNameTextView;

  @NonNull
  public final CircularProgressIndicator fragmentChatDetailProgressBar;

  @NonNull
  public final RecyclerView fragmentChatDetailRecyclerView;

  @NonNull
  public final LinearLayout fragmentChatDetailRestrictedLayout;

  @NonNull
  public final FrameLayout fragmentChatDetailSendMessageLayout;

  @NonNull
  public final LinearLayout fragmentChatDetailVideoRecordingLayout;

  @NonNull
  public final MaterialTextView fragmentChatRecordingCancelTextView;

  /**
   * Private, leaving bind as the single entry point; it copies the nineteen references as given
   * with no checks, since bind has already ensured none is null.
   */
  private FragmentChatDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentChatDetailAttachFileImageView,
      @NonNull ImageView fragmentChatDetailBackImageView,
      @NonNull FrameLayout fragmentChatDetailCenteredView,
      @NonNull MaterialTextView fragmentChatDetailDurationTextView,
      @NonNull FadingSnackBar fragmentChatDetailFadingSnackbar,
      @NonNull TextInputEditText fragmentChatDetailMessageInputEditText,
      @NonNull LinearLayout fragmentChatDetailMessageTypeLayout,
      @NonNull ImageView fragmentChatDetailMicSendImageView,
      @NonNull ImageView fragmentChatDetailMicrophoneLayout,
      @NonNull LinearLayout fragmentChatDetailNoMessageLayout,
      @NonNull MyCircleImageView fragmentChatDetailOtherPersonImageView,
      @NonNull MaterialTextView fragmentChatDetailOtherPersonNameTextView,
      @NonNull CircularProgressIndicator fragmentChatDetailProgressBar,
      @NonNull RecyclerView fragmentChatDetailRecyclerView,
      @NonNull LinearLayout fragmentChatDetailRestrictedLayout,
      @NonNull FrameLayout fragmentChatDetailSendMessageLayout,
      @NonNull LinearLayout fragmentChatDetailVideoRecordingLayout,
      @NonNull MaterialTextView fragmentChatRecordingCancelTextView) {
    this.rootView = rootView;
    this.fragmentChatDetailAttachFileImageView = fragmentChatDetailAttachFileImageView;
    this.fragmentChatDetailBackImageView = fragmentChatDetailBackImageView;
    this.fragmentChatDetailCenteredView = fragmentChatDetailCenteredView;
    this.fragmentChatDetailDurationTextView = fragmentChatDetailDurationTextView;
    this.fragmentChatDetailFadingSnackbar = fragmentChatDetailFadingSnackbar;
    this.fragmentChatDetailMessageInputEditText = fragmentChatDetailMessageInputEditText;
    this.fragmentChatDetailMessageTypeLayout = fragmentChatDetailMessageTypeLayout;
    this.fragmentChatDetailMicSendImageView = fragmentChatDetailMicSendImageView;
    this.fragmentChatDetailMicrophoneLayout = fragmentChatDetailMicrophoneLayout;
    this.fragmentChatDetailNoMessageLayout = fragmentChatDetailNoMessageLayout;
    this.fragmentChatDetailOtherPersonImageView = fragmentChatDetailOtherPersonImageView;
    this.fragmentChatDetailOtherPersonNameTextView = fragmentChatDetailOtherPersonNameTextView;
    this.fragmentChatDetailProgressBar = fragmentChatDetailProgressBar;
    this.fragmentChatDetailRecyclerView = fragmentChatDetailRecyclerView;
    this.fragmentChatDetailRestrictedLayout = fragmentChatDetailRestrictedLayout;
    this.fragmentChatDetailSendMessageLayout = fragmentChatDetailSendMessageLayout;
    this.fragmentChatDetailVideoRecordingLayout = fragmentChatDetailVideoRecordingLayout;
    this.fragmentChatRecordingCancelTextView = fragmentChatRecordingCancelTextView;
  }

  /**
   * Returns the FrameLayout that bind received, which after inflate is the layout's own root and
   * not the parent passed in.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the returned root carries no container
   * layout params and has to be added to a view tree by the caller.
   */
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and attaches by hand afterwards, so the inflater returns the
   * layout root for bind rather than the parent. A true attachToParent therefore requires a
   * non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentChatDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_chat_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout, because the constructor call casts it. Lookups follow field
   * order, so only the first absent id is reported: with the snackbar and the recycler view both
   * missing, id still holds R.id.fragment_chat_detail_fading_snackbar when the block is left.
   */
  @NonNull
  public static FragmentChatDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still held in "id".
    int id;
    missingId: {
      id = R.id.fragment_chat_detail_attach_file_image_view;
      // findChildViewById yields null when the id is not found under rootView; a view with the
      // right id but the wrong class makes the assignment throw ClassCastException before any null
      // check runs.
      ImageView fragmentChatDetailAttachFileImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailAttachFileImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_back_image_view;
      ImageView fragmentChatDetailBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailBackImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_centered_view;
      FrameLayout fragmentChatDetailCenteredView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailCenteredView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_duration_text_view;
      MaterialTextView fragmentChatDetailDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailDurationTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_fading_snackbar;
      // The snackbar is checked like the platform views; an absent
      // fragment_chat_detail_fading_snackbar id stops bind here with its resource name in the
      // message.
      FadingSnackBar fragmentChatDetailFadingSnackbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailFadingSnackbar == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_message_input_edit_text;
      TextInputEditText fragmentChatDetailMessageInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailMessageInputEditText == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_message_type_layout;
      LinearLayout fragmentChatDetailMessageTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailMessageTypeLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_mic_send_image_view;
      ImageView fragmentChatDetailMicSendImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailMicSendImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_microphone_layout;
      ImageView fragmentChatDetailMicrophoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailMicrophoneLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_no_message_layout;
      LinearLayout fragmentChatDetailNoMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailNoMessageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_other_person_image_view;
      MyCircleImageView fragmentChatDetailOtherPersonImageView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailOtherPersonImageView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_other_person_name_text_view;
      MaterialTextView fragmentChatDetailOtherPersonNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailOtherPersonNameTextView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_progress_bar;
      CircularProgressIndicator fragmentChatDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_recycler_view;
      RecyclerView fragmentChatDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_restricted_layout;
      LinearLayout fragmentChatDetailRestrictedLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailRestrictedLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_send_message_layout;
      FrameLayout fragmentChatDetailSendMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailSendMessageLayout == null) {
        break missingId;
      }

      id = R.id.fragment_chat_detail_video_recording_layout;
      LinearLayout fragmentChatDetailVideoRecordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatDetailVideoRecordingLayout == null) {
        break missingId;
      }

      // Last of the eighteen checks; passing it means every local view above is non-null.
      id = R.id.fragment_chat_recording_cancel_text_view;
      MaterialTextView fragmentChatRecordingCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentChatRecordingCancelTextView == null) {
        break missingId;
      }

      // Only reached with all eighteen lookups non-null; the FrameLayout cast throws
      // ClassCastException if the layout's root is some other ViewGroup.
      return new FragmentChatDetailBinding((FrameLayout) rootView,
          fragmentChatDetailAttachFileImageView, fragmentChatDetailBackImageView,
          fragmentChatDetailCenteredView, fragmentChatDetailDurationTextView,
          fragmentChatDetailFadingSnackbar, fragmentChatDetailMessageInputEditText,
          fragmentChatDetailMessageTypeLayout, fragmentChatDetailMicSendImageView,
          fragmentChatDetailMicrophoneLayout, fragmentChatDetailNoMessageLayout,
          fragmentChatDetailOtherPersonImageView, fragmentChatDetailOtherPersonNameTextView,
          fragmentChatDetailProgressBar, fragmentChatDetailRecyclerView,
          fragmentChatDetailRestrictedLayout, fragmentChatDetailSendMessageLayout,
          fragmentChatDetailVideoRecordingLayout, fragmentChatRecordingCancelTextView);
    }
    // Turns the numeric id into its full resource name, e.g.
    // "com.velvemex.nkenne:id/fragment_chat_detail_recycler_view", so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees callers of bind and both inflate overloads
    // never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

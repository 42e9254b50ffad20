/*
 * Gives the video preview screen typed access to its player view, progress indicator, name text,
 * and cancel, play/pause and send controls, all found under a LinearLayout root. inflate builds
 * the tree from R.layout.fragment_video_preview and passes it to bind, which checks seven IDs in
 * order. The first ID with no matching view aborts with a NullPointerException naming that ID, and
 * no binding is created. When all are found, the private constructor stores them in public final
 * fields that stay fixed for the life of the object.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentVideoPreviewBinding implements ViewBinding {

    public final FrameLayout fragmentVideoPreviewCancelLayout;
    public final MaterialTextView fragmentVideoPreviewNameTextView;
    public final ImageView fragmentVideoPreviewPlayPauseImageView;
    public final FrameLayout fragmentVideoPreviewPlayPauseLayout;
    /**
     * Only the view reference is kept here; nothing in this class connects a player to it.
     */
    public final StyledPlayerView fragmentVideoPreviewPlayerView;
    public final CircularProgressIndicator fragmentVideoPreviewProgressBar;
    public final ImageView fragmentVideoPreviewSendImageView;
    /**
     * Returned by getRoot; bind fills it with the same view it was given, cast to LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Private, so bind is the only way to an instance and its null checks cannot be skipped.
     */
    private FragmentVideoPreviewBinding(
            LinearLayout rootView,
            FrameLayout fragmentVideoPreviewCancelLayout,
            MaterialTextView fragmentVideoPreviewNameTextView,
            ImageView fragmentVideoPreviewPlayPauseImageView,
            FrameLayout fragmentVideoPreviewPlayPauseLayout,
            StyledPlayerView fragmentVideoPreviewPlayerView,
            CircularProgressIndicator fragmentVideoPreviewProgressBar,
            ImageView fragmentVideoPreviewSendImageView
    ) {
        this.rootView = rootView;
        this.fragmentVideoPreviewCancelLayout = fragmentVideoPreviewCancelLayout;
        this.fragmentVideoPreviewNameTextView = fragmentVideoPreviewNameTextView;
        this.fragmentVideoPreviewPlayPauseImageView = fragmentVideoPreviewPlayPauseImageView;
        this.fragmentVideoPreviewPlayPauseLayout = fragmentVideoPreviewPlayPauseLayout;
        this.fragmentVideoPreviewPlayerView = fragmentVideoPreviewPlayerView;
        this.fragmentVideoPreviewProgressBar = fragmentVideoPreviewProgressBar;
        this.fragmentVideoPreviewSendImageView = fragmentVideoPreviewSendImageView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the returned root has no container-derived layout
     * parameters until the caller places it.
     */
    public static FragmentVideoPreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoPreviewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attach false lets parent supply layout parameters while the inflater
        // still returns the layout's own root.
        View root = inflater.inflate(R.layout.fragment_video_preview, parent, false);
        if (attachToParent) {
            // Done by hand after inflating; with attachToParent true, parent must not be null or
            // this call throws NullPointerException.
            parent.addView(root);
        }
        // If bind throws, the root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    public static FragmentVideoPreviewBinding bind(View rootView) {
        // Tracks the current lookup so that the ID in the error message is the one that failed.
        int id;
        // Leaving this labelled block by break is the only way to reach the throw below, because a
        // full set of matches returns from inside it.
        missingId:
        {
            id = R.id.fragment_video_preview_cancel_layout;
            FrameLayout fragmentVideoPreviewCancelLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoPreviewCancelLayout == null) {
                break missingId;
            }

            id = R.id.fragment_video_preview_name_text_view;
            MaterialTextView fragmentVideoPreviewNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoPreviewNameTextView == null) {
                break missingId;
            }

            id = R.id.fragment_video_preview_play_pause_image_view;
            ImageView fragmentVideoPreviewPlayPauseImageView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoPreviewPlayPauseImageView == null) {
                break missingId;
            }

            id = R.id.fragment_video_preview_play_pause_layout;
            FrameLayout fragmentVideoPreviewPlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoPreviewPlayPauseLayout == null) {
                break missingId;
            }

            id = R.id.fragment_video_preview_player_view;
            // The player view's class comes from this variable's type; a view with this ID of
            // another class throws ClassCastException instead of being treated as missing.
            StyledPlayerView fragmentVideoPreviewPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoPreviewPlayerView == null) {
                break missingId;
            }

            id = R.id.fragment_video_preview_progress_bar;
            CircularProgressIndicator fragmentVideoPreviewProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoPreviewProgressBar == null) {
                break missingId;
            }

            id = R.id.fragment_video_preview_send_image_view;
            ImageView fragmentVideoPreviewSendImageView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentVideoPreviewSendImageView == null) {
                break missingId;
            }

            // The root cast runs only after all seven lookups pass, so a layout whose root is not
            // a LinearLayout fails here with ClassCastException.
            return new FragmentVideoPreviewBinding((LinearLayout) rootView,
                    fragmentVideoPreviewCancelLayout, fragmentVideoPreviewNameTextView,
                    fragmentVideoPreviewPlayPauseImageView, fragmentVideoPreviewPlayPauseLayout,
                    fragmentVideoPreviewPlayerView, fragmentVideoPreviewProgressBar,
                    fragmentVideoPreviewSendImageView);
        }
        // getResourceName yields "package:type/entry"; if only the progress bar is missing, the
        // message ends in ":id/fragment_video_preview_progress_bar". With several views missing,
        // only the first in lookup order appears.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

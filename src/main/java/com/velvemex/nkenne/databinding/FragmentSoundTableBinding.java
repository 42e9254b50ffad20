/*
 * Holds typed references to seven views of the sound table layout, plus its LinearLayout root,
 * each confirmed present before the object exists. The inflate overloads build the view tree from
 * R.layout.fragment_sound_table and pass it to bind. bind looks up each child ID in a fixed order
 * and calls the private constructor only when every lookup has found a view. Because the fields
 * are final and set once, a caller can read them for as long as it keeps the binding.
 */
package com.velvemex.nkenne.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.velvemex.nkenne.R;

public final class FragmentSoundTableBinding implements ViewBinding {

    /**
     * Every public field is non-null after construction, since bind reaches the constructor only
     * after each of its null checks has passed.
     */
    public final FrameLayout fragmentSoundTableCancelImageLayout;
    public final MaterialButton fragmentSoundTableGotItButton;
    public final MaterialTextView fragmentSoundTableLanguageNameTextView;
    public final MaterialTextView fragmentSoundTableLetterLanguageTextView;
    public final LinearLayout fragmentSoundTableLetterLayout;
    public final LinearLayout fragmentSoundTablePageAvailableSoonLayout;
    public final RecyclerView fragmentSoundTableRecyclerView;
    private final LinearLayout rootView;

    private FragmentSoundTableBinding(
            LinearLayout rootView,
            FrameLayout fragmentSoundTableCancelImageLayout,
            MaterialButton fragmentSoundTableGotItButton,
            MaterialTextView fragmentSoundTableLanguageNameTextView,
            MaterialTextView fragmentSoundTableLetterLanguageTextView,
            LinearLayout fragmentSoundTableLetterLayout,
            LinearLayout fragmentSoundTablePageAvailableSoonLayout,
            RecyclerView fragmentSoundTableRecyclerView
    ) {
        this.rootView = rootView;
        this.fragmentSoundTableCancelImageLayout = fragmentSoundTableCancelImageLayout;
        this.fragmentSoundTableGotItButton = fragmentSoundTableGotItButton;
        this.fragmentSoundTableLanguageNameTextView = fragmentSoundTableLanguageNameTextView;
        this.fragmentSoundTableLetterLanguageTextView = fragmentSoundTableLetterLanguageTextView;
        this.fragmentSoundTableLetterLayout = fragmentSoundTableLetterLayout;
        this.fragmentSoundTablePageAvailableSoonLayout = fragmentSoundTablePageAvailableSoonLayout;
        this.fragmentSoundTableRecyclerView = fragmentSoundTableRecyclerView;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout so callers need no cast; it is the same
     * view that bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is built without a container to supply its layout
     * parameters and stays unattached until the caller adds it somewhere.
     */
    public static FragmentSoundTableBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSoundTableBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach set to false even when attachToParent is true, because attaching
        // here would make the inflater return parent instead of the layout's own root, which bind
        // needs.
        View root = inflater.inflate(R.layout.fragment_sound_table, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException
            // before any lookup runs.
            parent.addView(root);
        }
        // Binding happens after attaching, so a missing child leaves the inflated view inside
        // parent while the exception propagates.
        return bind(root);
    }

    public static FragmentSoundTableBinding bind(View rootView) {
        // Reassigned before each lookup so that, after a break, it still names the view whose
        // lookup failed.
        int id;
        // A break leaves this block and falls through to the error path, while success ends in the
        // return inside it, so control never reaches the throw after a full match.
        missingId:
        {
            id = R.id.fragment_sound_table_cancel_image_layout;
            // The generic result type comes from this variable, so a view with this ID but another
            // class throws ClassCastException here instead of counting as missing.
            FrameLayout fragmentSoundTableCancelImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSoundTableCancelImageLayout == null) {
                break missingId;
            }

            id = R.id.fragment_sound_table_got_it_button;
            MaterialButton fragmentSoundTableGotItButton = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSoundTableGotItButton == null) {
                break missingId;
            }

            id = R.id.fragment_sound_table_language_name_text_view;
            MaterialTextView fragmentSoundTableLanguageNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSoundTableLanguageNameTextView == null) {
                break missingId;
            }

            id = R.id.fragment_sound_table_letter_language_text_view;
            MaterialTextView fragmentSoundTableLetterLanguageTextView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSoundTableLetterLanguageTextView == null) {
                break missingId;
            }

            id = R.id.fragment_sound_table_letter_layout;
            LinearLayout fragmentSoundTableLetterLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSoundTableLetterLayout == null) {
                break missingId;
            }

            id = R.id.fragment_sound_table_page_available_soon_layout;
            LinearLayout fragmentSoundTablePageAvailableSoonLayout = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSoundTablePageAvailableSoonLayout == null) {
                break missingId;
            }

            id = R.id.fragment_sound_table_recycler_view;
            RecyclerView fragmentSoundTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (fragmentSoundTableRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, and it runs only after all
            // seven children are found, so a wrong root type shows up as ClassCastException rather
            // than as the missing-view message.
            return new FragmentSoundTableBinding((LinearLayout) rootView, fragmentSoundTableCancelImageLayout,
                    fragmentSoundTableGotItButton, fragmentSoundTableLanguageNameTextView,
                    fragmentSoundTableLetterLanguageTextView, fragmentSoundTableLetterLayout,
                    fragmentSoundTablePageAvailableSoonLayout, fragmentSoundTableRecyclerView);
        }
        // Only the first missing view in lookup order is reported: if both the got-it button and
        // the recycler view are absent, id holds R.id.fragment_sound_table_got_it_button and the
        // message ends in ":id/fragment_sound_table_got_it_button" after the package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

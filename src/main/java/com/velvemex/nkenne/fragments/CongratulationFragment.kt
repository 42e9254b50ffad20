/*
 * Shows a completion screen whose title and exit target both depend on the isFromQuickMatch
 * navigation argument, choosing quick match or flash cards. The clear icon and the done button run
 * the same branch, so either control pops the back stack to the same destination.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.popBackStack

class CongratulationFragment : BaseFragment() {
    /**
     * Parsed lazily from the fragment's arguments, so it is first read in onViewCreated and the
     * click handlers, after the arguments exist.
     */
    private val args: CongratulationFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = R.layout.fragment_congratulation

    /**
     * Left empty; all view setup happens in onViewCreated on the inflated layout.
     */
    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialTextView>(R.id.fragment_flash_card_congratulation_title_text_view)
            .text = getString(if (args.isFromQuickMatch) R.string.quick_match else R.string.flash_cards)

        view.findViewById<ImageView>(R.id.fragment_flash_card_congratulation_clear_image_view)
            .setOnClickListener {
                if(args.isFromQuickMatch) {
                    popBackStack(R.id.skill_detail_navigation)
                } else {
                    popBackStack(R.id.flash_card_chooser_navigation_id)
                }
            }
        view.findViewById<MaterialButton>(R.id.fragment_flash_card_congratulation_done_button)
            .setOnClickListener {
                if(args.isFromQuickMatch) {
                    popBackStack(R.id.skill_detail_navigation)
                } else {
                    popBackStack(R.id.flash_card_chooser_navigation_id)
                }
            }
    }
}

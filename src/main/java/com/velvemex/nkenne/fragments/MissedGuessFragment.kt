/*
 * Shows a notice after missed answers, with its title and subtitle worded for either flash cards
 * or quick match depending on the navigation argument. A back press or a tap anywhere on the view
 * sets the previous entry's refresh flag and then navigates up.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R

class MissedGuessFragment:BaseFragment(){
    override fun getLayoutResId(): Int {
        return R.layout.fragment_missed_guess
    }

    /**
     * Read lazily from the fragment's arguments, which must carry is_from_flash_card, or
     * fromBundle throws when inOnCreateView first reads it.
     */
    private val args:MissedGuessFragmentArgs by navArgs()

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        mRootView.findViewById<MaterialTextView>(R.id.fragment_missed_guess_title_text_view).text = if(args.isFromFlashCard) getString(
            R.string.flash_cards) else getString(
            R.string.quick_match)
        mRootView.findViewById<MaterialTextView>(R.id.fragment_missed_guess_subtitle_text_view).text = if(args.isFromFlashCard) getString(
            R.string.please_repeat_missed_flash_cards) else getString(
            R.string.please_repeat_missed_guess)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Leaving this screen tells the previous one to refresh.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner){
            findNavController().run {
                // The flag is set before navigateUp while previousBackStackEntry still refers to
                // the screen being returned to.
                previousBackStackEntry?.savedStateHandle?.set("is_update", true)
                navigateUp()
            }
        }
        view.setOnClickListener {
            findNavController().run {
                previousBackStackEntry?.savedStateHandle?.set("is_update", true)
                navigateUp()
            }
        }
    }
}

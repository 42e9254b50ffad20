/*
 * Runs a three-page onboarding screen built on a ViewPager2 with blank pages, a worm dot indicator
 * and a zoom-out transition. One page-change callback swaps the shared image, title and subtitle,
 * and relabels the buttons. initializeView stores the views in lateinit fields that inOnCreateView
 * and onViewCreated then use, so both must run after it. The button advances one page at a time
 * and, like Skip on any page, navigates to the initial screen flagged as coming from the
 * walkthrough. Back sends the whole task to the background.
 */
package com.velvemex.nkenne.fragments

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.navigate

class WalkThroughFragment : BaseFragment() {

    private lateinit var getStartedNextButton: MaterialButton
    private lateinit var skipTextView: MaterialTextView
    private lateinit var viewPager: ViewPager2
    /**
     * These three lists are indexed by page position 0 to 2, so they must match the adapter's item
     * count.
     */
    private val swipeItems = listOf(R.drawable.learn_lesson_updated_image, R.drawable.tutor_intro_screen, R.drawable.ic_onboarding_triibe)
    private val titles = listOf(R.string.learn_lessons_books, R.string.learn_with_our_tutors, R.string.socialize_now)
    private val subtitles = listOf(R.string.learn_lesson_first_intro_content, R.string.learn_with_tutor_intro_content, R.string.triibe_onboarding_detail)

    private val viewPagerOnChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // The lookups are null-safe because the fragment may have no view, but the lateinit
            // button and skip fields below must already be set.
            view?.findViewById<ImageView>(R.id.fragment_walk_through_main_image_view)
                ?.setImageResource(swipeItems[position])
            view?.findViewById<MaterialTextView>(R.id.fragment_walk_through_title_text_view)
                ?.setText(titles[position])
            view?.findViewById<MaterialTextView>(R.id.fragment_walk_through_subtitle_text_view)
                ?.setText(subtitles[position])

            // Position 2 is the last page: the button switches to the get-started label and skip
            // is hidden, while INVISIBLE keeps its space in the layout.
            getStartedNextButton.setText(if (position == 2) R.string.get_started else R.string.next)
            skipTextView.visibility = if (position == 2) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_walk_through

    override fun initializeView(view: View) {
        getStartedNextButton = view.findViewById(R.id.fragment_walk_through_get_started_button)
        viewPager = view.findViewById(R.id.fragment_walk_through_view_pager2)
        skipTextView = view.findViewById(R.id.fragment_walk_through_skip_text_view)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills page 0's image and texts right away instead of waiting for the pager to report a
        // selection.
        viewPagerOnChangeCallback.onPageSelected(0)
        val getStartClickListener = View.OnClickListener {
            val position = viewPager.currentItem
            // From page 0, one click goes to page 1, a second click goes to page 2, and a third
            // click navigates away.
            if (position == 2) {
                navigate(WalkThroughFragmentDirections.toInitial(true))
                return@OnClickListener
            }
            viewPager.setCurrentItem(position + 1, true)
        }
        getStartedNextButton.setOnClickListener(getStartClickListener)
        skipTextView.setOnClickListener {
            navigate(WalkThroughFragmentDirections.toInitial(true))
        }

        // Tied to viewLifecycleOwner so the callback is removed with the view; moving the task
        // back means back never pops the onboarding screen.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            activity?.moveTaskToBack(true)
        }

    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        viewPager.adapter = WalkThroughAdapter()
        viewPager.setPageTransformer(ZoomOutPageTransformer())
        val dotsIndicator = mRootView.findViewById<WormDotsIndicator>(R.id.fragment_walk_through_word_dot_indicator)
        dotsIndicator.attachTo(viewPager)
        viewPager.registerOnPageChangeCallback(viewPagerOnChangeCallback)
        // ORs in the underline flag so the paint flags already set are kept.
        skipTextView.paintFlags = skipTextView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }


}

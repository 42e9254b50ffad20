/*
 * Shows the achievements screen from two JSON badge lists passed as navigation arguments.
 * allAchievements fills the main grid, and userAchievements decides which badges count as earned,
 * both for graying in the adapter and for click handling. inOnCreateView wires the lists, the
 * earned-count text and the performance text. onViewCreated wires back navigation and the close
 * button of the "you rock" panel.
 */
package com.velvemex.nkenne.fragments.achievements

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.util.SingleItemCallback
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject

class AchievementsFragment : BaseFragment() {
    private val args by navArgs<AchievementsFragmentArgs>()
    /**
     * The list is decoded once, on first use in inOnCreateView or in a click. Malformed JSON makes
     * decodeFromString throw.
     */
    private val myAchievements: List<Badge> by lazy {
        Json.decodeFromString(
            ListSerializer(
                Badge.serializer()
            ), args.userAchievements
        )
    }
    private val picasso by inject<Picasso>()
    /**
     * Reading picasso in this initializer resolves the Koin injection when the fragment is
     * constructed, which works only because picasso is declared first.
     */
    private val adapter =
        AchievementAdapter(picasso, object : SingleItemCallback<Badge> {
            override fun onItemClick(t: Badge) {
                // Earned status is matched by badgeName, the same rule the adapter uses to decide
                // which images stay in color.
                val userMasks = myAchievements.map { it.badgeName }
                if (userMasks.contains(t.badgeName)) {
                    val action =
                        AchievementsFragmentDirections.toViewAchievement(t.toSerialize(), false)
                    navigate(action)
                } else {
                    context?.toast("You have not achieved this achievement")
                }
            }
        })

    override fun getLayoutResId(): Int
        = R.layout.fragment_achievements

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.fragment_achievements_back_image_view)
            .setOnClickListener {
                navigateUp()
            }
        // The callback lives only as long as the view lifecycle. It removes itself after
        // navigating up, so a later back press is not caught a second time.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            navigateUp()
            remove()
        }
        view.findViewById<ImageView>(R.id.fragment_achievements_you_rock_cancel_image_view)
            .setOnClickListener {
                view.findViewById<View>(R.id.fragment_achievements_you_rock_layout).gone()
            }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        mRootView.findViewById<RecyclerView>(R.id.fragment_achievements_recycler_view).adapter =
            adapter
        val achievements = Json.decodeFromString(
            ListSerializer(Badge.serializer()),
            args.allAchievements
        )
        val totalMasksFoundTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_achievements_total_masks_text_view)
        // For example, zero earned badges hides the text, one shows "You earned 1 mask" and three
        // shows "You earned 3 masks".
        if (myAchievements.isEmpty()) {
            totalMasksFoundTextView.gone()
        } else if (myAchievements.size == 1) {
            totalMasksFoundTextView.text = "You earned 1 mask"
        } else {
            totalMasksFoundTextView.text = "You earned ${myAchievements.size} masks"
        }
        mRootView.findViewById<MaterialTextView>(R.id.fragment_achievements_top_performance_text_view).text =
            args.performance
        // The names must be set before items, because only the items setter calls
        // notifyDataSetChanged.
        adapter.myAchievementNames = myAchievements.map { it.badgeName }
        adapter.items = achievements
        // The placeholder grid always shows its fixed rows, whatever badges were passed in.
        mRootView.findViewById<RecyclerView>(R.id.fragment_achievements_coming_soon_recycler_view).adapter =
            AchievementComingSoonAdapter()
    }
}

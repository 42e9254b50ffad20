/*
 * Shows one badge decoded from a JSON navigation argument, with its image, name and description,
 * and lets the user leave the screen or share the badge. Views are filled in inOnCreateView, while
 * click and back handling are wired in onViewCreated, where the view lifecycle owner is available.
 * The isShowAlsoHave argument picks between two modes: an OK mode with an optional also-have note,
 * or a share mode. Sharing asks the shared activity view model for a link while a progress dialog
 * is showing.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.helper.MaterialDialogHelper
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class ViewAchievementFragment : BaseFragment() {

  private val picasso: Picasso by inject()

  private val args by navArgs<ViewAchievementFragmentArgs>()

  private val dialogHelper: MaterialDialogHelper by inject()

  private val activityViewModel: MainActivityViewModel by sharedViewModel()

  override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
    // Decoding throws if args.achievement is not JSON that fits Badge. The same raw string is
    // later passed as the share payload.
    val achievement = Json.decodeFromString<Badge>(args.achievement)
    Timber.e("Args --> $args")
    val userOwnsBadge = args.isUserOwnsBadge

    picasso.load(achievement.imagePath).fit().into(
        mRootView.findViewById<ImageView>(R.id.fragment_view_achievement_mask_image_view)
    )

    mRootView.findViewById<MaterialTextView>(R.id.fragment_view_achievement_mask_title_text_view)
        .apply { text = achievement.badgeName }

    mRootView.findViewById<MaterialTextView>(R.id.fragment_view_achievement_mask_description_text_view)
        .apply { text = achievement.badgeDescription }

    // The share and OK buttons get opposite flags, so exactly one of them is requested as visible
    // in either mode.
    mRootView.findViewById<View>(R.id.fragment_view_achievement_share_it_button)
        .apply { visible(!args.isShowAlsoHave) }

    mRootView.findViewById<View>(R.id.fragment_view_achievement_ok_button)
        .apply { visible(args.isShowAlsoHave) }

    // For example, a user who owns the badge but has isShowAlsoHave false gets false, so the note
    // only appears alongside the OK button.
    mRootView.findViewById<View>(R.id.fragment_view_achievement_also_have_badge_text_view)
        .apply { visible(userOwnsBadge && args.isShowAlsoHave) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    view.findViewById<FrameLayout>(R.id.fragment_view_achievement_back_arrow_layout)
        .setOnClickListener { navigateUp() }

    // This callback is tied to the view's lifecycle, so it goes away with the view; removing it after
    // one use keeps later back presses from being consumed here.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
      navigateUp()
      this.remove()
    }

    view.findViewById<MaterialButton>(R.id.fragment_view_achievement_ok_button)
        .setOnClickListener { navigateUp() }

    view.findViewById<MaterialButton>(R.id.fragment_view_achievement_share_it_button)
        .setOnClickListener {
          // The coroutine runs in the fragment's lifecycleScope, so it is cancelled if the
          // fragment is destroyed while the link request is still pending.
          lifecycleScope.launch {
            val dialog = dialogHelper.showProgressDialog(
                requireContext(), ProgressDialogContent(R.string.generating_shareable_link)
            )
            val link = activityViewModel.getShareableLink("achievement_detail", args.achievement)
            // The dialog is dismissed before the null check, so it closes whether or not a link
            // came back. A null link ends the action without opening the share sheet.
            dialog.dismiss()
            link ?: return@launch
            activity?.shareApp(
                link.toString(),
                "Check out my achievement earned on Nkenne App: $link"
            )
          }
        }
  }

  override fun getLayoutResId(): Int = R.layout.fragment_view_achievement
}

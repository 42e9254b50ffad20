/*
 * Shows the user's referral count on a text view and slider, and turns the reward button on only
 * when there are at least three referrals and no badge yet. The view model belongs to the parent
 * fragment, so its state is shared with it. A button tap calls giveReferralBadge; the
 * showReferralBadge observer then disables the button and opens a claim dialog whose action
 * requests achievements. The achievements observer then navigates with them. Error dialogs offer
 * to repeat the call that failed.
 */
package com.velvemex.nkenne.fragments.shareLink

import android.os.Bundle
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class InviteHistoryFragment : BaseFragment() {

    /**
     * Resolving through requireParentFragment gives the parent's view model instance, and lazy
     * defers the lookup until first use, after this fragment is attached.
     */
    private val viewModel: ShareLinkFragmentViewModel by lazy {
        requireParentFragment().getViewModel<ShareLinkFragmentViewModel>()
    }

    private val dialogHelper: MaterialDialogHelper by inject()

    override fun getLayoutResId(): Int = R.layout.fragment_invite_history

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val slider = mRootView.findViewById<Slider>(R.id.fragment_invite_history_slider)
        val shareButton = mRootView.findViewById<MaterialButton>(R.id.fragment_invite_history_dialog_share_button)
        shareButton.setOnClickListener {
            viewModel.giveReferralBadge()
        }
        val mReferralCountTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_invite_history_total_referral_count_text_view)
        observe(viewModel.referralCode) {
            it ?: return@observe
            mReferralCountTextView.setText(it.referralCount)
            // A non-numeric count falls back to 0, so for "abc" the slider sits at 0 and the
            // button stays disabled.
            val count = it.referralCount.toIntOrNull() ?: 0
            // Material's Slider rejects a value outside its configured range, so counts above the
            // layout's maximum would fail here.
            slider.setValue(count.toFloat())
            when {
                // This branch comes first so an existing badge always disables the button, e.g.
                // count 5 with a badge stays disabled.
                it.isHasReferralBadge -> {
                    shareButton.isEnabled = false
                    shareButton.background = mRootView.context.getDrawableCompat(R.drawable.disable_button)
                }

                // The reward becomes claimable from three referrals on
                count >= 3 && !it.isHasReferralBadge -> {
                    shareButton.isEnabled = true
                    shareButton.background = mRootView.context.getDrawableCompat(R.drawable.primary_button_design)
                }

                else -> {
                    shareButton.isEnabled = false
                    shareButton.background = mRootView.context.getDrawableCompat(R.drawable.disable_button)
                }
            }
        }
        observe(viewModel.showReferralBadge) {
            it ?: return@observe
            // The button is disabled before the dialog opens, so the badge request cannot be sent
            // again from it.
            shareButton.isEnabled = false
            shareButton.background = mRootView.context.getDrawableCompat(R.drawable.disable_button)
            dialogHelper.showClaimRewardDialog(mRootView.context, {
                viewModel.requestAllAchievements()
            })
        }
        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)
        observe(viewModel.showHideMaterialDialog) {
            it ?: return@observe
            // The dialog's action sends giveReferralBadge again.
            dialogHelper.showSimpleTitleContentDialog(mRootView.context, it, {
                viewModel.giveReferralBadge()
            })
        }
        observe(viewModel.achievementError) {
            it ?: return@observe
            dialogHelper.showSimpleTitleContentDialog(mRootView.context, it, {
                viewModel.requestAllAchievements()
            })
        }
        observe(viewModel.achievements) {
            it ?: return@observe
            // Both achievement lists travel as JSON strings in the navigation arguments, so the
            // destination must decode them with matching serializers.
            val direction = ShareLinkFragmentDirections.toViewAllAchievement(Json.encodeToString(it.myAchievements), Json.encodeToString(it.allAchievements), it.performance)
            navigate(direction)
        }
    }
}

/*
 * Wires four click targets on the manage-subscription layout: back, the plan screen with
 * isFromSettings set, and two routes to the Play subscriptions page, one direct and one through a
 * confirmation dialog. This screen changes no subscription itself; managing and cancelling both
 * happen on that page.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.ViewGroup
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.databinding.FragmentManageSubscriptionBinding
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.openInBrowser
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.inject

/**
 * Opened from settings: the plans screen, and the Play store's subscriptions page where the
 * account's subscription is managed or cancelled.
 */
class ManageSubscriptionFragment : BaseFragment() {

    /**
     * Resolved from Koin on first use, which is the first cancel tap.
     */
    private val dialogHelper: MaterialDialogHelper by inject()

    override fun getLayoutResId(): Int = R.layout.fragment_manage_subscription

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val binding = FragmentManageSubscriptionBinding.bind(mRootView)
        binding.fragmentManageSubscriptionBackImageView.setOnClickListener { navigateUp() }
        binding.fragmentManageSubscriptionViewOrChangePlan.setOnClickListener {
            navigate(ManageSubscriptionFragmentDirections.toTrailFragment(isFromSettings = true))
        }
        binding.fragmentManageSubscriptionManageAccountLayout.setOnClickListener {
            it.context.openInBrowser(PLAY_SUBSCRIPTIONS_URL)
        }
        binding.fragmentManageSubscriptionCancelSubscriptionTextView.setOnClickListener {
            // Unlike the manage row, this tap only shows a dialog; the page opens from its
            // positive action.
            dialogHelper.showSimpleTitleContentDialog(
                it.context,
                MaterialDialogContent(
                    R.string.cancel_subscription,
                    R.string.cancel_subscription_content,
                    R.string.cancel_subscription_title,
                    R.string.cancel
                ),
                positiveClickClosure = { mRootView.context.openInBrowser(PLAY_SUBSCRIPTIONS_URL) }
            )
        }
    }

    companion object {
        /**
         * Shared by both routes so they always open the same page.
         */
        private const val PLAY_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"
    }
}

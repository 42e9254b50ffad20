/*
 * Shows the stored user's short dynamic link and lets the user share or copy it. When the view is
 * created, a coroutine in the fragment's lifecycle scope asks the activity-scoped view model for
 * the link and writes it into the text view. The share button and the link image both read that
 * text view back, so they do nothing until the coroutine has filled it.
 */
package com.velvemex.nkenne.fragments.shareLink

import android.content.ClipData
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.extension.clipboardManager
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class InviteFriendsFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_invite_friends
    }

    /**
     * This view model is scoped to the host activity, so the link request goes through the same
     * MainActivityViewModel instance the activity holds.
     */
    private val activityViewModel by sharedViewModel<MainActivityViewModel>()
    private val sharedPrefHelper by inject<SharedPreferenceHelper>()

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val shareButton = mRootView.findViewById<MaterialButton>(R.id.fragment_invite_friends_dialog_share_button)
        val linkImageView = mRootView.findViewById<ImageView>(R.id.fragment_invite_friends_link_image_view)
        val linkTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_invite_friends_link_text_view)
        lifecycleScope.launch {
            // Without a stored user the link text is left untouched
            sharedPrefHelper.user()?.run {
                // Whatever getShortDynamicLink returns is shown through its toString form.
                linkTextView.text = activityViewModel.getShortDynamicLink(this).toString()
            }
        }

        shareButton.setOnClickListener {
            // Blank text means no link has been loaded yet, so the tap is ignored.
            if (linkTextView.text.isNotEmpty() && linkTextView.text.isNotBlank()) {
                // context is null once the fragment is detached, and then nothing is shared.
                context?.shareApp(linkTextView.text.toString())
            }
        }

        linkImageView.setOnClickListener {
            if (linkTextView.text.isNotEmpty() && linkTextView.text.isNotBlank()) {
                val clip = ClipData.newPlainText("", linkTextView.text.toString())
                // The link goes to the clipboard as plain text, and a toast confirms the copy.
                mRootView.context.clipboardManager.setPrimaryClip(clip)
                mRootView.context.toast(getString(R.string.link_copied_to_clipboard))
            }
        }
    }
}

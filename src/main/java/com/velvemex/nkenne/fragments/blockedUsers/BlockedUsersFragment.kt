/*
 * Shows the blocked users and lets the user unblock one by tapping its row, with progress, offline
 * and error states driven by the view model. inOnCreateView wires a progress bar, an offline view
 * whose retry button re-requests the list, the recycler view and an empty-state text. Observers
 * push each list into the adapter and toggle the empty text. A failed unblock opens a dialog whose
 * callback retries the same user. onViewCreated only hooks the toolbar's back navigation.
 */
package com.velvemex.nkenne.fragments.blockedUsers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.BlockedUser
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.blockedUserFragmentModule
import com.velvemex.nkenne.util.SingleItemCallback
import org.koin.android.ext.android.inject
import org.ocpsoft.prettytime.PrettyTime

class BlockedUsersFragment:MainMVVMNavigationFragment<BlockedUserFragmentViewModel>(BlockedUserFragmentViewModel::class) {


    private val picasso: Picasso by inject()
    private val dialogHelper: MaterialDialogHelper by inject()

    private val prettyTime = PrettyTime()

    /**
     * Tapping a row asks the view model to unblock that user; the outcome comes back through
     * blockedUsers or unblockError.
     */
    val adapter = BlockedUserAdapter(picasso,prettyTime, object : SingleItemCallback<BlockedUser> {
        override fun onItemClick(t: BlockedUser) {
            viewModel.unblockUser(t)
        }
    })


    override fun registerModule() = blockedUserFragmentModule

    override fun getLayoutResId() = R.layout.fragment_blocked_users

    /**
     * Lazy so requireContext is only called once the fragment has a context.
     */
    private val noInternetView by lazy {
        NoInternetView(requireContext())
    }


      override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
          super.onViewCreated(view, savedInstanceState)
          val toolbar:MaterialToolbar = view.findViewById(R.id.toolbar)
          toolbar.setNavigationOnClickListener {
              navigateUp()
          }
      }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val progressBar:CircularProgressIndicator = mRootView.findViewById(R.id.fragment_blocked_user_progress_bar)
        setupProgressBar(viewModel.showHideProgressBar,progressBar)

        setupNoInternetCenterView(viewModel.showHideNoInternetView,noInternetView,mRootView)

        noInternetView.setButtonClickListener {
            // The view handed to the listener is removed from the root before the list is
            // requested again.
            mRootView.removeView(it)
            viewModel.requestBlockedUsers()
        }

        val recyclerView:RecyclerView = mRootView.findViewById(R.id.fragments_blocked_users_recycler_view)
        recyclerView.adapter = adapter


        val  textView:MaterialTextView = mRootView.findViewById(R.id.fragment_block_users_no_text_view)

        observe(viewModel.blockedUsers){
            // Null values are skipped, so the empty text and the adapter keep their last state.
            if (it == null) return@observe
            textView.visible(it.isEmpty())
            adapter.items = it
        }

        setupProgressDialog(viewModel.showHideProgressDialog,dialogHelper)

        observe(viewModel.unblockError){
            if (it == null) return@observe
            // The pair holds the message in first and the user whose unblock failed in second.
            dialogHelper.showSimpleTitleContentDialog(mRootView.context,it.first,{
                viewModel.unblockUser(it.second)
            })
        }
    }
}

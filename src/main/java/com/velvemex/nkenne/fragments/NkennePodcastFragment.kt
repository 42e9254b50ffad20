/*
 * Shows the podcast list screen, whose recycler view is bound to an adapter filled from the
 * injected podcast collection. Tapping an item navigates to the detail destination with the
 * podcast serialized to a string. Sharing an item opens a progress dialog, asks the
 * activity-scoped view model for a link, then dismisses the dialog and passes the link to the
 * share sheet if one came back. Both the back arrow and the system back button navigate up.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.NkennePodcastAdapter
import com.velvemex.nkenne.collection.PodcastCollection
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel

class NkennePodcastFragment : BaseFragment() {
	
	private val podcastCollection: PodcastCollection by inject()
	internal val activityViewModel: MainActivityViewModel by sharedViewModel()
	internal val dialogHelper: MaterialDialogHelper by inject()

	/**
	 * Built once when the fragment is constructed, so the same adapter and its click handlers
	 * outlive any view recreation; only its items are reassigned in inOnCreateView.
	 */
	private val nkennePodcastAdapter =
		NkennePodcastAdapter(object : MediaAdapterActionHandler<Podcast> {
			override fun onItemClick(t: Podcast) {
				navigate(NkennePodcastFragmentDirections.toPodcastDetail(t.toSerialize()))
			}

			override fun onShareItemClick(t: Podcast) {
				// Runs in the fragment's lifecycle scope, so the link request is cancelled if the
				// fragment is destroyed before it returns.
				lifecycleScope.launch {
					val dialog = dialogHelper.showProgressDialog(
						requireContext(), ProgressDialogContent(R.string.generating_shareable_link)
					)
					val link = activityViewModel.getShareableLink("podcast_detail", t.toSerialize())
					// The dialog is closed before the null check, so it goes away whether or not a
					// link was produced.
					dialog.dismiss()

					// With no link, the coroutine ends quietly and nothing is shared.
					if (link == null) return@launch

					// If the fragment is no longer attached to an activity, the safe call skips
					// sharing; the link is passed on its own and again inside the message text.
					activity?.shareApp(link.toString(), "Check out this podcast on Nkenne App: $link")
				}
			}
		})

	override fun getLayoutResId(): Int = R.layout.fragment_nkenne_podcast

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<ImageView>(R.id.fragment_nkenne_podcast_back_image_view).setOnClickListener { navigateUp() }
		// This callback is tied to the view lifecycle, so it goes away with the view; removing it
		// after one press lets later back presses reach other handlers.
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
			navigateUp()
			remove()
		}
	}

	override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
		mRootView.findViewById<RecyclerView>(R.id.fragment_nkenne_podcast_recycler_view).adapter =
			nkennePodcastAdapter
		// The adapter receives the collection's items as they are when the view is created.
		nkennePodcastAdapter.items = podcastCollection.items
	}

}

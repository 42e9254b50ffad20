/*
 * Lists the user's downloaded podcasts and lets them open, share or delete each one, or clear all
 * offline podcasts at once. The list, its loader and empty state are driven by the offlinePodcasts
 * flow of the parent fragment's MediaFragmentViewModel, and the storage row by that model's
 * downFileSize. Sharing asks the activity-scoped MainActivityViewModel for a link while a progress
 * dialog is shown. The adapter and its handlers exist from construction, but the handlers reach
 * requireContext and the view models, so they only work once the fragment is attached.
 */
package com.velvemex.nkenne.fragments.main.media

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.NkennePodcastAdapter
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getSharedViewModel
import org.koin.android.viewmodel.ext.android.getViewModel

class OfflineMediaFragment : BaseFragment() {

    // Shared with the parent media fragment
    private val viewModel: MediaFragmentViewModel by lazy {
        // requireParentFragment throws if this fragment is not nested in another. Being lazy, it
        // is first resolved in inOnCreateView, after attach.
        requireParentFragment().getViewModel()
    }
    /**
     * NONE skips locking, so first access must come from a single thread. Here that is the share
     * coroutine on lifecycleScope, which runs on the main dispatcher.
     */
    private val activityViewModel: MainActivityViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel()
    }

    private val dialogHelper: MaterialDialogHelper by inject()
    override fun getLayoutResId(): Int
        = R.layout.fragment_offline_media

    /**
     * Kept as a field rather than built per view, so the same adapter instance is set on the
     * recycler view each time the view is created.
     */
    private val nkennePodcastAdapter =
        NkennePodcastAdapter(object : MediaAdapterActionHandler<Podcast> {
            override fun onItemClick(t: Podcast) {
                // The podcast is serialized into the navigation argument so the detail screen gets
                // its data without a lookup.
                navigate(
                    MainFragmentDirections.toPodcastDetail(
                        t.toSerialize()
                    )
                )
            }

            override fun onShareItemClick(t: Podcast) {
                // getShareableLink is awaited inside this coroutine, so the progress dialog stays
                // open until the link comes back.
                lifecycleScope.launch {
                    val progressDialog = dialogHelper.showProgressDialog(
                        requireContext(),
                        ProgressDialogContent(
                            R.string.generating_shareable_link
                        )
                    )
                    val uri = activityViewModel.getShareableLink(
                        "podcast_detail",
                        t.toSerialize()
                    )
                    // Dismissed before the null check so the dialog closes even when no link was
                    // produced.
                    progressDialog.dismiss()
                    // A null link ends the share silently, with no sheet and no message.
                    val url = uri?.toString() ?: return@launch
                    activity?.shareApp(
                        url,
                        "Check out this podcast on Nkenne App: $url"
                    )
                }
            }

            override fun onDeleteItemClick(t: Podcast) {
                // The list is not edited here; removal reaches the screen through the next
                // offlinePodcasts emission.
                viewModel.deletePodcast(t)
            }
        }, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<MaterialTextView>(R.id.fragment_offline_media_clear_storage_text_view)
            .setOnClickListener {
                // The confirmation text names podcasts through the clear_storage_content format,
                // and the last argument is the callback that wipes every offline podcast.
                dialogHelper.showSimpleTitleContentDialog(
                    view.context,
                    MaterialDialogContent(
                        R.string.clear_anyway,
                        null,
                        R.string.are_you_sure_you_want_to_clear_storage,
                        R.string.cancel,
                        getString(
                            R.string.clear_storage_content,
                            getString(R.string.podcasts)
                        )
                    ),
                    { viewModel.nukeAllOfflinePodcast() }
                )
            }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        mRootView.findViewById<RecyclerView>(
            R.id.fragment_offline_media_recycler_view
        ).adapter = nkennePodcastAdapter

        val progressBar =
            mRootView.findViewById<CircularProgressIndicator>(
                R.id.fragment_offline_media_podcast_progress_bar
            )
        val noMediaTextView =
            mRootView.findViewById<LinearLayout>(
                R.id.fragment_offline_media_no_podcast_layout
            )
        val nkennePodcastTextView =
            mRootView.findViewById<MaterialTextView>(
                R.id.fragment_offline_media_nknenne_podcast_text_view
            )


        // onStart shows the loader before the first value arrives. Each list then hides it: an
        // empty list shows the no-podcast layout and hides the header, while one or more items do
        // the reverse.
        viewModel
            .offlinePodcasts
            .onStart { progressBar.visible() }
            .onEach {
                progressBar.gone()
                noMediaTextView.visible(it.isEmpty())
                nkennePodcastTextView.visible(it.isNotEmpty())
                nkennePodcastAdapter.items = it
            }
            .launchIn(lifecycleScope)

        val mediaStorageLayout =
            mRootView.findViewById<LinearLayout>(
                R.id.fragment_offline_media_storage_media_layout
            )
        val totalStorageTextView =
            mRootView.findViewById<MaterialTextView>(
                R.id.fragment_offline_media_total_storage_text_view
            )

        // A null size hides the whole storage row. Otherwise the value is shown as text unchanged.
        observe(viewModel.downFileSize) { size ->
            if (size == null) {
                mediaStorageLayout.gone()
            } else {
                mediaStorageLayout.visible()
                totalStorageTextView.text = size
            }
        }

    }
}

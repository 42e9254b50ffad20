/*
 * Shows afrobeats songs, blogs and podcasts in three rows. The data comes from a
 * MediaFragmentViewModel scoped to the parent fragment. inOnCreateView attaches the adapters,
 * starts the afrobeats load and observes the view model's LiveData, which fills the adapters and
 * toggles the placeholder, offline and content views. onViewCreated wires the section headers and
 * stores the grandparent MainFragment, which afrobeats item clicks need. Share actions show a
 * progress dialog, ask the activity-scoped view model for a shareable link, dismiss the dialog and
 * hand the link to the system share sheet.
 */
package com.velvemex.nkenne.fragments.main.media

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.adapter.NkennePodcastAdapter
import com.velvemex.nkenne.collection.AfroBeatsCollection
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.ocpsoft.prettytime.PrettyTime

class AllMediaFragment : BaseFragment() {

    /**
     * One PrettyTime instance is passed to both the blog and the afrobeats adapters.
     */
    private val prettyTime = PrettyTime()
    private val picasso: Picasso by inject()
    private val dialogHelper: MaterialDialogHelper by inject()
    private val afroBeatsCollection: AfroBeatsCollection by inject()

    /**
     * The adapters are built when the fragment object is created, before any view exists. They
     * stay empty until the observers in inOnCreateView assign their items.
     */
    private val nkennePodcastAdapter =
        NkennePodcastAdapter(object : MediaAdapterActionHandler<Podcast> {
            override fun onItemClick(t: Podcast) {
                navigate(MainFragmentDirections.toPodcastDetail(t.toSerialize()))
            }

            override fun onShareItemClick(t: Podcast) {
                lifecycleScope.launch {
                    val progress =
                        dialogHelper.showProgressDialog(
                            requireContext(),
                            ProgressDialogContent(R.string.generating_shareable_link),
                        )

                    // The first argument is a string key that tells podcast links apart from blog
                    // links, which use "blog_detail". The serialized item is passed along with it.
                    val link = activityViewModel.getShareableLink(
                        "podcast_detail",
                        t.toSerialize(),
                    )

                    // The dialog is dismissed before the null check, so it closes whether or not a
                    // link came back. A null link shares nothing and shows no message.
                    progress.dismiss()
                    link?.apply {
                        activity?.shareApp(
                            link.toString(),
                            "Check out this podcast on Nkenne App: $link",
                        )
                    }
                }
            }
        })

    private val nkenneBlogAdapter =
        NkenneBlogHorizontalAdapter(object : MediaAdapterActionHandler<Blog> {
            override fun onItemClick(t: Blog) {
                navigate(MainFragmentDirections.toBlogDetail(t.toSerialize()))
            }

            override fun onShareItemClick(t: Blog) {
                lifecycleScope.launch {
                    val progress =
                        dialogHelper.showProgressDialog(
                            requireContext(),
                            ProgressDialogContent(R.string.generating_shareable_link),
                        )

                    // Same flow as the podcast share, differing only in the key and the share
                    // text.
                    val link = activityViewModel.getShareableLink(
                        "blog_detail",
                        t.toSerialize(),
                    )

                    progress.dismiss()
                    link?.apply {
                        activity?.shareApp(
                            link.toString(),
                            "Check out this blog published on Nkenne App: $link",
                        )
                    }
                }
            }

            // Deleting a blog does nothing on this screen.
            override fun onDeleteItemClick(t: Blog) {}
        }, prettyTime, picasso)

    /**
     * Assigned in onViewCreated from the grandparent fragment. An afrobeats item click before that
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var mainFrag: MainFragment

    private val nkenneAfrobeatsAdapter =
        NkenneAfrobeatsHorizontalAdapter(object : MediaAdapterActionHandler<Music> {
            override fun onItemClick(music: Music) {
                // Loads the song into the sound-only player fragment held statically by
                // MainFragment. It shows that player's container and hides the lesson player's
                // container so only one is visible, then expands the panel. The null-safe calls
                // skip these steps if those fragments or views are absent.
                MainFragment.afroDetailSoundOnlyFragment?.setAfroData(music)
                MainFragment.afroDetailSoundOnlyFragmentContainer?.visibility = View.VISIBLE
                MainFragment.lessonDetailSoundOnlyFragmentContainer?.visibility = View.GONE
                mainFrag.expandPanel()
            }

            // Delete and share do nothing for songs.
            override fun onDeleteItemClick(t: Music) {
            }

            override fun onShareItemClick(t: Music) {
            }
        }, prettyTime, picasso)

    /**
     * Lazy, because requireParentFragment only works once the fragment is attached. Resolving the
     * view model from the parent shares it with the parent MediaFragment.
     */
    private val viewModel: MediaFragmentViewModel by lazy {
        requireParentFragment().getViewModel<MediaFragmentViewModel>()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_all_media
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both casts assume the hierarchy MainFragment > MediaFragment > this fragment. Hosting
        // this fragment anywhere else throws ClassCastException.
        val mediaFragment = parentFragment as MediaFragment
        mainFrag = mediaFragment.parentFragment as MainFragment

        view.findViewById<LinearLayout>(R.id.fragment_all_media_all_nkenne_afrobeats_layout)
            .setOnClickListener {
                // The afrobeats header switches the list inside the parent fragment. The blog and
                // podcast headers navigate to separate destinations.
                mediaFragment.setNkenneAfroBeatsListView()
            }

        view.findViewById<LinearLayout>(R.id.fragment_all_media_all_nkenne_blogs_layout)
            .setOnClickListener {
                navigate(MainFragmentDirections.toNkenneBlog())
            }

        view.findViewById<LinearLayout>(R.id.fragment_all_media_all_podcasts_layout)
            .setOnClickListener {
                navigate(MainFragmentDirections.toNkennePodcast())
            }

        view.findViewById<ImageView>(R.id.fragment_all_media_clear_image_view)
            .setOnClickListener {
                // Hides only the offline banner; the no-internet layout stays as it was.
                offlinePodcastLayout.gone()
            }

        view.findViewById<MaterialTextView>(R.id.fragment_all_media_try_again_text_view)
            .setOnClickListener {
                // Retrying re-requests blogs only; afrobeats and podcasts are not reloaded here.
                viewModel.requestNkenneBlogs()
            }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        mRootView.findViewById<RecyclerView>(R.id.fragment_all_media_nkenne_afrobeats_recycler_view)
            .adapter = nkenneAfrobeatsAdapter

        mRootView.findViewById<RecyclerView>(R.id.fragment_all_media_nkenne_blogs_recycler_view)
            .adapter = nkenneBlogAdapter

        mRootView.findViewById<RecyclerView>(R.id.fragment_all_media_podcast_recycler_view).adapter =
            nkennePodcastAdapter

        // The afrobeats load starts each time the view is created; results arrive through
        // allAfroBeatsMusics.
        lifecycleScope.launch {
            viewModel.getAllAfroBeats()
        }

        observe(viewModel.allAfroBeatsMusics) { all ->
            val songs: MutableList<Music> = mutableListOf()
            // Flattens the per-artist groups and stamps each song with its group's artist, or an
            // empty string when that is null. Only the first 10 songs in group order are kept.
            // With groups of 6 and 7 songs, all 6 from the first group and the first 4 from the
            // second are kept. The loop still visits the remaining 3 but adds none.
            all?.data?.forEach { eachArtistSong ->
                eachArtistSong.musics?.forEach {
                    it.artist = eachArtistSong.artist ?: ""
                    if (songs.size < 10) { // limits to only 10 songs
                        songs.add(it)
                    }
                }
            }
            nkenneAfrobeatsAdapter.items = songs
            // The collection is cleared synchronously, then refilled with the same 10 songs in a
            // coroutine, so for a moment it is empty.
            afroBeatsCollection.clear()
            lifecycleScope.launch {
                afroBeatsCollection.insert(songs)
            }
        }

        observe(viewModel.blogs) { serializeBlog ->
            serializeBlog ?: return@observe
            nkenneBlogAdapter.items = serializeBlog
        }

        observe(viewModel.podcasts) { serializePodcast ->
            serializePodcast ?: return@observe
            nkennePodcastAdapter.items = serializePodcast
        }

        // One flag drives all five shimmer placeholders together.
        observe(viewModel.showHideProgressBar) { show ->
            mRootView.findViewById<View>(R.id.fragment_all_media_all_afrobeats_shimmering_layout)
                .visible(show)
            mRootView.findViewById<View>(R.id.fragment_all_media_all_blog_shimmering_layout).visible(show)
            mRootView.findViewById<View>(R.id.fragment_all_media_blogs_shimmering_layout).visible(show)
            mRootView.findViewById<View>(R.id.fragment_all_media_all_podcast_shimmering_layout).visible(show)
            mRootView.findViewById<View>(R.id.fragment_all_media_podcast_shimmering_layout).visible(show)
        }

        // Any non-null value shows both the no-internet and the offline banners, including a false
        // one. Only null hides them.
        observe(viewModel.showHideNoNetworkConnection) { showHide ->
            noInternetConnectionLayout.visible(showHide != null)
            offlinePodcastLayout.visible(showHide != null)
        }

        // Any non-null value reveals all three sections, even false. Nothing here hides them again
        // afterwards.
        observe(viewModel.isDataLoaded) { isLoaded ->
            if (isLoaded == null) return@observe
            mRootView.findViewById<View>(R.id.fragment_all_media_all_afrobeats_layout).visible()
            mRootView.findViewById<View>(R.id.fragment_all_media_nkenne_afrobeats_recycler_view).visible()

            mRootView.findViewById<View>(R.id.fragment_all_media_all_blog_layout).visible()
            mRootView.findViewById<View>(R.id.fragment_all_media_nkenne_blogs_recycler_view).visible()

            mRootView.findViewById<View>(R.id.fragment_all_media_all_podcasts_title_layout).visible()
            mRootView.findViewById<View>(R.id.fragment_all_media_podcast_recycler_view).visible()
        }
    }

    /**
     * Scoped to the host activity; this fragment uses it only to build shareable links.
     */
    private val activityViewModel: MainActivityViewModel by sharedViewModel()
    private lateinit var noInternetConnectionLayout: LinearLayout
    private lateinit var offlinePodcastLayout: LinearLayout

    /**
     * Binds the layouts used by the network-state observer and the clear button. Both are
     * lateinit, so this must run before either of them touches those layouts.
     */
    override fun initializeView(view: View) {
        noInternetConnectionLayout =
            view.findViewById(R.id.fragment_all_media_no_internet_connection_layout)
        offlinePodcastLayout =
            view.findViewById(R.id.fragment_media_offline_podcast_layout)
    }
}

/*
 * Runs a media screen with two child fragments that share one container, plus a separate Afrobeat
 * list that can replace the main layout. When the view is built, the first child is shown. Two
 * text views then switch between the children by calling hideAndShowFragment with integer mode
 * tags. The tag on the button container records which mode is selected, so a repeat tap does
 * nothing. setNkenneAfroBeatsListView shows the list and builds its adapter, and the back image
 * switches the visibility back. Item clicks pass the chosen Music to static members of
 * MainFragment and expand the parent's panel.
 */
package com.velvemex.nkenne.fragments.main.media

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.collection.AfroBeatsCollection
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.extension.hideAndShowFragment
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.fragments.nkenneBlog.NkenneAfrobeatAdapter
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.mediaFragmentModule
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.ocpsoft.prettytime.PrettyTime

class MediaFragment :
    MainMVVMNavigationFragment<MediaFragmentViewModel>(MediaFragmentViewModel::class) {

    /**
     * These are resolved through Koin on first access, and the module comes from registerModule.
     */
    private val afroBeatsCollection: AfroBeatsCollection by inject()
    private val picasso: Picasso by inject()
    private val dialogHelper: MaterialDialogHelper by inject()

    private lateinit var afroBeatListView: FrameLayout
    private lateinit var mediaMainLayout: FrameLayout
    private lateinit var mainFrag: MainFragment
    private lateinit var afroBeatRecyclerView: RecyclerView

    private lateinit var nkenneAfroBeatsAdapter: NkenneAfrobeatAdapter
    private val activityViewModel by sharedViewModel<MainActivityViewModel>()

    private companion object {
        val FRAGMENT_CONTAINER_Id = R.id.fragment_media_fragment_container_view
        // These values identify each child to hideAndShowFragment, and each toggle handler passes
        // its own value and then the other one.
        private const val ALL_MEDIA_MODE_TAG = 1
        private const val OFFLINE_MEDIA_MODE_TAG = 2
    }

    override fun getLayoutResId() = R.layout.fragment_media

    /**
     * Each child is wrapped in lazy, so it is built on its first toggle and the same instance is
     * reused after that.
     */
    val fragments = listOf<Lazy<BaseFragment>>(
        lazy { AllMediaFragment() },
        lazy { OfflineMediaFragment() }
    )

    override fun registerModule() = mediaFragmentModule

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // Only the first child's tag is passed here, while the click handlers also pass the other
        // mode's tag.
        childFragmentManager.hideAndShowFragment(fragments[0].value, FRAGMENT_CONTAINER_Id, ALL_MEDIA_MODE_TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws if the parent is null or not a MainFragment, and mainFrag must be set
        // before any list item is clicked.
        mainFrag = parentFragment as MainFragment
        afroBeatRecyclerView = view.findViewById(R.id.fragment_nkenne_afrobeats_recycler_view)
        val allAndOfflineButtonContainerLayout =
            view.findViewById<LinearLayout>(R.id.fragment_media_all_offline_layout)
        val allMediaTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_media_all_text_view)
        val offlineTextView =
            view.findViewById<MaterialTextView>(R.id.fragment_media_offline_text_view)
        val shareButton = view.findViewById<MaterialButton>(R.id.fragment_media_share_button)

        afroBeatListView = view.findViewById(R.id.neknne_afrobeat_vertical_list_view)
        mediaMainLayout = view.findViewById(R.id.media_fragment_main_layout)


        allMediaTextView.setOnClickListener {
            // The tag starts unset, so the first tap here switches again even though this child is
            // already shown from inOnCreateView.
            if (allAndOfflineButtonContainerLayout.tag as? String == getString(R.string.all)) return@setOnClickListener

            allMediaTextView.background =
                view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
            offlineTextView.background = null
            childFragmentManager.hideAndShowFragment(
                fragments[0].value,
                FRAGMENT_CONTAINER_Id,
                ALL_MEDIA_MODE_TAG,
                OFFLINE_MEDIA_MODE_TAG
            )
            // The tag is stored only after the switch, so the next tap on the same text view
            // returns early.
            allAndOfflineButtonContainerLayout.tag = getString(R.string.all)

        }

        shareButton.setOnClickListener {
            findNavController().navigate(MainFragmentDirections.toShareLink())
        }

        offlineTextView.setOnClickListener {
            lifecycleScope.launch {
                // This return@launch ends only the coroutine, which skips the restyling and the
                // fragment switch.
                if (allAndOfflineButtonContainerLayout.tag as? String == getString(R.string.offline)) return@launch

                allMediaTextView.background = null
                offlineTextView.background =
                    view.context.getDrawableCompat(R.drawable.spacing_normal_curve_drawable)
                childFragmentManager.hideAndShowFragment(
                    fragments[1].value,
                    FRAGMENT_CONTAINER_Id,
                    OFFLINE_MEDIA_MODE_TAG,
                    ALL_MEDIA_MODE_TAG
                )
                // Storing "offline" lets a tap on the all text view get past its own early-return
                // check.
                allAndOfflineButtonContainerLayout.tag = getString(R.string.offline)
            }
        }

        view.findViewById<ImageView>(R.id.fragment_nkenne_afrobeats_back_image_view)
            .setOnClickListener {
                // This reverses setNkenneAfroBeatsListView by hiding the list and showing the main
                // media layout again.
                afroBeatListView.visibility = View.GONE
                mediaMainLayout.visibility = View.VISIBLE
            }
    }

    /**
     * Every call creates and attaches a new adapter, and it fills that adapter from the injected
     * collection's current items.
     */
    fun setupAfrobeatRecyclerView() {
        nkenneAfroBeatsAdapter = NkenneAfrobeatAdapter(
            object : MediaAdapterActionHandler<Music> {
                override fun onItemClick(music: Music) {
                    // The safe calls turn each step into a no-op when MainFragment's static
                    // fragment or container is null, but expandPanel still runs.
                    MainFragment.afroDetailSoundOnlyFragment?.setAfroData(music)
                    MainFragment.afroDetailSoundOnlyFragmentContainer?.visibility = View.VISIBLE
                    MainFragment.lessonDetailSoundOnlyFragmentContainer?.visibility = View.GONE
                    mainFrag.expandPanel()
                }

                override fun onDeleteItemClick(t: Music) {

                }

                override fun onShareItemClick(t: Music) {
                }
            }, picasso, PrettyTime()
        )

        afroBeatRecyclerView.adapter = nkenneAfroBeatsAdapter
        // Items are assigned after the adapter is attached, so the RecyclerView shows them through
        // that adapter.
        nkenneAfroBeatsAdapter.items = afroBeatsCollection.items
    }

    /**
     * The view fields used here are set in onViewCreated, so this must not be called before the
     * view exists.
     */
    fun setNkenneAfroBeatsListView() {
        afroBeatListView.visibility = View.VISIBLE
        mediaMainLayout.visibility = View.GONE
        setupAfrobeatRecyclerView()
    }
}

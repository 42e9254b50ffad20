/*
 * Shows the blog list and handles its item actions. When the view is inflated, the recycler view
 * gets the adapter, and the adapter is filled with the items held by the injected BlogCollection.
 * Tapping an item opens blog detail and passes the item's serialized form. Sharing an item asks
 * the activity-scoped view model for a link while a progress dialog is showing, then passes that
 * link to the share sheet. Both the back image and the system back button navigate up.
 */
package com.velvemex.nkenne.fragments.nkenneBlog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.activities.main.MainActivityViewModel
import com.velvemex.nkenne.collection.BlogCollection
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.shareApp
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import org.ocpsoft.prettytime.PrettyTime

class NkenneBlogFragment : BaseFragment() {
    override fun getLayoutResId() = R.layout.fragment_nkenne_blog
    private val blogCollection by inject<BlogCollection>()
    internal val dialogHelper by inject<MaterialDialogHelper>()
    internal val activityViewModel by sharedViewModel<MainActivityViewModel>()

    /**
     * The adapter is built when the fragment is constructed, so Picasso is resolved at that point
     * through inject().value rather than lazily on first use.
     */
    private val adapter: NkenneBlogAdapter = NkenneBlogAdapter(
        object : MediaAdapterActionHandler<Blog> {
            override fun onItemClick(item: Blog) {
                val action = MainFragmentDirections.toBlogDetail(item.toSerialize())
                this@NkenneBlogFragment.navigate(action)
            }

            override fun onShareItemClick(item: Blog) {
                // Runs in lifecycleScope, so the suspending link request is cancelled if the
                // fragment's lifecycle ends before the request returns.
                lifecycleScope.launch {
                    val dialog = dialogHelper.showProgressDialog(requireContext(), ProgressDialogContent(R.string.generating_shareable_link))
                    val uri = activityViewModel.getShareableLink("blog_detail", item.toSerialize())
                    // The dialog is dismissed before the null check, so it closes even when no
                    // link comes back.
                    dialog.dismiss()
                    // A null link ends the share silently, and no share sheet is shown.
                    uri ?: return@launch
                    activity?.shareApp(uri.toString(), "Check out this blog on Nkenne App: $uri")
                }
            }
        }, inject<Picasso>().value, PrettyTime()
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.fragment_nkenne_blog_back_image_view).setOnClickListener {
            this@NkenneBlogFragment.navigateUp()
        }
        // The callback is bound to viewLifecycleOwner and removes itself after one use, so later
        // back presses go to the next registered handler.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            this@NkenneBlogFragment.navigateUp()
            remove()
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val recyclerView = mRootView.findViewById<RecyclerView>(R.id.fragment_nkenne_blog_recycler_view)
        recyclerView.adapter = this.adapter
        // Items are assigned after the adapter is attached to the recycler view.
        adapter.items = blogCollection.items
    }
}

/*
 * Shows the review list held by the parent fragment's view model, with a no-review message when
 * that list is empty. The view model is fetched from the parent fragment, so this fragment gets
 * the same instance as anything else that fetches it from that parent. Once the view is built,
 * each non-null list emitted by reviews replaces the adapter's items and switches the message on
 * or off.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.ReviewAdapter
import com.velvemex.nkenne.customView.SpaceDecoration
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel

class ReviewFragment : BaseFragment() {

    /**
     * Lazy, because requireParentFragment throws unless this fragment sits inside a parent
     * fragment; the first read happens in inOnCreateView.
     */
    private val viewModel: com.velvemex.nkenne.fragments.followerFollowingReview.FollowerFollowingReviewFragmentViewModel by lazy {
        requireParentFragment().getViewModel<com.velvemex.nkenne.fragments.followerFollowingReview.FollowerFollowingReviewFragmentViewModel>()
    }
    private val picasso: Picasso by inject()
    internal val adapter = ReviewAdapter(picasso, true)

    override fun getLayoutResId(): Int =
        R.layout.fragment_reviews

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val recyclerView = mRootView.findViewById<RecyclerView>(R.id.fragment_reviews_recycler_view)
        recyclerView.addItemDecoration(
            SpaceDecoration(
                left = resources.getDimensionPixelSize(
                    R.dimen.margin_normal
                ), right = resources.getDimensionPixelSize(R.dimen.margin_normal)
            )
        )
        recyclerView.adapter = adapter
        val noReviewTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_reviews_no_review_text_view)
        observe(viewModel.reviews) {
            // A null list leaves the shown items and message as they were, while an empty list
            // shows the message and clears the adapter.
            if (it == null) return@observe
            noReviewTextView.visible(it.isEmpty())
            adapter.items = it
        }
    }
}

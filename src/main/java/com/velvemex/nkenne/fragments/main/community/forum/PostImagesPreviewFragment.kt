/*
 * Shows a forum post's image gallery with the author, posting time, description and topic. The
 * post arrives as a JSON string in the navigation arguments. inOnCreateView decodes it, fills the
 * header views and builds imageAdapter. onViewCreated then binds that adapter to the ViewPager2
 * and dots indicator. Image taps come back through onClickImage, which toggles the detail layout.
 * Comment and share taps navigate onward, carrying the post id or the re-serialized post.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.GetAllPostResponse
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.BaseFragment
import androidx.viewpager2.widget.ViewPager2
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.inject
import org.ocpsoft.prettytime.PrettyTime
import timber.log.Timber
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

class PostImagesPreviewFragment : BaseFragment() , ImageAdapterActionHandler {

    private val args : PostImagesPreviewFragmentArgs by navArgs()

    private val picasso : Picasso by inject()
    private val prettyTime: PrettyTime = PrettyTime()

    override fun getLayoutResId(): Int {
        return R.layout.fragment_post_images_preview
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val serializedPost = args.post
        // Decoding throws when the string is not valid JSON for PostModel. That includes the empty
        // string the args class falls back to when no post argument was passed.
        val post = Json.decodeFromString<GetAllPostResponse.PostList.PostModel>(serializedPost)
        Timber.e("postpost ${post.topic}")
        Timber.e("postpost ${post.description}")
        Timber.e("postpost ${post.postFiles?.size}")
        mRootView.findViewById<MaterialTextView>(R.id.fragment_post_images_user_name_text_view).text = post.appUser?.fullname
        val time = mRootView.findViewById<MaterialTextView>(R.id.fragment_post_images_user_online_offline_text_view)
        val imageView = mRootView.findViewById<ImageView>(R.id.fragment_post_images_user_online_offline_image_view)

        mRootView.findViewById<LinearLayout>(R.id.fragment_post_image_preview_comments_layout).setOnClickListener {
            navigate(PostImagesPreviewFragmentDirections.toPostCommentFragment(post.id))
        }

        mRootView.findViewById<LinearLayout>(R.id.fragment_post_image_preview_share_layout).setOnClickListener {
            navigate(PostImagesPreviewFragmentDirections.toSharePost(post.toSerialize()))
        }

        // Only an explicit true shows the online indicator; a null appUser or a null or false
        // isOnline hides it.
        if (post.appUser?.isOnline == true) {
            imageView.visible()
        }
        else {
            imageView.visible(false)
        }

        // createdDate must be an ISO local date-time with no offset. A null or unparseable value
        // is caught, and the time label keeps whatever text the layout gave it.
        try {
            val postedTime = LocalDateTime.parse(post.createdDate, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
            // PrettyTime renders the parsed time as a phrase relative to the current moment, not
            // as a calendar date.
            time.text = prettyTime.format(postedTime)
        } catch (e: Exception) {
            Log.e("Exception","Exception")
        }

        // The placeholder avatar is shown until the user's image has loaded into the view.
        picasso.load(post.appUser?.mImagePath)
            .placeholder(R.drawable.default_avatar)
            .into(mRootView.findViewById<ImageView>(R.id.fragment_post_images_user_item_view_image_view))

        if (post.description != null)
            mRootView.findViewById<MaterialTextView>(R.id.fragment_post_images_post_description_text_view).text = post.description.toString()
        else
            mRootView.findViewById<MaterialTextView>(R.id.fragment_post_images_post_description_text_view).text = ""

        //Set Topic
        val topicTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_post_images_post_topic_text_view)
        // The shown text is lowercased and then has its first letter capitalized, so "NEWS" shows
        // as "News". A null topic becomes the string "null" and shows as "Null".
        topicTextView.text = post.topic.toString().lowercase(Locale.getDefault()).capitalize()
        // Matching trims and lowercases first, so " News " picks the news tint. Both spellings of
        // language practicing share one tint. Any unlisted topic, null included, falls to the same
        // tint as entertainment.
        when(post.topic.toString().trim().lowercase()) {
            "news" -> {
                topicTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFDF8E"))
            }
            "entertainment" -> {
                topicTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5BC236"))
            }
            "language practicing" -> {
                topicTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FB851B"))
            }
            "languagepracticing" -> {
                topicTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FB851B"))
            }
            "others" -> {
                topicTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#8AEFFF"))
            }
            else -> {
                topicTextView.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#5BC236"))
            }
        }

        Timber.e("postpost${post.id}")
        // Built here because it needs the decoded post. postFiles must be non-null, since the !!
        // throws NullPointerException when it is null.
        imageAdapter = ImageAdapter(
            post,
            false,
            post.postFiles.let {
                it!!
            }, picasso, this
        )

    }


    /**
     * Assigned in inOnCreateView and read in onViewCreated, so inOnCreateView must run first or
     * the read throws UninitializedPropertyAccessException.
     */
    lateinit var imageAdapter: ImageAdapter
    /**
     * Assigned in onViewCreated and used by onClickImage to show or hide the post details over the
     * images.
     */
    lateinit var postDetailLayout: LinearLayout
    /**
     * Starts false, so the first image tap passes true to visible, the second tap passes false,
     * and so on.
     */
    private var visibleFlag : Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LinearLayout>(R.id.fragment_post_image_preview_back).setOnClickListener {
            findNavController().popBackStack()
        }

        val dotsIndicator = view.findViewById<DotsIndicator>(R.id.dots_indicator)
        val viewPager2 = view.findViewById<ViewPager2>(R.id.fragment_post_images_view_pager2)
        postDetailLayout = view.findViewById(R.id.fragment_post_images_post_detail_layout)
        viewPager2.adapter = imageAdapter
        dotsIndicator.attachTo(viewPager2)
    }

    /**
     * The post parameter is not used; each tap only flips visibleFlag and applies it to the detail
     * layout.
     */
    override fun onClickImage(post: GetAllPostResponse.PostList.PostModel) {
        visibleFlag = !visibleFlag
        postDetailLayout.visible(visibleFlag)
    }
}

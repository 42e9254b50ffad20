/*
 * Shows one blog post that arrives as a JSON navigation argument. It fills in the title and the
 * date/author line, then loads the post's link in a WebView with JavaScript and DOM storage turned
 * on. The back arrow and the system back button both navigate up. The page's overlay hook is
 * called on stop, and the WebView is destroyed with the fragment.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.navigation.fragment.navArgs
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.toPodcastDatetimeFormat
import kotlinx.serialization.json.Json

class BlogDetailFragment : BaseFragment() {

	private val args by navArgs<BlogDetailFragmentArgs>()
	private lateinit var webView: WebView

	override fun getLayoutResId() = R.layout.fragment_blog_detail

	override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
		// args.blog holds a Blog serialized as JSON; decodeFromString throws if the text does not
		// match Blog.
		val blog = Json.decodeFromString<Blog>(args.blog)
		mRootView.findViewById<MaterialTextView>(R.id.fragment_blog_detail_title_text_view).text = blog.title
		mRootView.findViewById<MaterialTextView>(R.id.fragment_blog_detail_date_owner_name_text_view).text =
			blog.publishedDate?.toPodcastDatetimeFormat() + " . " + blog.authorName

		// These settings are applied before loadUrl so that the first page load already uses them.
		webView.settings.apply {
			mediaPlaybackRequiresUserGesture = false
			domStorageEnabled = true
			loadWithOverviewMode = true
			useWideViewPort = true
			databaseEnabled = true
			javaScriptEnabled = true
		}
		webView.loadUrl(blog.link)
	}

	override fun initializeView(view: View) {
		// inOnCreateView reads webView, so this assignment must happen first or the lateinit
		// access throws.
		webView = view.findViewById(R.id.fragment_blog_detail_web_view)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		view.findViewById<ImageView>(R.id.fragment_blog_detail_back_arrow_image_view).setOnClickListener {
			navigateUp()
		}
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
			navigateUp()
			remove()
		}
	}

	override fun onStop() {
		super.onStop()
		// Calls addIntroOverlay only when the page defines it, and the result is ignored.
		webView.evaluateJavascript("if (window.app && window.app.addIntroOverlay) window.app.addIntroOverlay();") { _ -> }
	}

	override fun onDestroy() {
		// After this call the WebView must not be used again.
		webView.destroy()
		super.onDestroy()
	}


}

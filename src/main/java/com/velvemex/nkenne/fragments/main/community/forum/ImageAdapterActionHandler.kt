/*
 * Receives taps on post images, along with the post that owns them.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import com.velvemex.nkenne.data.GetAllPostResponse

interface ImageAdapterActionHandler {
	fun onClickImage(post: GetAllPostResponse.PostList.PostModel)
}

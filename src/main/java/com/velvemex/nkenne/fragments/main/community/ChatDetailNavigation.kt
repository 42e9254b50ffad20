/*
 * Navigates from the nearby community screen to a chat with the given user, after a customDelay
 * pause.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

internal suspend fun NearbyCommunityFragment.openChatDetail(peerUser: User) {
    customDelay(500)
    // A null fullname is sent as an empty string.
    navigate(MainFragmentDirections.toChatDetail(null, peerUser.fullname ?: "", peerUser.id, peerUser.imagePath, false))
}

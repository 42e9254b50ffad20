/*
 * Opens the given user's profile after a customDelay pause, passing the id as a string and both
 * flags as false.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

internal suspend fun NearbyCommunityFragment.openOtherUserProfile(model: User) {
    customDelay(500)
    navigate(MainFragmentDirections.toOtherUserProfile(model.id.toString(), false, false))
}

package com.velvemex.nkenne.helper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shares block changes made by other users with every open screen: each value is
 * (id of the user, whether that user has blocked us); null means nothing has happened yet.
 */
class BlockUnblockSubscriberHelper private constructor() {

    private val userBlockedUs = MutableStateFlow<Pair<Long, Boolean>?>(null)

    fun isUserBlockedUs(): StateFlow<Pair<Long, Boolean>?> = userBlockedUs

    companion object {
        @Volatile
        private var instance: BlockUnblockSubscriberHelper? = null

        fun instance(): BlockUnblockSubscriberHelper = instance ?: synchronized(this) {
            instance ?: BlockUnblockSubscriberHelper().also { instance = it }
        }
    }
}

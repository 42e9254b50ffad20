/*
 * Supplies a new ChatRoomFragment on each call, as a no-argument function object.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.fragments.main.chat.ChatRoomFragment

internal object ChatRoomFragmentFactory : Function0<ChatRoomFragment> {
    override fun invoke(): ChatRoomFragment {
        return ChatRoomFragment()
    }
}

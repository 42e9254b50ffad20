/*
 * Stores a user as a favourite in the user collection, then waits 300 ms before returning.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.User
import kotlinx.coroutines.delay

internal suspend fun MainActivity.insertFavourite(
    user: User
) {
    // When the lookup yields null, the safe call skips the insert, but the 300 ms delay still
    // runs.
    koin.getOrNull<UserCollection>()?.insert(user, InsertForm.Favourite)
    delay(300)
}

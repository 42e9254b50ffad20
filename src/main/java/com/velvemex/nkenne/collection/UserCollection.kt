/*
 * Wraps the inherited collection with user lookups and an insert that matches on id. Both lookups
 * pass predicates to the inherited get: one by id, one by whether a user's insert forms include
 * the given form. Insert hands handleInsertion an id matcher and a lambda that overwrites the
 * stored user's fields from the new one.
 */
package com.velvemex.nkenne.collection

import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.User

class UserCollection : OtherBaseCollection<User>() {
    /**
     * Returns the first user with this id, or null when none matches; any later users sharing the
     * id are ignored.
     */
    suspend operator fun get(id: Long): User? {
        return get { it.id == id }.firstOrNull()
    }

    suspend fun get(insertForm: InsertForm): List<User> {
        return get { users -> users.insertForms.contains(insertForm) }
    }

    override suspend fun insert(t: User, form: InsertForm) {
        // The lambda copies fields onto the stored item in place, leaving id untouched.
        handleInsertion({ it.id == t.id }, t, form) { previousItem ->
            with(previousItem) {
                fullname = t.fullname
                interested = t.interested
                purposeLanguage = t.purposeLanguage
                zipcode = t.zipcode
                address = t.address
                mImagePath = t.mImagePath
                phoneNumber = t.phoneNumber
                mNativeLanguages = t.mNativeLanguages
                learningLanguage = t.learningLanguage
                reviews = t.reviews
                followings = t.followings
                followers = t.followers
                isFollowing = t.isFollowing
                mLastActiveTime = t.mLastActiveTime
                profileProgress = t.profileProgress
                currentLesson = t.currentLesson
                latitude = t.latitude
                longitude = t.longitude
                isUserBlockedUs = t.isUserBlockedUs
                isWeBlockedUser = t.isWeBlockedUser
            }

        }
    }

}

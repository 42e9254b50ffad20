/*
 * Reads the current user through sharedPrefHelper; the result may be null.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.data.User

suspend fun SearchPostFragmentViewModel.currentUser(): User? {
    return sharedPrefHelper.user()
}

/*
 * Runs user searches for the search screen and exposes the results as searchedUsers, caching them
 * in UserCollection under the Search form. The cache is cleared on construction and on back, and
 * handleOnViewCreated republishes it when the view is recreated. On failure, searchUsers shows the
 * no-internet view if nothing is listed yet and a network error dialog otherwise.
 */
package com.velvemex.nkenne.fragments.search

import androidx.lifecycle.viewModelScope

import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class SearchFragmentViewModel(
  private val sharedWebService: SharedWebService,
  private val userCollection: UserCollection,
  private val sharedPrefHelper: SharedPreferenceHelper
) : BaseViewModel() {

  init {
    userCollection.clear(InsertForm.Search)
  }

  /**
   * This stays null until a search succeeds or cached results are restored, and a successful
   * search with no matches emits an empty list.
   */
  private val _searchedUsers = MutableStateFlow<List<User>?>(null)
  val searchedUsers: Flow<List<User>?> = _searchedUsers


  fun handleOnViewCreated() = viewModelScope.launch {
    val users = userCollection.get(InsertForm.Search)
    if (users.isEmpty()) return@launch
    _searchedUsers.emit(users)
  }

  fun handleOnBack() = userCollection.clear(InsertForm.Search)

  fun searchUsers(searchQuery: String) = viewModelScope.launch {
    // A search is dropped, not queued, while any progress indicator is showing, so overlapping
    // requests never run.
    if (_showHideProgressDialog.value != null || _showHideProgressBar.value) return@launch
    val user = sharedPrefHelper.user() ?: return@launch
    val newsFeedList = _searchedUsers.value ?: emptyList()
    _showHideProgressBar.emit(false)
    _showHideProgressDialog.emit(null)
    if (newsFeedList.isEmpty()) _showHideProgressBar.emit(true)
    else _showHideProgressDialog.emit(ProgressDialogContent(R.string.searching))
    val result = sharedWebService.search(searchQuery.trim())
    _showHideProgressDialog.emit(null)
    _showHideProgressBar.emit(false)
    if (result is Result.Success) {
      // The signed-in user is removed from the results before they are cached and emitted.
      val list = result.data.filter { it.id != user.id }
      userCollection.clear(InsertForm.Search)
      userCollection.insert(list, InsertForm.Search)
      _searchedUsers.emit(list)
    } else {
      if (newsFeedList.isEmpty()) _showHideNoInternetView.emit(NoInternetContent.internetDefault())
      else sendNetworkErrorDialog()
    }
  }
}

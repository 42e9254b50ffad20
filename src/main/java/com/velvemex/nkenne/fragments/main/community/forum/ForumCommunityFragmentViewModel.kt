/*
 * Loads the first page of forum posts and reports loading and connectivity state through flows
 * held by the base view model. Each call clears the no-internet view, shows the progress bar,
 * waits for the web service and then hides the bar. On an error it also shows the default
 * no-internet content.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.GetAllPostResponse
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseApplicationViewModel

import kotlinx.coroutines.launch

class ForumCommunityFragmentViewModel(
		application: Application,
		private val sharedWebService: SharedWebService,
) :
	BaseApplicationViewModel(application) {

	fun getAllPosts() {
		viewModelScope.launch {
			_showHideNoInternetView.emit(null)
			_showHideProgressBar.emit(true)
			val response = sharedWebService.getAllPosts(0 ,5)
			when (response) {
				is Result.Success -> {
					val user = response.data as GetAllPostResponse

					_showHideProgressBar.emit(false)
				}
				is Result.Error -> {
					response.exception.printStackTrace()
					// The progress bar is hidden before the no-internet view is shown.
					_showHideProgressBar.emit(false)
					_showHideNoInternetView.emit(NoInternetContent.internetDefault())
				}
			}
		}
	}
}

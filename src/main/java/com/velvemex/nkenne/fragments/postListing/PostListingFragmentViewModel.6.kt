package com.velvemex.nkenne.fragments.postListing

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.util.BaseApplicationViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PostListingFragmentViewModel @Inject constructor(
    private val postCollection: OtherPostCollection,
    private val userCollection: UserCollection,
    private val sharedWebService: SharedWebService,
) : BaseApplicationViewModel() {


    private val _userProfile = MutableStateFlow<String?>(null)
    fun getUserProfile() = _userProfile

    private val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)
    fun getNotifyCommunityForumPostItem() = _notifyCommunityForumPostItem

    private val postIds = mutableListOf<Long>()

    fun addPostReport(postId: Long, reason: String, additionalDetails: String) =
        viewModelScope.launch {
            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    progressMessageResId = R.string.reporting_about_post
                )
            )
            val reportPostServerResponse =
                sharedWebService.addPostReport(
                    postId = postId,
                    reason = reason,
                    additionalDetails = additionalDetails
                )
            // The dialog is hidden before branching, so it closes on both success and failure.
            _showHideProgressDialog.emit(null)

            if (reportPostServerResponse is Result.Success) {
                showSnackbar(
                    snackbarMessage = SnackbarMessage(
                        messageResId = R.string.your_report_successfully_submitted,
                        iconResId = R.drawable.check_circle_tick_vector_icon,
                    )
                )
            }
            else {
                // Carries the original inputs so the report can be offered again with the same
                // reason and details.
                _reportCommunityForumPostError.emit(
                    Triple(
                        postId,
                        reason,
                        additionalDetails
                    )
                )
                // StateFlow skips a value equal to its current one, so resetting to null after a
                // short pause lets the same failed report be emitted again.
                customDelay(100L)
                _reportCommunityForumPostError.emit(null)
            }
        }

    private val _reportCommunityForumPostError =
        MutableStateFlow<Triple<Long, String, String>?>(null)
    fun getReportCommunityForumPostError() = _reportCommunityForumPostError

    fun requestUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                progressMessageResId = R.string.requesting_user_profile
            )
        )
        val result = sharedWebService.getUser(userId)
        if (result is Result.Success) {
            // This cast assumes getUser returns an AuthenticationResponse on success. A null user
            // ends the request like a failure.
            val user = (result.data as AuthenticationResponse).user
            if (user != null) {
                userCollection.insert(user, InsertForm.Other)
            } else {
                _showHideProgressDialog.emit(null)
                return@launch
            }
        } else {
            _showHideProgressDialog.emit(null)
            return@launch
        }
        _showHideProgressDialog.emit(null)
        // Emitted only after the user is inserted, so observers can read the profile from the
        // collection.
        _userProfile.emit(userId.toString())
        // Resetting to null lets the same user id trigger the profile again later, since StateFlow
        // ignores repeated equal values.
        customDelay(100L)
        _userProfile.emit(null)
    }

    fun saveUnSaveCommunityPost(postId: Long, isPostSaved: Boolean, position: Int) =
        viewModelScope.launch {

            _showHideProgressDialog.emit(
                ProgressDialogContent(
                    progressMessageResId = R.string.unsaving_post
                )
            )

            // isPostSaved is the requested new state: true saves and false unsaves.
            val responseFromServer = if (isPostSaved) sharedWebService.savePost(
                postId
            ) else sharedWebService.unSavePost(
                postId
            )

            if (responseFromServer !is Result.Success) {
                val messageId = R.string.limited_internet_connection
                _showHideProgressDialog.emit(null)
                return@launch
            }

            val post = postCollection.get(postId)
            post?.post?.isSaved = isPostSaved
            _showHideProgressDialog.emit(null)
            val messageId = if (isPostSaved) R.string.post_saved else R.string.post_unsaved
            showSnackbar(
                snackbarMessage = SnackbarMessage(
                    messageResId = messageId,
                    iconResId = if (isPostSaved) R.drawable.save_post_icon else R.drawable.unsave_post_icon,
                )
            )
            // Outside the saved-post listing, or when the post is not cached, the row is only
            // refreshed in place.
            if (isForSavePost().not() || post == null) {
                _notifyCommunityForumPostItem.emit(position)
                return@launch
            }

            postIds.remove(postId)

            // The post stays cached while another insert form still references it.
            post.insertForms.remove(InsertForm.Other)
            // Drop the post from the local collection once no listing references it anymore
            if (post.insertForms.isEmpty()) postCollection.remove {
                it.post?.id == postId
            }

            _notifyPostItemRemove.emit(position)
            // Reset to null so the same position can signal a removal again.
            customDelay(100L)
            _notifyPostItemRemove.emit(null)
        }

    private val _notifyPostItemRemove = MutableStateFlow<Int?>(null)
    fun getNotifyPostItemRemove() = _notifyPostItemRemove
    }

/*
 * Backs a screen that shows one user's followers, followings and reviews, loading people lists
 * from the web service and user data from the local user collection. Most result flows work as
 * pulses: a value is emitted, held for a short customDelay, then reset to null, so collectors
 * should act on non-null values and ignore null. Followers are requested when the view model is
 * created, while followings load only when requestFollowing is called. The latest review list is
 * also kept in tempReview, so currentReviews still returns it after the reviews pulse has been
 * cleared.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.Review
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The userId given here is the profile being viewed, and every follower, following and review
 * request is made for it. tempReviews seeds the review list, and navigationRoute picks which tab,
 * if any, to switch to at start.
 */
class FollowerFollowingReviewFragmentViewModel(
    private val sharedWebService: SharedWebService,
    tempReviews : List<Review>?,
    private val userCollection: UserCollection,
    private val userId : Long,
    private val sharedPrefHelper : SharedPreferenceHelper,
    navigationRoute : String
) : BaseViewModel() {

    /**
     * A null value means there is nothing new to render; an empty list means the load succeeded
     * with no people.
     */
    private val _followers = MutableStateFlow<List<MinimalUser>?>(null)
    private val _followings = MutableStateFlow<List<MinimalUser>?>(null)

    private val _showHideNoFollowingPeople = MutableStateFlow(false)
    private val _showHideNoFollowerPeople = MutableStateFlow(false)

    private val _showHideFollowingProgressBar = MutableStateFlow(false)

    private val _showHideNoInternetFollowingView = MutableStateFlow<NoInternetContent?>(null)

    private val _userProfile = MutableStateFlow<User?>(null)
    private val _reviews = MutableStateFlow<List<Review>?>(null)
    /**
     * Keeps the last review list because the reviews pulse is reset to null after each emission.
     */
    private var tempReview : List<Review>? = tempReviews

    private val _navigateToFollowings = MutableStateFlow<Unit?>(null)
    private val _navigateToReviews = MutableStateFlow<Unit?>(null)

    val followers : Flow<List<MinimalUser>?> = _followers
    val followings : Flow<List<MinimalUser>?> = _followings
    val showHideNoFollowingPeople : Flow<Boolean> = _showHideNoFollowingPeople
    val showHideNoFollowerPeople : Flow<Boolean> = _showHideNoFollowerPeople
    val showHideFollowingProgressBar : Flow<Boolean> = _showHideFollowingProgressBar
    val showHideNoInternetFollowingView : Flow<NoInternetContent?> = _showHideNoInternetFollowingView
    val userProfile : Flow<User?> = _userProfile
    val reviews : Flow<List<Review>?> = _reviews
    val navigateToFollowings : Flow<Unit?> = _navigateToFollowings
    val navigateToReviews : Flow<Unit?> = _navigateToReviews

    val currentReviews : List<Review>? get() = tempReview

    init {
        requestFollowers()
        viewModelScope.launch {
            _reviews.emit(tempReviews)
            // The route is matched ignoring case, so "Reviews" becomes "reviews" and pulses
            // navigateToReviews. "followers" and any unmatched route emit no navigation.
            if(navigationRoute.lowercase() == "followers") {
                //nothing to navigate for followers
            }else if(navigationRoute.lowercase() == "followings"){
                //else you have to navigate to followings
                _navigateToFollowings.emit(Unit)
                // A StateFlow replays its latest value to new collectors, so resetting to null
                // stops the navigation from firing again when the view re-collects.
                customDelay(200L)
                _navigateToFollowings.emit(null)
            }else if(navigationRoute.lowercase() == "reviews"){
                //else you have to navigate to reviews
                _navigateToReviews.emit(Unit)
                customDelay(200L)
                _navigateToReviews.emit(null)
            }
        }

    }



    suspend fun loginUserId() : Long? = sharedPrefHelper.user()?.id
    /**
     * Returns false when no user is stored, because a null id never equals the non-null userId.
     */
    suspend fun isCurrentUser() : Boolean = loginUserId() == userId


    /**
     * Reads reviews from the local user collection only, with no network call. If the user is not
     * cached, null is both stored and emitted.
     */
    fun updateReviews() = viewModelScope.launch {
        val user = userCollection.get(userId)
        val reviews_ = user?.reviews
        tempReview = reviews_
        _reviews.emit(reviews_)
        customDelay(200L)
        _reviews.emit(null)
    }



    /**
     * Follower loading uses the progress bar and no-internet flows inherited from the base class.
     * A background refresh skips the progress bar, and it also shows nothing when the request
     * fails.
     */
    fun requestFollowers(isForBackground : Boolean = false) = viewModelScope.launch {
        if(!isForBackground) {
            //show progress Bar
            _showHideProgressBar.emit(true)
        }
        val result = sharedWebService.allFollowersPeoples(userId)
        if(!isForBackground) {
            //got result so hide PrgressBar
            _showHideProgressBar.emit(false)
        }
        when(result) {
            is Result.Success -> {
                val users  = result.data
                // The non-empty branch clears the empty-state flag before sending the list. The
                // empty branch sends emptyList, then null, and only after that raises the flag, so
                // the list is cleared before the empty view appears.
                if(users.isNotEmpty()) {
                    _showHideNoFollowerPeople.emit(false)
                    _followers.emit(users)
                    customDelay(200L)
                    _followers.emit(null)
                }else {
                    _followers.emit(emptyList())
                    customDelay(200L)
                    _followers.emit(null)
                    _showHideNoFollowerPeople.emit(true)
                }
            }
            else -> {
                if(!isForBackground) {
                    //show no internet view
                    _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                }
            }
        }
    }

    /**
     * Mirrors requestFollowers but drives the following-specific progress bar and no-internet
     * flows, so both tabs can load independently.
     */
    fun requestFollowing(isForBackground: Boolean = false) = viewModelScope.launch {
        if(!isForBackground) {
            //show progress bar
            _showHideFollowingProgressBar.emit(true)
        }
        val result = sharedWebService.allFollowingPeoples(userId)
        if(!isForBackground) {
            //got result so hide PrgressBar
            _showHideFollowingProgressBar.emit(false)
        }
        when(result) {
            is Result.Success -> {
                val users = result.data
                if(users.isNotEmpty()) {
                    _showHideNoFollowingPeople.emit(false)
                    _followings.emit(users)
                    customDelay(200L)
                    _followings.emit(null)
                }else{
                    _followings.emit(emptyList())
                    customDelay(200L)
                    _followings.emit(null)
                    _showHideNoFollowingPeople.emit(true)
                }
            }
            else -> {
                if(!isForBackground) {
                    //show no internet view
                    _showHideNoInternetFollowingView.emit(NoInternetContent.internetDefault())
                }
            }
        }
    }


    /**
     * This userId parameter shadows the property, so any user's profile can be opened, for example
     * a follower that was tapped. The local collection is checked first, and the network is used
     * only on a cache miss.
     */
    fun requestUserProfile(userId : Long) = viewModelScope.launch {
        //show progress dialog
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_user_profile))
        val  user = userCollection.get(userId)
        if(user == null) {

            // The progress dialog stays up during the network call and is dismissed before the
            // result is checked. An error, or a success with no user, therefore emits nothing
            // else.
            val result = sharedWebService.getUser(userId)
            //got result so remove progressDialog
            _showHideProgressDialog.emit(null)
            when(result) {
                is Result.Success -> {
                    val userResult = result.data.user
                    if(userResult != null) {
                        // Caching the fetched user means later requests for the same id skip the
                        // network.
                        userCollection.insert(userResult, InsertForm.Other)
                        _userProfile.emit(userResult)
                        customDelay(100L)
                        _userProfile.emit(null)
                    }
                }
                else -> Unit
            }

        }else{
            //got result so remove progressDialog
            _showHideProgressDialog.emit(null)
            //fetched from DataBase
            _userProfile.emit(user)
            customDelay(100L)
            _userProfile.emit(null)
        }
    }

    /**
     * The review is posted for the viewed user. On success a locally created review is put in
     * front of the cached list, for example [r1, r2] becomes [new, r1, r2].
     */
    fun giveReview(description : String, rating : Float) = viewModelScope.launch {
        //show progress dialog
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.adding_review))
        val result = sharedWebService.addReview(userId, rating, description)
        when(result) {
            is Result.Success -> {
                var reviews_ : List<Review>? = null
                val user = userCollection.get(userId)
                if(user != null) {
                    val reviews = user.reviews
                    val currentReviews = reviews ?: emptyList()
                    val newReview = Review.create(description, rating, user)
                    val newReviews = listOf(newReview) + currentReviews
                    user.reviews = newReviews
                    // The updated user is saved again only under its first existing insert form. A
                    // user with no forms is changed in memory but not saved.
                    val insertForm = user.insertForms.firstOrNull()
                    if(insertForm != null) {
                        userCollection.insert(user,insertForm)
                    }
                    reviews_ = newReviews
                }
                // If the user is not cached, reviews_ stays null, so a null list is emitted and
                // stored even though the post succeeded.
                _reviews.emit(reviews_)
                tempReview = reviews_

                _showHideProgressDialog.emit(null)

                customDelay(200L)
                _reviews.emit(null)
            }
            else -> {
                // On failure the dialog is dismissed, the stack trace is printed and the base
                // class shows its network error dialog.
                _showHideProgressDialog.emit(null)
                (result as Result.Error).exception.printStackTrace()
                sendNetworkErrorDialog()
            }

        }
    }








}

package com.velvemex.nkenne.fragments.main.chat

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.await
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The signed-in user's chat boxes, newest message first, each with the other participant and the
 * count of messages sent to this user that are still unread. The search filters them by name.
 */
class ChatRoomFragmentViewModel(
    private val firestoreDatabaseHelper: FirestoreDatabaseHelper,
    private val sharedPreferenceHelper: SharedPreferenceHelper,
    private val sharedWebService: SharedWebService
) : BaseViewModel() {

    private var allChatBoxes = emptyList<ChatBox>()
    private var searchQuery = ""

    private val _chatBoxes = MutableStateFlow<List<ChatBox>?>(null)
    private val _noChatBox = MutableStateFlow<Unit?>(null)
    private val _noChatRoomSearch = MutableStateFlow<String?>(null)

    val chatBoxes: Flow<List<ChatBox>?> get() = _chatBoxes
    /** Non-null when the user has no chat box at all. */
    val noChatBox: Flow<Unit?> get() = _noChatBox
    /** The search text while it matches no chat box, else null. */
    val noChatRoomSearch: Flow<String?> get() = _noChatRoomSearch

    /** A recreated view gets the boxes already loaded at once. */
    fun handleOnViewCreated() = viewModelScope.launch {
        if (allChatBoxes.isNotEmpty()) showChatBoxes()
    }

    /** Loads the chat boxes; the shimmer shows only while nothing has been loaded yet. */
    fun chatBoxes() = viewModelScope.launch {
        val myId = sharedPreferenceHelper.user()?.id ?: return@launch
        _showHideNoInternetView.emit(null)
        _showHideProgressBar.emit(allChatBoxes.isEmpty())
        val loaded = try {
            firestoreDatabaseHelper.myChatBoxQueryReference(myId).get().await().documentChanges.map { change ->
                async { chatBoxWithUser(change.document.toObject(ChatBox::class.java).copy(id = change.document.id), myId) }
            }.awaitAll()
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        _showHideProgressBar.emit(false)
        if (loaded == null) {
            if (allChatBoxes.isEmpty()) _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            return@launch
        }
        allChatBoxes = loaded.sortedByDescending { it.lastMessageDate }
        _noChatBox.emit(if (allChatBoxes.isEmpty()) Unit else null)
        showChatBoxes()
    }

    fun handleSearch(query: String) = viewModelScope.launch {
        searchQuery = query.trim()
        showChatBoxes()
    }

    /** The chat box was opened and read: its badge goes. */
    fun clearChatUnreadCount(chatBoxId: String) = viewModelScope.launch {
        allChatBoxes = allChatBoxes.map { if (it.id == chatBoxId) it.copy(unreadCount = 0) else it }
        showChatBoxes()
    }

    private suspend fun chatBoxWithUser(chatBox: ChatBox, myId: Long): ChatBox {
        val otherUserId = chatBox.ids.firstOrNull { it != myId } ?: return chatBox
        val otherUser = (sharedWebService.getUser(otherUserId) as? Result.Success)?.data?.user
        val unreadCount = firestoreDatabaseHelper.getUnreadMessageCount(chatBox.id, myId)
        return chatBox.copy(otherUser = otherUser, unreadCount = unreadCount.takeIf { it >= 0 })
    }

    /** With no chat box at all, the empty layout shows instead of the list and its search bar. */
    private suspend fun showChatBoxes() {
        if (allChatBoxes.isEmpty()) return
        val shown = if (searchQuery.isEmpty()) allChatBoxes else allChatBoxes.filter {
            it.otherUser?.fullname?.contains(searchQuery, ignoreCase = true) == true
        }
        _noChatRoomSearch.emit(if (shown.isEmpty() && searchQuery.isNotEmpty()) searchQuery else null)
        _chatBoxes.emit(shown)
    }
}

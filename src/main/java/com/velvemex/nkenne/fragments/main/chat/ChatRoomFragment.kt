package com.velvemex.nkenne.fragments.main.chat

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.koinDI.chatFragmentModule
import com.velvemex.nkenne.util.SingleItemCallback
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import timber.log.Timber

class ChatRoomFragment :
    MainMVVMNavigationFragment<ChatRoomFragmentViewModel>(ChatRoomFragmentViewModel::class) {
    override fun getLayoutResId(): Int = R.layout.fragmemt_chat_room

    override fun registerModule(): Module = chatFragmentModule
    private lateinit var searchTextField: TextInputEditText
    private lateinit var clearImageView: ImageView
    private lateinit var cancelTextView: MaterialTextView
    private val picasso by inject<Picasso>()

    override fun initializeView(view: View) {
        searchTextField = view.findViewById(R.id.fragment_chat_search_chat_text_field)
        clearImageView = view.findViewById(R.id.fragment_chat_room_clear_image_view)
        cancelTextView = view.findViewById(R.id.fragment_chat_room_cancel_text_view)
    }

    private val chatRoomAdapter = ChatRoomAdapter(picasso,
        object : SingleItemCallback<ChatBox> {
            override fun onItemClick(t: ChatBox) {
                // A chat box without otherUser ignores the click.
                t.otherUser?.let {
                    // User id 70 is the support team account
                    if (it.id == 70L) {
                        navigate(
                            MainFragmentDirections.toChatDetail(
                                t.id,
                                getString(R.string.nkenne_support_team),
                                70L,
                                null,
                                isFromProfile = false,
                                isSupportTeam = true
                            )
                        )
                    } else {
                        // A missing full name is passed as an empty title.
                        navigate(
                            MainFragmentDirections.toChatDetail(
                                t.id,
                                it.fullname ?: "",
                                it.id,
                                it.imagePath,
                                isFromProfile = false,
                                isSupportTeam = it.isSupport
                            )
                        )
                    }
                }

            }

        }
    )
    private val chatSearchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            if (s == null) return
            val searchedValue = s.toString()
            // isNotBlank already implies isNotEmpty, so whitespace-only text hides both buttons,
            // yet handleSearch still receives it.
            clearImageView.visible(searchedValue.isNotEmpty() && searchedValue.isNotBlank())
            cancelTextView.visible(searchedValue.isNotEmpty() && searchedValue.isNotBlank())
            viewModel.handleSearch(searchedValue)

        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleOnViewCreated()
        // Setting empty text goes through the watcher, which hides the buttons and calls
        // handleSearch with "".
        clearImageView.setOnClickListener { searchTextField.setText("") }
        cancelTextView.setOnClickListener {
            hideKeyboard()
            searchTextField.setText("")
        }
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        // The returned chat box id is removed once handled; otherwise the LiveData would replay it
        // to the next observer and clear the count again.
        savedStateHandle?.getLiveData<String>("clear_count")?.observe(viewLifecycleOwner) {
            if (it != null) {
                Timber.e("Chat Box Id --> $it")
                viewModel.clearChatUnreadCount(it)
                savedStateHandle.remove<String>("clear_count")
            }
        }

    }

    /**
     * Lazy, so requireContext is first called once the view is being built.
     */
    private val noInternetView by lazy { NoInternetView(requireContext()) }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // Loading starts here, so it repeats whenever the view is recreated.
        viewModel.chatBoxes()
        val shimmerLayout =
            mRootView.findViewById<ShimmerFrameLayout>(R.id.fragment_chat_room_shimmer_layout)

        observe(viewModel.showHideProgressBar) {
            shimmerLayout.visible(it)
        }
        val searchTextInputLayout =
            mRootView.findViewById<LinearLayout>(R.id.fragment_chat_room_search_user_layout)
        val emptyChatRoomLayout =
            mRootView.findViewById<FrameLayout>(R.id.fragment_chat_room_empty_layout)

        val chatRecyclerView = mRootView.findViewById<RecyclerView>(R.id.fragment_chat_recycler_view)
        observe(viewModel.chatBoxes) {
            if (it == null) return@observe
            searchTextInputLayout.visible()
            // The adapter is attached on the first non-null list only; later emissions just
            // replace its items.
            if (chatRecyclerView.adapter == null) {
                chatRecyclerView.adapter = chatRoomAdapter
            }
            chatRoomAdapter.items = it
        }

        // A non-null value shows the empty layout and hides the search bar; null does the reverse.
        observe(viewModel.noChatBox) {
            emptyChatRoomLayout.visible(it != null)
            searchTextInputLayout.visible(it == null)
        }
        setupNoInternetCenterView(
            viewModel.showHideNoInternetView,
            noInternetView,
            mRootView
        )
        // The retry button removes the no-internet view from the root before reloading.
        noInternetView.setButtonClickListener {
            mRootView.removeView(it)
            viewModel.chatBoxes()
        }
        val noChatRoomSearchTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_chat_room_no_search_text_view)

        observe(viewModel.noChatRoomSearch) {
            // The text is built even for null; the view is then hidden.
            noChatRoomSearchTextView.text = getString(R.string.no_search_user_found_with_query, it)
            noChatRoomSearchTextView.visible(it != null)
        }
    }


    override fun onResume() {
        super.onResume()
        // Any failure while setting the soft input mode is swallowed.
        runCatching {
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        }
        searchTextField.addTextChangedListener(chatSearchTextWatcher)

    }

    /**
     * The watcher is attached in onResume and removed here, so text restored or set while the view
     * is stopped does not reach handleSearch.
     */
    override fun onStop() {
        super.onStop()
        searchTextField.removeTextChangedListener(chatSearchTextWatcher)

    }
}

/*
 * Shows a user search screen: typing a query and pressing the keyboard's search or done action
 * asks the view model to search, and the view model's results fill a list where tapping a row
 * opens that user's profile and tapping its message area opens a chat. The fragment observes the
 * view model for results, progress, no-internet and dialog states, and both retry paths rerun the
 * search with the field's current text. initializeView must run before inOnCreateView and
 * onViewCreated, because they use the lateinit views it assigns.
 */
package com.velvemex.nkenne.fragments.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.customView.SpaceDecoration
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.setupNoInternetCenterView
import com.velvemex.nkenne.extension.setupProgressBar
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.searchFragmentModule
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.module.Module

class SearchFragment : MainMVVMNavigationFragment<SearchFragmentViewModel>(
    SearchFragmentViewModel::class
) {

    private val picasso: Picasso by inject()
    private val dialogHelper: MaterialDialogHelper by inject()
    override fun getLayoutResId(): Int = R.layout.fragment_search
    override fun registerModule(): Module = searchFragmentModule
    lateinit var searchTextField : TextInputEditText
    private lateinit var clearImageView : ImageView
    /**
     * Row taps route into navigation here: the profile route takes the id as a string, while the
     * chat route passes the raw id, a null chat box id and an empty name when fullname is null.
     */
    val adapter = SearchAdapter(picasso , object : SearchAdapterActionListener{
        override fun onItemClick(t: User) {
            navigate(SearchFragmentDirections.toOtherUserProfile(userId = t.id.toString() , isFromChat = false , isFromFollowerFollowingReview = false))
        }

        override fun onMessageLayoutClick(user: User) {
            navigate(SearchFragmentDirections.toChatDetail(
                chatBoxId = null,
                otherUserName = user.fullname ?: "",
                otherUserId = user.id,
                otherUserImage = user.imagePath,
                isFromProfile = false
            ))
        }

    })

    /**
     * Only afterTextChanged does work, showing the clear icon when the text has non-whitespace
     * content and hiding it otherwise; a null Editable is ignored.
     */
    private val searchTextChangeListener = object : TextWatcher{
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

        override fun afterTextChanged(p0: Editable?) {
            p0 ?: return
            val text = p0.toString()
            clearImageView.visible(text.isNotBlank())
        }

    }

    private val noInternetView: NoInternetView by lazy {
        NoInternetView(requireContext())
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val noUserTextView = mRootView.findViewById<MaterialTextView>(R.id.fragment_search_no_user_text_view)
        // The keyboard opens only after customDelay(500) in lifecycleScope, so the coroutine is
        // cancelled if the fragment's lifecycle ends first.
        searchTextField.requestFocus()
        lifecycleScope.launch {
            customDelay(500)
            openKeyboard()
        }

        searchTextField.setOnEditorActionListener { view, actionId, _ ->
            val searchText = view.text.toString()
            // Returning true consumes the action; a non-blank query hides the keyboard and the
            // empty-state text before searching.
            if((actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) && searchText.isNotBlank()){
                hideKeyboard()
                noUserTextView.gone()
                viewModel.searchUsers(searchText)
                true
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH|| actionId == EditorInfo.IME_ACTION_DONE && searchText.isBlank()){
                true
            } else false
        }

        val progressBar = mRootView.findViewById<CircularProgressIndicator>(R.id.fragment_search_progress_bar)
        setupProgressBar(viewModel.showHideProgressBar , progressBar)
        setupProgressDialog(viewModel.showHideProgressDialog , dialogHelper)
        val recyclerView = mRootView.findViewById<RecyclerView>(R.id.fragment_search_recycler_view)
        recyclerView.adapter = adapter
        val gap = recyclerView.resources.getDimensionPixelSize(R.dimen.margin_normal)
        // The margin_normal size is used as the left argument and again as the named right
        // argument.
        recyclerView.addItemDecoration(SpaceDecoration(gap , right = gap))

        // A null value is skipped; an empty list shows the "no user" text, formatted with whatever
        // the field holds now, and any list replaces the adapter items.
        observe(viewModel.searchedUsers){
            it ?: return@observe
            noUserTextView.text = getString(R.string.no_search_user_found_with_query , searchTextField.text.toString())
            noUserTextView.visible(it.isEmpty())
            adapter.items = it
        }
        setupNoInternetCenterView(viewModel.showHideNoInternetView , noInternetView , mRootView)
        // The retry button removes the clicked view from the root and searches again with the
        // current field text.
        noInternetView.setButtonClickListener {
            mRootView.removeView(it)
            viewModel.searchUsers(searchTextField.text.toString())
        }
        // The dialog's positive button retries the search the same way as the no-internet button.
        observe(viewModel.showHideMaterialDialog) {
            it ?: return@observe
            dialogHelper.showSimpleTitleContentDialog(
                callingClassContext = mRootView.context ,
                dialogContent = it,
                positiveClickClosure = {
                    viewModel.searchUsers(searchTextField.text.toString())
                }
            )
        }
    }
    override fun initializeView(view: View) {
        searchTextField = view.findViewById(R.id.fragment_search_text_field)
        clearImageView = view.findViewById(R.id.fragment_search_clear_image_view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so the callback leaves the activity's dispatcher with
        // this fragment's view; remove() detaches it once it has handled one back press.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            viewModel.handleOnBack()
            navigateUp()
            remove()
        }
        // Cancel differs from back by also hiding the keyboard, and it stays attached for the life
        // of the view.
        view.findViewById<MaterialTextView>(R.id.fragment_search_cancel_text_view)
            .setOnClickListener {
                viewModel.handleOnBack()
                hideKeyboard()
                navigateUp()
            }
        viewModel.handleOnViewCreated()
        clearImageView.setOnClickListener {
            // Clearing the text fires afterTextChanged while the watcher is attached, which hides
            // this icon again.
            searchTextField.setText("")
        }
    }

    override fun onResume() {
        super.onResume()
        // The watcher is attached on each resume and detached on stop, so text changes only drive
        // the clear icon while the fragment is active.
        searchTextField.addTextChangedListener(searchTextChangeListener)
     }

    override fun onStop() {
        super.onStop()
        searchTextField.removeTextChangedListener(searchTextChangeListener)
    }


}

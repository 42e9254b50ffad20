/*
 * Forwards fragment navigation to the NavController and binds observed UI state flows to views.
 * Each setup function subscribes through observe and applies every emitted value to a progress
 * dialog, a centered no-internet view, a progress indicator or a snackbar. A null value either
 * hides the view or is ignored.
 */
package com.velvemex.nkenne.extension

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.FadingSnackBar
import com.velvemex.nkenne.customView.NoInternetView
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.fragments.BaseFragmentWIthBinding
import com.velvemex.nkenne.helper.MaterialDialogHelper
import android.view.ViewGroup
import kotlinx.coroutines.flow.Flow

fun Fragment.navigate(navDirections: NavDirections) {
    findNavController().navigate(navDirections)
}

fun Fragment.navigateUp(): Boolean = findNavController().navigateUp()

/**
 * Pops back to navigationId with inclusive false, so that destination stays on the stack; returns
 * false when nothing was popped.
 */
fun BaseFragment.popBackStack(@IdRes navigationId: Int): Boolean = findNavController().popBackStack(navigationId, false)

fun BaseFragment.setupProgressDialog(progressFlow: Flow<ProgressDialogContent?>, dialogHelper: MaterialDialogHelper) {
    // Captured by the observer closure, so each call creates one dialog on the first non-null
    // value and reuses it afterwards.
    var mDialog: MaterialDialog? = null
    observe(progressFlow) {
        if (it != null) {
            // A reused dialog only has its title text replaced before being shown again; null
            // dismisses it but keeps the reference for reuse.
            if (mDialog != null) {
                mDialog!!.apply {
                    view.findViewById<MaterialTextView>(R.id.custom_progress_bar_dialog_title_text_view).setText(it.progressContent)
                    show()
                }
            } else {
                mDialog = dialogHelper.showProgressDialog(requireContext(), it)
            }
        } else {
            mDialog?.dismiss()
        }
    }

}

fun BaseFragment.setupNoInternetCenterView(noInternetFlow: Flow<NoInternetContent?>, noInternetView: NoInternetView, parentView: ViewGroup) {
    observe(noInternetFlow) {
        // The indexOfChild check means a null arriving while the view is not attached does
        // nothing.
        if (parentView.indexOfChild(noInternetView) != -1 && it == null) {
            parentView.removeView(noInternetView)
        } else if (it != null) {
            noInternetView.setViewsData(it)
            parentView.addViewAtCenter(noInternetView)
        }
    }
}

fun BaseFragment.setupProgressBar(progressFlow:Flow<Boolean>,progressView :CircularProgressIndicator){
    observe(progressFlow){
        progressView.visible(it)
    }
}

fun BaseFragmentWIthBinding.setupProgressBar(progressFlow:Flow<Boolean>,progressView :CircularProgressIndicator){
    observe(progressFlow){
        progressView.visible(it)
    }
}

fun BaseFragment.setUpSnackbar(snackbarMessage:Flow<SnackbarMessage?>,fadingSnackbar: FadingSnackBar){
    observe(snackbarMessage){
        // Null values are skipped, so emitting null does not hide a snackbar that is already
        // showing.
        if(it != null){
            fadingSnackbar.show(it)
        }
    }
}

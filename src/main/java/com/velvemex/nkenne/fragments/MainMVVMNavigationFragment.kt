/*
 * A base fragment that resolves, through Koin, a view model of the class passed to its
 * constructor, lazily on first access.
 */
package com.velvemex.nkenne.fragments

import androidx.lifecycle.ViewModel
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

abstract class MainMVVMNavigationFragment<out VM : ViewModel>(
    viewModelClass: KClass<VM>
) : BaseFragment() {

    /** The view model of this view */
    open val viewModel: VM by viewModel(clazz = viewModelClass)
}

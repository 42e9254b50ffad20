/*
 * Base fragment that inflates a data-binding layout chosen by the subclass and passes the binding
 * first to initializeView and then to inOnCreateView. Between those two calls it may load a Koin
 * module from registerModule, and it unloads that module in onDestroy. It also adds helpers shared
 * by subclasses: showing and hiding the soft keyboard, collecting a Flow only while the fragment
 * is started, and going up on the first system back press.
 */
package com.velvemex.nkenne.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.annotation.MainThread
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.velvemex.nkenne.extension.navigateUp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

/**
 * The safe cast gives null when the service is not an InputMethodManager, so callers go through
 * safe calls.
 */
fun Context.getInputManager(): InputMethodManager? =
	getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

abstract class BaseFragmentWIthBinding : Fragment() {

	/**
	 * Set only after loadKoinModules returns normally, so onDestroy unloads only a module that
	 * this fragment loaded.
	 */
	private var mModule: Module? = null
	private var mPreviousView: View? = null
	private lateinit var binding: ViewBinding

	@LayoutRes
	abstract fun getLayoutResId(): Int

	@MainThread
	open fun initializeView(view: Any) = Unit
	abstract fun inOnCreateView(mRootView: ViewBinding, savedInstanceState: Bundle?)
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		// attachToRoot is false because the fragment manager attaches the returned root view
		// itself.
		val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
			inflater,
			getLayoutResId(),
			container,
			false
		)
		binding = dataBinding
		initializeView(dataBinding)
		// If loadKoinModules throws, runCatching swallows the error and mModule stays null.
		registerModule()?.let { module ->
			runCatching {
				loadKoinModules(module)
				mModule = module
			}
		}
		// This runs after initializeView and after the module load, so subclasses can rely on both
		// here.
		inOnCreateView(dataBinding, savedInstanceState)
		return dataBinding.root
	}

	open fun registerModule(): Module? = null

	fun hideKeyboard() {
		runCatching {
			context?.run {
				getInputManager()?.hideSoftInputFromWindow(view?.windowToken, 0)
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Bound to viewLifecycleOwner so it goes away with the view; on the first press it
		// navigates up and removes itself.
		activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
			navigateUp()
			remove()
		}
	}

	fun openKeyboard() {
		runCatching {
			context?.run {
				getInputManager()?.toggleSoftInputFromWindow(
					view?.applicationWindowToken,
					InputMethodManager.SHOW_FORCED,
					0
				)
			}
		}
	}

	fun <T, FL : Flow<T>> observe(flow: FL, onChange: (T) -> Unit) {
		lifecycleScope.launch {
			// Collection is cancelled when the lifecycle drops below STARTED and restarts on each
			// return, so onChange never runs while stopped.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				flow.collect { onChange(it) }
			}
		}
	}

	/**
	 * Suspends the caller for delayValue milliseconds; the caller resumes in its own context once
	 * withContext returns.
	 */
	suspend fun customDelay(delayValue: Long) {
		withContext(Dispatchers.IO) {
			delay(delayValue)
		}
	}

	override fun onDestroy() {
		super.onDestroy()
		mModule?.let { unloadKoinModules(it) }
	}

}

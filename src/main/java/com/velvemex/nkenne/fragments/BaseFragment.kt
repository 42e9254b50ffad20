/*
 * Gives fragments a base that inflates their layout once and returns that same root on later view
 * creations, with subclasses supplying the layout id and setup through getLayoutResId,
 * initializeView and inOnCreateView. An optional Koin module from registerModule is loaded on the
 * first view creation and unloaded in onDestroy. Helpers show or hide the soft keyboard, collect a
 * Flow while the fragment is started, and suspend for a delay.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvemex.nkenne.extension.inputManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.core.module.Module

abstract class BaseFragment : Fragment() {


    abstract fun getLayoutResId(): Int
    /**
     * Holds the root from the first onCreateView and is never cleared, so later calls reuse it and
     * skip all setup.
     */
    private var mPreviousView: ViewGroup? = null
    private var mModule: Module? = null


    abstract fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?)
    open fun registerModule(): Module? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // if previously the view was created and pressed back, the system will attempt to reload
        // the view, so the same view created previously is returned
        if(mPreviousView != null) return mPreviousView!!

        val v = inflater.inflate(getLayoutResId(), container, false)
        // initializeView runs before the module is loaded, so it cannot rely on the module's
        // definitions, while inOnCreateView runs after.
        initializeView(v)

        // register the module you provide, it will be automatically unloaded when the fragment is destroyed
        registerModule()?.let {
            runCatching {
                loadKoinModules(it)
                // Set only after loading succeeds, so a failed load is swallowed and onDestroy has
                // nothing to unload.
                mModule = it
            }
        }

        // The layout's root must be a ViewGroup, or this cast throws.
        inOnCreateView(v as ViewGroup, savedInstanceState)
        mPreviousView = v

        return v
    }

    open fun initializeView(view: View){}

    fun hideKeyboard(){
        runCatching {
            context?.inputManager?.hideSoftInputFromWindow(
                view?.windowToken,
                0
            )
        }
    }

    /**
     * set view to null if you don't want to show a focused one.
     */
    fun openKeyboard(view: View? = null){
        if(view != null)
            kotlin.runCatching {
                context?.inputManager?.showSoftInput(view, 0)
            }
        else
            context?.inputManager?.toggleSoftInputFromWindow(
                super.getView()?.applicationWindowToken,
                InputMethodManager.SHOW_FORCED, 0
            )
    }



    fun <T, FL:Flow<T>> observe(flow:FL, onChange:( data:T) -> Unit){
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and starts again on each
            // return to STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED){
                flow.collect {
                    onChange(it)
                }
            }
        }
    }

    suspend fun customDelay(delayValue:Long){
        withContext(Dispatchers.IO){
            delay(delayValue)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        mModule?.let {
            unloadKoinModules(it)
        }
    }
}

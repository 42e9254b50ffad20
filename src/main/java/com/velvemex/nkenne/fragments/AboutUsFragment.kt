/*
 * Supplies the about-us layout to BaseFragment and, once it is inflated, binds it to make the
 * toolbar's navigation icon call navigateUp.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import android.view.ViewGroup
import com.velvemex.nkenne.R
import com.velvemex.nkenne.databinding.FragmentAboutUsBinding
import com.velvemex.nkenne.extension.navigateUp

/**
 * Opened from settings; its toolbar leads back.
 */
class AboutUsFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_about_us

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        // The binding is not kept; this listener is its only use.
        FragmentAboutUsBinding.bind(mRootView).toolbar.setNavigationOnClickListener { navigateUp() }
    }
}

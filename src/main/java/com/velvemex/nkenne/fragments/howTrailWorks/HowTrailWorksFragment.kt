package com.velvemex.nkenne.fragments.howTrailWorks

import android.os.Bundle
import android.view.ViewGroup
import com.velvemex.nkenne.R
import com.velvemex.nkenne.databinding.FragmentHowTrailWorksBinding
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.koinDI.HowTrailWorksModule
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * How the free trial works, with the price the store gives for the trial product. Subscribing goes
 * on to the purchase screen; the button stays disabled until the store has answered with a price.
 */
class HowTrailWorksFragment :
    MainMVVMNavigationFragment<HowTrailWorksFragmentViewModel>(HowTrailWorksFragmentViewModel::class) {

    override fun getLayoutResId(): Int = R.layout.fragment_how_trail_works

    override fun registerModule(): Module = module { HowTrailWorksModule(this) }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {
        val binding = FragmentHowTrailWorksBinding.bind(mRootView)
        binding.fragmentHowTrailWorksCancelImageView.setOnClickListener { navigateUp() }
        binding.fragmentHowTrailWorksViewPlansTextView.setOnClickListener { navigateUp() }
        observe(viewModel.showSubscriptionButtonLoading) { binding.fragmentHowTrailWorksSubscribeButton.isEnabled = !it }
        observe(viewModel.subscriptionPrice) { price ->
            price ?: return@observe
            binding.fragmentHowTrailWorksPriceSubscriptionTextView.text = price
        }
        binding.fragmentHowTrailWorksSubscribeButton.setOnClickListener {
            navigate(HowTrailWorksFragmentDirections.toBuySubscription(PRODUCT_ID, viewModel.formattedPrice, viewModel.currency))
        }
    }

    private companion object {
        /** The product the view model prices. */
        const val PRODUCT_ID = "nkenne_7_day_free_trail_product_id"
    }
}

/*
 * Shows the purchase screen for one subscription product, whose id, formatted price and currency
 * arrive as navigation arguments and are passed to the view model. initializeView binds the
 * subscribe button. inOnCreateView then fills in the price, builds the legal text with tappable
 * links and subscribes to the view model's signals. onViewCreated wires the close, back and
 * subscribe actions. Tapping subscribe asks the view model to start the billing flow, and the view
 * model reports cancellation, success, error dialogs and progress back through observed values; on
 * success the screen flags the previous back stack entry and navigates up.
 */
package com.velvemex.nkenne.fragments.buySubscription

import android.os.Bundle
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController

import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.openInBrowser
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.fragments.BaseFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.koinDI.buySubscriptionFragmentModule

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.getViewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class BuySubscriptionFragment : BaseFragment() {

    /**
     * navArgs reads the fragment's arguments bundle lazily on first access, which happens in
     * inOnCreateView.
     */
    private val args: BuySubscriptionFragmentArgs by navArgs()
    /**
     * Assigned in inOnCreateView; the subscribe click listener reads it only at tap time.
     */
    private lateinit var viewModel: BuySubscriptionFragmentViewModel
    private val dialogHelper: MaterialDialogHelper by inject()
    /**
     * Assigned in initializeView; inOnCreateView and onViewCreated both read it, so it must be
     * bound before either runs or the lateinit read throws.
     */
    lateinit var buySubscriptionButton: MaterialButton

    override fun getLayoutResId(): Int = R.layout.fragment_buy_subscription

    override fun registerModule(): Module? = buySubscriptionFragmentModule

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = findNavController()
        view.findViewById<ImageView>(R.id.fragment_terms_and_conditions_clear_image_view)
            .setOnClickListener {
                controller.navigateUp()
            }
        // Registered against viewLifecycleOwner so the callback is dropped with the view; while it
        // is active, back presses call navigateUp, matching the close icon.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            controller.navigateUp()
        }
        buySubscriptionButton.setOnClickListener {
            // activity is null once the fragment is detached; the tap is then ignored.
            val activity = activity ?: return@setOnClickListener
            viewModel.launchBillingFlow(activity)
        }
    }

    override fun inOnCreateView(mRootView: ViewGroup, savedInstanceState: Bundle?) {

        // The three arguments are passed positionally, so their order must match the parameters
        // the view model's definition expects.
        viewModel = getViewModel {
            parametersOf(args.productId, args.formattedPrice, args.currency)
        }
        mRootView.findViewById<MaterialTextView>(R.id.fragment_buy_subscription_terms_of_policy_privacy_text_view)
            .apply {
                // Without LinkMovementMethod the ClickableSpans below would draw but not react to
                // taps.
                movementMethod = LinkMovementMethod()
                val price = args.formattedPrice
                mRootView.findViewById<MaterialTextView>(R.id.fragment_buy_subscription_price_text_view).text =
                    price
                val spannable = SpannableStringBuilder().apply {
                    append("By Tapping \"Subscribe for $price/mo\" you agree to the Lingo's ")
                    val clickableTermsSpan = object : ClickableSpan() {
                        // Left empty so the default link styling is not applied
                        override fun updateDrawState(ds: TextPaint) {
                        }

                        override fun onClick(widget: View) {
                            val url = "https://www.lingo.example/terms-of-service"
                            mRootView.context.openInBrowser(url)
                        }
                    }
                    // startRangeUnderline, startRange and spanColorStart all read length before
                    // the append, so the colour, underline and click spans cover the same
                    // characters: with a 60-character prefix, all three span 60 to 76, the 16
                    // characters of "Terms of Service".
                    val startRangeUnderline = length
                    val underLineSpan = UnderlineSpan()
                    val startRange = length
                    val textColor = ForegroundColorSpan(
                        mRootView.context.getColorCompat(R.color.color_on_surface)
                    )

                    val spanColorStart = length
                    append("Terms of Service")
                    // SPAN_INCLUSIVE_EXCLUSIVE keeps the end of the span fixed when text is
                    // appended after it, so the " and " added next is not coloured, underlined or
                    // clickable.
                    setSpan(
                        textColor,
                        spanColorStart,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        underLineSpan,
                        startRangeUnderline,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        clickableTermsSpan,
                        startRange,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    append(" and ")
                    val clickablePolicySpan = object : ClickableSpan() {
                        // Left empty so the default link styling is not applied
                        override fun updateDrawState(ds: TextPaint) {
                        }

                        override fun onClick(widget: View) {
                            val url = "https://www.lingo.example/privacy-policy"
                            mRootView.context.openInBrowser(url)
                        }
                    }

                    // As with the terms link, all three start values equal length before "Privacy
                    // Policy." is appended, so the spans cover its 15 characters, trailing period
                    // included.
                    val startRange1 = length
                    val underLineSpan1 = UnderlineSpan()
                    val startRangeUnderline1 = length
                    val textColor1 = ForegroundColorSpan(
                        mRootView.context.getColorCompat(R.color.color_on_surface)
                    )
                    val spanColorStart1 = length
                    append("Privacy Policy.")
                    setSpan(
                        textColor1,
                        spanColorStart1,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        underLineSpan1,
                        startRangeUnderline1,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        clickablePolicySpan,
                        startRange1,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // Set with BufferType.SPANNABLE so the view keeps the spans that
                // LinkMovementMethod needs to dispatch clicks.
                setText(SpannedString(spannable), TextView.BufferType.SPANNABLE)
            }
        buySubscriptionButton.apply {
            text = "Subscribe for ${args.formattedPrice} /mo"
            // Enabled with the primary background here; only the success observer below switches
            // it to the disabled look.
            isEnabled = true
            background =
                mRootView.context.getDrawableCompat(R.drawable.primary_button_design)
        }
        observe(viewModel.userCancelledSubscriptionProcess) {
            // A null value carries no event and is skipped; the observers below follow the same
            // pattern.
            it ?: return@observe
            mRootView.context.toast(
                getString(R.string.you_cancelled_the_subscription_process)
            )
        }
        observe(viewModel.subscriptionBuySuccessfully) {
            it ?: return@observe
            buySubscriptionButton.apply {
                // Disabled at once so no second billing flow can be started during the delay
                // before leaving the screen.
                isEnabled = false
                background = mRootView.context.getDrawableCompat(R.drawable.disable_button)
            }
            // lifecycleScope cancels this coroutine if the fragment's lifecycle is destroyed
            // during the delay, and the flag and navigation are then skipped.
            lifecycleScope.launch {
                customDelay(400L)
                // The previous destination must read the same "subscription_buy" key from its
                // savedStateHandle; with no previous back stack entry the flag is silently not
                // stored.
                val controller = findNavController()
                // Tell the previous screen that the subscription was bought
                controller.previousBackStackEntry?.savedStateHandle?.set(
                    "subscription_buy",
                    true
                )
                requireContext().triggerCustomHapticFeedback(
                    isVibrate = true, isAudio = false, audioFileId = R.raw.feedback_tada
                )
                // Navigates only after the flag is stored, so the previous screen can find it when
                // it becomes visible again.
                controller.navigateUp()
            }
        }
        observe(viewModel.showHideMaterialDialog) {
            val content = it ?: return@observe
            // Confirming the dialog taps the subscribe button again, which restarts the billing
            // flow through the listener set in onViewCreated.
            dialogHelper.showSimpleTitleContentDialog(
                callingClassContext = mRootView.context,
                dialogContent = content,
                positiveClickClosure = {
                    buySubscriptionButton.performClick()
                }
            )
        }
        // The progress dialog's visibility is driven by the view model's showHideProgressDialog,
        // using the same dialog helper as the error dialogs.
        setupProgressDialog(
            progressFlow = viewModel.showHideProgressDialog,
            dialogHelper = dialogHelper
        )
    }

    override fun initializeView(view: View) {
        buySubscriptionButton =
            view.findViewById(R.id.fragment_terms_and_conditions_subscribe_button)
    }

}

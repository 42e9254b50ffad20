/*
 * Runs the free-trial and subscription screen, which has a pager of subscription plans, a discount
 * countdown banner, a legal notice with tappable links and a button that leaves without buying.
 * inOnCreateView builds the fixed parts and then observes the view model's LiveData, which drive
 * the pager, the banner, toasts, dialogs and the exit after a purchase. initializeView fills the
 * lateinit view fields that the observers and callbacks read, so those fields must be set before
 * any observer fires. A tapped plan goes from the adapter's callback to the view model's billing
 * flow. A successful purchase sets a flag on the previous back stack entry and then navigates up.
 */
package com.velvemex.nkenne.fragments.trialFragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.android.billingclient.api.Purchase
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.adapter.SubscriptionTypesAdapter
import com.velvemex.nkenne.data.DiscountPopupDetails
import com.velvemex.nkenne.extension.CountdownTimerExtension
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.navigateUp
import com.velvemex.nkenne.extension.openInBrowser
import com.velvemex.nkenne.extension.setupProgressDialog
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.fragments.MainMVVMNavigationFragment
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.isDiscountAvailableForItem
import com.velvemex.nkenne.koinDI.trailFragmentModule

import org.koin.android.ext.android.inject
import org.koin.core.module.Module

import kotlinx.coroutines.launch

/**
 * trail fragment design and logic to start new free trial
 * start new 7 day free trial of given subscription
 */
class TrialFragment :
    MainMVVMNavigationFragment<TrialFragmentViewModel>(TrialFragmentViewModel::class) {

    /**
     * The pager and its dots indicator are looked up in initializeView. The adapter is built anew
     * each time the offer list is emitted.
     */
    private lateinit var subscriptionTypeViewPager: ViewPager2
    private lateinit var subscriptionItemsSliderDotsIndicator: WormDotsIndicator
    private lateinit var subscritpionItemAdapter: SubscriptionTypesAdapter
    /**
     * Shows the message dialogs and, through setupProgressDialog, the progress dialog.
     */
    private val dialogHelper: MaterialDialogHelper by inject()
    /**
     * isFromSignup picks the text of the free-use button. isFromSettings disables that button and
     * is also passed to the plan adapter.
     */
    private val args: TrialFragmentArgs by navArgs()
    private var buyPremiumButton: MaterialButton? = null
    /**
     * Container that holds the four countdown text views assigned below.
     */
    private lateinit var remainingDiscountTime: View
    /**
     * Discount banner. The offers observer, the discount observer and the countdown-finished
     * callback each set its visibility, so whichever runs last decides what shows.
     */
    private lateinit var discountView: View
    private lateinit var remainingDiscountDaysText: MaterialTextView
    private lateinit var remainingDiscountHoursText: MaterialTextView
    private lateinit var remainingDiscountMinsText: MaterialTextView
    private lateinit var remainingDiscountSecondsText: MaterialTextView
    override fun getLayoutResId(): Int {
        return R.layout.fragment_trial
    }

    /**
     * Back press and the close icon both call navigateUp. The back callback is tied to
     * viewLifecycleOwner, so it is removed when the view is destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = findNavController()
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressed = navigateUpCallback(navController)
        )
        view.findViewById<ImageView>(R.id.fragment_trail_cancel_image_view)
            .setOnClickListener {
                navController.navigateUp()
            }
    }


    override fun registerModule(): Module= trailFragmentModule

    override fun inOnCreateView(
        mRootView: ViewGroup,
        savedInstanceState: Bundle?
    ) {


        // isEnabled is set inside each branch because the value of the if is the drawable that
        // becomes the background. Coming from settings gives a disabled button with the disabled
        // drawable. Any other entry gives an enabled button with the primary drawable.
        mRootView.findViewById<MaterialButton>(R.id.fragment_trail_start_continue_nkenne_free_button)
            .apply {
                text =
                    getString(if (args.isFromSignup) R.string.start_using_nkenne_for_free else R.string.continue_using_nkenne_for_free)
                setOnClickListener {
                    navigateUp()
                }
                background =
                    if (args.isFromSettings) {
                        isEnabled = false
                        mRootView.context.getDrawableCompat(R.drawable.disable_button)

                    } else {
                        isEnabled = true
                        mRootView.context.getDrawableCompat(R.drawable.primary_button_design)

                    }
            }
        // LinkMovementMethod is needed for taps on a ClickableSpan to reach its onClick.
        val termsOfUseTextView =
            mRootView.findViewById<MaterialTextView>(R.id.fragment_trail_privacy_policy_text_view)
                .apply {
                    movementMethod = LinkMovementMethod()
                }
        // Each link text gets colour and underline spans over exactly its own characters. The
        // clickable span runs from the point where the link text starts to the current length.
        // startTerms and spanStart are equal because nothing is appended between them.
        val spannableString = SpannableStringBuilder().apply {
            append("We offer a 7-day free trial for LINGORA Premium which will automatically apply to your account when you click \"Get Premium\" if eligible. If you have already availed a free trial once then you will be charged for the subscription amount.\nTo start your 7-day free trial, you will need to enter your billing details as per the requirement of your App Store. Don't worry, you won't be charged during the trial period and you can cancel through your App Store anytime before the trial ends to avoid being charged automatically.\nBy Tapping \"Get Premium\",  you agree to LINGORA's ")
            val startTerms = length
            var underLineSpan = UnderlineSpan()
            var foregroundColorSpan =
                ForegroundColorSpan(mRootView.context.getColorCompat(R.color.color_on_surface))
            var spanStart = length
            append("Terms of Service")
            var spanEnd = length
            setSpan(
                foregroundColorSpan,
                spanStart,
                spanEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(underLineSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                mRootView.termsOfServiceSpan(),
                startTerms,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // This text is appended after the spans are set. Since each span's end is exclusive,
            // it falls outside the Terms link.
            append(" and ")

            val startPP = length
            underLineSpan = UnderlineSpan()
            foregroundColorSpan =
                ForegroundColorSpan(mRootView.context.getColorCompat(R.color.color_on_surface))
            spanStart = length
            append("Privacy Policy.")
            spanEnd = length
            setSpan(
                foregroundColorSpan,
                spanStart,
                spanEnd,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(underLineSpan, spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(
                mRootView.privacyPolicySpan(),
                startPP,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )


        }
        // The builder is copied into an immutable SpannedString before it is handed to the
        // TextView.
        val spanned = SpannedString(spannableString)
        termsOfUseTextView.setText(spanned, TextView.BufferType.SPANNABLE)



        // The banner is hidden first and then shown again only if some offer has a discounted
        // pricing phase and the current discount details are active. For example, with two offers
        // where only the second is discounted and the details are active, the banner ends up
        // visible.
        viewModel.subscriptionOfferDetails
            .observe(this
            ) {
                discountView.isVisible = false
                it.forEach { offerType ->
                    val pricingPhases = offerType.pricingPhases.pricingPhaseList
                    val isDiscountAvailableForItem = isDiscountAvailableForItem(pricingPhases)
                    if (isDiscountAvailableForItem) {
                        val discountDetails = viewModel.discountDetails.value
                        discountDetails?.let {
                            if (isDiscountActive(it)) {
                                discountView.isVisible = true
                            }
                        }
                    }
                }
                // Each emission replaces the adapter with one built from the full new offer list.
                subscritpionItemAdapter =
                    SubscriptionTypesAdapter(
                        it,
                        viewModel.purchaseList,
                        args.isFromSettings,
                        sharedPreferenceHelper = viewModel.preferenceHelper,
                        purchaseClickCallback = subscriptionSelectedHandler()
                    )
                // With clipping turned off and padding on the right, the next page shows at the
                // edge of the pager. offscreenPageLimit 2 keeps two pages on each side already
                // built.
                subscriptionTypeViewPager.apply {
                    clipToPadding = false
                    clipChildren = false
                    offscreenPageLimit = 2
                    // getDimension's value is truncated to Int and then scaled by dpToPx.
                    val px =
                        this@TrialFragment.resources.getDimension(R.dimen.margin_normal).toInt().dpToPx(
                            this@TrialFragment.resources.displayMetrics
                        )
                    setPadding(0, 0, px, 0)
                    val pageTransformer0 = MarginPageTransformer(0)
                    setPageTransformer(pageTransformer0)
                    adapter = subscritpionItemAdapter
                }
                // Attached after the adapter is set, so the dots match the new page count.
                subscriptionItemsSliderDotsIndicator.attachTo(subscriptionTypeViewPager)
            }
        observe(
            viewModel.userCancelledSubscriptionProcess,
            userCancelledObserver(mRootView, this)
        )
        // Null emissions are ignored. Each non-null emission sets the banner from isDiscountActive
        // and starts a countdown for these details, whose end hides the banner through
        // countdownFinishedCallback.
        viewModel.discountDetails.observe(this) {
            it?.apply {
                if (!isDiscountActive(it))
                    discountView.isVisible = false
                else {
                    discountView.isVisible = true
                }
                CountdownTimerExtension.countDownTimer(
                    remainingDiscountDaysText,
                    remainingDiscountHoursText,
                    remainingDiscountMinsText,
                    remainingDiscountSecondsText,
                    it,
                    countdownFinishedCallback()
                )
            }
        }

        // Null values are ignored. The handler suspends, so it runs in lifecycleScope.
        observe(viewModel.subscriptionBuySuccessfully) {
            it ?: return@observe
            lifecycleScope.launch {
                purchaseCompletedHandler(it)
            }

        }
        // Null values are ignored. The dialog is given a no-op callback.
        observe(viewModel.showHideMaterialDialog) {
            it ?: return@observe
            dialogHelper.showSimpleTitleContentDialog(
                mRootView.context,
                it,
                {}
            )
        }

        setupProgressDialog(viewModel.showHideProgressDialog, dialogHelper)

    }

    /**
     * check if discount is active and its period includes the current time
     */
    private fun isDiscountActive(discountPopupDetails: DiscountPopupDetails): Boolean =
        discountPopupDetails.is_active && isDiscountAvailable(discountPopupDetails)

    /**
     * The window is half-open, including the start and excluding the end. With start 1000 and end
     * 2000, a current time of 1000 counts and 2000 does not.
     */
    private fun isDiscountAvailable(discountPopupDetails: DiscountPopupDetails): Boolean {
        return run {
            discountPopupDetails.start_date?.toDate()?.time!! <= System.currentTimeMillis() &&
                    System.currentTimeMillis() < discountPopupDetails.end_date?.toDate()?.time!!
        }
    }

    /**
     * Back press leaves the screen the same way as the close icon.
     */
    private fun navigateUpCallback(navController: NavController): OnBackPressedCallback.() -> Unit =
        { navController.navigateUp() }

    private fun View.termsOfServiceSpan(): ClickableSpan =
        linkSpan("https://www.lingo.example/terms-of-service")

    private fun View.privacyPolicySpan(): ClickableSpan =
        linkSpan("https://www.lingo.example/privacy-policy")

    /**
     * The View receiver supplies the context that openInBrowser is called on when the link is
     * tapped.
     */
    private fun View.linkSpan(url: String): ClickableSpan = object : ClickableSpan() {
        // Left empty so the colour and underline spans alone decide how the link looks
        override fun updateDrawState(ds: TextPaint) {
        }

        override fun onClick(widget: View) {
            context.openInBrowser(url)
        }
    }

    /**
     * Any non-null value shows the cancellation toast, whether it is true or false.
     */
    private fun userCancelledObserver(rootView: View, fragment: Fragment): (Boolean?) -> Unit = {
        if (it != null) rootView.context.toast(fragment.getString(R.string.you_cancelled_the_subscription_process))
    }

    /**
     * A tapped plan starts the store's purchase flow for its offer.
     */
    private fun subscriptionSelectedHandler(): (String, String) -> Unit = { offerToken, basePlanId ->
        activity?.let { viewModel.launchBillingFlow(it, offerToken, basePlanId) }
    }

    /**
     * When the countdown ends the banner is hidden, whatever the observers last set.
     */
    private fun countdownFinishedCallback(): () -> Unit = { discountView.isVisible = false }

    /**
     * Tells the previous screen that the subscription was bought, then leaves.
     */
    private suspend fun purchaseCompletedHandler(purchase: Purchase) {
        // The flag is set only if a previous back stack entry with a savedStateHandle exists.
        // Navigating up happens either way, after customDelay(400L) returns.
        customDelay(400L)
        val controller = findNavController()
        controller.previousBackStackEntry?.savedStateHandle?.set("subscription_buy", true)
        controller.navigateUp()
    }

    /**
     * Multiplies by the screen density and truncates. For example, 16 at density 2.75 gives 44.
     */
    fun Int.dpToPx(displayMetrics: DisplayMetrics): Int =
        (this * displayMetrics.density).toInt()

    /**
     * The four countdown texts are looked up inside the remainingDiscountTime container, not from
     * the root view.
     */
    override fun initializeView(view: View) {
        subscriptionTypeViewPager = view.findViewById(R.id.subscription_view_pager)
        subscriptionItemsSliderDotsIndicator =
            view.findViewById(R.id.subscription_items_slider_dots_indicator)
            remainingDiscountTime = view.findViewById(R.id.discount_remaining_time)
            discountView = view.findViewById(R.id.discount_view)
            remainingDiscountDaysText = remainingDiscountTime.findViewById(R.id.remaining_days)
        remainingDiscountHoursText = remainingDiscountTime.findViewById(R.id.remaining_hours)
        remainingDiscountMinsText = remainingDiscountTime.findViewById(R.id.remaining_mins)
        remainingDiscountSecondsText = remainingDiscountTime.findViewById(R.id.remaining_seconds)
    }
}

/*
 * Shows exactly three subscription rows (monthly, quarterly, annual), each matched by base plan id
 * against the offer details. Binding wires the buy button to pass the offer token and base plan id
 * to the purchase callback. It labels the button by comparing the row's position with the stored
 * plan's index, and fills prices from the plan's pricing phases. When more than one phase exists,
 * the original price is shown struck through beside the discounted one. subscribedIndex is
 * computed once at construction, so later changes to the stored plan id don't move it.
 */
package com.velvemex.nkenne.adapter

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails.PricingPhase
import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails
import com.android.billingclient.api.Purchase
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.helper.SharedPreferenceHelper

class SubscriptionTypesAdapter(
    private val subsOfferDetails: List<SubscriptionOfferDetails>,
    val purchaseList: LiveData<List<Purchase>>,
    val isFromSettings: Boolean = false,
    val sharedPreferenceHelper: SharedPreferenceHelper,
    private val purchaseClickCallback: (String, String) -> Unit


) : RecyclerView.Adapter<SubscriptionTypesAdapter.SubscriptionItemViewHolder>() {

    // Calculate subscribedIndex only once
    var subscribedIndex: Int = calculateSubscribedIndex()

    // Method to calculate subscribedIndex
    private fun calculateSubscribedIndex(): Int {
        // A null or unrecognised stored id maps to 0. For an unknown non-null id, row 0 then reads
        // "Downgrade" and rows 1 and 2 read "Upgrade".
        return when (sharedPreferenceHelper.getGetBasePlanId()) {
            "monthly-subscription" -> 0
            "three-month-subscription" -> 1
            "yearly-subscription-plan" -> 2
            else -> 0
        }
    }


    inner class SubscriptionItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subscriptionTypeTitle: MaterialButton = itemView.findViewById(R.id.subscription_type_title)
        val subscriptionType : MaterialTextView = itemView.findViewById(R.id.subscription_type)
        val price : MaterialTextView = itemView.findViewById(R.id.trail_subscription_price_text_view)
        val previousPrice : MaterialTextView = itemView.findViewById(R.id.previousPrice)
        val buyPremiumButton : MaterialButton = itemView.findViewById(R.id.fragment_trail_buy_premium_button)

        init {
            // Assigning flags replaces any existing paint flags with these two, so the old price
            // always draws struck through and smoothed on this holder.
            previousPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionItemViewHolder {
        val viewId = LayoutInflater.from(parent.context).inflate(R.layout.subscription_items_layout, parent, false)
        return SubscriptionItemViewHolder(viewId)
    }

    override fun onBindViewHolder(holder: SubscriptionItemViewHolder, position: Int) {
        // Row order is fixed: 0 is monthly, 1 is three-month, and every other position is yearly.
        when (position) {
            0 -> {
                val basePlan = getBasePlan("monthly-subscription")
                setValues(holder,basePlan, position)
                holder.subscriptionType.text = "/month"
                holder.subscriptionTypeTitle.text = "Monthly"
            }
            1 -> {
                val basePlan = getBasePlan("three-month-subscription")
                setValues(holder,basePlan, position)
                holder.subscriptionType.text = "/3 months"
                holder.subscriptionTypeTitle.text = "Quarterly"
            }
            else -> {
                val basePlan = getBasePlan("yearly-subscription-plan")
                setValues(holder,basePlan, position)
                holder.subscriptionType.text = "/annual"
                holder.subscriptionTypeTitle.text = "Annually"
            }
        }
    }

    fun setValues(holder: SubscriptionItemViewHolder, basePlan: SubscriptionOfferDetails?, position: Int) {

        // Each bind replaces the holder's previous listener. A click does nothing when the plan is
        // missing or has no offer token.
        holder.buyPremiumButton.setOnClickListener { view->
            basePlan?.let {
                it.offerToken?.let { offerToken ->
                    (holder.buyPremiumButton.context).triggerCustomHapticFeedback(true, false)
                    purchaseClickCallback.invoke(offerToken,it.basePlanId)
                }
            }
        }

        // Only on the settings screen is the row matching the stored plan disabled. Elsewhere that
        // row falls through and, since its position equals subscribedIndex, reads "Downgrade". For
        // example, with stored "three-month-subscription" (index 1), rows 0 and 1 read "Downgrade"
        // and row 2 reads "Upgrade".
        if(isFromSettings && sharedPreferenceHelper.getGetBasePlanId() == basePlan?.basePlanId){
            holder.buyPremiumButton.text = "Subscribed"
            holder.buyPremiumButton.isEnabled = false
            holder.buyPremiumButton.setBackgroundResource(R.drawable.disable_button)

        }else{
            if(sharedPreferenceHelper.getGetBasePlanId() != null){
                if(position > subscribedIndex){
                    holder.buyPremiumButton.text = "Upgrade"
                }else{
                    holder.buyPremiumButton.text = "Downgrade"
                }
                holder.buyPremiumButton.isEnabled = true
            }else{
                holder.buyPremiumButton.text = "Get Premium"
                holder.buyPremiumButton.isEnabled = true
            }
        }

        // When the plan or its phases are null, neither price text is set on this bind.
        basePlan?.pricingPhases?.pricingPhaseList?.let { pricingPhaseList ->
            // check if there is any discounted price which would be 2nd phase mostly
            if (isDiscountAvailableForItem(pricingPhaseList)) {
                holder.previousPrice.visibility = View.VISIBLE
                holder.price.text =  getDiscountedPriceForItemIfAny(pricingPhaseList)
                holder.previousPrice.text = getOriginalPriceOfItem(pricingPhaseList)
            } else {
                // Failed to get discounted price and hide previousPrice
                // this would be 1st phase mostly as there is no discounted available
                holder.previousPrice.visibility = View.GONE
                holder.price.text = getOriginalPriceOfItem(pricingPhaseList)
            }
        }
    }

    /**
     * A linear scan where the first offer with an equal base plan id wins. It returns null when no
     * offer carries that id.
     */
    fun getBasePlan(basePlanId: String): SubscriptionOfferDetails? {
        subsOfferDetails.forEach {
            if(it.basePlanId.equals(basePlanId)){
                return it
            }
        }
        return null
    }

    /**
     * A phase with billingCycleCount 0 recurs indefinitely, so the first such phase is taken as
     * the regular price. The fixed string is returned when none exists.
     */
    fun getOriginalPriceOfItem(pricingPhase: List<PricingPhase>): String {
        pricingPhase.forEachIndexed { index, phase ->
            if (phase.billingCycleCount == 0) {
                return phase.formattedPrice
            }
        }
        return "$9.99"
    }

    /**
     * Takes the first limited-cycle phase whose text lacks "Free". For phases [Free (1 cycle),
     * $4.99 (3 cycles), $9.99 (0)], this returns $4.99, and it returns "-1" when no phase
     * qualifies.
     */
    fun getDiscountedPriceForItemIfAny(pricingPhase: List<PricingPhase>): String {
        pricingPhase.forEachIndexed { index, phase ->
            if (phase.billingCycleCount != 0) {
                // skip free trial phases
                if (!phase.formattedPrice.contains("Free")) {
                    return phase.formattedPrice
                }
            }
        }
        return "-1"
    }

    /**
     * Any list of two or more phases counts, including a free trial followed by the base price.
     * For [Free, $9.99], the discounted lookup returns "-1", and that string becomes the price
     * text.
     */
    fun isDiscountAvailableForItem(pricingPhase: List<PricingPhase>): Boolean {
        return pricingPhase.size > 1
    }

    /**
     * The count is fixed at three whatever subsOfferDetails holds. Rows whose plan is absent bind
     * with a null plan.
     */
    override fun getItemCount(): Int {
        return 3
    }

}

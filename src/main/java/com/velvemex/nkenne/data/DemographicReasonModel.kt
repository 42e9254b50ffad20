/*
 * Pairs a title, a checked flag that can change, and an Int icon value.
 */
package com.velvemex.nkenne.data

data class DemographicReasonModel(val title: String, var isChecked: Boolean, val icon: Int)

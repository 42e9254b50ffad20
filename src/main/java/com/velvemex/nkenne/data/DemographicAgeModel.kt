/*
 * Pairs a title with a checked flag that can change in place.
 */
package com.velvemex.nkenne.data

data class DemographicAgeModel(val title: String, var isChecked: Boolean)

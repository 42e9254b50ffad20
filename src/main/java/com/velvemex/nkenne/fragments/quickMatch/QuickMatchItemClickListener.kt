/*
 * Callbacks that a quick match option row sends: play its audio, or select it.
 */
package com.velvemex.nkenne.fragments.quickMatch

import com.velvemex.nkenne.data.QuickMatch

interface QuickMatchItemClickListener {
    fun playAudio(option: QuickMatch.Option)
    fun onOptionSelected(option: QuickMatch.Option)
}

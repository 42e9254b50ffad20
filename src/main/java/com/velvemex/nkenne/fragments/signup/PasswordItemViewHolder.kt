/*
 * Shows one password-rule string in a row and colors it: dark red when the text starts with a
 * cross mark, the surface text color otherwise. Rows are built only through the companion create.
 */
package com.velvemex.nkenne.fragments.signup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.getColorCompat

class PasswordItemViewHolder private constructor(
    itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Does nothing when the inflated root view is not a MaterialTextView.
     */
    fun bind(text: String) {
        (itemView as? MaterialTextView)?.let {
            // Items starting with a cross mark are unmet password rules
            it.setTextColor(
                (if (text.startsWith("\u00d7")) R.color.color_red_dark
                else R.color.color_on_surface).let { res ->
                    it.context.getColorCompat(res)
                }
            )
            it.text = text
        }
    }

    companion object {
        fun create(parent: ViewGroup): PasswordItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_signup_error_done_password_item_view, parent, false)
            return PasswordItemViewHolder(view)
        }
    }

}

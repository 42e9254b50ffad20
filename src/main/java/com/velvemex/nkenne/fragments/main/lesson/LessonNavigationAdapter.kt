/*
 * Shows languages as a single-choice list and keeps track of the selected one. Row clicks go
 * through an internal callback that updates the selection and rebinds every row so the checked
 * state moves, then passes the language to the outside callback.
 */
package com.velvemex.nkenne.fragments.main.lesson

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.util.SingleItemCallback

class LessonNavigationAdapter(
    private val picasso: Picasso,
    initialLanguage: Language,
    private val callback: SingleItemCallback<Language>
) :
    RecyclerView.Adapter<LessonNavigationViewHolder>() {
    private var mInitialLanguage = initialLanguage
    var items: List<Language> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val itemCallback = object : SingleItemCallback<Language> {
        override fun onItemClick(t: Language) {
            // A click on the language that is already selected stops here, so the outside callback
            // fires only when the selection really changes.
            if (mInitialLanguage == t) return

            mInitialLanguage = t

            notifyDataSetChanged()

            callback.onItemClick(t)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonNavigationViewHolder {
        return LessonNavigationViewHolder.create(parent, itemCallback, picasso)
    }

    override fun onBindViewHolder(holder: LessonNavigationViewHolder, position: Int) {
        val language = items[position]
        // Selection is matched by equals, so every item equal to the selected language shows as
        // checked.
        holder.bind(language, mInitialLanguage == language)
    }

    override fun getItemCount(): Int = items.size
}

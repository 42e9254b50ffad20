/*
 * Wraps one walkthrough page view and adds no fields or binding of its own.
 */
package com.velvemex.nkenne.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WalkThoughViewHolder(view : View) : RecyclerView.ViewHolder(view)

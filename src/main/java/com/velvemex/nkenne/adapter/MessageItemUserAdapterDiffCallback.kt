package com.velvemex.nkenne.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.velvemex.nkenne.data.User

/**
 * Users are the same row when their ids match; the progress and ended cards match any card of
 * their own kind.
 */
object MessageItemUserAdapterDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        if (oldItem is User && newItem is User) oldItem.id == newItem.id
        else oldItem.javaClass == newItem.javaClass

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

package com.velvemex.nkenne.util

/**
 * Actions on a podcast, blog or music row. Rows without a delete action need not handle it.
 */
interface MediaAdapterActionHandler<T> : SingleItemCallback<T> {
    fun onShareItemClick(t: T)

    fun onDeleteItemClick(t: T) {}
}

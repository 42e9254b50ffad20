package com.velvemex.nkenne.activities.main

import androidx.lifecycle.Observer

/**
 * Lightweight bridge that forwards observed LiveData values to any callback function.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Wrappers around the same function compare equal, so a rebuilt wrapper matches one already
     * registered.
     */
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    override fun hashCode(): Int = function.hashCode()
}

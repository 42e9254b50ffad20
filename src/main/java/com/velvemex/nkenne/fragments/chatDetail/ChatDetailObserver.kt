/*
 * Adapts a plain Kotlin function into a LiveData Observer, handing each changed value to that
 * function.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ChatDetailObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(o: Any?) {
        function(o)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two adapters wrapping the same function compare equal and share a hash code.
     */
    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter; anything else,
        // including null, is unequal.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

/*
 * Adapts a one-argument function into a LiveData Observer and forwards each value unchanged.
 * Equality and hashing follow the wrapped function, so two adapters around the same function
 * compare equal.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData observer.
 */
internal class ForumCommunityObserverAdapter(
    private val function: kotlin.Function1<kotlin.Any?, kotlin.Unit>
) : Observer<kotlin.Any?>, FunctionAdapter {
    /**
     * Passes the value straight through, including null.
     */
    override fun onChanged(value: kotlin.Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*>
        = function

    /**
     * Matches any Observer that is also a FunctionAdapter with an equal delegate, not just this
     * class.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = other is Observer<*> && other is
        FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the same delegate that equals compares, which keeps the two consistent.
     */
    override fun hashCode(): kotlin.Int = functionDelegate.hashCode()
}

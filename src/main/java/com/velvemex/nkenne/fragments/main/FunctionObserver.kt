/*
 * Wraps a plain function as a lifecycle Observer, passing each changed value straight through.
 */
package com.velvemex.nkenne.fragments.main

import androidx.lifecycle.Observer

private class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }
}

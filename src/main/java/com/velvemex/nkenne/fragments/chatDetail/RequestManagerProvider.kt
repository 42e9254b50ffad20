/*
 * Looks up a Glide RequestManager in Koin through the given ComponentCallbacks on each invoke,
 * forwarding the optional qualifier and parameters.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.ComponentCallbacks
import com.bumptech.glide.RequestManager
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class RequestManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<RequestManager> {
    override fun invoke(): RequestManager {
        // The provider keeps no instance of its own, so every call goes back to Koin.
        return callbacks.getKoin().get(RequestManager::class, qualifier, parameters)
    }
}

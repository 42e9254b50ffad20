/*
 * Resolves a BlockUnblockSubscriberHelper from the Koin container reachable through the given
 * ComponentCallbacks, passing along the optional qualifier and parameters, each time the function
 * is invoked.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BlockUnblockSubscriberHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class BlockUnblockSubscriberHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<BlockUnblockSubscriberHelper> {
    override fun invoke(): BlockUnblockSubscriberHelper {
        // Resolution runs on each invoke rather than in the constructor, so construction never
        // touches Koin.
        return callbacks.getKoin().get(
            BlockUnblockSubscriberHelper::class, qualifier, parameters
        )
    }
}

/*
 * Lazily resolves the block/unblock helper from Koin's root scope, passing the optional qualifier
 * and parameters straight through.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.content.ComponentCallbacks

import com.velvemex.nkenne.helper.BlockUnblockSubscriberHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class BlockUnblockSubscriberHelperProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> BlockUnblockSubscriberHelper {

    /**
     * Lookup goes to the root scope rather than a component-bound scope, so the result follows the
     * root definition.
     */
    override fun invoke(): BlockUnblockSubscriberHelper =
            callbacks.getKoin().scopeRegistry.rootScope.get(BlockUnblockSubscriberHelper::class, qualifier, parameters)
}

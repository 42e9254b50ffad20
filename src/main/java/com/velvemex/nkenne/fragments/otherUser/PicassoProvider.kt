/*
 * Supplies the Picasso image loader from Koin's root scope when invoked, letting the fragment
 * defer resolution until first use; qualifier and parameters pass straight through.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.content.ComponentCallbacks

import com.squareup.picasso.Picasso

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PicassoProvider(
        private val callbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : () -> Picasso {

    override fun invoke(): Picasso =
            callbacks.getKoin().scopeRegistry.rootScope.get(Picasso::class, qualifier, parameters)
}

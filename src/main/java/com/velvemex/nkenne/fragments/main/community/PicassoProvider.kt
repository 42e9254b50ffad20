/*
 * Resolves Picasso from Koin's root scope on each invocation. Unlike the generic providers, it
 * takes any ComponentCallbacks directly.
 */
package com.velvemex.nkenne.fragments.main.community

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class PicassoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier? = null,
    private val parameters: ParametersDefinition? = null
) : Function0<Picasso> {
    override fun invoke(): Picasso {
        return callbacks.getKoin().scopeRegistry.rootScope.get<Picasso>(
            Picasso::class,
            qualifier,
            parameters
        )
    }
}

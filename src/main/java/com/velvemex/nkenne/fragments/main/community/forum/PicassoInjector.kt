/*
 * Resolves the Picasso instance from Koin's root scope on every call, using the component's Koin
 * with the stored qualifier and parameters.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves Picasso from the Koin root scope.
 */
class PicassoInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Picasso {
    /**
     * A null qualifier selects the unqualified Picasso definition.
     */
    override fun invoke(): Picasso = componentCallbacks.getKoin().scopeRegistry.rootScope.get<Picasso>(Picasso::class,
                qualifier, parameters)

}

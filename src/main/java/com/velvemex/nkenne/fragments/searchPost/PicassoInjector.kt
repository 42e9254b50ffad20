/*
 * Resolves a Picasso instance from the Koin root scope each time it is invoked. It uses the Koin
 * container reached from the component callbacks, together with the optional qualifier and
 * parameter supplier.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class PicassoInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> Picasso {
    override fun invoke(): Picasso {
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            Picasso::class,
            qualifier,
            parameters
        )
    }
}

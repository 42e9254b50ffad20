/*
 * Supplies the Picasso instance registered in Koin's root scope as a () -> Picasso, resolving it
 * only when invoked.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CreatePostPicassoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<Picasso> {
    override fun invoke(): Picasso {
        // The type argument and clazz both name Picasso; Koin throws if no definition matches the
        // qualifier.
        return callbacks.getKoin().scopeRegistry.rootScope.get<Picasso>(
            clazz = Picasso::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

package com.velvemex.nkenne.fragments.lessonDetail

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Supplies Picasso from the Koin root scope, resolving it again on every call, not a fragment
 * scope; qualifier and parameters pass through unchanged.
 */
class PicassoProvider(
    private val callback: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Picasso> {

    override operator fun invoke(): Picasso =
        callback.getKoin().scopeRegistry.rootScope.get(Picasso::class, qualifier, parameters)

}

package com.velvemex.nkenne.fragments.lessonDetail

import android.content.ComponentCallbacks

import com.squareup.picasso.Picasso

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class PicassoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Picasso {
    /**
     * Resolves Picasso from Koin's root scope on every call, not a fragment scope; qualifier and
     * parameters pass through unchanged.
     */
    override fun invoke(): Picasso = with(callbacks.getKoin()) {
        scopeRegistry.rootScope.get(
            clazz = Picasso::class, qualifier = qualifier, parameters = parameters
        )
    }
}

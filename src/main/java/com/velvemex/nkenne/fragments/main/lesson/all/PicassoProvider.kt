/*
 * Resolves the Picasso instance from Koin on every invocation, so the image loader can be passed
 * as a plain () -> Picasso function.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import android.content.ComponentCallbacks

import com.squareup.picasso.Picasso

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * componentCallbacks only supplies the Koin context, and qualifier and parameters are forwarded
 * unchanged.
 */
class PicassoProvider(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> Picasso {
    // Resolves the Picasso instance from Koin's root scope
    override fun invoke(): Picasso =
        componentCallbacks.getKoin().scopeRegistry.rootScope.get(Picasso::class,
            qualifier,
            parameters)
}

/*
 * Fetches the Picasso instance from the root scope of the Koin instance reached through the given
 * ComponentCallbacks, forwarding qualifier and parameters; each call repeats the lookup.
 */
package com.velvemex.nkenne.fragments.postListing

import android.content.ComponentCallbacks

import com.squareup.picasso.Picasso

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("Unchecked_cast")
public class PicassoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): Function0<Picasso> {
    public override fun invoke(): Picasso =
        callbacks.getKoin().scopeRegistry.rootScope.get(
            Picasso::class,
            qualifier,
            parameters
        )
}

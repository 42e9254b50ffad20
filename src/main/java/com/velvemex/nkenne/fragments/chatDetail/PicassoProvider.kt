/*
 * Hands out the Picasso image loader registered in Koin, looked up through the given
 * ComponentCallbacks with the optional qualifier and parameters on every invoke.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class PicassoProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Picasso> {
    override fun invoke(): Picasso {
        return callbacks.getKoin().get(Picasso::class, qualifier, parameters)
    }
}

/*
 * Fetches the Picasso instance from Koin on each call, forwarding the stored qualifier and
 * optional parameter factory.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class PicassoProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<Picasso> {
  override fun invoke(): Picasso {
    // Resolution always goes through the root scope, never a narrower scope tied to this
    // component.
    val scope: Scope = callbacks.getKoin().scopeRegistry.rootScope
    return scope.get<Picasso>(qualifier, parameters)
  }
}

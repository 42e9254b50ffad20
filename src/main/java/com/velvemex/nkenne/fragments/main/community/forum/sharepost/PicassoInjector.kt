/*
 * Resolves the Picasso instance from Koin's root scope on every invoke, with the given qualifier
 * and parameters.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class PicassoInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<Picasso> {
  override fun invoke(): Picasso {
    // The root scope is used regardless of which component is passed in.
    val scope = componentCallbacks.getKoin().scopeRegistry.rootScope
    return scope.get<Picasso>(Picasso::class, qualifier, parameters)
  }
}

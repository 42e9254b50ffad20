/*
 * Supplies the Picasso image loader from Koin each time it is invoked, using the stored qualifier
 * and the optional parameter factory.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.content.ComponentCallbacks
import com.squareup.picasso.Picasso
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Instance of Picasso from dependency injection
 * */
class CreatePostFragmentPicassoProvider(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : Function0<Picasso> {
  /**
   * The lookup always goes to the root scope, so the Picasso instance comes from the root
   * definition for this qualifier.
   */
  override fun invoke() =
    componentCallbacks.getKoin().scopeRegistry.rootScope.get<Picasso>(qualifier, parameters)
}

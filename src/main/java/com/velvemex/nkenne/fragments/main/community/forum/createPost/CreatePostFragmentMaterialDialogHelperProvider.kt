/*
 * Supplies a MaterialDialogHelper from Koin each time it is invoked, using the stored qualifier
 * and the optional parameter factory.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Instance of MaterialDialogHelper from dependency injection
 * */
class CreatePostFragmentMaterialDialogHelperProvider(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
) : Function0<MaterialDialogHelper> {
  /**
   * The lookup goes straight to the root scope, so the definition's scope in Koin decides whether
   * each call returns a shared helper or a new one.
   */
  override fun invoke() =
    componentCallbacks.getKoin().scopeRegistry.rootScope.get<MaterialDialogHelper>(qualifier, parameters)
}

/*
 * Fetches the MaterialDialogHelper from Koin on every call, forwarding the stored qualifier and
 * optional parameter factory.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class MaterialDialogHelperProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> DefinitionParameters)?) : Function0<com.velvemex.nkenne.helper.MaterialDialogHelper> {
  override fun invoke(): com.velvemex.nkenne.helper.MaterialDialogHelper {
    // Always uses the root scope, so any narrower Koin scope is ignored; whether the same instance
    // is returned depends on its definition.
    val scope: Scope = callbacks.getKoin().scopeRegistry.rootScope
    return scope.get<com.velvemex.nkenne.helper.MaterialDialogHelper>(qualifier, parameters)
  }
}

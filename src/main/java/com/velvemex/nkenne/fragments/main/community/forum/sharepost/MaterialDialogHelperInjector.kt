/*
 * Resolves a MaterialDialogHelper from Koin's root scope on every invoke, passing the optional
 * qualifier and parameter definition through unchanged.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class MaterialDialogHelperInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<MaterialDialogHelper> {
  override fun invoke(): MaterialDialogHelper {
    // The lookup always goes to the root scope, so it ignores any fragment or activity scope.
    val scope = componentCallbacks.getKoin().scopeRegistry.rootScope
    return scope.get<MaterialDialogHelper>(MaterialDialogHelper::class, qualifier, parameters)
  }
}

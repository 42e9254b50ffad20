/*
 * Resolves a BottomSheetHelper from Koin's root scope each time it is invoked, passing the
 * optional qualifier and parameter definition through unchanged.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BottomSheetHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class BottomSheetHelperInjector(
  private val componentCallbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: ParametersDefinition?
) : Function0<BottomSheetHelper> {
  override fun invoke(): BottomSheetHelper {
    // The root scope is used, so no fragment or activity scope affects the result.
    val scope = componentCallbacks.getKoin().scopeRegistry.rootScope
    return scope.get<BottomSheetHelper>(BottomSheetHelper::class, qualifier, parameters)
  }
}

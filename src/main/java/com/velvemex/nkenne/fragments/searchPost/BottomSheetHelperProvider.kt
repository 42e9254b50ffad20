/*
 * Resolves a BottomSheetHelper from Koin's root scope on each call, so it can serve as a factory
 * function wherever that type is needed.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BottomSheetHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class BottomSheetHelperProvider(
    private val receiver: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : () -> BottomSheetHelper {

  /**
   * The receiver only supplies the Koin instance, and the qualifier and parameters go unchanged to
   * the root-scope lookup.
   */
  override fun invoke(): BottomSheetHelper
      = receiver.getKoin().scopeRegistry.rootScope.get(BottomSheetHelper::class,
          qualifier,
          parameters)
}

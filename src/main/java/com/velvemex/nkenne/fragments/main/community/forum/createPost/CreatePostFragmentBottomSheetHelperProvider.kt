/*
 * Supplies a BottomSheetHelper from Koin each time it is invoked, using the stored qualifier and
 * the optional parameter factory.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BottomSheetHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

/**
 * Instance of BottomSheetHelper from dependency injection
 * */
class CreatePostFragmentBottomSheetHelperProvider(
        private val componentCallbacks: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
): Function0<BottomSheetHelper> {
  /**
   * The lookup always goes to Koin's root scope, not a fragment scope, so the helper comes from
   * the root definition for this qualifier.
   */
  override fun invoke() = componentCallbacks.getKoin().scopeRegistry.rootScope.get<BottomSheetHelper>(qualifier, parameters)
}

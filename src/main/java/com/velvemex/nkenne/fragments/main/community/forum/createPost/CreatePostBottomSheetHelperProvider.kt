/*
 * Resolves a BottomSheetHelper from Koin's root scope each time it is invoked, so it can stand
 * wherever a () -> BottomSheetHelper is expected.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.BottomSheetHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CreatePostBottomSheetHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<BottomSheetHelper> {
    override fun invoke(): BottomSheetHelper {
        // A null qualifier selects the unqualified definition; Koin throws if no matching
        // definition is registered.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            clazz = BottomSheetHelper::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

/*
 * Fetches a MaterialDialogHelper from Koin's root scope whenever invoked, wrapping the lookup as a
 * () -> MaterialDialogHelper function.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier

class CreatePostMaterialDialogHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> DefinitionParameters)?
) : Function0<MaterialDialogHelper> {
    override fun invoke(): MaterialDialogHelper {
        // Repeats the lookup on each call and ignores any fragment scope; the optional parameters
        // lambda goes to Koin unchanged.
        return callbacks.getKoin().scopeRegistry.rootScope.get(
            clazz = MaterialDialogHelper::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}

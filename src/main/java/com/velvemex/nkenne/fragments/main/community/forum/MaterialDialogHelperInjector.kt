/*
 * On each call resolves a MaterialDialogHelper from Koin's root scope, using the stored qualifier
 * and parameters. It follows the same pattern as the BottomSheetHelper and Picasso injectors and
 * keeps no instance.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.content.ComponentCallbacks
import com.velvemex.nkenne.helper.MaterialDialogHelper
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the MaterialDialogHelper from the Koin root scope.
 */
class MaterialDialogHelperInjector(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MaterialDialogHelper {
    /**
     * Whether repeated calls return one shared object depends on how the helper is defined in
     * Koin.
     */
    override fun invoke(): MaterialDialogHelper =
                componentCallbacks.getKoin().scopeRegistry.rootScope.get<MaterialDialogHelper>(MaterialDialogHelper::class,
                qualifier, parameters)

}

/*
 * Looks up a BottomSheetHelper in the root scope of the Koin instance reached through the given
 * ComponentCallbacks, forwarding the optional qualifier and parameter definition unchanged.
 */
package com.velvemex.nkenne.fragments.postListing

import android.content.ComponentCallbacks

import com.velvemex.nkenne.helper.BottomSheetHelper

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("Unchecked_cast")
public class BottomSheetHelperProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
): Function0<BottomSheetHelper> {
    /**
     * Each invoke repeats the lookup, so whether the same helper comes back depends on how it is
     * registered.
     */
    public override fun invoke(): BottomSheetHelper =
        callbacks.getKoin().scopeRegistry.rootScope.get(
            BottomSheetHelper::class,
            qualifier,
            parameters
        )
}

/*
 * Supplies the kotlinx.serialization Json instance held in Koin, looked up through the given
 * ComponentCallbacks with the optional qualifier and parameters on every invoke.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.content.ComponentCallbacks
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class JsonProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<Json> {
    override fun invoke(): Json {
        return callbacks.getKoin().get(Json::class, qualifier, parameters)
    }
}

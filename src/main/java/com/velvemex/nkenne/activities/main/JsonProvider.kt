/*
 * Fetches the Json instance from Koin's root scope on demand, so an object of this class can act
 * as a lazy initializer.
 */
package com.velvemex.nkenne.activities.main

import android.content.ComponentCallbacks
import kotlinx.serialization.json.Json
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class JsonProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Json {
    /**
     * Each call does a fresh root-scope lookup and caches nothing; the qualifier and parameters
     * are passed through unchanged.
     */
    override fun invoke(): Json =
        callbacks.getKoin().scopeRegistry.rootScope.get(Json::class, qualifier, parameters)
}

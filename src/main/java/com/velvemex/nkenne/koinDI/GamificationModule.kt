/*
 * Supplies Koin with one shared GamificationManager wrapping the container's SharedWebService.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.gamification.GamificationManager
import org.koin.dsl.module

val gamificationModule = module {
    // get() resolves SharedWebService by parameter type, so some loaded module must provide it.
    single { gamificationManager(get()) }

}

private fun gamificationManager(webService: SharedWebService) : GamificationManager {
    return GamificationManager( webService )
}

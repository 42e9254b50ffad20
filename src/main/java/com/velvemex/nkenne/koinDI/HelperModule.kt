/*
 * Registers the app's helpers with Koin as singletons, each built on first injection and then
 * shared by every consumer; helpers needing a Context receive the application one.
 */
package com.velvemex.nkenne.koinDI

import com.velvemex.nkenne.helper.BlockUnblockSubscriberHelper
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.helper.FirebaseDatabaseHelper
import com.velvemex.nkenne.helper.FirebaseStorageHelper
import com.velvemex.nkenne.helper.FirestoreDatabaseHelper
import com.velvemex.nkenne.helper.MaterialDialogHelper
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.NotificationHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.dsl.module

val helperModule: Module = module {
    single { SharedPreferenceHelper.instance(androidApplication().applicationContext) }
    single { NetworkHelper.instance(androidApplication().applicationContext) }
    single { MaterialDialogHelper.instance() }
    single { BottomSheetHelper.instance() }
    single { FirestoreDatabaseHelper.instance() }
    // get resolves the SharedPreferenceHelper singleton defined above; Koin resolves it when this
    // helper is first created, so definition order here does not matter.
    single { FirebaseDatabaseHelper.instance(get<SharedPreferenceHelper>()) }
    single { FirebaseStorageHelper.instance(application = androidApplication()) }
    single { NotificationHelper(context = androidApplication()) }
    single { BlockUnblockSubscriberHelper.instance() }
    // Wraps the process-wide default bus, so injected and directly fetched buses are the same
    // object.
    single { EventBus.getDefault() }
}

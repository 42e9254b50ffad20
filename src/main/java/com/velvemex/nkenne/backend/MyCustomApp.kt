/*
 * Performs process-wide startup once per process. It registers a lifecycle logger, runs
 * deleteCache, sets up Firebase with Play Integrity App Check, configures the Facebook SDK, starts
 * Koin with the app's modules, and then tries to start NotificationService. The order matters: App
 * Check needs an initialized FirebaseApp, and nothing can be resolved through Koin until startKoin
 * has run.
 */
package com.velvemex.nkenne.backend

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.google.firebase.appcheck.ktx.appCheck
import com.google.firebase.ktx.Firebase
import com.velvemex.nkenne.extension.deleteCache
import com.velvemex.nkenne.helper.NotificationService
import com.velvemex.nkenne.koinDI.collectionModule
import com.velvemex.nkenne.koinDI.gamificationModule
import com.velvemex.nkenne.koinDI.glideModule
import com.velvemex.nkenne.koinDI.helperModule
import com.velvemex.nkenne.koinDI.lessonDetailFragmentModule
import com.velvemex.nkenne.koinDI.mainActivityViewModel
import com.velvemex.nkenne.koinDI.okhttpClientModule
import com.velvemex.nkenne.koinDI.picassoModule
import com.velvemex.nkenne.koinDI.retrofitModule
import com.velvemex.nkenne.koinDI.roomModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

/**
 * All setup lives in onCreate, which Android runs once per process before any activity, service or
 * receiver is created.
 */
open class MyCustomApp : MultiDexApplication() {


    /**
     * Only logs and keeps no state: every event writes one line, and ON_START and ON_DESTROY each
     * write a second.
     */
    private val lifecycleEventObserver = LifecycleEventObserver { _, event ->
        Timber.tag("onAppForegrounded").e("Here part 2")
        if (event == Lifecycle.Event.ON_START) {
            // app moved to foreground
            Timber.tag("onAppForegrounded").e("Connected after not connected")
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // app moved to background
            Timber.tag("onAppBackgrounded").e("onAppBackgrounded")
        }
    }

    override fun onCreate() {
        super.onCreate()

        // It is added before any other setup, so the first move to the foreground is logged as
        // ON_START.
        ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleEventObserver)

        // Runs on every process start, before any SDK below is set up.
        this.deleteCache()

        // Must come before Firebase.appCheck, which reads the default FirebaseApp.
        FirebaseApp.initializeApp(/*context=*/this)

        // Once this factory is installed, the App Check tokens for later Firebase calls come from
        // Play Integrity.
        val firebaseAppCheck = Firebase.appCheck
        firebaseAppCheck
            .installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())



        // Sets up the Facebook SDK with app event logging, automatic app events and advertiser ID
        // collection switched on.
        FacebookSdk.fullyInitialize();
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
        FacebookSdk.setAutoLogAppEventsEnabled(true);
        FacebookSdk.setAdvertiserIDCollectionEnabled(true);


        // startKoin may run only once per process, and onCreate keeps to that; components can be
        // resolved only after this block.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@MyCustomApp)
            modules(
                okhttpClientModule,
                retrofitModule,
                helperModule,
                roomModule,
                picassoModule,
                mainActivityViewModel,
                collectionModule,
                glideModule, gamificationModule,
                lessonDetailFragmentModule
            )
        }
        // Android can refuse to start a service while the app is in the background by throwing
        // IllegalStateException; the catch prints the trace, and launch goes on without the
        // service.
        try {
            startService(Intent(this, NotificationService::class.java))
        } catch (ise: Exception) {
            ise.printStackTrace()
        }

    }

    /**
     * Loads the secondary dex files before onCreate runs, so classes outside the main dex can be
     * resolved.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(base)
    }

}

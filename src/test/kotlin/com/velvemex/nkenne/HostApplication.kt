package com.velvemex.nkenne

import android.content.ContentProvider
import android.content.pm.PackageManager
import com.velvemex.nkenne.backend.MyCustomApp
import org.robolectric.Robolectric

/**
 * MyCustomApp as Android starts it: the platform installs the manifest's content providers (the Facebook SDK's
 * and androidx.startup's, which starts WorkManager) before Application.onCreate. Robolectric, the host here,
 * does not, so this does it first.
 */
class HostApplication : MyCustomApp() {
    override fun onCreate() {
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        super.onCreate()
    }
}

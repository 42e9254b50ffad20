/*
 * Reports whether the device's active network uses Wi-Fi or cellular transport, by querying the
 * system ConnectivityManager through one shared helper created on first use.
 */
package com.velvemex.nkenne.helper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

class NetworkHelper private constructor(context: Context) {
    private val connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    fun isInternetConnected(): Boolean {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network the capabilities are null and the result is false. Transports
        // other than Wi-Fi and cellular, such as Ethernet, also give false.
        return capabilities != null && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
    }

    companion object {
        private var instance : NetworkHelper? = null
        /**
         * Only the context from the very first call builds the helper. Contexts passed on later
         * calls are ignored.
         */
        fun instance(context: Context) : NetworkHelper {
            if(instance == null){
                synchronized(this){
                    if(instance == null){
                        instance = NetworkHelper(context)
                    }
                }
            }
            return instance!!
        }
    }
}

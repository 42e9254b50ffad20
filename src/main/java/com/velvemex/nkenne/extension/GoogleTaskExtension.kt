/*
 * Adapts callback APIs to coroutines: Play services Tasks become a Deferred or a suspending
 * result, BillingClient setup becomes a suspending connect, and a Geocoder reverse lookup becomes
 * a suspending place label. The Task helpers read an already completed task directly and otherwise
 * wait on a completion listener. Each maps an exception to failure, cancellation to cancellation
 * and anything else to the result. The geocoder helper uses the listener API from Android 13
 * (Tiramisu) on and the blocking lookup below it, building the label the same way in both
 * branches.
 */
package com.velvemex.nkenne.extension

import android.location.Address
import android.location.Geocoder
import android.os.Build
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.google.android.gms.tasks.Task
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The early branch avoids registering a listener for a finished task; the exception is checked
 * before isCanceled, so a task that has an exception always fails the Deferred.
 */
fun<T> Task<T>.asDeferred(): Deferred<T> {

    if(isComplete)

        return when(val e = exception) {

            null -> {

                CompletableDeferred<T>().apply {

                    if(isCanceled) cancel() else complete(result)

                }

            }

            else ->

                CompletableDeferred<T>().apply {

                    completeExceptionally(e)

                }

        }

    val deferred = CompletableDeferred<T>()

    addOnCompleteListener {

            task ->

        val e = task.exception

        when(e) {

            null -> {

                if(task.isCanceled)

                    deferred.cancel()

                else

                    deferred.complete(task.result)

            }

            else ->

                deferred.completeExceptionally(e)

        }

    }

    return deferred

}

suspend fun<T> Task<T>.await(): T {

    if(isComplete) {

        val e: Exception? = exception

        if(e != null) {

            throw e

        } else {

            if(isCanceled)

            // This CancellationException is the type coroutines use for cancellation, so callers
            // see cancellation rather than an ordinary error.
            throw CancellationException("Task $this was cancelled normally.")

            @Suppress("UNCHECKED_CAST")

            return result

        }

    }

    // The listener reads this task's own state rather than its lambda argument, and it stays
    // registered even if the waiting coroutine is cancelled.
    return suspendCancellableCoroutine<T> { cont ->

        addOnCompleteListener {
            val e = exception
            if(e == null) {
                if(isCanceled) {
                    cont.cancel()
                } else {
                    cont.resume(result)
                }
            } else {
                cont.resumeWithException(e)
            }
        }

    }

}

suspend fun BillingClient.startSuspensionConnection(): BillingResult =
    suspendCancellableCoroutine { cont ->
        startConnection(object: BillingClientStateListener {
            // Failures from resuming an already completed continuation are ignored.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                runCatching { cont.resume(billingResult) }
            }

            override fun onBillingServiceDisconnected() {
                // A disconnect before setup finishes makes the call throw an Exception with no
                // message.
                runCatching { cont.resumeWithException(Exception()) }
            }
        })
    }

/**
 * Asks for at most one address and returns "City, Country". For example, locality Lagos and
 * country Nigeria give "Lagos, Nigeria", while a missing country leaves "Lagos, ". It returns null
 * on a geocoder error or, below Android 13, on a failed or empty lookup.
 */
suspend fun Geocoder.localityAndCountryName(lat: Double, lng: Double): String? {

    return suspendCancellableCoroutine { cont ->

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            val callback = object : Geocoder.GeocodeListener {

                override fun onGeocode(addresses: MutableList<Address>) {

                    val binding = run {

                        val city =
                            addresses.firstOrNull { it.locality != null }?.locality

                        val country =
                            addresses.firstOrNull { it.countryName != null }?.countryName

                        val builder = StringBuilder()

                        // A locality that is the literal text "null" is skipped, the same as a
                        // missing one.
                        if(city != null && city != "null")
                            builder.append("$city, ")

                        if (country != null && country != "null" && country.isNotEmpty())
                            builder.append(country)

                        builder.toString()

                    }

                    cont.resume(binding)

                }

                override fun onError(errorMessage: String?) {

                    // Errors resume with null instead of throwing, which matches the failure
                    // result of the pre-Android-13 branch.
                    cont.resume(null)

                }

            }

            getFromLocation(lat, lng, 1, callback)

        } else

            runCatching { getFromLocation(lat, lng, 1) }.getOrNull()?.takeIf { it.isNotEmpty() }?.let {

                // Uses the same label rules as the listener branch; here the blocking lookup runs
                // on the caller's thread, and runCatching turns its exception into null.
                val binding = run {

                    val city = it.firstOrNull { d -> d.locality != null }?.locality

                    val country =
                        it.firstOrNull { d -> d.countryName != null }?.countryName

                    val builder = StringBuilder()

                    if (city != null && city != "null") builder.append("$city, ")

                    if (country != "null" && country != null && country.isNotEmpty())
                        builder.append(country)

                    builder

                }

                cont.resume(binding.toString())

            } ?: cont.resume(null)


    }

}

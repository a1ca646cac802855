/*
 * Starts a one-shot location request. It registers one listener on every enabled provider,
 * delivering on the main looper, then posts a polling task to the main handler with a fresh flag,
 * the timeout, the result callback and the start time. The manager and listener are kept in fields
 * so stop() can unregister them later.
 */
package com.lorvirel.xingdiankaoqin.data.location

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper

object LocationHelper {
    data class Fix(val lat: Double, val lng: Double, val accuracy: Float, val at: Long)

    /** 最近一次收到的定位 */
    var latest: Fix? = null

    val main = Handler(Looper.getMainLooper())

    private var manager: LocationManager? = null
    private var listener: LocationUpdateListener? = null

    /** 单次定位：onResult 只回调一次，超时前没有合格定位则回调 null */
    fun requestFix(
        context: Context,
        timeoutMs: Long,
        onUpdate: ((Fix) -> Unit)? = null,
        onResult: (Fix?) -> Unit,
    ) {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val l = LocationUpdateListener(onUpdate)
        manager = lm
        listener = l
        for (provider in lm.getProviders(true)) {
            // A zero interval and zero distance ask for every update as soon as the provider has
            // one.
            lm.requestLocationUpdates(provider, 0L, 0f, l, Looper.getMainLooper())
        }
        main.post(LocationPollTask(DoneFlag(), timeoutMs, onResult, System.currentTimeMillis()))
    }

    fun stop() {
        listener?.let { manager?.removeUpdates(it) }
        listener = null
    }
}

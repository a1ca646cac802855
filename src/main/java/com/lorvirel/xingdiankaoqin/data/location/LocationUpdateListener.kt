/*
 * Turns each platform location update into a LocationHelper.Fix stamped with the device clock,
 * stores it as LocationHelper.latest for LocationPollTask to poll, and forwards it to the optional
 * callback. Provider events are ignored.
 */
package com.lorvirel.xingdiankaoqin.data.location

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

internal class LocationUpdateListener(
    private val onUpdate: ((LocationHelper.Fix) -> Unit)?,
) : LocationListener {
    override fun onLocationChanged(loc: Location) {
        // A location without accuracy gets 0, which always passes the poll task's 200 limit.
        val f = LocationHelper.Fix(
            loc.latitude,
            loc.longitude,
            if (loc.hasAccuracy()) loc.accuracy else 0f,
            System.currentTimeMillis(),
        )
        LocationHelper.latest = f
        onUpdate?.invoke(f)
    }

    override fun onProviderDisabled(provider: String) = Unit
    override fun onProviderEnabled(provider: String) = Unit
    @Deprecated("Deprecated in Java")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) = Unit
}

/*
 * Robolectric tests for LocationHelper.requestFix. They feed simulated GPS fixes through the
 * shadow LocationManager and advance the main looper so the queued polling runs. Each test checks
 * that the result callback fires exactly once and that no GPS update request is left registered.
 */
package com.lorvirel.xingdiankaoqin.data.location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.location.LocationManager.GPS_PROVIDER
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val lm = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    private val results = mutableListOf<LocationHelper.Fix?>()

    @Before
    fun reset() {
        // LocationHelper is a singleton, so a fix kept from an earlier test must be cleared.
        LocationHelper.latest = null
    }

    private fun simulate(accuracy: Float) =
        lm.simulateLocation(Location(GPS_PROVIDER).apply { latitude = 30.5; this.accuracy = accuracy })

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun firstGoodFixComesBackOnceAndUpdatesStop() {
        LocationHelper.requestFix(app, 10_000L) { results += it }
        simulate(20f)
        idle(5_000L)
        assertEquals(30.5, results.single()!!.lat, 0.0)
        assertTrue(lm.getLocationRequests(GPS_PROVIDER).isEmpty())
    }

    @Test
    fun poorFixIsRefusedAndTimeoutGivesNull() {
        LocationHelper.requestFix(app, 300L) { results += it }
        // An accuracy of 500 metres is expected to be refused, unlike the 20 used in the first
        // test.
        simulate(500f)
        idle(0L)
        // Sleeps past the 300 ms timeout in real time, because requestFix stamps the start with
        // System.currentTimeMillis.
        Thread.sleep(400L)
        idle(1_000L)
        assertEquals(listOf(null), results)
        assertTrue(lm.getLocationRequests(GPS_PROVIDER).isEmpty())
    }
}

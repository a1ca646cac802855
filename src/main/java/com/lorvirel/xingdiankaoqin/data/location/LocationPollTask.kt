/*
 * Polls LocationHelper.latest every 500 ms on LocationHelper.main until a fix younger than
 * timeoutMs with accuracy at most 200 arrives, or timeoutMs has passed since started. Either way
 * it stops location updates and reports the fix or null.
 */
package com.lorvirel.xingdiankaoqin.data.location

internal class LocationPollTask(
    private val done: DoneFlag,
    private val timeoutMs: Long,
    private val onResult: (LocationHelper.Fix?) -> Unit,
    private val started: Long,
) : Runnable {
    override fun run() {
        // Both outcomes set the shared flag before calling back, so a run already queued
        // afterwards returns without reporting again.
        if (done.done) return
        val fix = LocationHelper.latest
        val freshEnough = fix != null && System.currentTimeMillis() - fix.at < timeoutMs
        when {
            fix != null && freshEnough && fix.accuracy <= 200f -> {
                done.done = true
                LocationHelper.stop()
                onResult(fix)
            }
            System.currentTimeMillis() - started >= timeoutMs -> {
                done.done = true
                LocationHelper.stop()
                onResult(null)
            }
            else -> LocationHelper.main.postDelayed(this, 500)
        }
    }
}

/*
 * Unit tests that pin the FieldTask time helpers and the ApiResponse success rule with fixed
 * millisecond values.
 */
package com.lorvirel.xingdiankaoqin.data.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelTest {
    private val task = FieldTask(1, "T1", "t", createdAt = 3L)

    @Test
    fun ledgerMillisPrefersStartThenPlanThenCreation() {
        // Expected precedence is startAt (1), then planStart (2), then createdAt (3).
        assertEquals(1L, task.copy(startAt = 1L, planStart = 2L).ledgerMillis())
        assertEquals(2L, task.copy(planStart = 2L).ledgerMillis())
        assertEquals(3L, task.ledgerMillis())
    }

    @Test
    fun workedMillisCountsOnlyFromStart() {
        val active = task.copy(status = TaskStatus.ACTIVE, startAt = 1_000L)
        val done = active.copy(status = TaskStatus.DONE)
        // A startAt of 0 counts as not started and gives 0.
        assertEquals(0L, active.copy(startAt = 0L).workedMillis(5_000L))
        assertEquals(4_000L, active.workedMillis(5_000L))
        // A clock earlier than startAt gives 0 rather than a negative span.
        assertEquals(0L, active.workedMillis(500L))
        // A DONE task measures up to doneAt and ignores now: 4600 - 1000 = 3600.
        assertEquals(3_600L, done.copy(doneAt = 4_600L).workedMillis(9_000L))
        assertEquals(0L, done.copy(doneAt = 500L).workedMillis(9_000L))
        assertEquals(0L, active.copy(status = TaskStatus.PENDING).workedMillis(5_000L))
    }

    @Test
    fun apiResponseSucceedsOnlyOn200() {
        val busy = ApiResponse<Int>(500, "busy")
        assertTrue(ApiResponse<Int>(200).success)
        // The default code is expected not to count as success.
        assertFalse(ApiResponse<Int>().success)
        assertFalse(busy.success)
        assertEquals("busy", busy.message)
    }
}

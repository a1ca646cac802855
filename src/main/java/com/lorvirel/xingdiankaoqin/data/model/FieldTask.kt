/*
 * Field task record whose timestamps are epoch milliseconds, with 0 meaning unset; it derives a
 * ledger time and a worked duration from those timestamps and the status.
 */
package com.lorvirel.xingdiankaoqin.data.model

data class FieldTask(
    val id: Long,
    val taskNo: String,
    val title: String,
    val address: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val hasGeo: Boolean = false,
    /** 计划开始时间 epoch 毫秒（0 表示未设置） */
    val planStart: Long = 0L,
    /** 计划结束时间 epoch 毫秒（0 表示未设置） */
    val planEnd: Long = 0L,
    val priority: TaskPriority = TaskPriority.NORMAL,
    val status: TaskStatus = TaskStatus.PENDING,
    /** 实际开工时间；0 表示未开工 */
    val startAt: Long = 0L,
    /** 完成时间；0 表示未完成 */
    val doneAt: Long = 0L,
    /** 取消时间；0 表示未取消 */
    val canceledAt: Long = 0L,
    val createdAt: Long = System.currentTimeMillis(),
    /** 无位置标记 */
    val noGeoFlag: Boolean = false,
    /** 资料不全标记 */
    val incompleteFlag: Boolean = false,
    val note: String = "",
) {
    /** 台账时间：有开工记录用开工时，否则用计划开始时间，再否则用创建时间 */
    fun ledgerMillis(): Long =
        when {
            startAt > 0L -> startAt
            planStart > 0L -> planStart
            else -> createdAt
        }

    /** 累计工时：仅开工后才算 */
    fun workedMillis(now: Long = System.currentTimeMillis()): Long {
        // A task never started reports 0 whatever its status.
        if (startAt <= 0L) return 0L
        return when (status) {
            // Clamped so a clock earlier than startAt yields 0 rather than a negative span.
            TaskStatus.ACTIVE -> (now - startAt).coerceAtLeast(0L)
            // For example, startAt 1000 and doneAt 4000 give 3000; a doneAt before startAt, such
            // as an unset 0, gives 0.
            TaskStatus.DONE -> if (doneAt >= startAt) doneAt - startAt else 0L
            else -> 0L
        }
    }
}

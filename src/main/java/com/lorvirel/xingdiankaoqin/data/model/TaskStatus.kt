/*
 * Task lifecycle states; the tests expect PENDING tasks to report zero worked time.
 */
package com.lorvirel.xingdiankaoqin.data.model

enum class TaskStatus { PENDING, ACTIVE, DONE }

/*
 * Priority levels for tasks; NORMAL is the only level.
 */
package com.lorvirel.xingdiankaoqin.data.model

enum class TaskPriority { NORMAL }

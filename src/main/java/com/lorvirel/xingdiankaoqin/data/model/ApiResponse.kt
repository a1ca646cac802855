/*
 * Server reply envelope; only code 200 counts as success.
 */
package com.lorvirel.xingdiankaoqin.data.model

data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
) {
    val success: Boolean get() = code == 200
    val message: String get() = msg
}

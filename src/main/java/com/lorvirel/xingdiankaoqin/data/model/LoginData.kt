/*
 * Login reply payload with two token strings, both empty by default.
 */
package com.lorvirel.xingdiankaoqin.data.model

data class LoginData(
    val accessToken: String = "",
    val token: String = "",
)

package com.lorvirel.xingdiankaoqin.data.model

/** 注销账号请求，携带验证码 */
data class DeleteAccountRequest(
    val verificationCode: String = "",
)

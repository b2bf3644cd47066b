package com.tellerel.core.beans

/** The server's newer version: its log, APK address, name, whether updating is forced, and code. */
class UpdateAppBean(
    val update_log: String = "",
    val apk_file_url: String = "",
    val new_version: String = "",
    val constraint: Boolean = false,
    val versionCode: Long = 0
)

// Stand-in for com.gushenge.atools (its maker's library, not served): the app's version code and name,
// read from PackageManager's package info of the app.
package com.gushenge.atools.util

import android.content.Context

object UpdateInfoProvider {

    data class VersionInfo(val versionCode: Long, val versionName: String)

    fun getVersionInfo(ctx: Context): VersionInfo = VersionInfo(getVersionCode(ctx), getVersionName(ctx))

    fun getVersionCode(ctx: Context): Long =
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).longVersionCode

    fun getVersionName(ctx: Context): String =
        ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName ?: ""
}

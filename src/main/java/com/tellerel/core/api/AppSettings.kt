/*
 * Gives the app one global place to read and write its stored settings as plain properties. Each
 * private field is a Preference built from a key and a default value, and each public property
 * delegates its get and set to one of those fields, so the default's type fixes the property's
 * type. The object is created on first access, so MyApplication.instance must already be set by
 * then, because the download folder default reads it.
 */
package com.tellerel.core.api

import com.gushenge.atools.util.Preference
import com.tellerel.core.MyApplication

object AppSettings {
    private val uidPref = Preference("5", "")
    private val gidPref = Preference("9", "")
    private val subPref = Preference("6", "")
    private val indexPref = Preference("7", "")
    private val ifUsePref = Preference("0", 0)
    private val configPref = Preference("8", 65415)
    /**
     * These keys come from SettingKeys functions, while every other field uses a short string
     * literal as its key.
     */
    private val statusBarColorPref = Preference(SettingKeys.statusBarColorKey(), 1)
    private val selectNetworkPref = Preference(SettingKeys.selectNetworkKey(), false)
    private val selectDeleteFilePref = Preference(SettingKeys.selectDeleteFileKey(), false)
    private val selectDownloadNumberPref = Preference("2", 1)
    /**
     * The default folder path is computed once, when the object initializes, from the app's
     * external files directory named by AppDirs.downloadDirName(). Later changes to that directory
     * don't alter the default.
     */
    private val downloadDirPref = Preference(
        "1",
        MyApplication.instance.getExternalFilesDir(AppDirs.downloadDirName())?.path.toString()
    )
    private val usernamePref = Preference("3", "")
    private val passwordPref = Preference("4", "")
    private val openInstallPref = Preference(SettingKeys.openInstallKey(), false)
    private val surePactPref = Preference("14", false)
    private val packageNamePref = Preference("15", "")
    private val gameUrlPref = Preference("16", "")
    private val oneKeyLoginPref = Preference("17", false)
    private val sortPref = Preference("18", 0)
    private val videoHiddenPref = Preference("19", true)
    private val showDanmukuPref = Preference("20", true)
    private val sortPosPref = Preference("21", 0)
    private val qqLoginPref = Preference("22", false)
    private val wxLoginPref = Preference("23", false)
    private val hasUrlPref = Preference("24", false)

    /**
     * With no declared type, each property takes its type from its field's default; here that is
     * String.
     */
    var uid by uidPref

    var gid by gidPref

    var sub by subPref

    var index: String by indexPref

    var ifUse: Int by ifUsePref

    var config: Int by configPref

    var statusBarColor by statusBarColorPref

    var selectNetwork: Boolean by selectNetworkPref

    var selectDeleteFile: Boolean by selectDeleteFilePref

    var selectDownloadNumber: Int by selectDownloadNumberPref

    /**
     * Declared val, so callers can read the folder but this object gives them no setter for it.
     */
    val downloadDir by downloadDirPref

    var username: String by usernamePref
    var password: String by passwordPref

    var openInstall by openInstallPref

    //是否通过协议
    var surePact: Boolean by surePactPref

    //包名
    var packageName by packageNamePref

    //游戏链接
    var gameUrl by gameUrlPref

    //一键登录
    var oneKeyLogin: Boolean by oneKeyLoginPref

    var Sort: Int by sortPref

    var videoHidden: Boolean by videoHiddenPref

    var showDanmuku: Boolean by showDanmukuPref

    //分类位置
    var sortPos: Int by sortPosPref

    //QQ登录
    var qqLogin: Boolean by qqLoginPref

    //微信登录
    var wxLogin: Boolean by wxLoginPref

    var hasUrl: Boolean by hasUrlPref
}

/*
 * Fixed string keys: setting names, the download folder name and intent extra names.
 * BaseFragmentActivity reads typeKey and ProductDetailActivity reads goodsId, so whoever starts
 * them must use the same keys.
 */
package com.tellerel.core.api

/** Keys of the settings that AppSettings keeps by name. */
object SettingKeys {
    fun statusBarColorKey() = "10"

    fun selectNetworkKey() = "11"

    fun selectDeleteFileKey() = "12"

    fun openInstallKey() = "13"
}

object AppDirs {
    fun downloadDirName() = "download"
}

/** Extra keys of the screens' intents. */
object MyBundleBuilder {
    fun typeKey() = "type"
}

object AppConfig2 {
    fun goodsId() = "goods_id"
}

object IntentKeys {
    const val small = "small"
}

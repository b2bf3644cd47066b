// Stand-in for com.gushenge.atools (its maker's library, not served): c_2 is the SharedPreferences
// delegate com.gushenge.atools.util.Preference under its unreadable name (config/ApiConfig.kt).
package com.gushenge.atools.e

typealias c_2<T> = com.gushenge.atools.util.Preference<T>

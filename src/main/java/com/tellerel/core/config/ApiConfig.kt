/*
 * Holds three mutable API base URLs, each delegated to Preference under its own key, with a
 * default.
 */
package com.tellerel.core.config

import com.gushenge.atools.util.Preference

object ApiConfig {
    /**
     * 接口前缀
     * */
    var BASEURL by Preference("BASEURL", "http://api.example/")
    var BASEURLV3 by Preference("BASEURLV3", "http://api.example/api/app/v3/")
    var BASEURLV1 by Preference("BASEURLV1", "http://api.example/api/app/v1/")
}

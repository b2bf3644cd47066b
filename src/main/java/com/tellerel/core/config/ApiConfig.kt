package com.tellerel.core.config

import com.gushenge.atools.e.c_2

object ApiConfig {
    /**
     * 接口前缀
     * */
    var BASEURL by c_2("BASEURL", "http://api.example/")
    var BASEURLV3 by c_2("BASEURLV3", "http://api.example/api/app/v3/")
    var BASEURLV1 by c_2("BASEURLV1", "http://api.example/api/app/v1/")
}

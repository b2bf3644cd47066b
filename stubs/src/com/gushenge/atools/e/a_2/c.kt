// Stand-in for com.gushenge.atools (its maker's library, not served): c.f(), the current unix time in
// seconds, which the app keeps as deviceId and sends as the request time t.
package com.gushenge.atools.e.a_2

object c {
    fun f(): Long = System.currentTimeMillis() / 1000
}

/*
 * Fetches the welcome reply and runs the block with its member_id as receiver. On failure the
 * block never runs, so callers get no call at all.
 */
package com.tellerel.core.http

import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.repository.data

object UserRequest {
    /** Runs block on the server's member id; a failure is dropped. */
    fun getMemberId(block: String.() -> Unit) {
        createRetrofitDao().launch(ApiConfig.BASEURL + UrlPaths.welcome)
            .data({ it.member_id.block() }, {})
    }
}

/*
 * Fetches the detail of the game whose id is in AppSettings.gid when the screen opens. The name
 * and icon views are filled once the reply arrives. A failure only shows a toast and leaves the
 * views as the layout has them.
 */
package com.tellerel.core.activities

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.tellerel.core.R
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadImage
import com.tellerel.core.repository.data
import org.jetbrains.anko.toast

/**
 * The game of [AppSettings.gid]: its name and icon.
 */
class GameDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_detail)
        createRetrofitDao().gameDetail(ApiConfig.BASEURL + UrlPaths.gameInfo, AppSettings.gid)
            .data({ game ->
                findViewById<TextView>(R.id.tvName).text = game.name
                // The icon value is a URL handed to Glide through loadImage.
                findViewById<ImageView>(R.id.ivIcon).loadImage(game.icon)
            }, { toast(it) })
    }
}

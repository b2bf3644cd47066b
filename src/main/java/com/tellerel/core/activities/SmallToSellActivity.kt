/*
 * Shows the small account passed in the intent and sends it to the server as a trade listing.
 * onCreate fills the account name, first game and games list from that Small. sell checks the form
 * fields in order and stops at the first bad one with a toast. A good reply is toasted and closes
 * the screen.
 */
package com.tellerel.core.activities

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.IntentKeys
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.beans.Small
import com.tellerel.core.binding.SmallToSellBinding
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.SmallListAdapter
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.sign
import com.tellerel.core.repository.data
import org.jetbrains.anko.toast

/**
 * Puts the small account of the [IntentKeys.small] extra up for sale, with its first game.
 */
class SmallToSellActivity : BaseActivity() {
    /**
     * binding and small are both set in onCreate before the sell button gets its listener, so sell
     * always finds them.
     */
    private lateinit var binding: SmallToSellBinding
    private lateinit var small: Small

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SmallToSellBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The extra is required: without a Small under IntentKeys.small the cast throws and the
        // screen cannot open.
        small = intent.getSerializableExtra(IntentKeys.small) as Small

        binding.small.text = small.user_name
        binding.game.text = small.data.firstOrNull()?.gname ?: ""
        binding.images.layoutManager = LinearLayoutManager(this)
        binding.images.adapter = SmallListAdapter(android.R.layout.simple_list_item_1, small.data)
        binding.sell.setOnClickListener { sell() }
    }

    private fun sell() {
        val name = binding.title.text
        val price = binding.price.text
        val server = binding.server.text
        // The system field must be a whole number. "2" passes as 2, while an empty field or
        // letters give null and the toast below.
        val system = binding.system.text.toIntOrNull()
        val password = binding.password.text
        val desc = binding.desc.text.toString()
        // Checks run top to bottom, so with both title and price empty only the title toast shows.
        when {
            name.isEmpty() -> toast("请输入标题")
            price.isEmpty() -> toast("请输入价格")
            server.isEmpty() -> toast("请输入区服")
            system == null -> toast("请输入系统")
            password.isEmpty() -> toast("请输入二级密码")
            else -> {
                // With no games on the account, the game name and id are sent as empty strings.
                val game = small.data.firstOrNull()
                // loadDeviceId first: it sets the value sign mixes in
                val t = loadDeviceId().toLong()
                val sign = sign(AppSettings.uid)
                createRetrofitDao().addDeal(
                    ApiConfig.BASEURL + UrlPaths.tradeAdd, AppSettings.uid, t, sign,
                    name, desc, desc, game?.gname ?: "", server, game?.gid ?: "", password, "",
                    small.uid, price, system
                ).data({
                    toast("发布成功")
                    finish()
                }, { toast(it) })
            }
        }
    }
}

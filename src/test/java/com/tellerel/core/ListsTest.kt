/*
 * Robolectric tests that drive the app's list adapters, pickers and screens against a local API
 * server, then check the rendered rows, clicks, toasts, dialogs and started activities. Most tests
 * call TestServer.use first, so Retrofit DAOs from createRetrofitDao reach that server. The list
 * helper fetches a page, and its items go to an adapter hosted in a RecyclerView on one shared
 * activity. The row helper forces a fixed-size layout before every lookup, so rows match the
 * adapter's data right after a click changes it. Server replies are awaited with waitFor, and
 * AppSettings.uid is set partway through to switch from logged-out to logged-in behaviour.
 */
package com.tellerel.core

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tellerel.core.activities.LoginActivity
import com.tellerel.core.activities.PointsMallActivity
import com.tellerel.core.activities.ProductDetailActivity
import com.tellerel.core.activities.SmallToSellActivity
import com.tellerel.core.adapters.BannerRecomViewHolder
import com.tellerel.core.adapters.PointMallAdapter
import com.tellerel.core.adapters.small.GiftNodeAdapter
import com.tellerel.core.adapters.small.SmallNodeAdapter
import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.IntentKeys
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.beans.BannerItemBean
import com.tellerel.core.beans.Codes
import com.tellerel.core.beans.Deal
import com.tellerel.core.beans.Game
import com.tellerel.core.beans.GiftList
import com.tellerel.core.beans.Small
import com.tellerel.core.beans.VideoDiscuss
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.helper.ViewHelper
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.showSmallListDialog
import com.tellerel.core.helper.sign
import com.tellerel.core.repository.page
import com.tellerel.core.ui.VideoDiscussAdapter
import com.tellerel.core.uis.SuperView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Call
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    /**
     * Built lazily on first use, so each test instance gets its own started activity only once
     * Robolectric's environment is ready.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    private fun host(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).apply {
        layoutManager = LinearLayoutManager(activity)
        // Without an animator, inserted and removed rows settle on the next layout instead of
        // animating, so row(i) always shows the current data.
        itemAnimator = null
        this.adapter = adapter
        // Attaches the list to the activity's window, so its rows can be measured, laid out and
        // clicked as they would be on screen.
        activity.setContentView(this)
    }

    /** Lays the list out and gives the view of row i. */
    private fun RecyclerView.row(i: Int): View {
        // The 5000 px exact height is tall enough that every row these tests use is bound at once.
        // findViewHolderForAdapterPosition only finds laid-out rows, so a row below that height
        // would make the !! throw.
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Depth-first search that returns the first TextView whose whole text equals the given string,
     * or null if no view in the tree matches.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    /**
     * Looks in the newest dialog's whole decor view, so titles and buttons count as well as the
     * content.
     */
    private fun inDialog(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.withText(text)

    /** The latest toast, forgotten once read. */
    private fun toast() = ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }

    /**
     * The success callback keeps the page's list and ignores its other two arguments, and the
     * error callback does nothing. On failure out stays null, and waitFor fails after its 15
     * second limit.
     */
    private fun <T> Call<Codes<T>>.list(): List<T> {
        var out: List<T>? = null
        page({ l, _, _ -> out = l }, {})
        waitFor { out != null }
        return out!!
    }

    @Test
    fun giftGroupsOpenToTheirGiftsWhichGiveTheServersCode() {
        TestServer.use()
        // Loads the gift groups from the server's lbList path and gives them to a fresh adapter,
        // which expands the groups that are marked open.
        val adapter = GiftNodeAdapter().apply { setList(createRetrofitDao().gift(ApiConfig.BASEURL + UrlPaths.lbList, 1, "").list()) }
        val list = host(adapter)
        // open groups: 星河远征 with 2 gifts, 剑影江湖 with 1, 萌宠农场 without
        assertEquals(6, adapter.itemCount)
        list.row(0).apply {
            assertEquals("星河远征", text(R.id.name))
            assertEquals("该游戏礼包有2个", text(R.id.type))
            assertEquals(2, findViewById<RecyclerView>(R.id.bq).adapter!!.itemCount)
            assertEquals(View.GONE, findViewById<View>(R.id.desc).visibility)
        }
        // Row 3 is the second group's header, and rows 1 and 2 are the first group's gifts. This
        // header shows its description view instead of the nested gift list.
        assertEquals(View.GONE, list.row(3).findViewById<View>(R.id.bq).visibility)
        assertEquals(View.VISIBLE, list.row(3).findViewById<View>(R.id.desc).visibility)
        assertEquals("礼包简介: 元宝x500", list.row(4).text(R.id.tvDesc))
        // Tapping the first header collapses its two gift rows, so 6 becomes 4 and the second
        // group moves up to row 1.
        list.row(0).performClick()
        assertEquals(4, adapter.itemCount)
        assertEquals("剑影江湖", list.row(1).text(R.id.name))
        // After the collapse, row 3 is the group without gifts. Tapping it only shows a toast and
        // adds no rows.
        list.row(3).performClick()
        assertEquals("该游戏没有礼包", toast())
        assertEquals(4, adapter.itemCount)
        // Tapping the first header again reopens it, which restores six rows with its gifts back
        // at rows 1 and 2.
        list.row(0).performClick()
        assertEquals(6, adapter.itemCount)

        assertEquals("新手礼包", list.row(1).text(R.id.tvType))
        val get = list.row(1).findViewById<View>(R.id.btGet)
        // No uid is set at this point, so the claim button opens the login screen and shows no
        // dialog.
        get.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(null, ShadowDialog.getLatestDialog())
        AppSettings.uid = "1001"
        get.performClick()
        // With a uid set, claiming asks the server for a code. This happens asynchronously, so the
        // test waits for the dialog before it reads the clipboard.
        waitFor { ShadowDialog.getLatestDialog() != null }
        val clip = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val code = clip.primaryClip!!.getItemAt(0).text.toString()
        // The code is passed as the assertion message, so a failure shows the value that came
        // back.
        assertTrue(code, code.matches(Regex("XH-A00[1-3]")))
        assertNotNull(inDialog("礼包码"))
        assertNotNull(inDialog(code))
        assertEquals("礼包码已复制,请进入游戏使用", toast())
    }

    @Test
    fun smallAccountsShowTheirGamesSellAndDeleteTheRightRow() {
        TestServer.use()
        AppSettings.uid = "1001"
        // A lambda, so the test can fetch the server's list again later to check what cancel and
        // delete did there.
        val smalls = { createRetrofitDao().small(ApiConfig.BASEURL + UrlPaths.smallSearch, "1001", loadDeviceId().toLong(), sign("1001")).list() }
        val adapter = SmallNodeAdapter().apply { setList(smalls()) }
        val list = host(adapter)
        // alice_01 open on its two games, then alice_02 without games
        assertEquals(4, adapter.itemCount)
        assertEquals("alice_01", list.row(0).text(R.id.tvName))
        assertEquals("2024-03-01 10:00", list.row(0).text(R.id.tvTime))
        list.row(1).findViewById<TextView>(R.id.tvGame).apply {
            assertEquals("星河远征", text.toString())
            assertEquals(ContextCompat.getColor(activity, R.color.font_66), currentTextColor)
        }
        assertEquals("35级", list.row(1).text(R.id.tvLevel))
        // The second game row shows fixed text in red instead of a name, unlike the first row's
        // grey game name.
        list.row(2).findViewById<TextView>(R.id.tvGame).apply {
            assertEquals("游戏不存在", text.toString())
            assertEquals(Color.RED, currentTextColor)
        }
        assertEquals("alice_02", list.row(3).text(R.id.tvName))
        // Collapsing the first account leaves two header rows. Tapping the second header only
        // toasts, because that account has no games.
        list.row(0).performClick()
        assertEquals(2, adapter.itemCount)
        list.row(1).performClick()
        assertEquals("该小号没有玩过游戏", toast())
        assertEquals(2, adapter.itemCount)
        list.row(0).performClick()
        assertEquals(4, adapter.itemCount)

        // Selling an account that has no games is refused with the same toast, and no screen is
        // started.
        list.row(3).findViewById<View>(R.id.btSold).performClick()
        assertEquals("该小号没有玩过游戏", toast())
        list.row(0).findViewById<View>(R.id.btSold).performClick()
        val sell = shadowOf(activity).nextStartedActivity
        assertEquals(SmallToSellActivity::class.java.name, sell.component!!.className)
        // The sell screen receives the tapped account as a Serializable extra, and the assertion
        // checks it by its uid.
        assertEquals("3", (sell.getSerializableExtra(IntentKeys.small) as Small).uid)

        // alice_01 is open on its games: deleting it takes its game rows too
        val delete = list.row(0).findViewById<View>(R.id.btDelete)
        // The confirmation names the game count. Cancelling closes the dialog, and the server
        // still has both accounts.
        delete.performClick()
        assertNotNull(inDialog("该小号下面共有2个游戏,删除小号会连其下的游戏记录一并删除"))
        inDialog("取消")!!.performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals(2, smalls().size)
        delete.performClick()
        inDialog("确定")!!.performClick()
        // After confirming, the test waits for the success toast. The adapter then removes the
        // header and both of its game rows, so 4 rows become 1.
        waitFor { ShadowToast.getTextOfLatestToast() == "删除成功" }
        assertEquals(1, adapter.itemCount)
        assertEquals("alice_02", list.row(0).text(R.id.tvName))
        assertEquals(listOf("4"), smalls().map { it.uid })
    }

    @Test
    fun sellFormWantsItsFieldsThenPostsTheDealAndCloses() {
        // a server of its own: the new deal must not show in other tests' deal lists
        val server = ProcessBuilder("java", "stubs/ApiServer.java", "0").start()
        try {
            // Only BASEURL is pointed here. The V1 and V3 base URLs keep whatever value they
            // already had.
            ApiConfig.BASEURL = "http://127.0.0.1:" + server.inputStream.bufferedReader().readLine().substringAfterLast(":")
            AppSettings.uid = "1001"
            // The account carries two games, the second with an empty name. The sell form shows
            // the first game's name.
            val small = Gson().fromJson("""{"uid":"3","user_name":"alice_01","data":[{"gid":"1","gname":"星河远征"},{"gid":"9","gname":""}]}""", Small::class.java)
            val intent = Intent(activity, SmallToSellActivity::class.java).putExtra(IntentKeys.small, small)
            val sell = Robolectric.buildActivity(SmallToSellActivity::class.java, intent).setup().get()
            fun field(id: Int) = sell.findViewById<SuperView>(id)
            assertEquals("alice_01", field(R.id.svSmall).text)
            assertEquals("星河远征", field(R.id.svGame).text)
            assertEquals(2, sell.findViewById<RecyclerView>(R.id.rvImages).adapter!!.itemCount)
            field(R.id.svTitle).text = "出售alice_01"
            field(R.id.svPrice).text = "66"
            field(R.id.svServer).text = "一区"
            field(R.id.svSystem).text = "1"
            // Every field is filled except the second password, so sending is refused with a toast
            // and the screen stays open.
            sell.findViewById<View>(R.id.btSell).performClick()
            assertEquals("请输入二级密码", toast())
            assertFalse(sell.isFinishing)
            field(R.id.svPassword).text = "pw"
            sell.findViewById<View>(R.id.btSell).performClick()
            // With the password filled, the deal is posted. The screen finishes only after the
            // server replies, hence the wait.
            waitFor { sell.isFinishing }
            assertEquals("发布成功", toast())
            // Searches the trade list by the new title, and exactly one deal must match.
            val deals: List<Deal> = createRetrofitDao().deal(ApiConfig.BASEURL + UrlPaths.trade, 0, 1, "", "", "出售alice_01", 1).list()
            assertEquals(listOf("出售alice_01"), deals.map { it.name })
        } finally {
            // Done in finally, so the process is stopped even when an assertion above fails.
            server.destroy()
        }
    }

    @Test
    fun smallPickerCallsBackWithTheTappedPositionAndCloses() {
        // Only the data list is used: two games that carry just their names.
        val games = Gson().fromJson("""{"data":[{"gname":"星河远征"},{"gname":"剑影江湖"}]}""", Small::class.java).data
        var picked = -1
        activity.showSmallListDialog(games) { picked = it }
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        // Each picker row's item view is itself a TextView.
        assertEquals("星河远征", (list.row(0) as TextView).text.toString())
        assertEquals("剑影江湖", (list.row(1) as TextView).text.toString())
        // Tapping row 1 passes position 1 to the callback and dismisses the dialog.
        list.row(1).performClick()
        assertEquals(1, picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun pointsMallListsGoodsThatOpenTheirDetail() {
        TestServer.use()
        val mall = Robolectric.buildActivity(PointsMallActivity::class.java).setup().get()
        val list = mall.findViewById<RecyclerView>(R.id.recyclerView)
        // every one of the stand-in's goods, over its pages of 6
        val goods = Gson().fromJson(File("stubs/data/api.json").readText(), JsonObject::class.java)["goods"].asJsonArray
        waitFor { list.adapter!!.itemCount == goods.size() }
        assertEquals(goods.map { it.asJsonObject["goods_name"].asString }, (list.adapter as PointMallAdapter).data.map { it.goods_name })
        assertEquals("10元代金券", list.row(0).text(R.id.tvName))
        assertEquals("100积分", list.row(0).text(R.id.tvPoint))
        // Tapping a row starts a screen with that item's goods_id, which is "1" for the first
        // item.
        list.row(0).performClick()
        assertEquals("1", shadowOf(mall).nextStartedActivity.getStringExtra("goods_id"))
        // The second row's button opens ProductDetailActivity. That intent then builds the detail
        // screen, which loads the item from the server.
        list.row(1).findViewById<View>(R.id.btGet).performClick()
        val open = shadowOf(mall).nextStartedActivity
        assertEquals(ProductDetailActivity::class.java.name, open.component!!.className)
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, open).setup().get()
        waitFor { detail.text(R.id.tvName).isNotEmpty() }
        assertEquals("30元代金券", detail.text(R.id.tvName))
        assertEquals("280积分", detail.text(R.id.tvPoint))
        assertEquals("满100可用", detail.text(R.id.tvContent))
    }

    @Test
    fun recommendedGamesPageTogglesOnlyWithMoreThanThreeGames() {
        val told = arrayListOf<BannerItemBean>()
        // Builds a recommendation holder for n games named "游戏1" to "游戏n". Its callback records
        // each BannerItemBean in told.
        fun page(n: Int) = BannerRecomViewHolder(activity, View.inflate(activity, R.layout.item_banner_recom, null)) { told.add(it) }
            .apply { bindData(ArrayList((1..n).map { i -> Game().apply { name = "游戏$i" } }), 2, 3) }.itemView
        val five = page(5)
        val games = five.findViewById<RecyclerView>(R.id.rev_recom)
        assertEquals(5, games.adapter!!.itemCount)
        assertEquals("游戏2", games.row(1).text(R.id.tvName))
        val more = five.findViewById<TextView>(R.id.tvMore)
        assertEquals(View.VISIBLE, more.visibility)
        more.performClick()
        assertEquals("收起", more.text.toString())
        // Expanded, the list is 82 dp per game, which gives 410 dp for five games. Collapsed, it
        // returns to a fixed 250 dp.
        assertEquals(ViewHelper.dpToPx(82 * 5), games.layoutParams.height)
        more.performClick()
        assertEquals("展开", more.text.toString())
        assertEquals(ViewHelper.dpToPx(250), games.layoutParams.height)
        // Each toggle reports the new expanded state together with the 2 passed to bindData.
        assertEquals(listOf(BannerItemBean(true, 2), BannerItemBean(false, 2)), told)

        // With three games the toggle is hidden. A click only toasts and reports nothing, so told
        // stays at two entries.
        val three = page(3).findViewById<View>(R.id.tvMore)
        assertEquals(View.GONE, three.visibility)
        three.performClick()
        assertEquals("没有更多数据了", toast())
        assertEquals(2, told.size)
    }

    @Test
    fun videoDiscussionsShowAndLikesToggleThroughTheServer() {
        TestServer.use()
        // The first comment is already liked once by this user. The second relies on constructor
        // defaults for images, like count and like state.
        val adapter = VideoDiscussAdapter(R.layout.item_video_discuss, arrayListOf(
            VideoDiscuss("1", "bob", "画面很棒", "2024-06-01 12:00", "face1.png", "icon1.png", zan = 1, is_zan = true, point = 5),
            VideoDiscuss("2", "alice", "新区人多", "2024-06-02 08:30", point = 4)))
        val list = host(adapter)
        val liked = ContextCompat.getColor(activity, R.color.colorPrimary)
        fun zan(i: Int) = list.row(i).findViewById<TextView>(R.id.tvZan)
        assertEquals("bob", list.row(0).text(R.id.tvName))
        // Glide stores its request target on this tag, and the target's string form names the
        // model that was loaded.
        fun image(id: Int) = list.row(0).findViewById<View>(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag).toString()
        assertTrue(image(R.id.ivFace).contains("[model=face1.png"))
        assertTrue(image(R.id.ivIcon).contains("[model=icon1.png"))
        assertEquals("1", zan(0).text.toString())
        assertEquals(liked, zan(0).currentTextColor)
        assertEquals("新区人多", list.row(1).text(R.id.tvContent))
        assertEquals("2024-06-02 08:30", list.row(1).text(R.id.tvTime))
        assertEquals(4f, list.row(1).findViewById<RatingBar>(R.id.rbStar).rating, 0f)
        assertEquals("0", zan(1).text.toString())
        assertEquals(ContextCompat.getColor(activity, R.color.font_88), zan(1).currentTextColor)

        // With no uid, liking opens the login screen instead of calling the server.
        zan(1).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        AppSettings.uid = "1001"
        // With a uid, the like goes through the server. The test waits for the item's is_zan to
        // flip before it checks the count and colour.
        zan(1).performClick()
        waitFor { adapter.data[1].is_zan }
        assertEquals("1", zan(1).text.toString())
        assertEquals(liked, zan(1).currentTextColor)
        // and back, which also leaves the server as it was
        zan(1).performClick()
        waitFor { !adapter.data[1].is_zan }
        assertEquals("0", zan(1).text.toString())
    }
}

package com.tellerel.core

import com.tellerel.core.api.AppSettings
import com.tellerel.core.api.UrlPaths
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.fragments.video.VideoListViewModel
import com.tellerel.core.helper.aesEncrypt
import com.tellerel.core.helper.createRetrofitDao
import com.tellerel.core.helper.deviceId
import com.tellerel.core.helper.isPhoneNumber
import com.tellerel.core.helper.loadDeviceId
import com.tellerel.core.helper.md5
import com.tellerel.core.helper.sign
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.viewmodel.DealDetailViewModel
import com.tellerel.core.viewmodel.DealListViewModel
import com.tellerel.core.viewmodel.GiftViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @Test
    fun signedCallsReachTheServerAndRepliesParse() {
        TestServer.use()
        val t = loadDeviceId().toLong()
        val url = ApiConfig.BASEURL + UrlPaths.login
        val login = createRetrofitDao().login(url, "alice", "alice123", t, sign("alice", "alice123"))
        assertEquals("POST", login.request().method())
        assertFalse(login.request().url().toString().contains("alice123"))
        val ok = login.execute().body()!!
        assertEquals(1, ok.code)
        assertEquals("1001", ok.data)
        val refused = createRetrofitDao().login(url, "alice", "alice123", t, sign("alice")).execute().body()!!
        assertEquals(0, refused.code)
        assertEquals("签名错误", refused.message)
        assertEquals(listOf("7"), createRetrofitDao().loginByQQWx(url, "o1", "1", "7").request().url().queryParameterValues("member_id"))
        assertEquals("0123", createRetrofitDao().bindPhone(url, "1001", "13800138000", "s1", "0123", t, "x").request().url().queryParameter("code"))
    }

    @Test
    fun videoListPagesFollowTheServer() {
        TestServer.use()
        val vm = VideoListViewModel()
        vm.loadFirstPage()
        waitFor { vm.videos.value!!.isNotEmpty() }
        assertEquals(listOf("1", "2", "3"), vm.videos.value!!.map { it.id })
        assertEquals(2, vm.page)
        assertEquals(2, vm.pageCount)
        vm.loadCurrentPage()
        waitFor { vm.page == 3 }
        assertEquals(listOf("4", "5"), vm.videos.value!!.map { it.id })
        assertEquals(2, vm.pageCount)
    }

    @Test
    fun dealPagesAppendUntilNoMore() {
        TestServer.use()
        val vm = DealListViewModel()
        vm.refresh()
        waitFor { vm.deals.value != null }
        assertEquals(5, vm.deals.value!!.size)
        assertEquals(2, vm.pageLiveData.value)
        while (vm.message.value == null) {
            val before = vm.deals.value
            vm.loadMore()
            waitFor { vm.deals.value !== before || vm.message.value != null }
        }
        assertEquals("没有更多了", vm.message.value)
        // every page once, newest first, down to the oldest deal
        val ids = vm.deals.value!!.map { it.id.toInt() }
        assertTrue(ids.size > 5)
        assertEquals(ids.sortedDescending().distinct(), ids)
        assertEquals(1, ids.last())
        vm.refresh()
        waitFor { vm.deals.value!!.isNotEmpty() }
        assertEquals(ids.take(5), vm.deals.value!!.map { it.id.toInt() })
    }

    @Test
    fun dealListServerErrorReachesMessage() {
        ApiConfig.BASEURL = "http://127.0.0.1:1"
        val vm = DealListViewModel()
        vm.refresh()
        waitFor { vm.message.value != null }
        assertTrue(vm.message.value!!.contains("127.0.0.1:1"))
    }

    @Test
    fun dealDetailLoadsAndFavouriteTogglesOnTheServer() {
        TestServer.use()
        AppSettings.uid = "1001"
        val vm = DealDetailViewModel()
        vm.getDetail()
        assertEquals("数据获取失败", vm.errorLiveData.value)
        vm.setProductId("999")
        vm.getDetail()
        waitFor { vm.errorLiveData.value != "数据获取失败" }
        assertEquals("交易不存在", vm.errorLiveData.value)

        vm.setProductId("4")
        val detail = vm.getDetail()
        waitFor { detail.value != null }
        assertEquals("剑影江湖60级", detail.value!!.name)
        assertEquals("", detail.value!!.shoucang_id)
        vm.toggleFavorite()
        waitFor { detail.value!!.shoucang_id != "" }
        assertEquals("收藏成功", vm.statusMessage.value)
        assertEquals(true, vm.favoriteState.value)
        vm.toggleFavorite()
        waitFor { vm.statusMessage.value != "收藏成功" }
        assertEquals("取消成功", vm.statusMessage.value)
        assertEquals(false, vm.favoriteState.value)
        val reloaded = DealDetailViewModel().apply { setProductId("4") }.getDetail()
        waitFor { reloaded.value != null }
        assertEquals("", reloaded.value!!.shoucang_id)

        AppSettings.uid = ""
        val guest = DealDetailViewModel().apply { setProductId("4") }
        guest.toggleFavorite()
        waitFor { guest.statusMessage.value != null }
        assertEquals("请先登录", guest.statusMessage.value)
        assertEquals(null, guest.favoriteState.value)
    }

    @Test
    fun giftsLoadForTheUserAndErrorsReachTheListener() {
        TestServer.use()
        AppSettings.uid = "1002"
        val vm = GiftViewModel()
        var finished = false
        vm.loadGifts(object : ActionCallback {
            override fun onFinish() {
                finished = true
            }
        })
        waitFor { finished }
        val gift = vm.gifts.value!!.first { it.id == "201" }
        assertEquals("剑影江湖 首充礼包", gift.name)
        assertEquals("JY-S001", gift.code)

        AppSettings.uid = ""
        var error: String? = null
        vm.loadGifts(object : ActionCallback {
            override fun onError(msg: String) {
                error = msg
            }
        })
        waitFor { error != null }
        assertEquals("请先登录", error)
    }

    @Test
    fun digestsSignatureCipherAndPhoneRule() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", md5("abc"))
        deviceId = "1700000000"
        assertEquals(md5("alicealice1231700000000SIGN_SALT_PLACEHOLDER"), sign("alice", "alice123"))

        val text = "13800138000 alice123 hello world, 60 chars of plain text here"
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec("AES_KEY_16_BYTES".toByteArray(), "AES"))
        val expected = Base64.getEncoder().encodeToString(cipher.doFinal(text.toByteArray()))
        assertTrue(expected.length > 76 && expected.contains("+"))
        assertEquals(expected.replace("+", "_"), aesEncrypt(text))

        assertTrue(isPhoneNumber("13800138000"))
        assertTrue(isPhoneNumber("abcdefghijk"))
        assertFalse(isPhoneNumber("1380013800"))
        assertFalse(isPhoneNumber("138001380001"))
        assertFalse(isPhoneNumber(""))
    }
}

/*
 * Tests the video comment dialog and the video detail data binding. send opens the dialog through
 * context.show, sets stars and text, presses commit, and returns a counter of listener runs.
 * discussions reads the server's v3 comment list straight over HTTP, so each result is checked on
 * the server side. A review is stored under its video id with its star count. A plain comment is
 * stored under an empty id with point 0.
 */
package com.tellerel.core

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.tellerel.core.api.AppSettings
import com.tellerel.core.beans.Video
import com.tellerel.core.binding.VideoPlayFragmentBinding
import com.tellerel.core.config.ApiConfig
import com.tellerel.core.ui.show
import com.tellerel.core.ui.videoDiscussDialog
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class VideoTest {
    /**
     * Themed with AppTheme, so the dialog and the binding's views inflate as they would in the
     * app.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    /** content -> point of the discussions the server holds for video id ("" = plain comments). */
    private fun discussions(id: String): Map<String, Int> {
        // A blocking request made on the test thread, outside the app's networking.
        val data = JSONObject(URL("${ApiConfig.BASEURLV3}?ct=app&ac=video_pinglun&id=$id").readText()).getJSONArray("data")
        // If two discussions share the same content, associate keeps the later one.
        return (0 until data.length()).map { data.getJSONObject(it) }.associate { it.getString("content") to it.getInt("point") }
    }

    /** Opens the dialog, types text, stars and sends; returns how often the listener ran. */
    private fun send(id: String, withScore: Boolean, text: String, stars: Float): () -> Int {
        var done = 0
        context.show(id, withScore) { done++ }
        // show stores the dialog it opens in the top-level videoDiscussDialog.
        val dialog = videoDiscussDialog!!
        dialog.findViewById<RatingBar>(R.id.rbStar)!!.rating = stars
        dialog.findViewById<EditText>(R.id.etContent)!!.setText(text)
        dialog.findViewById<View>(R.id.btCommit)!!.performClick()
        return { done }
    }

    @Test
    fun discussDialogSendsAReviewWithStarsOrAPlainComment() {
        TestServer.use()
        AppSettings.uid = "1001"
        val review = send("4", true, "t6 review", 4f)
        waitFor { review() == 1 }
        assertEquals(false, videoDiscussDialog!!.isShowing)
        assertEquals(4, discussions("4")["t6 review"])

        // With withScore false, the rating bar is hidden. The 3 stars that were set are ignored,
        // so the server stores point 0 under the empty id and nothing under video 4.
        val comment = send("4", false, "t6 comment", 3f)
        assertEquals(View.GONE, videoDiscussDialog!!.findViewById<View>(R.id.rbStar)!!.visibility)
        waitFor { comment() == 1 }
        assertEquals(false, videoDiscussDialog!!.isShowing)
        assertEquals(0, discussions("")["t6 comment"])
        assertEquals(null, discussions("4")["t6 comment"])

        // empty text is refused at once, before anything is sent
        val empty = send("4", true, "", 5f)
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast())
        assertEquals(0, empty())
        assertTrue(videoDiscussDialog!!.isShowing)
    }

    @Test
    fun detailBindingShowsEachVideosValues() {
        // check binds one video and compares each view with the Video value it should show.
        val binding = VideoPlayFragmentBinding.inflate(LayoutInflater.from(context))
        fun check(video: Video, like: Int, follow: Int, kongge: String) {
            binding.setVideo(video)
            binding.executePendingBindings()
            assertEquals(video.name, binding.tvId.text.toString())
            assertEquals(video.pinglun, binding.tvDesc.text.toString())
            assertEquals(video.share, binding.tvName.text.toString())
            assertEquals(video.zan.toString(), binding.tvZan.text.toString())
            // Index 1 of compoundDrawables is the top drawable, compared by the resource it was
            // created from.
            assertEquals(like, shadowOf(binding.tvZan.compoundDrawables[1]).createdFromResId)
            assertEquals(follow, binding.ivFollow.visibility)
            assertEquals(kongge, binding.tvKonggeBrand.text.toString())
        }
        // The liked video shows like2 and hides the follow button, and the other shows the
        // opposite. The brand text joins the fifth and seventh constructor values as "<score>分
        // <type>".
        check(Video("1", "开服实录", "", "12", "4.5", "30", "角色扮演", 7, true, true), R.drawable.video_like2, View.GONE, "4.5分 角色扮演")
        check(Video("2", "连招教学", "", "3", "3.9", "2", "动作", 0, false, false), R.drawable.video_like1, View.VISIBLE, "3.9分 动作")
    }
}

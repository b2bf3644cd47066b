package com.tellerel.core

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.tellerel.core.binding.FanliItemBinding
import com.tellerel.core.binding.HomeCategoryItemBinding
import com.tellerel.core.binding.HomeItemBinding
import com.tellerel.core.binding.ItemGameBinding
import com.tellerel.core.binding.NewsItemBinding
import com.tellerel.core.binding.PayItemBinding
import com.tellerel.core.binding.SearchItemBinding
import com.tellerel.core.binding.SelectBinding
import com.tellerel.core.binding.SelectButtonBinding
import com.tellerel.core.binding.SignBinding
import com.tellerel.core.binding.SmallTitleBinding
import com.tellerel.core.binding.SmallToSellBinding
import com.tellerel.core.binding.VideoDetailBinding
import com.tellerel.core.binding.VideoPlayFragmentBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun everyBindingInflatesItsLayoutAndFindsItsViews() {
        FanliItemBinding.inflate(inflater).apply { assertNotNull(text) }
        HomeCategoryItemBinding.inflate(inflater).apply { assertNotNull(root) }
        HomeItemBinding.inflate(inflater).apply { assertNotNull(itemGame.tvName) }
        ItemGameBinding.inflate(inflater).apply { assertNotNull(ivIcon) }
        NewsItemBinding.inflate(inflater).apply { assertNotNull(text1) }
        PayItemBinding.inflate(inflater).apply { assertNotNull(root) }
        SearchItemBinding.inflate(inflater).apply { assertNotNull(root) }
        SelectBinding.inflate(inflater).apply { assertNotNull(net) }
        SelectButtonBinding.inflate(inflater).apply { assertNotNull(label) }
        SignBinding.inflate(inflater).apply { assertNotNull(vip) }
        SmallTitleBinding.inflate(inflater).apply { assertNotNull(time) }
        SmallToSellBinding.inflate(inflater).apply { assertNotNull(title) }
        val video = VideoPlayFragmentBinding.inflate(inflater)
        assertTrue(video is VideoDetailBinding)
        listOf(video.ivIcon, video.ivFollow, video.ivPost, video.tvDesc, video.tvId,
            video.tvKonggeBrand, video.tvName, video.tvZan, video.ivThumb, video.videoPlayer, video.barrage)
            .forEach { assertNotNull(it) }
    }

    @Test
    fun aMissingViewIsReportedByName() {
        val error = runCatching { ItemGameBinding.bind(FrameLayout(RuntimeEnvironment.getApplication())) }.exceptionOrNull()
        assertEquals("Missing required view with ID: com.tellerel.core:id/ivIcon", error?.message)
    }
}

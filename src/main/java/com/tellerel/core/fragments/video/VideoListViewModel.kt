package com.tellerel.core.fragments.video

import androidx.lifecycle.k0
import androidx.lifecycle.z
import com.tellerel.core.beans.Video
import com.tellerel.core.repository.VideoRepository

class VideoListViewModel : k0() {
    val videos by lazy { z<ArrayList<Video>>().apply { q(ArrayList()) } }

    var page = 1

    var pageCount = 1

    fun loadCurrentPage() {
        VideoRepository.loadVideos(page, 1) { data, p, pc ->
            page = p
            pageCount = pc
            videos.q(data)
        }
    }

    fun loadFirstPage() {
        VideoRepository.loadVideos(1, 1) { data, p, pc ->
            page = p
            pageCount = pc
            videos.q(data)
        }
    }
}

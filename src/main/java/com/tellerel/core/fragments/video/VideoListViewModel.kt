/*
 * Keeps the video list in LiveData, seeded empty, along with page and pageCount. Both loaders call
 * VideoRepository.loadVideos, then take nextPage and pages from the callback and replace the list.
 * loadFirstPage differs only by requesting page 1.
 */
package com.tellerel.core.fragments.video

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.tellerel.core.beans.Video
import com.tellerel.core.repository.VideoRepository

class VideoListViewModel : ViewModel() {
    val videos by lazy { MutableLiveData<ArrayList<Video>>().apply { setValue(ArrayList()) } }

    var page = 1

    var pageCount = 1

    fun loadCurrentPage() {
        VideoRepository.loadVideos(page, 1) { data, nextPage, pages ->
            page = nextPage
            pageCount = pages
            videos.setValue(data)
        }
    }

    fun loadFirstPage() {
        VideoRepository.loadVideos(1, 1) { data, nextPage, pages ->
            page = nextPage
            pageCount = pages
            videos.setValue(data)
        }
    }
}

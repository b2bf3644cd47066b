package com.tellerel.core.beans

/** A discussion of a video; zan and is_zan change when the user toggles the like. */
class VideoDiscuss(
    val id: String = "",
    val user_name: String = "",
    val content: String = "",
    val time: String = "",
    val face: String = "",
    val icon: String = "",
    var zan: Int = 0,
    var is_zan: Boolean = false,
    val point: Int = 0
)

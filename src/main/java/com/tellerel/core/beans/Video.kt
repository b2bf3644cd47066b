/*
 * A video's fields, each with a default, so the class can be built with no arguments.
 */
package com.tellerel.core.beans

class Video(
    val id: String = "",
    val name: String = "",
    val icon: String = "",
    val pinglun: String = "",
    val point: String = "",
    val share: String = "",
    val type: String = "",
    val zan: Int = 0,
    val is_zan: Boolean = false,
    val is_guanzhu: Boolean = false
)

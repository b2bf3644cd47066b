package com.tellerel.core.beans

/** A navigation entry: login 1 needs a user; a url opens it, else type picks the screen. */
class Nav(val login: Int = 0, val url: String = "", val name: String = "", val type: Int = 0)

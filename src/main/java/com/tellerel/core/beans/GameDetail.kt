/*
 * What GameDetailActivity shows of a game: its name and icon URL, both empty by default.
 */
package com.tellerel.core.beans

class GameDetail(val name: String = "", val icon: String = "")

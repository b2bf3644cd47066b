/*
 * Extends LitePalSupport, so a Game can be stored in the local database; every field starts empty.
 */
package com.tellerel.core.beans

import org.litepal.crud.LitePalSupport

/** A game: a list row from the server and the LitePal record of an installed download. */
class Game : LitePalSupport() {
    var packageName = ""
    var aurl = ""
    var name = ""
    var icon = ""
    var id = ""
}

/*
 * Image URL of one banner page, loaded by ReViewImageViewHolder; it stays empty until set.
 */
package com.tellerel.core.beans

class Banner {
    var image = ""
}

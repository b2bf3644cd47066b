/*
 * A gift group that is also an expandable tree node. childNode hands back the very list of X
 * gifts, and the node adapter shows them under the group when expanded. The unchecked cast holds
 * because X extends BaseNode. X returns null, as a leaf with no children.
 */
package com.tellerel.core.beans

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

/** A game's gift group, with its gifts as child nodes. */
class GiftList : BaseExpandNode() {
    val icon: String = ""
    val name: String = ""
    val lb_num: String = ""
    val biaoqian: ArrayList<String> = arrayListOf()
    val list: ArrayList<X> = arrayListOf()

    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = list as MutableList<BaseNode>

    class X : BaseNode() {
        val id: String = ""
        val cardname: String = ""
        val content: String = ""

        override val childNode: MutableList<BaseNode>?
            get() = null
    }
}

/*
 * A small account that is both a tree node and Serializable. childNode is its own data list of
 * played games, shown under it when expanded. Serializable lets SmallToSellActivity receive the
 * account whole as an intent extra. Data is Serializable too, since a serialized Small carries
 * that list.
 */
package com.tellerel.core.beans

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode
import java.io.Serializable

/** A small account of the user, with the games played on it as its child nodes. */
class Small : BaseExpandNode(), Serializable {
    val uid: String = ""
    val user_name: String = ""
    val reg_time: String = ""
    val data: ArrayList<Data> = arrayListOf()

    @Suppress("UNCHECKED_CAST")
    override val childNode: MutableList<BaseNode>?
        get() = data as MutableList<BaseNode>

    class Data : BaseNode(), Serializable {
        val gname: String = ""
        val role_name: String = ""
        val level: String = ""
        val gid: String = ""

        override val childNode: MutableList<BaseNode>?
            get() = null
    }
}

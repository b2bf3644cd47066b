/*
 * Decides each flat position's row type by class alone. A GiftList is 0, and anything else,
 * meaning its X gifts once expanded, is 1. Both node providers are registered once, at
 * construction.
 */
package com.tellerel.core.adapters.small

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.tellerel.core.beans.GiftList

/**
 * The gift list: a [GiftList] group row (type 0) opens to its [GiftList.X] gifts (type 1).
 */
class GiftNodeAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(GiftGroupProvider())
        addNodeProvider(GiftItemProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is GiftList) 0 else 1
}

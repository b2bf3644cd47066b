/*
 * Gives each flat position a row type by class. A Small is 0, and anything else, meaning its Data
 * games once expanded, is 1. Both node providers are registered once, at construction.
 */
package com.tellerel.core.adapters.small

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.tellerel.core.beans.Small

/**
 * The small accounts: a [Small] row (type 0) opens to its [Small.Data] games (type 1).
 */
class SmallNodeAdapter : BaseNodeAdapter() {
    init {
        addNodeProvider(SmallChildAdapter())
        addNodeProvider(SmallChildProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int =
        if (data[position] is Small) 0 else 1
}

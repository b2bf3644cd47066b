/*
 * Binds one Small node of a node-based list: user_name and reg_time fill the row, and two buttons
 * act on it. Delete opens a non-cancelable confirmation dialog showing how many games the Small
 * holds, then calls ProductRepository.deleteSmall; the row is removed only on success, and the
 * error is toasted otherwise. Sell opens SmallToSellActivity with the Small passed under
 * IntentKeys.small. A tap on the row expands or collapses its children. Both sell and tap refuse
 * with a toast when data is empty.
 */
package com.tellerel.core.adapters.small

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.tellerel.core.R
import com.tellerel.core.activities.SmallToSellActivity
import com.tellerel.core.api.IntentKeys
import com.tellerel.core.beans.Small
import com.tellerel.core.helper.showOptionsDialogFromContext
import com.tellerel.core.helper.showToast
import com.tellerel.core.listener.ActionCallback
import com.tellerel.core.repository.ProductRepository
import org.jetbrains.anko.startActivity

class SmallChildAdapter : BaseNodeProvider() {
    override val itemViewType: Int get() = 0

    override val layoutId: Int get() = R.layout.small_child_item


    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val small = item as Small
        helper.setText(R.id.tvName, small.user_name)
                .setText(R.id.tvTime, small.reg_time)
        helper.getView<TextView>(R.id.btDelete).setOnClickListener {
            context.showOptionsDialogFromContext(
                    "确定删除此小号吗",
                    "该小号下面共有${small.data.size}个游戏,删除小号会连其下的游戏记录一并删除",
                    "确定",
                    "取消") {
                yesButton {
                    ProductRepository.deleteSmall(small.uid, object : ActionCallback {
                        override fun onSuccess() {
                            showToast("删除成功")
                            // The position is read when the callback fires, not at bind time, so
                            // the removed row is wherever the item sits after any list changes
                            // made while the request was pending.
                            getAdapter()?.removeAt(helper.adapterPosition)
                        }

                        override fun onError(error: String) {
                            showToast(error)
                        }
                    })
                }
            }.setCancelable(false)
        }
        helper.getView<TextView>(R.id.btSold).setOnClickListener {
            if (small.data.isEmpty()) {
                showToast("该小号没有玩过游戏")
            } else
                context.startActivity<SmallToSellActivity>(IntentKeys.small to small)
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        if ((data as Small).data.isNullOrEmpty()) {
            showToast("该小号没有玩过游戏")
        } else
            getAdapter()?.expandOrCollapse(position)
    }
}

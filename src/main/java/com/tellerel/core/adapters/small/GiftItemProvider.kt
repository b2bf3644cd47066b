/*
 * Provides the child gift rows (view type 1). Each row shows a card name and description. The get
 * button first checks login, then asks GiftApi for a code, and shows that code in a dialog. The
 * dialog's copy action is a CopyCodeAlert, which puts the code on the clipboard.
 */
package com.tellerel.core.adapters.small

import android.widget.Button
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.tellerel.core.R
import com.tellerel.core.beans.GiftList
import com.tellerel.core.helper.checkLoginOrRedirect
import com.tellerel.core.helper.showOptionsDialogFromContext
import com.tellerel.core.helper.showToast
import com.tellerel.core.http.GiftApi
import com.tellerel.core.listener.ActionCallback

class GiftItemProvider : BaseNodeProvider() {
    override val layoutId: Int get() {
        return R.layout.gift_item_2
    }

    override val itemViewType: Int get() {
        return 1
    }

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val entity = item as GiftList.X
        helper.setText(R.id.tvType, entity.cardname)
            .setText(R.id.tvDesc, "礼包简介: " + entity.content)

        helper.getView<Button>(R.id.btGet).setOnClickListener {
            // If the user is not logged in, checkLoginOrRedirect returns false and no code is
            // requested.
            if (context.checkLoginOrRedirect()) {
                GiftApi.getGiftCode(entity.id, object : ActionCallback {
                    override fun onSuccess(bean: Any) {
                        // The success result must be a String code, or this cast throws.
                        bean as String
                        context.showOptionsDialogFromContext(
                            "礼包码",
                            bean,
                            "复制",
                            null,
                            CopyCodeAlert(this@GiftItemProvider, bean)
                        )
                    }

                    override fun onError(error: String) {
                        showToast(error)
                    }
                })
            }

        }
    }

}

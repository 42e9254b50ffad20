/*
 * Supplies the tree view with a FirstLevelNodeViewBinder for each row, using one comment row
 * layout at every depth.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.content.Context
import android.view.View
import com.velvemex.nkenne.R
import com.velvemex.nkenne.helper.BottomSheetHelper
import com.velvemex.nkenne.treeview.BaseNodeViewFactory

class MyNodeViewFactory : BaseNodeViewFactory() {
    /**
     * viewType is passed on as the binder's level, so it decides the row's indentation.
     */
    override fun getNodeViewBinder(
        view: View,
        viewType: Int,
        commentActionHandler: CommentActionHandler,
        context: Context,
        bottomSheetHelper: BottomSheetHelper,
    ): FirstLevelNodeViewBinder {
        return FirstLevelNodeViewBinder(
            view,
            viewType,
            commentActionHandler,
            context,
            bottomSheetHelper
        )
    }

    /**
     * The level is ignored here because depth is shown only through the binder's margin.
     */
    override fun getNodeLayoutId(level: Int): Int {
        return R.layout.single_post_comment_item_view
    }
}

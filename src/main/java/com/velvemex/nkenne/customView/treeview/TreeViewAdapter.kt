package com.velvemex.nkenne.customView.treeview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.fragments.main.community.forum.comments.IPostCommentActionHandler
import com.velvemex.nkenne.helper.BottomSheetHelper

class TreeViewAdapter(
    private val context: Context,
    private val root: TreeNode,
    private val baseNodeViewFactory: BaseNodeViewFactory,
    private val commentActionHandler: IPostCommentActionHandler,
    private val bottomSheetHelper: BottomSheetHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val expandedNodeList: MutableList<TreeNode> = ArrayList()
    private var treeView: TreeView? = null

    /**
     * build expanded node list from the full tree
     *
     */
    private
    fun buildExpandedNodeList() {
        expandedNodeList.clear()
        root.nodeChildren.forEach {
            insertNode(expandedNodeList, it)
        }
    }

    private
    fun insertNode(nodeList: MutableList<TreeNode>, treeNode: TreeNode) {
        // Depth-first pre-order, so each node sits directly before its visible descendants; the
        // insert and remove ranges after a parent's index depend on this.
        nodeList.add(treeNode)
        if (!treeNode.hasChild()) {
            return
        }
        // add nodes recursively
        if (treeNode.isNodeSelected) {
            treeNode.nodeChildren.forEach {
                insertNode(nodeList, it)
            }
        }
    }

    /**
     * The list must exist before RecyclerView first asks for the item count.
     */
    init {
        buildExpandedNodeList()
    }

    /**
     * get view type of a node
     *
     * @param position tree node position
     * @return view type of position
     */

    override fun getItemViewType(position: Int): Int {
        val node = expandedNodeList[position]

        return baseNodeViewFactory.getViewType(node)
    }

    /**
     * create view holder by node's type
     *
     * @param parent   node parent
     * @param viewType node type
     * @return view holder
     */

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(baseNodeViewFactory.getNodeLayoutId(viewType), parent, false)
        val baseNodeViewBinder: BaseNodeViewBinder = baseNodeViewFactory.getNodeViewBinder(view, viewType,
            commentActionHandler, context, bottomSheetHelper)
        // Holders keep the tree view present at creation; those created before setTreeView hold
        // null.
        baseNodeViewBinder.setTreeView(treeView)

        // The factory's binder must be a ViewHolder subclass or this cast throws.
        @Suppress("UNCHECKED_CAST")
        return baseNodeViewBinder as RecyclerView.ViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder.itemView
        val treeNode = expandedNodeList[position]

        @Suppress("UNCHECKED_CAST")
        val baseNodeViewBinder = holder as BaseNodeViewBinder
        // A zero id means no trigger view, so the whole row toggles.
        if (baseNodeViewBinder.toggleTriggerViewId != 0) {
            val trigger: View = viewHolder.findViewById(baseNodeViewBinder.toggleTriggerViewId)
            trigger.setOnClickListener {
                // The adapter updates the rows first, so the binder receives the node's
                // post-toggle expanded state.
                onNodeToggled(treeNode)
                baseNodeViewBinder.onNodeToggled(treeNode, treeNode.isNodeExpanded)
            }
        } else {
            viewHolder.setOnClickListener {
                onNodeToggled(treeNode)
                baseNodeViewBinder.onNodeToggled(treeNode, treeNode.isNodeExpanded)
            }
        }

        baseNodeViewBinder.bindView(treeNode)
    }

    /**
     * select a node, may select all of its children or select its parent
     *
     * @param isSelected indicates node selected or deselected
     * @param treeNode   target node
     */
    fun selectNode(isSelected: Boolean, treeNode: TreeNode) {
        treeNode.isSelected = isSelected
        // Children are updated before parents, which may then change selection from them.
        selectChildren(treeNode, isSelected)
        selectParentIfNeed(treeNode, isSelected)
    }

    /**
     * select node's children and refresh the affected rows
     *
     * @param treeNode   target node
     * @param isSelected indicates node selected or deselected
     */
    private fun selectChildren(treeNode: TreeNode, isSelected: Boolean) {
        val affectedNodes :MutableList<TreeNode> = TreeHelper.selectNodeAndChild(treeNode, isSelected)
        val position = expandedNodeList.indexOf(treeNode)
        if (position != -1 && affectedNodes.isNotEmpty()) {
            // Assumes the affected rows follow the node contiguously; the range covers the node
            // plus them, e.g. node at row 3 with 2 affected nodes refreshes rows 3 to 5.
            notifyItemRangeChanged(position, affectedNodes.size + 1)
        }
    }

    /**
     * update the parents whose selection changed because of the target node
     *
     * @param treeNode   target node to be selected
     * @param isSelected indicate node selected or deselected
     */
    private fun selectParentIfNeed(treeNode: TreeNode, isSelected: Boolean) {
        val selectedParents :MutableList<TreeNode> = TreeHelper.selectParentIfNeedWhenNodeSelected(treeNode, isSelected)
        if (selectedParents.isNotEmpty()) {
            for (selectedParent in selectedParents) {
                val position = expandedNodeList.indexOf(selectedParent)
                if (position != -1) {
                    notifyItemChanged(position)
                }
            }
        }

    }

    /**
     * toggle a node, expanding or collapsing it
     *
     * @param treeNode the target node
     */
    private fun onNodeToggled(treeNode: TreeNode) {
        // The branch below reads isNodeExpanded after this call, so it acts on whatever state
        // setSelected leaves.
        treeNode.setSelected(!treeNode.isNodeExpanded)
        if (treeNode.isNodeExpanded) {
            expandNode(treeNode)
        } else {
            collapseNode(treeNode)
        }
    }

    override fun getItemCount(): Int {
        return expandedNodeList.size
    }

    /**
     * refresh tree view
     *
     */
     fun refreshView() {
        buildExpandedNodeList()
        // Rebuilds from the tree, so any row positions captured earlier are no longer valid.
        notifyDataSetChanged()
    }

    /**
     * insert a range of nodes after index position
     *
     * @param index        target index
     * @param additionNodes additional nodes
     */
    private fun insertNodesAtIndex(index: Int, additionNodes: MutableList<TreeNode>?) {
        // indexOf returns -1 for a node that is not shown, which skips the insert.
        if (index >= 0 && index <= itemCount - 1 && additionNodes != null) {
            expandedNodeList.addAll(index + 1, additionNodes)
            // Children go right after their parent, e.g. parent at row 4 with 3 nodes fills rows 5
            // to 7.
            notifyItemRangeInserted(index + 1, additionNodes.size)
        }
    }

    /**
     * remove nodes starts from index position
     *
     * @param index        target index
     * @param removedNodes removed nodes
     */
    private fun removeNodesAtIndex(index: Int, removedNodes: MutableList<TreeNode>?) {
        if (index >= 0 && index <= itemCount - 1 && removedNodes != null) {
            expandedNodeList.removeAll(removedNodes)
            // Notifies from the row after the parent, assuming the removed nodes were contiguous
            // there.
            notifyItemRangeRemoved(index + 1, removedNodes.size)
        }
    }

    /**
     * expand a node with all its children
     *
     * @param treeNode target node
     */
    fun expandNode(treeNode: TreeNode?) {
        if (treeNode == null) {
            return
        }
        val addedNodes = TreeHelper.expandNode(treeNode, false)
        insertNodesAtIndex(expandedNodeList.indexOf(treeNode), addedNodes)
    }

    /**
     * collapse a node with all its children
     *
     * @param treeNode target node
     */
    fun collapseNode(treeNode: TreeNode?) {
        if (treeNode == null) {
            return
        }
        val removedNodes = TreeHelper.collapseNode(treeNode, false)
        removeNodesAtIndex(expandedNodeList.indexOf(treeNode), removedNodes)
    }

    fun deleteNode(node: TreeNode?) {
        // Nodes without a parent are never deleted.
        if (node == null || node.parentTreeNode == null) {
            return
        }
        val allNodes = TreeHelper.getAllNodes(root)
        if( allNodes.indexOf(node) != -1){
            node.parentTreeNode?.removeChild(node)
        }
        // Collapse first so descendant rows are removed while the node's index still locates them.
        collapseNode(node)
        val index = expandedNodeList.indexOf(node)
        if (index != -1){
            expandedNodeList.remove(node)
            notifyItemRemoved(index)
        }
    }

    fun setTreeView(treeView: TreeView?) {
        this.treeView = treeView
    }


}

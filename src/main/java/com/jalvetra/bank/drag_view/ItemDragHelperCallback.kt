/*
 * ItemTouchHelper callback in which only view holders implementing OnDragVHListener can be
 * dragged. They move in all four directions in a grid and vertically in other layouts, and swiping
 * is turned off. A move is accepted only between holders of the same view type, and it is passed
 * to the adapter when the adapter implements OnItemMoveListener. The holder is told when a drag
 * starts and ends through onItemSelect and onItemFinish.
 */
package com.jalvetra.bank.drag_view

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper

/**
 * 拖拽排序：只有实现 OnDragVHListener 的条目（已添加的功能）可以长按拖动，
 * 移动交给实现 OnItemMoveListener 的 adapter
 */
class ItemDragHelperCallback : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Holders without OnDragVHListener get no flags, so ItemTouchHelper never starts a drag or
        // swipe on them.
        if (viewHolder !is OnDragVHListener) {
            return makeMovementFlags(0, 0)
        }
        val dragFlags = if (recyclerView.layoutManager is GridLayoutManager) {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        } else {
            ItemTouchHelper.UP or ItemTouchHelper.DOWN
        }
        return makeMovementFlags(dragFlags, 0)
    }

    /**
     * Refusing a move keeps the dragged item where it is while it hovers over a different view
     * type. If the adapter does not implement OnItemMoveListener, the as? cast yields null and no
     * data moves, yet true is still returned.
     */
    override fun onMove(recyclerView: RecyclerView, source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // 只能在已添加的功能之间移动
        if (source.itemViewType != target.itemViewType) {
            return false
        }
        (recyclerView.adapter as? OnItemMoveListener)?.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Swipe flags are 0, so dragging is the only non-idle state that reaches the holder here.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder is OnDragVHListener) {
            viewHolder.onItemSelect()
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        // clearView runs when the interaction ends, which gives the holder its chance to undo the
        // selected look set in onItemSelect.
        if (viewHolder is OnDragVHListener) {
            viewHolder.onItemFinish()
        }
        super.clearView(recyclerView, viewHolder)
    }

    // 由 adapter 在长按时调用 ItemTouchHelper.startDrag
    override fun isLongPressDragEnabled() = false
}

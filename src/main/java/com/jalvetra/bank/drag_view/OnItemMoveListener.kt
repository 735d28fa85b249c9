/*
 * Callback reporting that a dragged item moved from one adapter position to another.
 */
package com.jalvetra.bank.drag_view

interface OnItemMoveListener {
    fun onItemMove(fromPosition: Int, toPosition: Int)
}

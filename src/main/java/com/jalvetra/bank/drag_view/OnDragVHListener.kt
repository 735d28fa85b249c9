/*
 * Callbacks a drag-capable view holder gets when its item is picked up and released.
 */
package com.jalvetra.bank.drag_view

interface OnDragVHListener {
    //    当Item被长按的时候被调用
    fun onItemSelect()

    //当Item释放的时候被调用
    fun onItemFinish()
}

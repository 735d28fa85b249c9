/*
 * Backs a grid RecyclerView split into two sections: a top header, the items of list, a second
 * header, then the items of oldList. Tapping an added item's delete icon moves it to the front of
 * oldList, tapping an un-added item's add icon appends it to the end of list, and dragging
 * reorders list through ItemTouchHelper, which calls onItemMove. Each of these changes mutates the
 * backing lists first, then issues notifyItemMoved and sets the "is_other_server_drag" preference
 * flag. All position arithmetic depends on the two header offsets COUNT_PRE_MY_HEADER and
 * COUNT_PRE_OTHER_HEADER.
 */
package com.jalvetra.bank.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.support.v4.view.MotionEventCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.orhanobut.logger.Logger
import com.jalvetra.bank.R
import com.jalvetra.bank.bean.HomeOtherServerList
import com.jalvetra.bank.drag_view.OnDragVHListener
import com.jalvetra.bank.drag_view.OnItemMoveListener
import com.jalvetra.bank.util.ImageLoaderUtil

/**
 * list and oldList are the caller's own lists, held by reference and changed in place by add,
 * delete and drag, so the caller sees the new order in them. itemTouchHelper is used only to start
 * drags on added items.
 */
class EditOtherServerAdapter(
    val context: Context,
    val itemTouchHelper: ItemTouchHelper,
    var list: MutableList<HomeOtherServerList>,
    var oldList: MutableList<HomeOtherServerList>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemMoveListener {

    /**
     * Rows in front of list's first item: the top header at position 0, so list index i sits at
     * adapter position i + 1.
     */
    private val COUNT_PRE_MY_HEADER = 1
    /**
     * Rows in front of oldList's first item beyond the list items: both headers, so oldList index
     * j sits at adapter position list.size + 2 + j.
     */
    private val COUNT_PRE_OTHER_HEADER = COUNT_PRE_MY_HEADER + 1
    /**
     * Duration in milliseconds of the translate animation built by getTranslateAnimator.
     */
    private var ANIM_TIME:Long = 360
    /**
     * Minimum milliseconds between ACTION_DOWN and an ACTION_MOVE before a touch on an added item
     * starts a drag.
     */
    private var SPACE_TIME:Long = 100
    /**
     * Time of the last ACTION_DOWN on any added item, reset to 0 on up or cancel; this one field
     * is shared by all item views.
     */
    private var startTime:Long = 0

    /**
     * Receives adapter positions; subtracting the top header turns them into list indexes, e.g.
     * moving from 1 to 3 takes list[0] and reinserts it at list[2]. The list is reordered before
     * notifyItemMoved so the data already matches when the RecyclerView rebinds.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        val tempTag = list.get(fromPosition - COUNT_PRE_MY_HEADER)
        list.removeAt(fromPosition - COUNT_PRE_MY_HEADER)
        list.add(toPosition - COUNT_PRE_MY_HEADER, tempTag)
        // Records in preferences that the arrangement was changed; the add, delete and drag paths
        // all set this same flag.
        SPUtils.getInstance("_preferences").put("is_other_server_drag", true)
        notifyItemMoved(fromPosition,toPosition)
    }

    /**
     * Each of the four view types from getItemViewType gets its own layout. The two item holders
     * get their listeners wired once here, so those listeners read holder.adapterPosition at tap
     * time rather than a bound position.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_ADDED_HEADER ->{
                return OtherServerHeaderViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_my_channel_header, viewGroup, false
                    )
                )
            }
            TYPE_CENTER -> {
                val viewHolder = OtherServerAddedViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_added_layout, viewGroup, false
                    )
                )
                // 处理已添加的频道的点击事件
                handleTypeAdded(viewHolder, viewGroup, viewHolder.mDeleteIv)
                return viewHolder
            }

            TYPE_UNADDED_HEADER -> return OtherServerUnAddedHeaderViewHolder(
                LayoutInflater.from(context).inflate(
                    R.layout.item_un_added_header,
                    viewGroup, false
                )
            )

            TYPE_OTHER -> {
                val viewHolder = OtherServerUnAddedViewHolder(
                    LayoutInflater.from(context).inflate(
                        R.layout.item_un_added_layout, viewGroup, false
                    )
                )
                // 处理未添加的频道的点击事件
                handleTypeUnAdded(viewHolder, viewGroup)
                return viewHolder
            }
        }
        // Reached only for a view type outside the four constants; it throws instead of returning
        // a holder.
        throw NullPointerException()
    }

    override fun getItemCount(): Int {
        // Both lists plus the two header rows, e.g. 3 added and 5 un-added items give 10
        // positions.
        return list.size + oldList.size + COUNT_PRE_OTHER_HEADER
    }

    /**
     * Worked layout with list.size 3: 0 is the top header, 1 to 3 are added items, 4 is the second
     * header, and 5 onward are oldList items. With an empty list the range 1..0 is empty, and
     * position 1 is the second header, caught by the check before the range test.
     */
    override fun getItemViewType(position: Int): Int {
        // 如果是第一个position，说明是头部
        if (position == 0) {
            return TYPE_ADDED_HEADER
        }
        // 如果是我的频道的最后一个加1，说明是其他频道的头部
        if (position == list.size + 1) {
            return TYPE_UNADDED_HEADER
        }
        // 如果当前的position大于0并且不超过我的频道的最后一个，说明位于中间
        if (position in 1..(list.size)) {
            return TYPE_CENTER
        }
        // 否则属于其他频道
        return TYPE_OTHER
    }

    companion object {
        const val TYPE_ADDED_HEADER = 0

        const val TYPE_CENTER = 1

        const val TYPE_UNADDED_HEADER = 2

        const val TYPE_OTHER = 3
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The stored image server prefix is joined to each item's imgUrl by plain string
        // concatenation.
        var imgServer=SPUtils.getInstance("_preferences").getString("imgServer")
        if (viewHolder is OtherServerAddedViewHolder) {
            // An added item at position p shows list[p - 1].
            viewHolder.mTitle.text = list.get(position - COUNT_PRE_MY_HEADER).name
            ImageLoaderUtil.load(
                    this.context,imgServer+ list.get(position - COUNT_PRE_MY_HEADER).imgUrl,
                    R.mipmap.ic_other_server_default_small, viewHolder.mIv
            )
        } else if (viewHolder is OtherServerUnAddedViewHolder) {
            // An un-added item at position p shows oldList[p - list.size - 2], e.g. list.size 3
            // and p 5 give oldList[0].
            viewHolder.mUnTitle.text = oldList.get(position - list.size - COUNT_PRE_OTHER_HEADER).name
            ImageLoaderUtil.load(
                    this.context,
                    imgServer+ oldList.get(position - list.size - COUNT_PRE_OTHER_HEADER).imgUrl,
                    R.mipmap.ic_other_server_default_small, viewHolder.mUnAddBg
            )
        }
    }

    /**
     * Only the add icon of an un-added item reacts to taps, not the whole row.
     */
    private fun handleTypeUnAdded(holder: OtherServerUnAddedViewHolder, parent: ViewGroup) {
        holder.mAddIv.setOnClickListener {
            handleAdd(
                holder,
                parent
            )
        }
    }

    // 添加到我的频道
    private fun handleAdd(otherHolder: OtherServerUnAddedViewHolder, parent: ViewGroup) {
        // The parent passed in from onCreateViewHolder is cast to the RecyclerView, and its layout
        // manager is cast to GridLayoutManager further down.
        val recyclerView = parent as RecyclerView
        var startX: Float
        var startY: Float
        val layoutManager = recyclerView.layoutManager
        val currentView = if (layoutManager != null) layoutManager.findViewByPosition(otherHolder.adapterPosition) else null
        // Looks up the last added item, at position list.size; when that row is scrolled off the
        // result is null, and indexOfChild then reports -1.
        val lastMyView = if (layoutManager != null) layoutManager.findViewByPosition(list.size - 1 + COUNT_PRE_MY_HEADER) else null
        // Geometry is read only when the last added item is on screen; whichever branch runs, the
        // data change itself is done by moveOtherToMy.
        if (recyclerView.indexOfChild(lastMyView) >= 0) {
            val lastX = lastMyView!!.left
            val lastY = lastMyView.top
            val newPos = list.size - 1 + COUNT_PRE_OTHER_HEADER
            val gridLayoutManager = layoutManager as GridLayoutManager
            val spanCount = gridLayoutManager.spanCount
            // 最后一行添加一个的情况
            if ((newPos - COUNT_PRE_MY_HEADER) % spanCount == 0) {
                // 找到新的互联网频道条目的位置
                val child = layoutManager!!.findViewByPosition(newPos)
                // When list.size is a multiple of spanCount the appended item starts a new row, so
                // the start point is read from the view now at position list.size + 1, the second
                // header.
                startX = child!!.left.toFloat()
                startY = child.top.toFloat()
            } else {
                val width = lastMyView.width
                // 是最后一项的情况
                if (gridLayoutManager.findLastVisibleItemPosition() == itemCount - 1) {
                    // 都排满的情况
                    if ((itemCount - 1 - list.size - COUNT_PRE_OTHER_HEADER) % spanCount == 0) {
                        if (gridLayoutManager.findFirstVisibleItemPosition() == 0) {
                            if (gridLayoutManager.findFirstCompletelyVisibleItemPosition() != 0) {
                                // 第一个条目没有全部显示
                                val firstChild = recyclerView.getChildAt(0)
                                // 获得第一个条目将要上滑的距离
                                val scrollY = firstChild.top - recyclerView.paddingTop
                            }
                        } else {
                            // 第一个将要消失的条目的高度，也就是滑动的距离
                            val firstDisappearHeight = lastMyView.height
                        }
                    }
                } else {
                    // Logged when the grid's last position is not on screen.
                    Logger.d("current--No")
                }
            }
            // 位置移动
            moveOtherToMy(otherHolder)
        } else {
            moveOtherToMy(otherHolder)
        }
    }

    // 由其他频道移动到我的频道
    private fun moveOtherToMy(otherHolder: OtherServerUnAddedViewHolder) {
        // processItemRemoveAdd has already moved the item between the lists, so list.size now
        // counts it and the target is its last added slot. Example: list.size 3 before, tapped
        // item at position 6 becomes list[3] and moves to position 4, pushing the second header
        // from 4 to 5.
        val newPos = processItemRemoveAdd(otherHolder)
        // -1 means the tapped position did not map into oldList; nothing was changed, so no notify
        // is sent.
        if (newPos == -1) return
        notifyItemMoved(newPos, list.size - 1 + COUNT_PRE_MY_HEADER)
    }

    private fun moveOtherToMyWithDelay(otherHolder: OtherServerUnAddedViewHolder) {
        // 处理集合中的数据
        val newPos = processItemRemoveAdd(otherHolder)
        if (newPos == -1) return
        Handler().postDelayed(object : Runnable {
            override fun run() {
                object : Runnable {
                    override fun run() {
                        notifyItemMoved(newPos, list.size - 1 + COUNT_PRE_MY_HEADER)
                    }
                }
            }
        }, ANIM_TIME)
    }

    // 处理删除和添加的时候的集合中数据的变化问题，添加完成后
    private fun processItemRemoveAdd(otherHolder: OtherServerUnAddedViewHolder): Int {
        // Read at tap time, so it reflects earlier moves; the oldList index uses list.size before
        // the item is appended.
        val oldPos = otherHolder.adapterPosition
        // 删去前面几个Item在other的位置
        val beforeOtherPos = oldPos - list.size - COUNT_PRE_OTHER_HEADER
        // 防止数组越界
        if (beforeOtherPos > oldList.size - 1) return -1
        // Take the item from oldList and append it to list; the returned old adapter position is
        // the from side of the caller's move notification.
        val channelAdded = oldList.get(beforeOtherPos)
        oldList.removeAt(beforeOtherPos)
        list.add(channelAdded)
        // 状态标记：频道是否是拖拽移动的
        SPUtils.getInstance("_preferences").put("is_other_server_drag", true)
        return oldPos
    }

    /**
     * Wires three inputs on an added item: the delete icon moves it down to oldList, a long press
     * starts a drag, and a touch still moving after SPACE_TIME ms starts a drag without waiting
     * for the long press.
     */
    private fun handleTypeAdded(holder: OtherServerAddedViewHolder, parent: ViewGroup, view: View) {
        // 添加删除
        holder.mDeleteIv.setOnClickListener {
            handleDeleteClick(
                holder,
                parent,
                view
            )
        }
        // 处理已添加的
        holder.itemView.setOnLongClickListener {
            itemTouchHelper.startDrag(holder)
            // Returning true consumes the long press.
            true
        }

        holder.itemView.setOnTouchListener { view, motionEvent ->
            when (MotionEventCompat.getActionMasked(motionEvent)) {
                MotionEvent.ACTION_DOWN -> startTime = System.currentTimeMillis()
                MotionEvent.ACTION_UP -> startTime = 0
                MotionEvent.ACTION_CANCEL -> startTime = 0
                // Example: a down at time t and a move at t + 150 ms pass the 100 ms test and
                // start a drag.
                MotionEvent.ACTION_MOVE -> if (System.currentTimeMillis() - startTime > SPACE_TIME) {
                    itemTouchHelper.startDrag(holder)

                }
            }
            // Returning false leaves the event unconsumed, so the click and long-click listeners
            // still receive it.
            false
        }
    }

    // 处理删除的状态变化
    private fun handleDeleteClick(holder: OtherServerAddedViewHolder, parent: ViewGroup, view: View) {
        val adapterPosition = holder.adapterPosition
        val recyclerView = parent as RecyclerView
        val firstLayoutManager = recyclerView.layoutManager
        // The first un-added item sits at position list.size + 2; the coordinates below are read
        // only when it is on screen.
        val firstOtherView = if (firstLayoutManager != null) firstLayoutManager.findViewByPosition(list.size
                + COUNT_PRE_OTHER_HEADER) else null
        val layoutManager = recyclerView.layoutManager
        val currentView = if (layoutManager != null) layoutManager.findViewByPosition(adapterPosition) else null
        if (recyclerView.indexOfChild(firstOtherView) >= 0) {
            // 如果当前包含第一个Other---Channel
            // 重新计算X,Y坐标
            val x: Float
            val y: Float
            //获取当前布局的spanCount
            val spanCount = (recyclerView.layoutManager as GridLayoutManager).spanCount
            //如果我的频道最后一行刚好填充满，则取其他频道的第一行。
            if ((list.size - COUNT_PRE_MY_HEADER) % spanCount == 0) {
                val lastLayoutManager = recyclerView.layoutManager ?: throw NullPointerException()
                //最后一个item view
                val lastView = lastLayoutManager.findViewByPosition(list.size + COUNT_PRE_OTHER_HEADER - 1)
                        ?: throw NullPointerException()
                //获取到最后一个item x
                x = lastView.left.toFloat()
                //获取到最后一个item y
                y = lastView.top.toFloat()
            } else {
                //如果不在同一行直接取第一个other的位置
                x = firstOtherView!!.left.toFloat()
                y = firstOtherView.top.toFloat()
            }
            // Both branches end in moveMyToOther, which performs the data change and the
            // notification.
            moveMyToOther(holder)
        } else {
            // 如果当前不包括第一个Other---Channel
            moveMyToOther(holder)
        }
    }

    /**
     * Animates a bitmap copy of currentView toward (x, y): the copy is added to the RecyclerView's
     * parent, the real view is hidden meanwhile, and at the end the copy is removed and the real
     * view shown again.
     */
    private fun startAnimation(recyclerView: RecyclerView, currentView: View, x: Float, y: Float) {
        val viewGroup = recyclerView.parent as ViewGroup
        val mirrorView = addMirrorView(viewGroup, recyclerView, currentView)
        // Offsets are deltas from the view's current left and top, e.g. target x 300 with left 100
        // gives a 200 px shift.
        val set = getTranslateAnimator(
            (x - currentView.left).toInt(), (y -
                    currentView.top).toInt()
        )
        // Made invisible rather than gone, so the grid keeps the cell's space while the copy
        // moves.
        currentView.visibility = View.INVISIBLE
        mirrorView.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                // fillAfter keeps the copy at its end point until this removal.
                viewGroup.removeView(mirrorView)
                if (currentView.getVisibility() == View.INVISIBLE) {
                    currentView.setVisibility(View.VISIBLE)
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }
        })
    }

    /**
     * Starts at no offset relative to itself and ends at the given absolute pixel offsets over
     * ANIM_TIME ms.
     */
    private fun getTranslateAnimator(targetX: Int, targetY: Int): TranslateAnimation {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.ABSOLUTE, targetX
                .toFloat(), Animation.RELATIVE_TO_SELF,
            0f, Animation.ABSOLUTE, targetY
                .toFloat()
        )
        translateAnimation.duration = ANIM_TIME
        // Keeps the translated end position after the animation finishes instead of snapping back.
        translateAnimation.fillAfter = true
        return translateAnimation
    }

    /**
     * Builds an ImageView from the view's drawing cache and places it over the view inside parent.
     */
    private fun addMirrorView(parent: ViewGroup, rv: RecyclerView, view: View?): ImageView {
        // 先清掉旧的绘制缓存，再用新的绘制缓存生成view的镜像
        if (view != null) {
            // Clearing the old cache first makes the next cache read draw the view's current
            // content.
            view.destroyDrawingCache()
        }
        if (view != null) {
            view.isDrawingCacheEnabled = true
        }
        val context = rv.context
        val imageView = ImageView(context)
        val bitmap = Bitmap.createBitmap(view!!.drawingCache)
        imageView.setImageBitmap(bitmap)
        // Caching is switched off only after the bitmap has been created from the cache.
        view.isDrawingCacheEnabled = false

        val locations = IntArray(2)
        view.getLocationOnScreen(locations)
        val rvLoc = IntArray(2)
        rv.getLocationOnScreen(rvLoc)
        val width = bitmap.width
        val height = bitmap.height
        val params = FrameLayout.LayoutParams(width, height)
        // Left margin is the view's screen x; top margin is its screen y minus the RecyclerView's
        // screen y, e.g. a view at (120, 900) in a list at y 300 gets margins 120 and 600.
        params.setMargins(locations[0], locations[1] - rvLoc[1], 0, 0)
        parent.addView(imageView, params)
        return imageView
    }

    // 由我的频道移动到其他频道
    private fun moveMyToOther(holder: OtherServerAddedViewHolder) {
        // Position is read at tap time; the list index is one less because of the top header.
        val adapterPosition = holder.adapterPosition
        val beforeMyPos = adapterPosition - COUNT_PRE_MY_HEADER
        // 防止数组越界
        if (beforeMyPos > list.size - 1) return
        // ---1.取出要移动的条目----
        val items = list.get(beforeMyPos)
        // ---2.在前一个集合中移除---
        list.removeAt(beforeMyPos)
        // 插入到其他频道的最前面
        val afterOtherNewPos = 0
        // The item goes to index 0 of oldList. After the removal list.size is one smaller, so
        // list.size + 2 is the first un-added slot, the target of the notification. Example:
        // list.size 4, tap at 2; afterwards list.size is 3, the second header moves from 5 to 4
        // and the item lands at 5.
        oldList.add(afterOtherNewPos, items)
        // 状态标记：频道是否是拖拽移动的
        SPUtils.getInstance("_preferences").put("is_other_server_drag", true)
        // 条目移动,加上COUNT_PRE_OTHER_HEADER条目的原因是：多了一个其他频道的头部布局
        notifyItemMoved(adapterPosition, list.size + COUNT_PRE_OTHER_HEADER)
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    fun setOtherServerUnAddedList(data: MutableList<HomeOtherServerList>) {
        oldList=data
    }

    /**
     * Only swaps the reference; no notify call is made here.
     */
    fun setOtherServerList(otherServerList: MutableList<HomeOtherServerList>) {
        this.list=otherServerList
    }

    /**
     * Returns the live list itself, in its current order after adds, deletes and drags.
     */
    fun getOtherServerList ():MutableList<HomeOtherServerList>{
        return list
    }

    /**
     * Headers only show their inflated layout and bind no data.
     */
    private inner class OtherServerHeaderViewHolder(view:View?):RecyclerView.ViewHolder(view!!)
    /**
     * Holds the title, delete icon and image of an added item; the drag select and finish
     * callbacks do nothing.
     */
    private inner class OtherServerAddedViewHolder(view: View) : RecyclerView.ViewHolder(view),OnDragVHListener {
        val mTitle: TextView
        val mDeleteIv: ImageView
        val mIv: ImageView
        init {
            mTitle = view.findViewById(R.id.item_added_title)
            mDeleteIv = view.findViewById(R.id.item_added_delete_iv)
            mIv = view.findViewById(R.id.item_added_iv)
        }

        override fun onItemSelect() {
        }

        override fun onItemFinish() {
        }
    }

    /**
     * Holds the title, add icon and image of an un-added item; onBindViewHolder loads the image
     * into mUnAddBg.
     */
    private inner class OtherServerUnAddedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mUnTitle: TextView
        val mAddIv: ImageView
        val mUnAddBg: ImageView

        init {
            mUnTitle = view.findViewById(R.id.item_un_added_title)
            mAddIv = view.findViewById(R.id.item_un_added_iv)
            mUnAddBg = view.findViewById(R.id.item_un_added_bg)
        }

    }
    private inner class OtherServerUnAddedHeaderViewHolder(view:View):RecyclerView.ViewHolder(view)
}

/*
 * Shows a list of HomeOtherServerList entries, each row carrying its name, its remark and an image
 * whose URL is built from a server prefix read once from the "_preferences" store. A tap on a row
 * is passed by position to an optional OnItemClickListener. setOtherServerList only swaps the
 * backing list and sends no change notification, so the caller must refresh the adapter
 * afterwards.
 */
package com.jalvetra.bank.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.jalvetra.bank.R
import com.jalvetra.bank.bean.HomeOtherServerList
import com.jalvetra.bank.util.ImageLoaderUtil

/**
 * context is nullable, but onCreateViewHolder forces it non-null, so rows can only be created with
 * a real context; only image loading checks it for null.
 */
class OtherServerAdapter(val context: Context?, private var otherServerList: List<HomeOtherServerList>) : RecyclerView.Adapter<OtherServerAdapter.OtherServerViewHolder>() {
    private var onItemClickListener: OnItemClickListener? = null
    /**
     * Read once when the adapter is built, so a later change to the stored prefix is not seen by
     * this instance.
     */
    private var imageServer = SPUtils.getInstance("_preferences").getString("imgServer")//图片服务器地址

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OtherServerViewHolder {
        // attachToRoot is false because RecyclerView adds the inflated row itself.
        val view = LayoutInflater.from(context!!).inflate(R.layout.item_other_servier_layout, parent, false)
        return OtherServerViewHolder(view)
    }

    override fun getItemCount() = otherServerList.size

    override fun onBindViewHolder(holder: OtherServerViewHolder, position: Int) {
        val list = otherServerList[position]
        holder.mTitle.text = list.name
        holder.mContent.text = list.remark
        // The URL is plain string concatenation of the prefix and imgUrl with no separator added;
        // the mipmap resource is passed as the default image.
        if (context != null) ImageLoaderUtil.load(context, "$imageServer${list.imgUrl}", R.mipmap.ic_other_server_default_small, holder.mIv)
        // The listener is read when the click happens, so one set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener {
            if (onItemClickListener != null) {
                onItemClickListener?.onItemListener(position)
            }
        }
    }

    /**
     * Replaces the reference only; call notifyDataSetChanged afterwards or the rows keep showing
     * the old data.
     */
    fun setOtherServerList(otherServerList: List<HomeOtherServerList>) {
        this.otherServerList = otherServerList
    }

    /**
     * Views are looked up once per holder, so binding only assigns values.
     */
    inner class OtherServerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val mTitle: TextView = view.findViewById(R.id.item_other_server_title)
        val mContent: TextView = view.findViewById(R.id.item_other_server_content)
        val mIv: ImageView = view.findViewById(R.id.item_other_server_iv)
    }

    interface OnItemClickListener {
        fun onItemListener(position: Int)
    }
}

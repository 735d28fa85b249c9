/*
 * Edits which "other server" functions the user has added and in what order. initData loads the
 * added list from cache. initView builds a three-column grid with drag support through an
 * ItemTouchHelper and fetches the not-yet-added functions, then hands both lists to
 * EditOtherServerAdapter. Submitting sends the ids of the adapter's current list. On code "000000"
 * it overwrites the "drag_list" cache, clears the "is_other_server_drag" flag, posts an
 * EventEditOtherServer and finishes. Back asks for confirmation while that preference flag is set.
 */
package com.jalvetra.bank.ui.home

import android.annotation.SuppressLint
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.helper.ItemTouchHelper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.blankj.utilcode.util.SPUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import com.jalvetra.bank.R
import com.jalvetra.bank.adapter.EditOtherServerAdapter
import com.jalvetra.bank.base.BaseActivity
import com.jalvetra.bank.base.BaseBean
import com.jalvetra.bank.bean.HomeOtherServerList
import com.jalvetra.bank.bean.OtherServerUnAddedBean
import com.jalvetra.bank.dialog.CustomDialog
import com.jalvetra.bank.drag_view.ItemDragHelperCallback
import com.jalvetra.bank.event.EventEditOtherServer
import com.jalvetra.bank.util.Cache
import com.jalvetra.bank.util.GsonUtil

import org.greenrobot.eventbus.EventBus

@SuppressLint("Registered")
class EditOtherServerActivity : BaseActivity() {
    /**
     * Only written and read inside onBackPressed; the preference is the real source of the
     * unsaved-change state.
     */
    private var isOtherServerListChange = false
    override fun getLayoutId() = R.layout.activity_edit_other_server

    override fun initView() {
        setToolBarColor()
        setCenterTitle("添加功能")
        showLeftBackBg()
        findViewById<LinearLayout>(R.id.tool_bar_left_Layout).setOnClickListener { onBackPressed() }
        val rightIcon = findViewById<ImageView>(R.id.tool_bar_right_icon)
        rightIcon.visibility = View.VISIBLE
        rightIcon.setBackgroundResource(R.mipmap.btn_submit)
        rightIcon.setOnClickListener { submitChangeData() }
        val recyclerView = findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.layoutManager = gridLayoutManager
        itemTouchHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = mAdapter
        // Center and other item types take one of the three columns, and every other view type
        // fills a whole row.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int) = if (mAdapter.getItemViewType(position) == EditOtherServerAdapter.TYPE_CENTER || mAdapter.getItemViewType(position) == EditOtherServerAdapter.TYPE_OTHER) 1 else 3
        }
        // Until this request returns, the adapter has only the list loaded by initData.
        requestOtherServerUnAddedData()
    }

    private fun submitChangeData() {
        showLoading("正在提交...")
        // Takes the adapter's list so the cache and event below carry the user's edited order. For
        // items with ids 5 and 9, the request sends the values "5" and "9" under the key ids.
        otherServerList = mAdapter.getOtherServerList()
        val list: MutableList<String> = ArrayList()
        if (otherServerList.isNotEmpty()) {
            Logger.d("dev otherServerList ： $otherServerList")
            for (index in 0 until otherServerList.size) {
                list.add("${otherServerList[index].id}")
            }
        } else {
            //列表为空时上传一个为0的id
            list.add("0")
            Logger.d("已添加功能的ids $list")
        }
        //编辑提交新添加功能
        OkGo.post<String>("https://203.0.113.10:8002/api/pd/index/editLnkOpt")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .addUrlParams("ids", list)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        val baseBean = GsonUtil.GsonToBean(response?.body(), BaseBean::class.java)
                        // Any other code shows the server's msg and keeps the screen open, with
                        // the flag and cache unchanged.
                        if (baseBean.code == "000000") {
                            //将已选择数据添加到缓存--覆盖缓存
                            Cache.saveObject(this@EditOtherServerActivity, "drag_list", otherServerList)
                            // Clearing the flag means a later back press on a new edit screen
                            // starts without a pending change.
                            SPUtils.getInstance("_preferences").put("is_other_server_drag", false)
                            val event = EventEditOtherServer()
                            event.setOtherList(otherServerList)
                            EventBus.getDefault().post(event)
                            finish()
                        } else {
                            showToast(baseBean.msg)
                        }
                        // Runs on both branches; on success finish() has already been called.
                        dismissLoading()
                    }

                    override fun onError(response: Response<String>?) {
                        // A failed request is only logged and the loading indicator removed; the
                        // user gets no toast.
                        Logger.d("提交已添加功能失败 ： ${response!!.exception.message}")
                        dismissLoading()
                    }
                })
    }

    private val itemCallBack = ItemDragHelperCallback()
    /**
     * The same helper instance is attached to the RecyclerView and passed to the adapter.
     */
    private val itemTouchHelper = ItemTouchHelper(itemCallBack)
    private var otherServerList: MutableList<HomeOtherServerList> = ArrayList()
    private var otherServerUnAddedList: MutableList<HomeOtherServerList> = ArrayList()
    /**
     * Built on first access in initView, using whatever list objects the two fields reference at
     * that moment.
     */
    private val mAdapter by lazy { EditOtherServerAdapter(this, itemTouchHelper, otherServerList, otherServerUnAddedList) }
    /**
     * The three spans match the span sizes of 1 and 3 in the lookup set in initView.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(this, 3) }
    /**
     * 请求未添加的其他功能数据
     */
    private fun requestOtherServerUnAddedData() {
        OkGo.get<String>("https://203.0.113.10:8002/api/pd/index/queryUsrNoLnkOpt")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val result = response.body()
                        Logger.d("获取未添加功能数据成功 ： $result")
                        val bean = GsonUtil.GsonToBean(result, OtherServerUnAddedBean::class.java)
                        if (bean.code == "000000") {
                            mAdapter.setOtherServerUnAddedList(bean.data)

                            // Re-sends the list the field currently references, so the adapter
                            // uses it even if the field was reassigned after the adapter was
                            // built.
                            mAdapter.setOtherServerList(this@EditOtherServerActivity.otherServerList)
                            mAdapter.notifyDataSetChanged()
                        } else {
                            showToast(bean.msg)
                        }
                    }

                    // Failure is only logged, so the grid keeps showing the cached added list.
                    override fun onError(response: Response<String>?) {
                        Logger.d("获取未添加功能数据失败 ： ${response!!.exception.message}")
                    }
                })
    }

    override fun initData() {
        // Replaces the field with the cached list, which the adapter then receives through the
        // lazy init or the server callback.
        otherServerList = HomeOtherServerList.getCacheOtherServerList(this)
    }

    //清空缓存
    private fun clearCache() {
        Cache.saveObject(this, "drag_list", null)
    }

    override fun onBackPressed() {
        // The decision comes from the stored preference, so whatever code writes
        // is_other_server_drag controls whether leaving is confirmed.
        isOtherServerListChange = SPUtils.getInstance("_preferences").getBoolean("is_other_server_drag")
        Logger.d("isOtherServerListChange $isOtherServerListChange")
        if (isOtherServerListChange) {
            showWarningDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showWarningDialog() {
        val builder = CustomDialog.Builder(this)
        builder.setIsShowSuccess(true)
        builder.setBackButtonColor(resources.getColor(R.color.color_common))
        builder.setConfirmButtonColor(resources.getColor(R.color.color_red))
        builder.setMessage("内容未保存，确定离开吗？")
        builder.setBackButton(
                "取消") { dialog, _ -> dialog.dismiss() }.setConfirmButton(
                "离开") { dialog, _ ->
            SPUtils.getInstance("_preferences").put("is_other_server_drag", false)
            finish()
            dialog.dismiss()
        }
        val dialog = builder.create()
        dialog.show()
    }
}

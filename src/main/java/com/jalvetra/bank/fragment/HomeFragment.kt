/*
 * Drives the home screen: a banner, a grid of configurable service shortcuts, an in-progress order
 * badge and fixed entry points to orders, map and statistics pages. initView wires the views and
 * starts a pull-to-refresh, whose listener calls refresh; refresh fetches the home data over HTTP
 * and hands the parsed result to loadHomeData, which fills the banner, the shortcut grid, the
 * badge and the toolbar title. The shortcut list is shared state: the network load and the
 * EventBus edit callback both replace it, and grid clicks index into it to pick a destination.
 * EventBus registration starts in onStart and ends in onDestroy, so both subscriber methods can
 * update the views between those calls.
 */
package com.jalvetra.bank.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.CardView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.bingoogolapple.bgabanner.BGABanner

import com.blankj.utilcode.util.SPUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.jalvetra.bank.R
import com.jalvetra.bank.adapter.OtherServerAdapter
import com.jalvetra.bank.base.BaseFragment
import com.jalvetra.bank.bean.BannerData
import com.jalvetra.bank.bean.HomeBean
import com.jalvetra.bank.bean.HomeOtherServerList
import com.jalvetra.bank.constant.Constant
import com.jalvetra.bank.event.EventEditOtherServer
import com.jalvetra.bank.event.EventUnderwayOrderCount
import com.jalvetra.bank.ui.contact.NetworkPersonalNewActivity
import com.jalvetra.bank.ui.home.EditOtherServerActivity
import com.jalvetra.bank.ui.home.HistoryActivity
import com.jalvetra.bank.ui.home.ReportActivity
import com.jalvetra.bank.ui.home.UnderwayOrderActivity
import com.jalvetra.bank.ui.map.MapSchedulingActivity
import com.jalvetra.bank.ui.neworder.NewOrderActivity
import com.jalvetra.bank.ui.qf.QFActivity
import com.jalvetra.bank.ui.search.SearchActivity
import com.jalvetra.bank.ui.statistics.StatisticsChartActivity
import com.jalvetra.bank.util.Cache
import com.jalvetra.bank.util.GsonUtil
import com.jalvetra.bank.util.ImageLoaderUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment : BaseFragment() {

    /**
     * Holds the last non-empty banner list from the server; loadBannerData reassigns it before
     * building the image URL list.
     */
    private var bannerData: List<BannerData> = listOf()

    override fun initData() {

    }

    /**
     * Created on first use in loadBannerData. Each image URL is the "imgServer" value from the
     * "_preferences" store joined to the item string with no separator added, and
     * R.mipmap.banner_default_bg is passed as the fallback image. Loading is skipped when the
     * fragment has no activity.
     */
    private val mBannerAdapter by lazy {
        BGABanner.Adapter<ImageView, String> { _, view, s, _ ->
            activity?.let {
                ImageLoaderUtil.load(it, SPUtils.getInstance("_preferences").getString("imgServer") + s, R.mipmap.banner_default_bg, view)
            }
        }
    }

    private val mDelegate by lazy {
        BGABanner.Delegate<ImageView, String> { _, _, _, _ ->

        }
    }

    /**
     * Two columns, so consecutive shortcuts sit side by side, e.g. items 0 and 1 form the first
     * row.
     */
    private val gridLayoutManager by lazy { GridLayoutManager(activity, 2) }

    /**
     * Backing list for the shortcut grid and for click lookup; it starts empty, so the grid shows
     * nothing until server data or an edit event arrives.
     */
    private var otherServerList: List<HomeOtherServerList> = mutableListOf()
    /**
     * The lazy adapter is built once with the list current at first access; later changes go
     * through setOtherServerList rather than a new adapter.
     */
    private val otherServerAdapter by lazy { OtherServerAdapter(activity, otherServerList) }
    /**
     * Every pull gesture, and every programmatic autoRefresh on the layout, routes here to
     * refresh.
     */
    private val onRefreshListener = OnRefreshListener { refresh() }

    /**
     * Every lookup uses requireView(), which throws when no view exists, so this must run after
     * the layout is inflated.
     */
    override fun initView() {
        val centerLayout = requireView().findViewById<LinearLayout>(R.id.tool_bar_center_layout)
        centerLayout.visibility = View.VISIBLE

        val toolbarTitle = requireView().findViewById<TextView>(R.id.tool_bar_center_title)
        toolbarTitle.visibility = View.VISIBLE

        val toolbarRightIv = requireView().findViewById<ImageView>(R.id.tool_bar_right_icon)
        toolbarRightIv.visibility = View.VISIBLE
        toolbarRightIv.setBackgroundResource(R.mipmap.btn_home_search)
        toolbarRightIv.setOnClickListener { goActivity(SearchActivity::class.java) }
        val mRefreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.mHomeRefreshLayout)
        mRefreshLayout.autoRefresh()
        mRefreshLayout.setOnRefreshListener(onRefreshListener)


        val mBanner = requireView().findViewById<BGABanner>(R.id.mBanner)
        mBanner.setDelegate(mDelegate)

        val mRecyclerView = requireView().findViewById<RecyclerView>(R.id.mRecyclerView)
        mRecyclerView.layoutManager = gridLayoutManager
        mRecyclerView.adapter = otherServerAdapter
        // The item is looked up by position in otherServerList at click time, so clicks use
        // whichever list loadOtherServerList or onEditOtherServerCallBack assigned last.
        otherServerAdapter.setOnItemClickListener(object : OtherServerAdapter.OnItemClickListener {
            override fun onItemListener(position: Int) {
                onItemListener(otherServerList[position])
            }
        })
        setOnListener()

        //获取主页地图显示开关
        if (Constant.isMapVisible()) {
            requireView().findViewById<LinearLayout>(R.id.mHomeMapLayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.mHomeMapLayout).visibility = View.GONE
        }

        //判断是否有配置统计报表权限
        if (Constant.isStatisticsVisible()) {
            requireView().findViewById<LinearLayout>(R.id.mStatisticalReportLayout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.mStatisticalReportLayout).visibility = View.GONE
        }

    }

    override fun fetchData() {}

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * Sends the "locationToken" value from "_preferences" as the "access-token" header, and tags
     * the request with this fragment so OkGo can find it by tag. The callbacks below run when the
     * response arrives.
     */
    private fun refresh() {
        //用户端：获取用户主页数据
        OkGo.get<String>("https://203.0.113.10:8002/api/pd/index/indexData")    // 请求方式和请求url
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        val data = response.body()
                        Logger.d("获取首页数据成功 ： $data")
                        val bean = GsonUtil.GsonToBean(data, HomeBean::class.java)
                        // Only a body whose code equals "000000" updates the screen; any other
                        // code shows the server's msg as a toast and leaves the current content
                        // unchanged.
                        if (bean.code == "000000") {
                            loadHomeData(bean.data)
                        } else {
                            showToast(bean.msg)
                        }
                    }

                    // Failures are only logged and the screen keeps what it showed; a null
                    // response logs nothing.
                    override fun onError(response: Response<String>?) {
                        response?.let { Logger.d("获取首页数据失败:" + response.exception.message) }
                    }
                })
        requireView().findViewById<SmartRefreshLayout>(R.id.mHomeRefreshLayout)?.finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.mHomeRefreshLayout)?.resetNoMoreData()
    }

    /**
     * Null data changes nothing. Otherwise the banner and grid are filled first, then the badge: a
     * conductOrderNums of 3 shows "3", while 0 or a negative count hides it. The tenant name
     * becomes the toolbar title and is also stored under "unit_name_key" in "_preferences".
     */
    private fun loadHomeData(data: HomeBean.HoneData?) {
        data?.let {
            loadBannerData(it.tenantActBits)
            loadOtherServerList(it.lnkOpts)
            //订单进度
            if (it.conductOrderNums > 0) {
                requireView().findViewById<TextView>(R.id.mOrderProgressNum).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.mOrderProgressNum).text = it.conductOrderNums.toString()
            } else {
                requireView().findViewById<TextView>(R.id.mOrderProgressNum).visibility = View.GONE
            }
            requireView().findViewById<TextView>(R.id.tool_bar_center_title).text = it.tenantName
            SPUtils.getInstance("_preferences").put("unit_name_key", it.tenantName)
        }
    }

    /**
     * A non-empty list replaces the shared list and shows the grid; an empty list hides the grid
     * and shows the no-data image but leaves otherServerList as it was, so clicks still map to the
     * old items. Either way the received list is cached under "drag_list". Any exception here,
     * including from the cache write, is logged and swallowed, so it never reaches the network
     * callback.
     */
    private fun loadOtherServerList(lnkOpts: List<HomeOtherServerList>) {
        try {
            if (lnkOpts.isNotEmpty()) {
                otherServerList = lnkOpts
                otherServerAdapter.setOtherServerList(otherServerList)
                otherServerAdapter.notifyDataSetChanged()
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView)?.visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.mNoDataIv)?.visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.mRecyclerView)?.visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.mNoDataIv)?.visibility = View.VISIBLE
            }

            //缓存
            Cache.saveObject(activity, "drag_list", lnkOpts)
        } catch (e: Exception) {
            Logger.d("捕获到异常$e")
        }
    }

    /**
     * Null or empty input leaves the banner untouched. Otherwise adapter, autoplay and data are
     * set on every load, and autoplay is on only for more than one item: two banners rotate, a
     * single one stays still.
     */
    private fun loadBannerData(tenantActBits: List<BannerData>?) {
        tenantActBits?.let {
            if (it.isNotEmpty()) {
                val imageUrls = mutableListOf<String>()
                val tips = mutableListOf<String>()
                bannerData = it
                for (i in bannerData.indices) {
                    imageUrls.add(bannerData[i].imgUrl)
                }
                requireView().findViewById<BGABanner>(R.id.mBanner).setAdapter(mBannerAdapter)
                requireView().findViewById<BGABanner>(R.id.mBanner).setAutoPlayAble(it.size > 1)
                requireView().findViewById<BGABanner>(R.id.mBanner).setData(imageUrls, tips)
            }
        }
    }

    /**
     * Lets code holding this fragment trigger a reload through the refresh layout, so the listener
     * runs refresh. If the view doesn't exist yet, requireView throws and the exception is
     * swallowed, so the call does nothing.
     */
    fun autoRefresh() {
        try {
            //通过代码方式刷新
            requireView().findViewById<SmartRefreshLayout>(R.id.mHomeRefreshLayout).autoRefresh()
        } catch (e: Exception) {
        }
    }

    /**********************EventBus相关方法**************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEditOtherServerCallBack(callback: EventEditOtherServer) {
        // Unlike loadOtherServerList, the event's list is assigned even when empty, so later
        // clicks use it; grid and no-data image are toggled the same way, nothing is cached here,
        // and a success toast is shown.
        otherServerList = callback.otherServerLists
        if (otherServerList.size > 0) {
            otherServerAdapter.setOtherServerList(otherServerList)
            otherServerAdapter.notifyDataSetChanged()
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.mNoDataIv).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.mRecyclerView).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.mNoDataIv).visibility = View.VISIBLE
        }

        showToast("修改成功")
    }

    /**
     * The isRegistered check prevents a second registration when onStart runs again after a stop;
     * since unregistering waits for onDestroy, events also arrive while the fragment is stopped.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Picks a destination from the item's code string. The two contact entries open the same
     * activity and differ only in the "isNetworkPersonal" flag; the indoor entry opens
     * NewOrderActivity with "repairOrderStatusKey" 2, whereas the repair tile in setOnListener
     * passes 1. Unmatched codes, and the monthly code, do nothing.
     */
    private fun onItemListener(otherServer: HomeOtherServerList) {
        when (otherServer.code) {
            "app_pd_ic_insSidePop_small" -> {//网点人员
                val networkPersonalBundle = Bundle()
                networkPersonalBundle.putBoolean("isNetworkPersonal", true)
                goActivity(networkPersonalBundle, NetworkPersonalNewActivity::class.java)
            }
            "app_pd_ic_adress_small" -> {//通讯录
                val contactBundle = Bundle()
                contactBundle.putBoolean("isNetworkPersonal", false)
                goActivity(contactBundle, NetworkPersonalNewActivity::class.java)
            }
            "app_pd_ic_monthly_small" -> {

            }
            "app_pd_ic_indoor_small" -> {
                val repairBundle = Bundle()
                repairBundle.putInt("repairOrderStatusKey", 2)
                goActivity(repairBundle, NewOrderActivity::class.java)
            }
            "app_pd_ic_week_small" -> {//填报周报
                goActivity(ReportActivity::class.java)
            }
            "app_pd_ic_clear_small" -> {//待清分
                goActivity(QFActivity::class.java)
            }
            else -> {
            }
        }

    }

    /**
     * Binds the fixed tiles. The five report cards all open StatisticsChartActivity with "isHome"
     * true and differ only in "statistics_key", 1 to 5 in the order workload, order time, fault
     * module, machine brand, repeat repair. Three separate views open EditOtherServerActivity.
     */
    private fun setOnListener() {

        //维修
        requireView().findViewById<LinearLayout>(R.id.mRepairLayout).setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("repairOrderStatusKey", 1)
            goActivity(bundle, NewOrderActivity::class.java)
        }

        //订单进度
        requireView().findViewById<LinearLayout>(R.id.mOrderProgressLayout).setOnClickListener { goActivity(UnderwayOrderActivity::class.java) }

        //完成记录
        requireView().findViewById<LinearLayout>(R.id.mOrderDoneLayout).setOnClickListener { goActivity(HistoryActivity::class.java) }

        //进入地图
        requireView().findViewById<ImageView>(R.id.mHomeMapIv).setOnClickListener { goActivity(MapSchedulingActivity::class.java) }

        //工作量报表
        requireView().findViewById<CardView>(R.id.mWorkload).setOnClickListener {
            val workloadBundle = Bundle()
            workloadBundle.putInt("statistics_key", 1)
            workloadBundle.putBoolean("isHome", true)
            goActivity(workloadBundle, StatisticsChartActivity::class.java)
        }

        //订单时长报表
        requireView().findViewById<CardView>(R.id.mOrderTime).setOnClickListener {
            val orderTimeBundle = Bundle()
            orderTimeBundle.putInt("statistics_key", 2)
            orderTimeBundle.putBoolean("isHome", true)
            goActivity(orderTimeBundle, StatisticsChartActivity::class.java)
        }

        //故障模块报表
        requireView().findViewById<CardView>(R.id.mFaultModule).setOnClickListener {
            val workloadBundle = Bundle()
            workloadBundle.putInt("statistics_key", 3)
            workloadBundle.putBoolean("isHome", true)
            goActivity(workloadBundle, StatisticsChartActivity::class.java)
        }

        //机器品牌报表
        requireView().findViewById<CardView>(R.id.mMachineBrand).setOnClickListener {
            val workloadBundle = Bundle()
            workloadBundle.putInt("statistics_key", 4)
            workloadBundle.putBoolean("isHome", true)
            goActivity(workloadBundle, StatisticsChartActivity::class.java)
        }

        //重复维修报表
        requireView().findViewById<CardView>(R.id.mRepeatRepair).setOnClickListener {
            val workloadBundle = Bundle()
            workloadBundle.putInt("statistics_key", 5)
            workloadBundle.putBoolean("isHome", true)
            goActivity(workloadBundle, StatisticsChartActivity::class.java)
        }

        requireView().findViewById<LinearLayout>(R.id.mOtherServerLayout).setOnClickListener {
            goActivity(EditOtherServerActivity::class.java)
        }

        requireView().findViewById<ImageView>(R.id.mEditIv).setOnClickListener {
            goActivity(EditOtherServerActivity::class.java)
        }

        requireView().findViewById<ImageView>(R.id.mNoDataIv).setOnClickListener { goActivity(EditOtherServerActivity::class.java) }
    }

    /**
     * Sticky: at registration in onStart it also receives the most recently posted count. This and
     * loadHomeData write the same badge by the same rule, so whichever runs last decides what is
     * shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun underwayOrderCountCallBack(underwayOrderCount: EventUnderwayOrderCount) {
        val count = underwayOrderCount.count
        if (count > 0) {
            requireView().findViewById<TextView>(R.id.mOrderProgressNum).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.mOrderProgressNum).text = count.toString()
        } else {
            requireView().findViewById<TextView>(R.id.mOrderProgressNum).visibility = View.GONE
        }
    }

    /**
     * The bundle's entries become intent extras, which the target activity reads from its intent.
     */
    private fun goActivity(bundle: Bundle, clazz: Class<out Activity>) {
        val intent = Intent(activity, clazz)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    private fun goActivity(clazz: Class<out Activity>) {
        startActivity(Intent(activity, clazz))
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment = HomeFragment()
    }

}

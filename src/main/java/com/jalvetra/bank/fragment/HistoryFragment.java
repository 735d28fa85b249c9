/*
 * Shows a paged list of completed orders fetched from a server. Pull-to-refresh sets pageNum to 1
 * and load-more increments it. Both then call refresh, which runs loadHistoryData. Its callback
 * either appends the page to mHistoryList and hands that list to OrderAdapter, or switches to the
 * empty-data layout. A scroll listener slides the bottom button bar out and back in as the list
 * scrolls. Item clicks index the same mHistoryList the adapter shows and open order details, and
 * button clicks open the new-order, map or QF screens. refresh relies on mAdapter and the views
 * set up in initView.
 */
package com.jalvetra.bank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.OrderAdapter;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.OrderList;
import com.jalvetra.bank.bean.OrderListBean;
import com.jalvetra.bank.constant.Constant;
import com.jalvetra.bank.dialog.RepairPopWindow;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.listener.OnScrollViewListener;
import com.jalvetra.bank.ui.map.MapSchedulingActivity;
import com.jalvetra.bank.ui.neworder.NewOrderActivity;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.jalvetra.bank.ui.qf.QFActivity;
import com.jalvetra.bank.util.AnimatorUtil;
import com.jalvetra.bank.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 */
public class HistoryFragment extends BaseFragment implements OrderAdapter.onItemClickListener, OnEngineerCallPhoneClickListener{

    /**
     * The views below are assigned by HistoryFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable while the fragment is bound.
     */
    @BindView(R.id.history_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.history_refresh_layout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.no_order_data_warranty_btn)
    Button mNoOrderDataWarrantyBtn;

    @BindView(R.id.history_no_order_data_layout)
    LinearLayout mHistoryNoOrderDataLayout;

    @BindView(R.id.history_new_order)
    Button mNewOrder;

    /**
     * Bottom bar holding the map and QF buttons. It is slid by the scroll listener, shown only
     * while orders are listed, and used as the anchor for the repair popup.
     */
    @BindView(R.id.fragment_bottom_btn_layout)
    LinearLayout mBottomBtnLayout;

    @BindView(R.id.fragment_history_map_btn)
    Button mMapBtn;

    @BindView(R.id.fragment_map_btn)
    Button mBottomMapBtn;

    @BindView(R.id.qf_bottom_btn)
    Button mBottomQFBtn;

    @BindView(R.id.qf_no_da_btn)
    Button mNoDataQFBtn;

    private OrderAdapter mAdapter;

    private List<OrderList> orderDataList;
    /**
     * Set to 1 in initView and passed to the adapter along with each loaded page.
     */
    private int orderType;

    // 分页
    private int pageSize = 10;
    /**
     * The 1-based page that the next load requests. A refresh sets it to 1, and load-more adds 1
     * before loading. A failed request with pageNum above 1 steps it back, so a retry asks for the
     * same page again.
     */
    private int pageNum = 1;


    /**
     * All rows loaded so far across pages. It is replaced by a new list when page 1 arrives, and
     * this same instance is given to the adapter, so click positions map straight into it.
     */
    private List<OrderList> mHistoryList = new ArrayList<>();

    /** 记录处理后布局的显示与隐藏状态 */
    private boolean visible = true;
    private OnScrollViewListener scrollViewListener;
    // 累计的滑动距离
    private int distance;

    public void setOnScrollViewListener(OnScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initView() {

        // Fixed value for this list; it is also put into the detail screen's bundle as orderType.
        orderType = 1;

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);

        // 加载数据
        mAdapter = new OrderAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);

        // The first load is started by the refresh layout rather than directly from here.
        mRefreshLayout.autoRefresh();
        // 加载更多
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // Swipe-down handling: page 1 makes the success callback discard earlier rows before
        // appending.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reset and the load run in a Runnable posted to the layout's message queue,
                // so they happen after the current callback returns.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        refresh();
                    }
                });
            }
        });
        // Load-more needs no reset here: onError undoes the increment if the request fails.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                pageNum++;
                refresh();
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {


            // Direction is tracked by distance, which only grows while scrolling against the bar's
            // current state (dy > 0 while shown, dy < 0 while hidden). The threshold test runs
            // before dy is added, so the toggle fires on the callback after the slop is passed.
            // With a slop of 8 and a shown bar: dy 5 gives distance 5, the next dy 5 gives 10, and
            // the callback after that sees 10 > 8, hides the bar and resets distance to 0.
            // Scrolling in the state's own direction leaves distance unchanged.
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 根据 distance 和 ViewConfiguration.getTouchSlop() 都可以做
                // distance 表示跟初始位置的距离
                // ViewConfiguration.getTouchSlop() 表示 最小触发距离

                // dx, dy 表示左右上下的距离
                if (distance < -ViewConfiguration.getTouchSlop() && !visible) {
                    AnimatorUtil.translateShow(mBottomBtnLayout,null);
                    distance = 0;
                    /** 修改显示状态值 */
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                    AnimatorUtil.translateHide(mBottomBtnLayout,null);
                    distance = 0;
                    /** 修改显示状态值 */
                    visible = false;
                }
                /** 如果滑动的方向和记录的显示状态不一致,就继续滑动,知道达到最小触发距离 */
                if ((dy > 0 && visible) || (dy < 0 && !visible)) {
                    distance += dy;
                }

            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }
        });

        // The adapter reports row clicks to onItemListener and phone clicks to
        // onEngineerCallPhoneListener below.
        mAdapter.setOnItemClickListener(this);

        mAdapter.setOnCallPhoneClickListener(this);

    }


    @Override
    public void fetchData() {

    }

    /**
     * Shared entry for both swipe listeners; it loads whichever page pageNum currently names.
     */
    public void refresh () {
        // 加载已完成的数据
        loadHistoryData();
    }

    private void loadHistoryData() {

        String url = "https://203.0.113.10:8002/api/pd/order/getHistoryOrderList";
        // The token is read from the "_preferences" store on every load, so a token saved after
        // startup is picked up by the next request.
        String locationToken = SPUtils.getInstance("_preferences").getString("locationToken");
        // The request is tagged with this fragment, so OkGo can cancel it by tag. Its callbacks
        // run on the main thread, which is why they change views directly.
        OkGo.<String>get(url)
                .headers("access-token", locationToken)
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        Logger.d("获取历史订单数据json ： " + json);
                        OrderListBean bean = GsonUtil.GsonToBean(json, OrderListBean.class);
                        // A response code other than the one compared here stops both spinners and
                        // returns. The list, the views and pageNum stay as they were.
                        String code = bean.getCode();
                        if (!code.equals("000000")) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        OrderListBean.OrderData data = bean.getData();
                        // A fresh list is created rather than the old one being cleared, so the
                        // adapter keeps showing its old rows until setOrderList is called below.
                        if (pageNum == 1) {
                            mHistoryList = new ArrayList<>();
                        }

                        orderDataList = data.getList();

                        // A non-empty page is appended and the list is shown. The bottom bar's map
                        // and QF buttons are set from the Constant flags on every such page.
                        if (orderDataList != null && orderDataList.size() > 0) {

                            mHistoryList.addAll(orderDataList);

                            mAdapter.setOrderList(mHistoryList);

                            mAdapter.setOrderType(orderType);
                            mAdapter.notifyDataSetChanged();

                            // 处理显示还是隐藏
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mHistoryNoOrderDataLayout.setVisibility(View.GONE);

                            mBottomBtnLayout.setVisibility(View.VISIBLE);

                            if (Constant.isMapVisible()) {

                                mBottomMapBtn.setVisibility(View.VISIBLE);

                            } else {
                                mBottomMapBtn.setVisibility(View.GONE);
                            }

                            if (Constant.isQFVisible()) {
                                mBottomQFBtn.setVisibility(View.VISIBLE);
                            } else {
                                mBottomQFBtn.setVisibility(View.GONE);
                            }


                        } else {

                            // Only pages after the first can get here with rows, because page 1
                            // reset the list. This marks the end of the data and returns early,
                            // skipping the finish calls below.
                            if (mHistoryList != null && mHistoryList.size() > 0) {
                                // 更新状态
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                                return;
                            }

                            // There is nothing at all to show. The empty layout, with its own map
                            // and QF buttons, replaces the list, and the bottom bar is hidden.
                            mRecyclerView.setVisibility(View.GONE);
                            mHistoryNoOrderDataLayout.setVisibility(View.VISIBLE);

                            if (Constant.isMapVisible()) {
                                /** 如果地图可见 */
                                mMapBtn.setVisibility(View.VISIBLE);
                            } else {
                                mMapBtn.setVisibility(View.GONE);
                            }

                            if (Constant.isQFVisible()) {
                                mNoDataQFBtn.setVisibility(View.VISIBLE);
                            } else {
                                mNoDataQFBtn.setVisibility(View.GONE);
                            }

                            mBottomBtnLayout.setVisibility(View.GONE);
                        }
                        // Both spinners are stopped because either swipe may have started this
                        // load. resetNoMoreData clears an earlier end-of-data mark, so load-more
                        // works again after a refresh.
                        mRefreshLayout.finishRefresh();
                        // 重置没有更多数据状态
                        mRefreshLayout.resetNoMoreData();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failure path: the exception's message is logged and pageNum is stepped
                        // back so the next load-more asks for the same page. Page 1 stays at 1.
                        Logger.d("获取历史订单数据失败 ： " + response.getException().getMessage() );
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.no_order_data_warranty_btn, R.id.history_new_order})
    public void onAddNewOrderClick() {

        // With the internal flag set, the repair popup opens at the bottom, anchored to the bottom
        // bar. Otherwise NewOrderActivity starts with repairOrderStatusKey set to the int 1.
        if (Constant.isInternalVisible()) {

            RepairPopWindow window = new RepairPopWindow(getActivity());
            window.initView();
            window.showAtLocation(mBottomBtnLayout, Gravity.BOTTOM, 0, 0);

        } else {
            Intent intent = new Intent(getActivity(), NewOrderActivity.class);
            intent.putExtra("repairOrderStatusKey", 1);
            startActivity(intent);
        }
    }

    @OnClick({R.id.fragment_map_btn, R.id.fragment_history_map_btn})
    public void onMapClick() {

        Intent intent = new Intent(getActivity(), MapSchedulingActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.qf_bottom_btn, R.id.qf_no_da_btn})
    public void onQFClick() {
        Intent intent = new Intent(getActivity(), QFActivity.class);
        startActivity(intent);
    }

    /**
     * Creates the fragment with no arguments; its state is set up in initView.
     */
    public static HistoryFragment newInstance(){

        return new HistoryFragment();
    }

    // recycler view 点击事件
    @Override
    public void onItemListener(int position) {

        // Guards against an empty list. position is used directly as an index into mHistoryList,
        // the list the adapter was given.
        if (mHistoryList == null || mHistoryList.size() <= 0) return;

        OrderList orderList = mHistoryList.get(position);

        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // The detail screen gets the order id, orderType 1 and the order's type string under
        // orderTypeKey.
        bundle.putInt("orderId", orderList.getId());
        bundle.putInt("orderType", 1);
        String orderCategory = orderList.getOrderCategory();
        // repairOrderStatusKey is put as a string only for a non-empty category, so otherwise the
        // detail screen finds it absent.
        if (!TextUtils.isEmpty(orderCategory)) {
            bundle.putString("repairOrderStatusKey", orderCategory);
        }
        bundle.putString("orderTypeKey", orderList.getOrderType());

        intent.putExtras(bundle);

        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEngineerCallPhoneListener(String phoneStr) {
        // Passes the number unchanged to the call method inherited from BaseFragment.
        call(phoneStr);
    }
}

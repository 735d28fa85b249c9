/*
 * Shows a paged list of completed orders. initView sets up the RecyclerView and pull-to-refresh
 * layout and starts an automatic refresh. A refresh resets pageNum to 1 and starts a new
 * mHistoryList, a load-more increments pageNum, and both fetch one page through loadHistoryData.
 * Each successful page is appended to mHistoryList, which the adapter displays, and a tap on a row
 * opens OrderDetailActivity with that order's id and keys. Requests are tagged with the activity
 * and cancelled in onDestroy.
 */
package com.jalvetra.bank.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.OrderList;
import com.jalvetra.bank.bean.OrderListBean;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.jalvetra.bank.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity
        implements
        OrderAdapter.onItemClickListener,
        OnEngineerCallPhoneClickListener
{

    @BindView(R.id.history_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.history_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.history_no_order_data_layout)
    LinearLayout mHistoryNoOrderDataLayout;

    private OrderAdapter mAdapter;
    /**
     * Holds only the latest page from the server; mHistoryList is the running total that the
     * adapter shows.
     */
    private List<OrderList> orderDataList;
    private List<OrderList> mHistoryList = new ArrayList<>();
    /**
     * Set to 1 in initView and passed to the adapter on each non-empty page; onItemListener sends
     * the same value 1 to the detail screen.
     */
    private int orderType;
    /**
     * Sent as pageSize, with pageNum sent as the 1-based pageNo; after two load-mores pageNum is
     * 3, which asks for items 21 to 30.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void initView() {
        this.orderType = 1;
        setToolBarColor(); // 设置状态栏
        showLeftBackBg(); // 显示左侧图标
        isSlidrBackActivity(); // 是否允许滑动返回
        setCenterTitle("已完成订单"); // 设置标题

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new OrderAdapter(this);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.autoRefresh(); // 自动刷新

        // Load-more stays off while the list does not fill the screen, so a short first page
        // cannot start a second request.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                 // The reset runs in a Runnable posted to the layout's view, so page 1 begins with
                 // an empty list and earlier pages are not appended again.
                 refreshLayout.getLayout().post(new Runnable() {
                          @Override
                          public void run() {
                                  pageNum = 1;
                                  mHistoryList = new ArrayList<>();
                                  refresh();
                          }
                       });
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number advances before the fetch; onError steps it back, so the next
                // load-more asks for the failed page again.
                pageNum++;
                refresh();
            }
        });

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCallPhoneClickListener(this);

    }

    /**
     * 加载数据(刷新)
     */
    public void refresh(){
        loadHistoryData();
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取历史订单列表数据
     */
    private void loadHistoryData() {
        // Sends the access token stored in the "_preferences" shared preferences as a header, and
        // tags the request with this activity so onDestroy can cancel it.
        OkGo.<String>get("https://203.0.113.10:8002/api/pd/order/getHistoryOrderList")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("获取历史订单数据json ： "+ json);
                // Ends both the refresh and load-more animations and clears any earlier
                // no-more-data state, whichever gesture started the request.
                mRefreshLayout.finishRefresh();
                mRefreshLayout.resetNoMoreData();
                mRefreshLayout.finishLoadMore(); // 重置没有更多数据状态后，一定要使结束更新

                OrderListBean orderListBean = GsonUtil.GsonToBean(json,OrderListBean.class);
                String code = orderListBean.getCode();
                // Only code "000000" counts as success; any other code leaves the list and the
                // views unchanged.
                if (code.equals("000000")){
                    OrderListBean.OrderData orderData = orderListBean.getData();
                    orderDataList = orderData.getList();
                    // A non-empty page is appended and the whole list redrawn. An empty page after
                    // earlier data marks the end, so load-more stops offering more; an empty first
                    // result shows the empty-state layout instead of the list.
                    if (orderDataList != null && orderDataList.size() > 0){
                        mHistoryList.addAll(orderDataList);
                        mAdapter.setOrderList(mHistoryList);
                        mAdapter.setOrderType(orderType);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.setVisibility(View.VISIBLE);
                        mHistoryNoOrderDataLayout.setVisibility(View.GONE);
                    }else {
                        if (mHistoryList != null && mHistoryList.size() > 0){
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        }else {
                            mRecyclerView.setVisibility(View.GONE);
                            mHistoryNoOrderDataLayout.setVisibility(View.VISIBLE);
                        }


                    }


                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("获取历史订单数据失败 ： "+ response.getException().getMessage());
                // Rolling back keeps pageNum at the last page that loaded: a failed request for
                // page 3 leaves it at 2, and page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                mRefreshLayout.finishRefresh();
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onEngineerCallPhoneListener(String phone) {
        call(phone);
    }

    @Override
    public void onItemListener(int position) {
        // position indexes mHistoryList, the same list that was last handed to the adapter.
        if (mHistoryList != null && mHistoryList.size() > 0){
            OrderList orderData = mHistoryList.get(position);
            Intent intent = new Intent(this, OrderDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orderId",orderData.getId()); // orderId
            // The value 1 marks a history order for the detail screen. The category key is added
            // only when non-empty, while orderTypeKey is always put, even when it is null.
            bundle.putInt("orderType", 1); // 1 : historyOrder
            String orderStatusKey = orderData.getOrderCategory();
            if (!TextUtils.isEmpty(orderStatusKey)){
                bundle.putString("repairOrderStatusKey",orderStatusKey);
            }
            String repairTypeKey = orderData.getOrderType();
            bundle.putString("orderTypeKey",repairTypeKey);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any in-flight list request that loadHistoryData tagged with this activity.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 关闭页面
     */
    @OnClick(com.jalvetra.bank.gh.R.id.tool_bar_left_Layout)
    public void onLeftBack(){
        finish();
    }

}

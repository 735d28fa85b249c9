/*
 * Shows history orders loaded from a server in one of two modes. Browse mode pages through results
 * ten at a time, using pull-to-refresh and load-more. Search mode asks for up to 10000 orders
 * matching an atmCode in a single request. The host activity sets the mode with setSearchAtmCode
 * and setIsSearch before calling refresh, while a pull-to-refresh resets isSearch to false and
 * pageNum to 1. Each response replaces or extends mHistoryOrderList, which feeds OrderAdapter and
 * resolves row taps. The latest raw page stays in orderDataList for the host to read.
 */
package com.jalvetra.bank.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.ui.neworder.NewOrderActivity;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.jalvetra.bank.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the adapter's row and phone listeners itself: row taps open the order detail, and
 * phone taps go to the inherited call().
 */
public class SearchHistoryFragment extends BaseFragment implements OrderAdapter.onItemClickListener, OnEngineerCallPhoneClickListener {
    private OrderAdapter mAdapter;
    /**
     * The rows shown by the adapter: a new list on page 1, extended by later browse pages, and
     * cleared before search results are added.
     */
    private List<OrderList> mHistoryOrderList = new ArrayList<>();

    @BindView(R.id.history_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.history_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_order_data_warranty_btn)
    Button mNoOrderDataWarrantyBtn;
    @BindView(R.id.fragment_history_no_order_data_tv)
    TextView mNoOrderDataTv;
    @BindView(R.id.history_no_order_data_layout)
    LinearLayout mHistoryNoOrderDataLayout;
    @BindView(R.id.history_new_order)
    Button mNewOrder;
    @BindView(R.id.fragment_map_btn)
    Button mMapBtn;
    private int orderType;
    /**
     * pageSize is used only in browse mode; pageNum is the next page to request and is stepped
     * back when a load-more fails.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    private String searchAtmCode;
    private boolean isSearch;
    /**
     * Set only from a response with the matching code, so it stays null until then and keeps its
     * value through failures.
     */
    private List<OrderList> orderDataList;

    public List<OrderList> getOrderDataList() {
        return orderDataList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        orderType = 1;
        //recyclerView
        RecyclerView.LayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new OrderAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        // Starts a refresh; the listener registered next is what runs the load.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting to page 1 and browse mode means a pull always drops an earlier
                        // search and reloads unfiltered.
                        pageNum = 1;
                        isSearch = false;
                        refresh();
                    }
                });
            }
        });

        // Load-more stays off until a browse-mode request turns it on in loadHistoryData.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page before loading; onError undoes this if the request fails.
                pageNum++;
                refresh();
            }
        });
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCallPhoneClickListener(this);

        // The new-order, map and warranty buttons are hidden from the start, leaving the list and
        // the empty-state text.
        mNewOrder.setVisibility(View.GONE);
        mMapBtn.setVisibility(View.GONE);
        mNoOrderDataWarrantyBtn.setVisibility(View.GONE);
    }

    /**
     * Called by the host and by both refresh listeners; it reads the current isSearch,
     * searchAtmCode and pageNum, so those must be set first.
     */
    public void refresh() {
        loadHistoryData();
    }
    private void loadHistoryData() {
        String url = "https://203.0.113.10:8002/api/pd/order/getHistoryOrderList";
        // The access token is read from the named preferences store and sent as a request header.
        SPUtils spUtils = SPUtils.getInstance("_preferences");
        String token = spUtils.getString("locationToken");
        Map<String, String> map = new HashMap<>() ;
        // Search mode asks for page 1 with pageSize 10000, filtered by atmCode, and turns
        // load-more off. Browse mode sends pageNum and pageSize; for example, the third load-more
        // after a refresh sends pageNo 4 and pageSize 10.
        if (isSearch){
            mRefreshLayout.setEnableLoadMore(false);
            map.put("pageNo", "1");
            map.put("pageSize", "10000");
            map.put("atmCode", searchAtmCode);
        }else {
            mRefreshLayout.setEnableLoadMore(true);
            map.put("pageNo", String.valueOf(pageNum));
            map.put("pageSize", String.valueOf(pageSize));
        }
        // The request is tagged with this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>get(url)
                .headers("access-token", token)
                .params(map)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取历史订单数据json ： " + json);
                        OrderListBean bean = GsonUtil.GsonToBean(json, OrderListBean.class);
                        // Only a matching response code changes the list; any other code goes
                        // straight to finishing the indicators.
                        if (bean.getCode().equals("000000")){
                            if (pageNum == 1) {
                                mHistoryOrderList = new ArrayList<>();
                            }
                            OrderListBean.OrderData data = bean.getData();
                            orderDataList = data.getList();
                            if (orderDataList != null && orderDataList.size() > 0){
                                // In search mode the old rows are cleared even if pageNum is above
                                // 1, so search results never mix with browse pages.
                                if (isSearch){
                                    if (mHistoryOrderList != null && mHistoryOrderList.size() > 0){
                                        mHistoryOrderList.clear();
                                    }
                                }
                                // Example: browse page 1 returns 10 rows and load-more page 2
                                // returns 4, leaving 14 rows in the adapter.
                                mHistoryOrderList.addAll(orderDataList);
                                mAdapter.setOrderList(mHistoryOrderList);
                                mAdapter.setOrderType(orderType);
                                mAdapter.notifyDataSetChanged();
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mHistoryNoOrderDataLayout.setVisibility(View.GONE);
                                mNewOrder.setVisibility(View.GONE);
                            }else {
                                // An empty result shows the empty-state layout in search mode or
                                // when no rows are loaded yet. A browse load-more that returns
                                // nothing instead marks no more data and returns early, skipping
                                // the resets below.
                                if (isSearch || mHistoryOrderList == null || mHistoryOrderList.size() <= 0){
                                    mRecyclerView.setVisibility(View.GONE);
                                    mHistoryNoOrderDataLayout.setVisibility(View.VISIBLE);
                                    mNewOrder.setVisibility(View.GONE);
                                    mNoOrderDataWarrantyBtn.setVisibility(View.GONE);
                                    mNoOrderDataTv.setText("哎~，没有查到啊");
                                }else {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    return;
                                }
                            }
                        }
                        // resetNoMoreData runs on every path that reaches here, so a later refresh
                        // turns load-more back on after it was marked finished.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.resetNoMoreData();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取历史订单数据失败 ： " + response.getException().getMessage());
                        // Undoes the page advance of a failed load-more; page 1 is never
                        // decremented, so pageNum stays at least 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Both buttons open the new-order screen with the same extra, and initView hides both of them.
     */
    @OnClick({R.id.no_order_data_warranty_btn, R.id.history_new_order})
    public void onAddNewOrderClick() {
        startActivity(new Intent(getActivity(), NewOrderActivity.class).putExtra("repairOrderStatusKey", 1));
    }

    public static SearchHistoryFragment newInstance() {
        return new SearchHistoryFragment();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onItemListener(int position) {
        // The position indexes mHistoryOrderList, the same list handed to the adapter, so the two
        // must stay in step.
        OrderList orderList = mHistoryOrderList.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderList.getId());
        bundle.putInt("orderType", 1);
        String orderCategory = orderList.getOrderCategory();
        // The category extra is added only when it is non-empty, so in that case the detail screen
        // gets no such key.
        if (!TextUtils.isEmpty(orderCategory)){
            bundle.putString("repairOrderStatusKey", orderCategory);
        }
        bundle.putString("orderTypeKey", orderList.getOrderType());
        intent.putExtras(bundle);
        startActivity(intent);
    }
    /**
     * Only stores the code; it takes effect on the next refresh().
     */
    public void setSearchAtmCode(String atmCode){
        searchAtmCode = atmCode;
    }

    public void setIsSearch(boolean isSearch){
        this.isSearch = isSearch;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEngineerCallPhoneListener(String phoneNumber) {
        call(phoneNumber);
    }
}

/*
 * Shows the in-progress orders returned by a server query in a pull-to-refresh list, optionally
 * filtered by an ATM code set through setSearchAtmCode. initView wires the adapter and the refresh
 * listener. onResume and each pull-down call refresh, which calls loadOrderListData. That load's
 * callback switches between the list and the empty-state layout and stores the result in
 * orderLists. When no code filter is set, it also posts the count as a sticky EventBus event.
 * Tapping a row opens the detail screen for the entry at the same position in orderLists, so the
 * adapter and that field must hold the same list.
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.OrderAdapter;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.OrderList;
import com.jalvetra.bank.bean.OrderListBean;
import com.jalvetra.bank.event.EventUnderwayOrderCount;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.ui.neworder.NewOrderActivity;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.jalvetra.bank.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
* 查询页面底部进行中统计的fragment
*
* */
public class SearchUnderwayOrderFragment extends BaseFragment implements OrderAdapter.onItemClickListener, OnEngineerCallPhoneClickListener {
    @BindView(R.id.underway_recycler_viw)
    RecyclerView mUnderwayRecyclerViw;
    @BindView(R.id.underway_refresh_layout)
    SmartRefreshLayout mUnderwayRefreshLayout;
    /**
     * Created in initView but attached to the RecyclerView only after a load returns a non-empty
     * list, so the list shows no rows before that.
     */
    private OrderAdapter mAdapter;
    /**
     * Set to 0 in initData and handed to the adapter on each load; nothing else in this class
     * assigns it.
     */
    private int orderType;
    /**
     * Replaced by each successful load whose count is above zero; onItemListener indexes into it,
     * so it stays null until such a load completes.
     */
    private List<OrderList> orderLists;
    @BindView(R.id.underway_no_order_data_warranty_btn)
    Button mNoOrderDataWarrantyBtn;
    @BindView(R.id.fragment_underway_no_order_data_tv)
    TextView mNoOrderDataTv;
    @BindView(R.id.underway_no_order_data_layout)
    LinearLayout mUnderwayNoOrderDataLayout;
    @BindView(R.id.underway_new_order)
    Button mUnderwayNewOrder;
    @BindView(R.id.fragment_map_btn)
    Button mMapBtn;
    /**
     * Sent as the atmCode parameter; when null or empty the load counts as unfiltered and the tab
     * count event is posted.
     */
    private String searchAtmCode; //查询结果页面搜索的编号

    /**
     * Returns the field itself, not a copy, so callers see the same list the adapter was given on
     * the last load.
     */
    public List<OrderList> getOrderLists() {
        return orderLists;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mUnderwayRecyclerViw.setLayoutManager(layoutManager);
        mAdapter = new OrderAdapter(getActivity());
        // Starts the refresh animation; onResume also calls refresh directly, so the first load
        // does not depend on the listener attached below.
        mUnderwayRefreshLayout.autoRefresh();
        mUnderwayRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posting to the layout's message queue runs the load after the current refresh
                // callback has returned, still on the main thread.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCallPhoneClickListener(this);
        // These three buttons start hidden, and the load callback only ever hides them again, so
        // no path in this class makes them visible.
        mUnderwayNewOrder.setVisibility(View.GONE);
        mMapBtn.setVisibility(View.GONE);
        mNoOrderDataWarrantyBtn.setVisibility(View.GONE);
    }

    /**
     * Reloads the whole list; called from onResume and from each pull-down.
     */
    public void refresh() {
        loadOrderListData();
    }

    @Override
    protected void initData() {
        orderType = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_underway_order;
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from the detail or new-order screen opened here
        // shows a fresh list.
        refresh();
    }

    //保修按钮
    @OnClick({R.id.underway_no_order_data_warranty_btn, R.id.underway_new_order})
    public void onWarrantyClick() {
        // Both the empty-state warranty button and the new-order button land here, opening the
        // new-order screen with repairOrderStatusKey set to 1.
        Intent intent = new Intent(getActivity(), NewOrderActivity.class).putExtra("repairOrderStatusKey", 1);
        startActivity(intent);
    }

    //进行中订单列表
    private void loadOrderListData() {
        // Requests page 1 with a page size of 10000, so the whole in-progress list comes in one
        // response; the access-token header is read from the "_preferences" store under
        // "locationToken".
        OkGo.<String>get("https://203.0.113.10:8002/api/pd/order/getConductOrderList")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("pageNo", 1)
                .params("pageSize", 10000)
                .tag(this)
                .params("atmCode", searchAtmCode)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取当前进行中的列表json  :" + json);
                        OrderListBean bean = GsonUtil.GsonToBean(json, OrderListBean.class);
                        // Only a response whose code equals this string changes the views; any
                        // other code leaves the list or empty state as it was, but the refresh
                        // still ends below.
                        if (bean.getCode().equals("000000")) {
                            OrderListBean.OrderData data = bean.getData();
                            // The server's count, not the list size, picks the branch: a count of
                            // 3 shows the list, a count of 0 shows the empty-state layout.
                            if (data.getCount() > 0) {
                                mUnderwayRecyclerViw.setVisibility(View.VISIBLE);
                                mUnderwayNoOrderDataLayout.setVisibility(View.GONE);
                                mUnderwayNewOrder.setVisibility(View.GONE);
                                orderLists = data.getList();
                                if (orderLists != null && orderLists.size() > 0) {
                                    mAdapter.setOrderList(orderLists);
                                    mAdapter.setOrderType(orderType);
                                    mUnderwayRecyclerViw.setAdapter(mAdapter);
                                }
                                //未按编号查询时更新 tab 上的数量
                                EventUnderwayOrderCount eventCount = new EventUnderwayOrderCount();
                                eventCount.setCount(data.getCount());
                                // A search filtered by code leaves the tab count alone; the sticky
                                // post lets a subscriber that registers later still receive the
                                // latest count.
                                if (TextUtils.isEmpty(searchAtmCode)) {
                                    EventBus.getDefault().postSticky(eventCount);
                                }
                            } else {
                                //未按编号查询时更新 tab 上的数量
                                EventUnderwayOrderCount eventCount = new EventUnderwayOrderCount();
                                // The zero count is posted as well, so with no filter the tab
                                // receives 0.
                                eventCount.setCount(data.getCount());
                                if (TextUtils.isEmpty(searchAtmCode)) {
                                    EventBus.getDefault().postSticky(eventCount);
                                }

                                mUnderwayRecyclerViw.setVisibility(View.GONE);
                                mUnderwayNoOrderDataLayout.setVisibility(View.VISIBLE);
                                mUnderwayNewOrder.setVisibility(View.GONE);
                                mNoOrderDataWarrantyBtn.setVisibility(View.GONE);
                                mNoOrderDataTv.setText("哎~，没有查到！");
                            }
                        }
                        // Reached for any response code, so the spinner stops whether or not the
                        // views changed.
                        mUnderwayRefreshLayout.finishRefresh();
                        mUnderwayRefreshLayout.resetNoMoreData();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the spinner stops; the previous list or empty state
                        // stays on screen.
                        Logger.d("获取当前进行中的列表失败 :" + response.getException().getMessage());
                        mUnderwayRefreshLayout.finishRefresh();
                    }
                });

    }

    /**
     * Returns a fragment with no search code; calling setSearchAtmCode before it loads makes the
     * loads filter by that code.
     */
    public static SearchUnderwayOrderFragment newInstance() {
        return new SearchUnderwayOrderFragment();
    }

    //列表点击进入订单详情
    @Override
    public void onItemListener(int position) {
        // The adapter's position is looked up in orderLists, the list that the last non-empty load
        // gave to the adapter.
        OrderList orderList = orderLists.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        //订单id
        bundle.putInt("orderId", orderList.getId());
        // orderType is always sent as 0, the same value the orderType field holds.
        bundle.putInt("orderType", 0);
        String orderCategory = orderList.getOrderCategory();
        // repairOrderStatusKey is added only for a non-empty category, so the detail screen may
        // get no such key.
        if (!TextUtils.isEmpty(orderCategory)) {
            bundle.putString("repairOrderStatusKey", orderCategory);
        }
        bundle.putString("orderTypeKey", orderList.getOrderType());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Does not reload by itself; the next refresh, onResume or pull-down uses the new value.
     */
    public void setSearchAtmCode(String searchAtmCode) {
        this.searchAtmCode = searchAtmCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onEngineerCallPhoneListener(String phone) {
        // Passes the phone string from the adapter to the inherited call method.
        call(phone);
    }
}

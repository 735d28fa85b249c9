/*
 * Shows the user's in-progress orders in a pull-to-refresh list that is reloaded from the server.
 * initView wires the RecyclerView to an OrderAdapter and starts a refresh, and every reload goes
 * through refresh() into loadOrderListData(). EventBus events about cancelled, transferred,
 * checked or rescheduled orders trigger the same reload; the subscription lives from onStart until
 * onDestroy. Each successful load replaces the adapter's list, switches between the list and the
 * empty-state views, and posts a sticky EventUnderwayOrderCount with the server's count. Tapping
 * an item opens OrderDetailActivity for the matching entry of orderLists.
 */
package com.jalvetra.bank.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.OrderList;
import com.jalvetra.bank.bean.OrderListBean;
import com.jalvetra.bank.event.EventCancelOrSelfRepairOrder;
import com.jalvetra.bank.event.EventChangeAppointment;
import com.jalvetra.bank.event.EventNewOrder;
import com.jalvetra.bank.event.EventStartCheck;
import com.jalvetra.bank.event.EventUnderwayOrderCount;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.jalvetra.bank.util.GsonUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the adapter's item-click and call-phone listener; both are registered on the adapter at
 * the end of initView.
 */
public class UnderwayOrderActivity extends BaseActivity implements OrderAdapter.onItemClickListener, OnEngineerCallPhoneClickListener {

    @BindView(R.id.underway_recycler_viw)
    RecyclerView mUnderwayRecyclerViw;
    @BindView(R.id.underway_refresh_layout)
    SmartRefreshLayout mUnderwayRefreshLayout;
    @BindView(R.id.underway_no_order_data_layout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.fragment_underway_no_order_data_tv)
    TextView mNoDataTv;

    private LinearLayoutManager manager;
    private OrderAdapter mAdapter;
    /**
     * Set to 0 in initData and handed to the adapter on every load with results.
     */
    private int orderType;
    /**
     * The list last given to the adapter; onItemListener indexes it by adapter position, so both
     * must refer to the same list. It stays null until a load returns a count above zero.
     */
    private List<OrderList> orderLists;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_underway_order;
    }

    @Override
    protected void initData() {
        orderType = 0;

    }

    @Override
    protected void initView() {
        setToolBarColor();
        isSlidrBackActivity();
        showLeftBackBg();
        setCenterTitle("进行中的订单");
        manager = new LinearLayoutManager(this);
        mUnderwayRecyclerViw.setLayoutManager(manager);
        mAdapter = new OrderAdapter(this);
        mUnderwayRecyclerViw.setAdapter(mAdapter);
        // Starts a refresh when the screen opens; the load itself is done by the OnRefreshListener
        // set below.
        mUnderwayRefreshLayout.autoRefresh();
        mUnderwayRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Posting to the layout's queue runs the reload after the current refresh callback
                // has returned rather than inside it.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCallPhoneClickListener(this);

    }

    /**
     * Single entry point for reloads, used by pull-to-refresh and by every event handler below.
     */
    public void refresh(){
        loadOrderListData();
    }

    /**
     * All handlers run on the main thread, since refresh() ends up touching views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelOrSelfRepairOrderCallBack(EventCancelOrSelfRepairOrder event) {
        if (event.isSuccess()){
            Logger.d("刷新界面");
            refresh();
        }
    }

    /**
     * Sticky, so an EventNewOrder posted before this activity registered is delivered as soon as
     * it registers in onStart, which causes an extra reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN,sticky = true)
    public void onTransferMaintainerCallBack(EventNewOrder event){
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInternalStartCheckCallBack(EventStartCheck event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAppointmentCallback(EventChangeAppointment event){
        if (event.isSuccess()){
            refresh();
        }
    }


    /**
     * onStart runs each time the activity comes back to the foreground; the isRegistered guard is
     * needed because EventBus throws when the same subscriber is registered twice. Unregistering
     * only in onDestroy keeps events arriving while the activity is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
        // Cancels any order-list request still in flight, since each is tagged with this activity,
        // so its callback cannot touch views after destruction.
        OkGo.getInstance().cancelTag(this);
    }

    private void loadOrderListData(){
        String url = "https://203.0.113.10:8002/api/pd/order/getConductOrderList";
        // Asks for page 1 with a page size of 10000 so that all in-progress orders arrive in one
        // response; the access token is read from the "_preferences" store under "locationToken".
        OkGo.<String>get(url)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("pageNo", 1)
                .params("pageSize", 10000)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String s = response.body();
                        Logger.d("获取当前进行中的列表json "+" :"+s);
                        OrderListBean bean = GsonUtil.GsonToBean(s,OrderListBean.class);
                        // Only code "000000" updates the screen; any other code leaves the list
                        // and views as they were.
                        if (bean.getCode().equals("000000")) {
                            OrderListBean.OrderData data = bean.getData();
                            int totalOrderCount = data.getCount();
                            // Example: a count of 3 shows the list and posts a count of 3; a count
                            // of 0 hides the list, shows the empty-state text and posts 0. The
                            // count event is sticky, so a subscriber that registers later still
                            // gets the latest value.
                            if (totalOrderCount > 0) {
                                orderLists = data.getList();
                                mAdapter.setOrderList(orderLists);
                                mAdapter.setOrderType(orderType);
                                mAdapter.notifyDataSetChanged();
                                EventUnderwayOrderCount event = new EventUnderwayOrderCount();
                                event.setCount(data.getCount());
                                EventBus.getDefault().postSticky(event);
                                mUnderwayRecyclerViw.setVisibility(View.VISIBLE);
                                mNoDataLayout.setVisibility(View.GONE);
                                mNoDataTv.setVisibility(View.GONE);
                            }else{
                                EventUnderwayOrderCount event = new EventUnderwayOrderCount();
                                event.setCount(data.getCount());
                                EventBus.getDefault().postSticky(event);
                                mUnderwayRecyclerViw.setVisibility(View.GONE);
                                mNoDataLayout.setVisibility(View.VISIBLE);
                                mNoDataTv.setVisibility(View.VISIBLE);
                                mNoDataTv.setText("没有进行中的订单");
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Failures are only logged; the screen keeps whatever it showed before.
                        Logger.d("获取当前进行中的列表失败 :"+response.getException().getMessage());
                    }
                });
        // Runs right after the request is queued, not in the callback, so the refresh indicator
        // closes without waiting for the response.
        mUnderwayRefreshLayout.finishRefresh();
        mUnderwayRefreshLayout.resetNoMoreData();
    }

    @OnClick({R.id.tool_bar_left_Layout})
    public void onLeftBack(){
        finish();
    }

    /**
     * Sends the order id and orderType 0 to the detail screen; repairOrderStatusKey is added only
     * when the order has a non-empty category, while orderTypeKey is always put.
     */
    @Override
    public void onItemListener(int position) {
        OrderList orderList = orderLists.get(position);
        Intent intent = new Intent(this, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId",orderList.getId());
        bundle.putInt("orderType",0);
        String orderCategory = orderList.getOrderCategory();
        if (!TextUtils.isEmpty(orderCategory)){
            bundle.putString("repairOrderStatusKey",orderCategory);
        }
        bundle.putString("orderTypeKey",orderList.getOrderType());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onEngineerCallPhoneListener(String phone) {
        // Hands the number to the inherited call().
        call(phone);
    }

}

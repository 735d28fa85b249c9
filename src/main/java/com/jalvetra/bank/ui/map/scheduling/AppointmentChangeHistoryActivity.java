/*
 * Shows the change history of one appointment's time, identified by an order id passed in the
 * starting intent. initData reads that id, and initView sets up the list and starts an automatic
 * pull-to-refresh. Each refresh calls refresh, which runs requestChangeHistory: one GET that sends
 * the id and a saved access token. On success it parses the JSON. It then either fills the adapter
 * and shows the list, or shows the empty-state layout. Both callbacks end the refresh animation. A
 * phone-call click inside a row comes back through onCallPhoneListener.
 */
package com.jalvetra.bank.ui.map.scheduling;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.jalvetra.bank.adapter.AppointmentChangeHistoryAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.AppointmentChangeHistoryBean;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

/**
 * Screen class that receives click callbacks from its own adapter; each view field below is filled
 * by the binding class before initView runs.
 */
@SuppressLint("Registered")
public class AppointmentChangeHistoryActivity extends BaseActivity implements AppointmentChangeHistoryAdapter.OnCallPhoneClickListener {

    @BindView(R.id.change_history_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.change_history_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    /**
     * Id of the order whose history is listed; it is set once in initData and sent as the "id"
     * query parameter on every request.
     */
    private int orderId;

    private AppointmentChangeHistoryAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_appointment_change_history;
    }

    @Override
    protected void initView() {
        isSlidrBackActivity();
        // White status bar; the setSystemStatus flags that follow set how the system bar content
        // is drawn on that light background.
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        StatusUtil.setSystemStatus(this, true, true);

        showLeftBackBg();
        setCenterTitle("预约时间修改历史");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is created empty; rows only appear after a successful request hands it a
        // list.
        mAdapter = new AppointmentChangeHistoryAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Registers this activity so that a phone tap in any row reaches onCallPhoneListener.
        mAdapter.setOnCallPhoneClickListener(this);

        // Starts the refresh animation right away, so history loads as soon as the screen opens
        // without a manual pull.
        mRefreshLayout.autoRefresh();   //自动刷新
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Posting defers the request to the layout's message queue, so the network call
                // starts after the refresh callback has returned.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });
    }

    private void refresh() {
        requestChangeHistory();
    }

    @Override
    protected void initData() {
        // Falls back to 0 when the caller put no "orderId" extra; the request then still runs with
        // id=0.
        orderId = getIntent().getIntExtra("orderId", 0);   //获取前界面传来orderId
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * 获取预约时间修改历史
     */
    private void requestChangeHistory() {
        String mAppointChangeHistoryUrl = "https://203.0.113.10:8002/api/business/map/order/queryOrderModifyDateDateLogsByOrderId";
        // Tagging the request with the activity groups it under this screen in OkGo; the header
        // reads the token saved under "locationToken" in the "_preferences" store.
        OkGo.<String>get(mAppointChangeHistoryUrl)
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取预约时间修改历史json : " + json);
                        // The body is turned into the bean with Gson, and its code field decides
                        // whether the data is used.
                        AppointmentChangeHistoryBean bean = GsonUtil.GsonToBean(json, AppointmentChangeHistoryBean.class);
                        String code = bean.getCode();
                        // Only a response whose code matches the expected success value changes
                        // the list; any other code leaves the current rows and visibility as they
                        // were.
                        if (code.equals("000000")) {
                            List<AppointmentChangeHistoryBean.AppointmentChangeHistoryData> data = bean.getData();
                            // Both null data and an empty list count as "no history": for example,
                            // zero entries hides the RecyclerView and shows the no-data text
                            // instead.
                            if (data != null && data.size() > 0) {
                                mAdapter.setChangeHistoryList(data);
                                mAdapter.notifyDataSetChanged();
                                mRecyclerView.setVisibility(View.VISIBLE);
                                mNoDataLayout.setVisibility(View.GONE);
                            } else {
                                mRecyclerView.setVisibility(View.GONE);
                                mNoDataLayout.setVisibility(View.VISIBLE);
                                mNoDataTv.setText("暂无数据");
                            }
                        }
                        // Runs for every parsed response, successful code or not, so the refresh
                        // header never stays spinning.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.resetNoMoreData();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP failure only logs and stops the spinner; previously
                        // shown rows stay on screen.
                        Logger.d("获取预约时间修改历史失败 ： " + response.getException().getMessage());
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Back button in the toolbar closes the screen.
     */
    @OnClick(R.id.tool_bar_left_Layout)
    public void onLeftBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCallPhoneListener(String phone) {
        call(phone);
    }
}

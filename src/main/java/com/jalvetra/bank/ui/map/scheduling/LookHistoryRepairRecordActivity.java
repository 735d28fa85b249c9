/*
 * Shows an ATM's repair history as a paged list with pull-to-refresh and load-more. A pull resets
 * to page 1 and a new empty buffer. Load-more moves pageNum forward. Both then call
 * requestHistoryRepairRecordData with the current page. Each successful page is appended to
 * mLocalRepairRecordList, and the adapter is handed that buffer. A failed load-more moves pageNum
 * back so the same page can be tried again. Phone taps in a row reach onCallPhoneListener.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.LookHistoryRepairAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.HistoryRepairRecordBean;
import com.jalvetra.bank.bean.HistoryRepairRecordList;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 查看维修历史界面
 */
@SuppressLint("Registered")
public class LookHistoryRepairRecordActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, LookHistoryRepairAdapter.OnCallPhoneClickListener {

    @BindView(R.id.history_repair_record_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.look_history_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTV;

    private LookHistoryRepairAdapter mAdapter;
    private int atmId;
    /**
     * Ten records per page; together with pageNum this picks the slice the server returns.
     */
    private int pageSize = 10;
    /**
     * 1-based page index, kept between calls; refresh sets it to 1 and each load-more adds 1
     * before the request.
     */
    private int pageNum = 1;

    /**
     * Holds every record loaded since the last refresh; refresh replaces it with a new empty list
     * rather than clearing it.
     */
    private List<HistoryRepairRecordList> mLocalRepairRecordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_history_repair_record;
    }

    @Override
    protected void initView() {
        isSlidrBackActivity();
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));

        setCenterTitle("维修历史");
        showLeftBackBg();
        // Fixed size tells the RecyclerView that content changes do not alter its own dimensions.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new LookHistoryRepairAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnCallPhoneClickListener(this);

        // The automatic refresh gives the first page on open; the two listeners below route pulls
        // and load-more to this class.
        mRefreshLayout.autoRefresh();  //自动刷新
        mRefreshLayout.setOnRefreshListener(this); //设置下拉刷新
        mRefreshLayout.setOnLoadMoreListener(this);//设置上拉加载
    }

    @Override
    protected void initData() {
        // The ATM id comes from the intent extra named "orderId" and falls back to 0 when that
        // extra is absent.
        atmId = getIntent().getIntExtra("orderId", 0);
        Logger.d("获取到的atmId 为 ： " + atmId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tool_bar_left_Layout)
    public void onLeftBack() {
        finish();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().post(new Runnable() {
            @Override
            public void run() {
                // Runs posted, after the callback returns; e.g. with pages 1 and 2 shown, pageNum
                // becomes 3 and page 3 is requested.
                pageNum++;
                refresh();
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshLayout.getLayout().post(new Runnable() {
            @Override
            public void run() {
                // A new buffer plus pageNum 1 makes the next success replace the list instead of
                // appending to the old rows.
                mLocalRepairRecordList = new ArrayList<>();
                pageNum = 1;
                refresh();
            }
        });
    }

    private void refresh() {
        requestHistoryRepairRecordData();
    }

    /**
     * 获取维修历史列表数据
     */
    private void requestHistoryRepairRecordData() {
        String historyRepairRecordUrl = "https://203.0.113.10:8002/api/business/map/order/atmRepairRecord";
        // Sends the ATM id, the current page and the page size, with the saved access token as a
        // header.
        OkGo.<String>get(historyRepairRecordUrl)
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("atmId", atmId)
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取历史维修记录json : " + json);
                        HistoryRepairRecordBean bean = GsonUtil.GsonToBean(json, HistoryRepairRecordBean.class);
                        String code = bean.getCode();
                        if (code.equals("000000")) {
                            HistoryRepairRecordBean.HistoryRepairRecordData data = bean.getData();
                            loadHistoryRepairRecordData(data);
                        }
                        // Both finish calls run after every parsed response, so whichever
                        // animation started the request is stopped.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                        mRefreshLayout.resetNoMoreData();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取历史维修记录失败 ： " + response.getException().getMessage());
                        // A failed load-more is undone: if page 3 fails, pageNum drops back to 2
                        // and the next load-more asks for 3 again. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * 绑定数据
     */
    private void loadHistoryRepairRecordData(HistoryRepairRecordBean.HistoryRepairRecordData data) {
        List<HistoryRepairRecordList> list = data.getList();
        if (list != null && list.size() > 0) {
            // Records are appended, so after two pages of 10 the adapter holds 20 rows in request
            // order.
            mLocalRepairRecordList.addAll(list);
            mAdapter.setRepairRecordList(mLocalRepairRecordList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            // An empty page after earlier pages marks the end of paging; an empty first page shows
            // the no-data text instead.
            if (mLocalRepairRecordList != null && mLocalRepairRecordList.size() > 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                mRecyclerView.setVisibility(View.GONE);
                mNoDataLayout.setVisibility(View.VISIBLE);
                mNoDataTV.setText("暂无历史维修记录");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the tapped number to the inherited call helper.
     */
    @Override
    public void onCallPhoneListener(String phone) {
        call(phone);
    }
}

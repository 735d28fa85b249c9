/*
 * Paged list of completed clearing bills, fetched with billStatus 1, an atmCode filter, a page
 * number and a page size. Pull-to-refresh resets to page 1 and load-more advances the page; both
 * go through refresh(), whose reply is merged into mLocalQFDoneList and handed to the adapter.
 * Becoming visible triggers an automatic refresh. The host can set the search text and search flag
 * before calling autoRefresh. pageNum, isLoadMore and isSearch are read when each reply arrives,
 * not when the request is sent.
 */
package com.jalvetra.bank.ui.qf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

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
import com.jalvetra.bank.adapter.QFDoneAdapter;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.QFUndoneBean;
import com.jalvetra.bank.bean.QFUndoneList;
import com.jalvetra.bank.util.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 清分已完成列表，与未完成列表同一接口，billStatus 为 1
 */
public class QFDoneFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.qf_done_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.qf_done_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTV;

    private QFDoneAdapter mAdapter;

    /**
     * Set by load-more; loadDoneData reads it to decide whether a search reply replaces or extends
     * the rows.
     */
    private boolean isLoadMore;
    /**
     * One-based page sent as pageNo; a failed request on a later page lowers it by one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String searchContent = "";
    private boolean isSearch;

    /**
     * Rows collected across pages; replaced by a new empty list whenever a page-1 reply succeeds.
     */
    private List<QFUndoneList> mLocalQFDoneList = new ArrayList<>();

    public static QFDoneFragment newInstance() {

        return new QFDoneFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qf_done_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Load-more is not offered while the list does not fill the screen.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new QFDoneAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Posting to the layout runs the page change and the request after the current callback
        // returns.
        refreshLayout.getLayout().post(new Runnable() {
            @Override
            public void run() {
                isLoadMore = true;
                // Example: with pages 1 and 2 loaded, pageNum becomes 3, and only page 3 is
                // requested and appended.
                pageNum++;
                refresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().post(new Runnable() {
            @Override
            public void run() {
                // A refresh always restarts at page 1, which makes its reply replace the collected
                // rows.
                pageNum = 1;
                refresh();
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // autoRefresh ends in onRefresh, so each time the tab becomes visible, page 1 is
            // reloaded.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void fetchData() {

    }

    public void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("billStatus", String.valueOf(1));
        params.put("atmCode", searchContent);
        params.put("pageNo", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        Logger.d("清分已完成数据列表参数为 ： " + params);
        OkGo.<String>get("https://203.0.113.1:8002/api/pd/clearBill/queryJdClearBillsPageLimit")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultJson = response.body();
                        Logger.d("获取清分已完成列表数据json : " + resultJson);
                        // Parse and load errors are caught, so the indicators below are still
                        // closed when a reply is malformed.
                        try {
                            QFUndoneBean qfDoneBean = GsonUtil.GsonToBean(resultJson, QFUndoneBean.class);
                            if (qfDoneBean.getCode().equals("000000")) {
                                if (pageNum == 1) {
                                    mLocalQFDoneList = new ArrayList<>();
                                }
                                loadDoneData(qfDoneBean.getData());
                            } else {
                                showToast(qfDoneBean.getMsg());
                            }
                        } catch (Exception e) {
                            Logger.d("捕获异常 ： " + e.getMessage());
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.resetNoMoreData();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取账务已完成列表数据失败 ： " + response.getException().getMessage());
                        // Undoing the increment makes the next load-more ask for the same page.
                        // Example: a failed page 3 sets pageNum back to 2, and the next load-more
                        // requests page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    private void loadDoneData(QFUndoneBean.QFUndoneData data) {
        List<QFUndoneList> list = data.getList();
        // A null list and an empty list are handled the same way.
        if (list != null && list.size() > 0) {
            // For a search that came from refresh rather than load-more, the old rows are dropped
            // before the new ones are added.
            if (isSearch && !isLoadMore) {
                mLocalQFDoneList.clear();
            }
            mLocalQFDoneList.addAll(list);
            mAdapter.setDoneList(mLocalQFDoneList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            // An empty page after rows were already shown calls finishLoadMoreWithNoMoreData and
            // keeps the list visible.
            if (mLocalQFDoneList.size() > 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // The empty-state view appears only when nothing has been loaded at all.
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mNoDataTV.setText("暂无已完成数据");
        }
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * The null check covers calls made before the views are bound.
     */
    public void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }
}

/*
 * Dispatch-task list page. initView wires up the adapter and a refresh layout with load-more
 * turned off, then starts a refresh. Each refresh posts requestTaskList, which fetches up to 1000
 * tasks in one page for the current type and search text. loadTaskList then shows the returned
 * list or an empty-state view. The loaded list is kept so that an item click can map a position to
 * an order id and open OrderDetailActivity. setType and setSearch only store values; refreshList
 * is what applies them.
 */
package com.jalvetra.bank.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.TaskListAdapter;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.MapSchedulingOrderData;
import com.jalvetra.bank.bean.TaskListBean;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.jalvetra.bank.util.GsonUtil;

import java.util.List;

/**
 * 调度任务列表：type 0 未派工，1 已派工；点击任务查看订单详情
 */
public class TaskFragment extends BaseFragment implements TaskListAdapter.OnItemClickListener, OnEngineerCallPhoneClickListener {

    @BindView(R.id.task_fragment_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.task_fragment_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    private TaskListAdapter mAdapter;
    private List<MapSchedulingOrderData> taskList;
    private int type;
    /**
     * type and search are read when the request is built, so a change takes effect only on the
     * next refresh.
     */
    private String search;

    public void setType(int type) {
        this.type = type;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    /**
     * 按当前类型和查询条件重新加载
     */
    public void refreshList() {
        // mRefreshLayout is null until the views are bound, so a call made before that does
        // nothing and is not queued.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TaskListAdapter(getActivity());
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCallPhoneClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Load-more is off because the whole list comes back from one request with pageSize 1000.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request is posted to the layout's message queue, so it starts after the
                // refresh callback has returned rather than inside it.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        requestTaskList();
                    }
                });
            }
        });
        // autoRefresh fires the listener above, so the first load takes the same path as a
        // pull-down refresh.
        mRefreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
    }

    @Override
    public void fetchData() {
    }

    /**
     * 获取任务列表
     */
    private void requestTaskList() {
        String taskListUrl = "https://203.0.113.10:8002/api/business/map/order/getDispatchTaskList";
        // tag(this) labels the request with this fragment, which OkGo can use to cancel requests
        // by tag. The access-token header comes from the "locationToken" entry of the
        // "_preferences" store, so the request carries whatever token was saved last.
        OkGo.<String>get(taskListUrl)
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("type", type)
                .params("name", search)
                .params("pageNo", 1)
                .params("pageSize", 1000)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取任务列表json : " + json);
                        TaskListBean bean = GsonUtil.GsonToBean(json, TaskListBean.class);
                        // Only the code "000000" counts as success. Any other code shows the
                        // response's msg as a toast and leaves the displayed list unchanged.
                        if (bean.getCode().equals("000000")) {
                            loadTaskList(bean.getData().getList());
                        } else {
                            showToast(bean.getMsg());
                        }
                        // finishRefresh runs on both the success and error paths, so the refresh
                        // indicator stops either way.
                        mRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取任务列表失败 ： " + response.getException().getMessage());
                        mRefreshLayout.finishRefresh();
                    }
                });
    }

    private void loadTaskList(List<MapSchedulingOrderData> list) {
        // taskList is replaced first, so clicks index the same list the adapter was given. A null
        // or empty result hides the recycler view and shows the empty-state text instead.
        taskList = list;
        if (list != null && list.size() > 0) {
            // The adapter receives the type before the data, so its rows are rendered for the tab
            // that loaded them.
            mAdapter.setType(type);
            mAdapter.setTaskList(list);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mNoDataTv.setText("暂无任务");
        }
    }

    @Override
    public void onItemListener(int position) {
        // 未派工的任务以 orderType 2、已派工的以 3 打开订单详情（预约时间一栏可查看修改历史）
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        // position indexes taskList, the list last loaded, which matches the rows the adapter
        // shows.
        bundle.putInt("orderId", taskList.get(position).getId());
        // For example, type 1, or any other non-zero type, gives orderType 3; only type 0 gives 2.
        bundle.putInt("orderType", type == 0 ? 2 : 3);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onEngineerCallPhoneListener(String phone) {
        call(phone);
    }
}

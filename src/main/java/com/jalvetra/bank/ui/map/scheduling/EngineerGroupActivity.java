/*
 * Lists engineer groups, with a toolbar search box that filters them by name. Every load goes
 * through refresh into requestEngineerGroupData. That method reads the current search text and
 * asks for a single page of up to 1000 entries. loadEngineerGroupData then fills the adapter or
 * shows an empty state. A load starts in four ways: the automatic refresh on open, a pull-down,
 * the keyboard search action, or the search box being cleared. Load-more is turned off, so the
 * list is always one full result set that is replaced on each response.
 */
package com.jalvetra.bank.ui.map.scheduling;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.EngineerGroupAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.EngineerGroupBean;
import com.jalvetra.bank.bean.EngineerGroupList;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

/**
 * @desc 分组调度 -- 分组搜索界面
 */
@SuppressLint("Registered")
public class EngineerGroupActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Typed as the RefreshLayout interface, so the binding class must cast the found view to that
     * type.
     */
    @BindView(R.id.engineer_group_refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.engineer_group_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.tool_bar_search_edt)
    EditText mSearchEdt;

    private EngineerGroupAdapter mAdapter;
    /**
     * Latest search text. The request method overwrites it from the edit box before sending, so
     * the box is what the server sees.
     */
    private String mSearchName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_engineer;
    }

    @Override
    protected void initView() {
        // Keeps the keyboard closed on entry, even though the search field is part of the toolbar.
        KeyboardUtils.hideSoftInput(this);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        StatusUtil.setSystemStatus(this, true, true);
        isSlidrBackActivity();
        showSearchEdt();
        showLeftBackBg();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new EngineerGroupAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Triggers the first load without user input; the posted refresh runs the request after
        // the callback returns.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                });
            }
        });

        // Only pull-down refresh is enabled; since each request asks for page 1 with a size of
        // 1000, there is no second page to load.
        mRefreshLayout.setEnableLoadMore(false);    //禁止上拉加载，只有刷新

        // The editor action starts a search, and the text watcher reloads the full list when the
        // box is emptied.
        mSearchEdt.setOnEditorActionListener(this);
        mSearchEdt.addTextChangedListener(new MyTextChangedListener());

    }

    private void refresh() {
        requestEngineerGroupData();
    }

    @Override
    protected void initData() {

    }

    /**
     * 获取分组列表数据
     */
    private void requestEngineerGroupData() {
        // An empty box sends an empty name, which the request makes without any filter of its own.
        mSearchName = mSearchEdt.getText().toString();
        String engineerGroupUrl = "https://203.0.113.10:8002/api/business/map/order/engineerGoToWorkList";
        OkGo.<String>get(engineerGroupUrl)
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("name", mSearchName)
                .params("pageNo", "1")
                .params("pageSize", "1000")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("获取分组工程师列表json : " + json);
                        EngineerGroupBean bean = GsonUtil.GsonToBean(json, EngineerGroupBean.class);
                        String code = bean.getCode();
                        // The list changes only when the response code matches the expected
                        // success value; otherwise the old list stays.
                        if (code.equals("000000")) {
                            EngineerGroupBean.EngineerGroupData data = bean.getData();
                            loadEngineerGroupData(data);
                        }
                        // Runs for every parsed response, whatever its code, to stop both the pull
                        // spinner and any search loading dialog.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.resetNoMoreData();
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取分组工程师列表失败 ： " + response.getException().getMessage());
                        mRefreshLayout.finishRefresh();
                        // On failure the spinner and the loading dialog are still closed, so the
                        // screen does not stay blocked.
                        dismissLoading();
                    }
                });
    }

    /**
     * 绑定数据
     */
    private void loadEngineerGroupData(EngineerGroupBean.EngineerGroupData data) {
        // A null or empty list switches to the empty-state layout; with, say, 3 groups the adapter
        // gets all 3 and the list is shown.
        List<EngineerGroupList> list = data.getList();
        if (list != null && list.size() > 0) {
            mAdapter.setEngineerGroupList(list);
            mAdapter.notifyDataChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mNoDataTv.setText("哎~没有数据！！");
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search key is handled; returning true consumes it, and other actions
        // fall through to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            refresh();
            // The request is already queued when the loading dialog appears; both callbacks
            // dismiss it.
            showLoading("正在搜索...");  //显示加载中动画
            KeyboardUtils.hideSoftInput(this);
            return true;
        }
        return false;
    }

    /**
     * Watches the search box so that clearing it restores the unfiltered list without pressing
     * search.
     */
    class MyTextChangedListener implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mSearchName = s.toString();
            // Typing alone never searches; only when the text becomes empty, e.g. deleting the
            // last character, does a reload start and the keyboard close.
            if (TextUtils.isEmpty(mSearchName)) {
                refresh();
                KeyboardUtils.hideSoftInput(mSearchEdt);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Toolbar back button closes the screen.
     */
    @OnClick(R.id.tool_bar_left_Layout)
    public void onLeftBack() {
        finish();
    }
}

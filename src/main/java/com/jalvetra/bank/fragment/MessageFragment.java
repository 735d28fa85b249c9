/*
 * Shows the user's messages in a paged list with pull-to-refresh and load-more, fetched as JSON
 * over HTTP with an access-token header read from the "_preferences" store. Refresh and load-more
 * gestures adjust pageNum and call refresh. A page-1 response starts a fresh mMessageList and any
 * later page appends to it in loadMessageListData, which also switches between the list and the
 * empty view and ends the refresh animations. Tapping an item opens its detail screen, then posts
 * a read-status change for it. After list changes the adapter's countOfUnReadItem result goes to
 * the host activity, when the host implements TabActivityInter.
 */
package com.jalvetra.bank.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalvetra.bank.adapter.MessageAdapter;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.MessageBean;
import com.jalvetra.bank.bean.MessageList;
import com.jalvetra.bank.gh.R;
import com.jalvetra.bank.listener.TabActivityInter;
import com.jalvetra.bank.ui.message.MessageDetailActivity;
import com.jalvetra.bank.util.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment implements MessageAdapter.OnItemClickListener {

    /**
     * Set by newInstance to the most recently created fragment.
     */
    private static MessageFragment mInstance;

    /**
     * Host activity captured in onAttach. It stays null when the host does not implement the
     * interface, and every count report is then skipped.
     */
    private TabActivityInter tabActivityInter;

    private LinearLayoutManager layoutManager;

    private MessageAdapter mAdapter;

    @BindView(R.id.tool_bar_center_layout)
    LinearLayout mCenterLayout;
    @BindView(R.id.tool_bar_center_title)
    TextView     mCenterTitle;
    @BindView(com.jalvetra.bank.R.id.message_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(com.jalvetra.bank.R.id.message_recycler_view)
    RecyclerView       mRecyclerView;
    @BindView(com.jalvetra.bank.R.id.no_message_data_layout)
    LinearLayout       mNoDataLayout;

    /**
     * Paging state sent as pageNo and pageSize. pageNum is 1-based, reset to 1 by pull-to-refresh
     * and raised by one for each load-more.
     */
    private int pageSize = 10;
    private int pageNum = 1;

    /**
     * messageList holds only the latest page from the server. mMessageList accumulates every page
     * shown, and item clicks index into it.
     */
    private List<MessageList> messageList;
    private List<MessageList> mMessageList = new ArrayList<>();
    private int localPosition;

    @Override
    protected int getLayoutId() {
        return com.jalvetra.bank.R.layout.fragment_message;
    }

    @Override
    protected void initView() {
        mCenterLayout.setVisibility(View.VISIBLE);
        mCenterTitle.setText("消息");

        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new MessageAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Starts the refresh animation from code so the first page loads when the view is built.
        // With load-more disabled for content shorter than the screen, a single short page does
        // not also trigger page 2.
        mRefreshLayout.autoRefresh();
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The page reset and request are posted onto the layout's message queue rather
                // than run inside the listener callback.
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        refresh();
                    }
                });
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        // Advance to the next page before requesting. onError undoes this so a
                        // failed load-more retries the same page.
                        pageNum++;
                        refresh();
                    }
                });
            }
        });

        mAdapter.setOnItemClickListener(this);
    }

    public void refresh(){
        requestMessageListData();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void requestMessageListData() {
        OkGo.<String>get("https://203.0.113.10:8002/api/business/sms/getByReceiveUserId")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("pageNo", pageNum)
                .params("pageSize", pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // 获取消息列表的json
                        String json = response.body();
                        Logger.d("获取消息列表的json : " + json);
                        MessageBean messageBean = GsonUtil.GsonToBean(json, MessageBean.class);
                        Logger.d("获取消息列表数据 ： " + messageBean.toString());
                        // Only the code "000000" counts as success. Any other code ends both
                        // animations and clears the no-more-data state without touching the list.
                        if (messageBean.getCode().equals("000000")) {
                            // A page-1 response starts a new list, so pull-to-refresh replaces the
                            // previous contents instead of appending to them.
                            if (pageNum == 1) {
                                mMessageList = new ArrayList<>();
                            }
                            MessageBean.MessageData messageData = messageBean.getData();
                            loadMessageListData(messageData);
                        } else {
                            Logger.d(messageBean.getMsg());
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.resetNoMoreData();
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取消息列表失败 ： " + response.getException().getMessage());
                        // Roll back the load-more increment. For example, a failed request for
                        // page 3 sets pageNum back to 2, so the next load-more asks for 3 again;
                        // page 1 is never lowered to 0.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * A non-empty page is appended to mMessageList, handed to the adapter, and the animations are
     * ended. An empty page either marks the end of data or shows the empty view.
     */
    private void loadMessageListData(MessageBean.MessageData messageData) {
        messageList = messageData.getList();
        if (messageList != null && messageList.size() > 0) {
            mMessageList.addAll(messageList);
            mAdapter.setMessageList(mMessageList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
            // 更新消息的条目数量
            if (tabActivityInter != null) {
                tabActivityInter.countOfUnReadItem(mAdapter.countOfUnReadItem());
            }
        } else {
            // Reached only on a later page, because a page-1 success has just replaced
            // mMessageList with an empty list. Returning here skips resetNoMoreData, which would
            // clear the end-of-data state just set.
            if (mMessageList != null && mMessageList.size() > 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // Page 1 came back empty, so the list is hidden and the placeholder layout shown.
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            // 更新消息的条目数量
            if (tabActivityInter != null) {
                tabActivityInter.countOfUnReadItem(mAdapter.countOfUnReadItem());
            }
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof TabActivityInter) {
            tabActivityInter = (TabActivityInter) context;
        }
    }

    public static MessageFragment newInstance() {
        mInstance = new MessageFragment();
        return mInstance;
    }

    @Override
    public void onClickListener(int localPosition) {
        this.localPosition = localPosition;
        MessageList message = mMessageList.get(localPosition);
        Intent messageDetail = new Intent(getActivity(), MessageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("message", message);
        messageDetail.putExtras(bundle);
        startActivity(messageDetail);

        changeReadStatus(localPosition);
    }

    /**
     * Posts the item's id. On the success code it sets readStatus to "1", but only when the
     * current value is non-empty, then re-reports the count and redraws the list. Failures are
     * only logged, and the item keeps its status.
     */
    private void changeReadStatus(int position) {
        OkGo.<String>post("https://203.0.113.10:8002/api/business/sms/setReadStatus")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("id", mMessageList.get(position).getId())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean baseBean = GsonUtil.GsonToBean(response.body(), BaseBean.class);
                        if (baseBean.getCode().equals("000000")) {
                            if (!TextUtils.isEmpty(mMessageList.get(position).getReadStatus())) {
                                mMessageList.get(position).setReadStatus("1");
                                mAdapter.setMessageList(mMessageList);
                            }
                            if (tabActivityInter != null) {
                                tabActivityInter.countOfUnReadItem(mAdapter.countOfUnReadItem());
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("消息状态变更失败 : " + response.getException().getMessage());
                    }
                });
    }

    @Override
    public void fetchData() {

    }

    /**
     * Lets other screens trigger the same pull-to-refresh path, which reloads from page 1.
     */
    public void autoRefresh(){
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}

/*
 * Shows a paged, pull-to-refresh list of bill rows requested with billStatus 0, and lets the user
 * act on single rows through server calls: saving an amount, submitting an audit remark, deleting,
 * or opening the row's coordinates on a map. The refresh layout's callbacks, the network callbacks
 * and the row handlers all share the paging state (pageNum, isLoadMore, isSearch, searchContent)
 * and the mLocalQFUndoneList rows. refresh() builds each request from that state, and
 * loadUndoneData merges the reply into the rows. Most row actions end by calling autoRefresh(),
 * which goes back through onRefresh and reloads from page 1.
 */
package com.jalvetra.bank.ui.qf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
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
import com.jalvetra.bank.adapter.QFUndoneAdapter;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.ChangeQFMoneyBean;
import com.jalvetra.bank.bean.QFUndoneBean;
import com.jalvetra.bank.bean.QFUndoneList;
import com.jalvetra.bank.dialog.CustomDialog;
import com.jalvetra.bank.dialog.CustomEditDialog;
import com.jalvetra.bank.ui.map.AddressMapActivity;
import com.jalvetra.bank.util.CashierInputFilter;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.SnackbarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fragment is its own refresh, load-more, click and long-click listener, so every list event
 * comes back into this one set of paging state.
 */
public class QFUndoneFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, QFUndoneAdapter.onItemClickListener, QFUndoneAdapter.OnItemLongClickListener {
    @BindView(R.id.qf_undone_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.qf_undone_refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.no_data_tv)
    TextView mNoDataTv;
    @BindView(R.id.no_data_layout)
    LinearLayout mNoDataLayout;

    /**
     * Created in initView. It draws mLocalQFUndoneList once loadUndoneData hands it that list.
     */
    private QFUndoneAdapter mAdapter;

    /**
     * Only onLoadMore assigns this, and always to true. loadUndoneData reads it to decide whether
     * a search reply replaces the rows or is appended to them.
     */
    private boolean isLoadMore;
    /**
     * 1-based page index sent as pageNo. onRefresh resets it to 1, onLoadMore advances it, and
     * onError steps it back so the failed page is requested again next time.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Sent as the atmCode parameter on every list request. Only setSearchContent changes it.
     */
    private String searchContent = "";
    private boolean isSearch;

    public static QFUndoneFragment newInstance() {

        return new QFUndoneFragment();
    }

    /**
     * Rows gathered across pages. A page-1 success replaces this with a new list, and later pages
     * append to it. The row handlers index into it by adapter position.
     */
    private List<QFUndoneList> mLocalQFUndoneList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_qf_undone_layout;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Load-more is not offered while the rows do not fill the screen, so a short first page
        // does not at once ask for page 2.
        mRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new QFUndoneAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLongClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page change and the request run in a Runnable posted to the layout's view queue, so
        // they execute on the main thread after this callback returns.
        refreshLayout.getLayout().post(new Runnable() {
            @Override
            public void run() {
                isLoadMore = true;
                // Example: with pages 1 and 2 shown, pageNum becomes 3. If that request fails,
                // onError sets it back to 2.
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
                // A pull-down always restarts at the first page, and the page-1 success path in
                // refresh() then starts a fresh row list.
                pageNum = 1;
                refresh();
            }
        });
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            // autoRefresh() plays the header animation and fires onRefresh, so the list reloads
            // from page 1 each time the fragment becomes visible.
            mRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void fetchData() {

    }

    /**
     * Requests page pageNum with the current search text, tagged with this fragment. Both
     * callbacks end by closing the refresh and load-more indicators, so neither stays running
     * after a reply or an error.
     */
    public void refresh() {
        Map<String, String> params = new HashMap<>();
        params.put("billStatus", String.valueOf(0));
        params.put("atmCode", searchContent);
        params.put("pageNo", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        Logger.d("清分未完成数据列表参数为 ： " + params);
        // The token is read from the "_preferences" store on each request, so a newly saved token
        // is used without recreating the fragment.
        OkGo.<String>get("https://203.0.113.1:8002/api/pd/clearBill/queryJdClearBillsPageLimit")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String resultJson = response.body();
                        Logger.d("获取清分未完成列表数据json : " + resultJson);
                        try {
                            QFUndoneBean qfUndoneBean = GsonUtil.GsonToBean(resultJson, QFUndoneBean.class);
                            // Any exception in this block, such as one from a null code, is caught
                            // below and only logged.
                            if (qfUndoneBean.getCode().equals("000000")) {
                                // Only the first page starts a new list, so a pull-down drops old
                                // rows while later pages append to the current ones.
                                if (pageNum == 1) {
                                    mLocalQFUndoneList = new ArrayList<>();
                                }
                                QFUndoneBean.QFUndoneData data = qfUndoneBean.getData();
                                loadUndoneData(data);
                            } else {
                                showToast(qfUndoneBean.getMsg());
                            }
                        } catch (Exception e) {
                            Logger.d("捕获异常 ： " + e.getMessage());
                        }
                        // These run whether or not parsing succeeded, and resetNoMoreData turns
                        // load-more back on after each reply.
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.resetNoMoreData();
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Logger.d("获取账务未完成列表数据失败 ： " + response.getException().getMessage());
                        // Undoes the increment from onLoadMore. Page 1 is never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Merges one page into mLocalQFUndoneList and switches between the list and the no-data view.
     * Example: page 1 with 10 rows shows 10, page 2 with 4 rows shows 14, and an empty page 3
     * keeps the 14 and marks load-more as having no more data.
     */
    private void loadUndoneData(QFUndoneBean.QFUndoneData data) {
        List<QFUndoneList> list = data.getList();
        if (list != null && list.size() > 0) {
            // A search reply that did not come from load-more clears the rows held so far before
            // the new ones are added.
            if (isSearch && !isLoadMore) {
                if (mLocalQFUndoneList != null && mLocalQFUndoneList.size() > 0) {
                    mLocalQFUndoneList.clear();
                }
            }
            mLocalQFUndoneList.addAll(list);
            // The adapter gets the same list object each time and is then redrawn in full.
            mAdapter.setQFUndoneList(mLocalQFUndoneList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoDataLayout.setVisibility(View.GONE);
        } else {
            // An empty page after earlier rows marks the end of the data. The rows stay visible
            // and load-more is marked as finished.
            if (mLocalQFUndoneList != null && mLocalQFUndoneList.size() > 0) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            // No rows are held at all, so the empty-state view and its message take the list's
            // place.
            mRecyclerView.setVisibility(View.GONE);
            mNoDataLayout.setVisibility(View.VISIBLE);
            mNoDataTv.setText("暂无未完成数据");
        }
    }

    @Override
    public void onAddressClick(int position) {
        if (mLocalQFUndoneList == null) {
            return;
        }
        QFUndoneList clearBill = mLocalQFUndoneList.get(position);
        Intent intent = new Intent(getActivity(), AddressMapActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("latitude", clearBill.getxCode());
        bundle.putString("longitude", clearBill.getyCode());
        bundle.putInt("MAP_KEY", 2);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onItemBtnClick(int position, QFUndoneAdapter.QFUndoneViewHolder holder) {
        if (mLocalQFUndoneList == null) {
            return;
        }
        CustomEditDialog dialog = new CustomEditDialog(getActivity());
        dialog.setHintText("请填写金额");
        dialog.setConfirmText("提交");
        dialog.setCancelText("取消");
        dialog.setConfirmColor(getResources().getColor(R.color.color_red));
        dialog.setCancelColor(getResources().getColor(R.color.color_common));
        // The phone keyboard together with CashierInputFilter limits what can be typed into the
        // amount field.
        dialog.setInputType(InputType.TYPE_CLASS_PHONE);
        dialog.setInputFilters(new InputFilter[]{new CashierInputFilter()});
        dialog.setOnConfirmButtonClickListener(new CustomEditDialog.onConfirmButtonClickListener() {
            @Override
            public void onConfirmListener(Dialog dialog, String information) {
                // An empty entry only shows a toast, and the dialog stays open for another try.
                if (TextUtils.isEmpty(information)) {
                    showToast("请填写金额");
                    return;
                }
                // The row id is read when confirm is pressed, using the position captured when the
                // button was tapped.
                int id = mLocalQFUndoneList.get(position).getId();
                Map<String, String> params = new HashMap<>();
                params.put("id", String.valueOf(id));
                params.put("billMoney", information);
                Logger.d("传递的参数为 ： " + params.toString());
                OkGo.<String>post("https://203.0.113.1:8002/api/pd/clearBill/saveBillMoneyById")
                        .tag(this)
                        .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                        .params(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String resultJson = response.body();
                                Logger.d("修改金额成功的json : " + resultJson);
                                ChangeQFMoneyBean qfMoneyBean = GsonUtil.GsonToBean(resultJson,
                                        ChangeQFMoneyBean.class);
                                if (qfMoneyBean.getCode().equals("000000")) {
                                    ChangeQFMoneyBean.ChangeQFMoneyData data = qfMoneyBean.getData();
                                    updateMoney(data);
                                    // The dialog closes only on the success code. On another code
                                    // it stays open while the list reloads and the server message
                                    // is shown. On a network error it stays open and the failure
                                    // is only logged.
                                    dialog.dismiss();
                                } else {
                                    mRefreshLayout.autoRefresh();
                                    showToast(qfMoneyBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                Logger.d("填写的金额失败：" + response.getException().getMessage());
                            }
                        });
            }
        });
        dialog.initView();
        dialog.showTypePopupWindow();
    }

    /**
     * Maps the reply's status string to a follow-up: "0" reloads directly, "1" shows a snackbar in
     * the common colour, and "2" and "3" show red snackbars. Each of those three helpers also
     * reloads. Any other value does nothing.
     */
    private void updateMoney(ChangeQFMoneyBean.ChangeQFMoneyData data) {
        String status = data.getStatus();
        switch (status) {
            case "0":
                mRefreshLayout.autoRefresh();
                break;
            case "1":
                showSuccessSnackBar();
                break;
            case "2":
                showOfficerMoneySnackBarError();
                break;
            case "3":
                showQFMoneySnackBarError();
                break;
            default:
                break;
        }
    }

    /**
     * Shows a red snackbar anchored to the recycler view, then reloads so the row shows the
     * server's current state. showOfficerMoneySnackBarError differs from it only in the message
     * text.
     */
    private void showQFMoneySnackBarError() {
        SnackbarUtil.Builder builder = new SnackbarUtil.Builder(getActivity());
        builder.setBgColor(getActivity().getResources().getColor(R.color.color_red));
        builder.setMsgColor(getActivity().getResources().getColor(R.color.color_white));
        builder.setView(mRecyclerView);
        builder.setMessage("金额不一致！\n与清分金额不一致，请查验。");
        builder.setActionTv("我知道了");
        builder.showSnackbar();
        mRefreshLayout.autoRefresh();
    }

    private void showOfficerMoneySnackBarError() {
        SnackbarUtil.Builder builder = new SnackbarUtil.Builder(getActivity());
        builder.setBgColor(getActivity().getResources().getColor(R.color.color_red));
        builder.setMsgColor(getActivity().getResources().getColor(R.color.color_white));
        builder.setView(mRecyclerView);
        builder.setMessage("金额不一致！\n与账务金额不一致，请查验。");
        builder.setActionTv("我知道了");
        builder.showSnackbar();
        mRefreshLayout.autoRefresh();
    }

    /**
     * Same as the red helpers except for the common-colour background and the message. It also
     * ends with a reload.
     */
    private void showSuccessSnackBar() {
        SnackbarUtil.Builder builder = new SnackbarUtil.Builder(getActivity());
        builder.setBgColor(getActivity().getResources().getColor(R.color.color_common));
        builder.setMsgColor(getActivity().getResources().getColor(R.color.color_white));
        builder.setView(mRecyclerView);
        builder.setMessage("已完成！\n与清分核对金额一致，已自动完成。");
        builder.setActionTv("我知道了");
        builder.showSnackbar();
        mRefreshLayout.autoRefresh();

    }

    @Override
    public void onCheckCompletionClick(int position) {
        if (mLocalQFUndoneList == null) {
            return;
        }
        CustomEditDialog dialog = new CustomEditDialog(getActivity());
        dialog.setHintText("请填写核对理由");
        dialog.setConfirmText("确认通过");
        dialog.setCancelText("取消");
        dialog.setConfirmColor(getResources().getColor(R.color.color_red));
        dialog.setCancelColor(getResources().getColor(R.color.color_common));
        dialog.setInputType(InputType.TYPE_CLASS_TEXT);
        dialog.setGravity(Gravity.TOP);
        dialog.setOnConfirmButtonClickListener(new CustomEditDialog.onConfirmButtonClickListener() {
            @Override
            public void onConfirmListener(Dialog dialog, String information) {
                if (TextUtils.isEmpty(information)) {
                    showToast("请填写核对理由");
                    return;
                }
                int id = mLocalQFUndoneList.get(position).getId();
                OkGo.<String>post("https://203.0.113.1:8002/api/pd/clearBill/auditOperateById")
                        .tag(this)
                        .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                        .params("id", id)
                        .params("auditRemark", information)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String resultJson = response.body();
                                Logger.d("核对完成成功的json：" + resultJson);
                                BaseBean baseBean = GsonUtil.GsonToBean(resultJson, BaseBean.class);
                                if (baseBean.getCode().equals("000000")) {
                                    mRefreshLayout.autoRefresh();
                                    showToast("已完成");

                                } else {
                                    mRefreshLayout.autoRefresh();
                                    showToast(baseBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                Logger.d("核对完成失败 ： " + response.getException().getMessage());
                            }
                        });
                // The dialog closes as soon as the request is queued, so the outcome is shown only
                // by a toast and a reload. A network error is only logged.
                dialog.dismiss();
            }
        });
        dialog.initView();
        dialog.showTypePopupWindow();
    }

    @Override
    public void onItemLongListener(int position) {
        if (mLocalQFUndoneList == null) {
            return;
        }
        String status = mLocalQFUndoneList.get(position).getDelButtonStatus();
        if (status.equals("show")) {
            deleteItemDialog(position);
        } else if (status.equals("hide")) {
            showToast("无权删除哦~");
        }
    }

    /**
     * Asks for confirmation before posting the row id for deletion. Either server reply reloads
     * the list, so the row disappears only if the server removed it.
     */
    private void deleteItemDialog(final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
        builder.setIsShowSuccess(true);
        builder.setMessage("确定要删除吗？");
        builder.setConfirmButtonColor(getActivity().getResources().getColor(R.color.color_red));
        builder.setBackButtonColor(getActivity().getResources().getColor(R.color.color_common));
        builder.setBackButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialog.dismiss();
            }
        }).setConfirmButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                int id = mLocalQFUndoneList.get(position).getId();
                OkGo.<String>post("https://203.0.113.1:8002/api/pd/clearBill/delClearBillById")
                        .tag(this)
                        .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                        .params("id", id)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String resultJson = response.body();
                                Logger.d("删除数据成功json : " + resultJson);
                                BaseBean baseBean = GsonUtil.GsonToBean(resultJson, BaseBean.class);
                                if (baseBean.getCode().equals("000000")) {
                                    mRefreshLayout.autoRefresh();
                                    showToast("删除成功");
                                } else {
                                    mRefreshLayout.autoRefresh();
                                    showToast(baseBean.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                Logger.d("删除数据失败 ： " + response.getException().getMessage());
                            }
                        });
                // Closes the confirm dialog right after the request is queued, without waiting for
                // the reply.
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Takes effect on the next refresh(). It does not reload by itself.
     */
    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    /**
     * Skips the call while mRefreshLayout is null, which is the case before the views are bound.
     */
    public void autoRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }

    /**
     * When true, a reply that did not come from load-more replaces the rows in loadUndoneData
     * instead of being appended.
     */
    public void setIsSearch(boolean isSearch) {
        this.isSearch = isSearch;
    }
}

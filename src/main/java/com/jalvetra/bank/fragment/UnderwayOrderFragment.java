/*
 * Shows the orders currently in progress and the actions around them. initView wires the
 * RecyclerView, the pull-to-refresh layout and a scroll listener that slides the bottom button bar
 * out and back. Pull-to-refresh and every onResume call refresh, which fetches the whole list over
 * HTTP and, in the callback, switches between the list with its bottom bar and an empty-state
 * layout, reporting the count to an optional listener. Item clicks index into orderLists, the last
 * loaded list, to open the detail screen.
 */
package com.jalvetra.bank.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.LinearLayout;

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
import com.jalvetra.bank.constant.Constant;
import com.jalvetra.bank.dialog.RepairPopWindow;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.listener.OnScrollViewListener;
import com.jalvetra.bank.listener.UnderwayOrderNumListener;
import com.jalvetra.bank.ui.map.MapSchedulingActivity;
import com.jalvetra.bank.ui.neworder.NewOrderActivity;
import com.jalvetra.bank.ui.order.OrderDetailActivity;
import com.jalvetra.bank.ui.qf.QFActivity;
import com.jalvetra.bank.util.AnimatorUtil;
import com.jalvetra.bank.util.GsonUtil;

import java.util.List;
import java.util.Timer;

public class UnderwayOrderFragment extends BaseFragment implements OrderAdapter.onItemClickListener, OnEngineerCallPhoneClickListener {

    @BindView(R.id.underway_recycler_viw)
    RecyclerView mUnderwayRecyclerViw;
    @BindView(R.id.underway_refresh_layout)
    SmartRefreshLayout mUnderwayRefreshLayout;
    @BindView(R.id.underway_no_order_data_warranty_btn)
    Button mNoOrderDataWarrantyBtn;
    @BindView(R.id.underway_no_order_data_layout)
    LinearLayout mUnderwayNoOrderDataLayout;
    @BindView(R.id.underway_new_order)
    Button mUnderwayNewOrder;
    @BindView(R.id.fragment_bottom_btn_layout)
    LinearLayout mBottomBtnLayout;
    @BindView(R.id.underway_no_order_data_map_btn)
    Button mMapBtn;
    @BindView(R.id.fragment_map_btn)
    Button mBottomMapBtn;
    @BindView(R.id.qf_btn)
    Button mQFUnDataBtn;
    @BindView(R.id.qf_bottom_btn)
    Button mQFBottomBtn;
    private OrderAdapter mAdapter;
    private LinearLayoutManager manager;
    private OnScrollViewListener scrollViewListener;
    /**
     * Order type handed to the adapter on each load; initData sets it to 0.
     */
    private int orderType;
    /**
     * Running sum of scroll dy in the direction that would toggle the bottom bar, reset to 0 after
     * each toggle.
     */
    private int distance;
    /**
     * Whether the bottom bar is shown; starting true means the first downward scroll past the slop
     * hides it.
     */
    private boolean visible = true;
    private Timer mTimer;
    /**
     * When true, a load sets the adapter on the RecyclerView again before notifying; refresh
     * stores the caller's value and onItemListener clears it.
     */
    private boolean isNewOrder = false;
    private UnderwayOrderNumListener orderNumListener;

    /**
     * Set only by a load whose count is positive, so it stays null until then and keeps its old
     * contents when a later load reports no orders.
     */
    private List<OrderList> orderLists;

    public List<OrderList> getOrderLists() {
        return orderLists;
    }

    public void setOnUnderwayOrderNumListener(UnderwayOrderNumListener listener){
        orderNumListener = listener;
    }

    public void setOnScrollViewListener(OnScrollViewListener listener) {
        this.scrollViewListener = listener;
    }

    // =========================== Fragment回调方法 ====================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_underway_order;
    }

    @Override
    protected void initView() {
        manager = new LinearLayoutManager(getActivity());
        mUnderwayRecyclerViw.setLayoutManager(manager);
        mAdapter = new OrderAdapter(getActivity());
        mUnderwayRecyclerViw.setAdapter(mAdapter);

        mUnderwayRefreshLayout.autoRefresh();
        mUnderwayRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // post defers the load onto the layout's message queue, so it starts after this
                // refresh callback has returned.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refresh(isNewOrder);
                    }
                });
            }
        });

        // Hide the bottom buttons while scrolling down, show them again when scrolling up
        mUnderwayRecyclerViw.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (distance < -ViewConfiguration.getTouchSlop() && (!visible)) {
                    AnimatorUtil.translateShow(mBottomBtnLayout, null);
                    distance = 0;
                    visible = true;
                } else if (distance > ViewConfiguration.getTouchSlop() && visible) {
                    AnimatorUtil.translateHide(mBottomBtnLayout, null);
                    distance = 0;
                    visible = false;
                }

                // Only movement toward a state change is summed: down while shown, up while
                // hidden; the opposite direction leaves distance unchanged. With a slop of 8,
                // while shown, dy 5 then 5 gives 10, and the next onScrolled call sees 10 > 8,
                // hides the bar and resets to 0.
                if (dy > 0 && visible || dy < 0 && !visible) {
                    distance += dy;
                }
            }
        });

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnCallPhoneClickListener(this);
    }

    /**
     * The stored flag is reused by later loads from onResume and pull-to-refresh, not just this
     * one.
     */
    public void refresh(boolean isNewOrder) {
        this.isNewOrder = isNewOrder;
        loadOrderListData();
    }

    @Override
    protected void initData() {
        orderType = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the fragment returns to the foreground, with the last isNewOrder
        // value.
        refresh(isNewOrder);
    }

    // =========================== 点击事件 ====================================

    @OnClick({R.id.underway_no_order_data_warranty_btn, R.id.underway_new_order})
    public void onWarrantyClick() {
        // Shared by the empty-state button and the new order button. With the internal flag on, a
        // repair menu popup opens at the bottom of the window, anchored on the bottom bar;
        // otherwise the new order screen opens with repairOrderStatusKey set to 1.
        if (Constant.isInternalVisible()) {
            RepairPopWindow repairMenuPopWindow = new RepairPopWindow(getActivity());
            repairMenuPopWindow.initView();
            repairMenuPopWindow.showAtLocation(mBottomBtnLayout, Gravity.BOTTOM, 0, 0);
        } else {
            Intent intent = new Intent(getActivity(), NewOrderActivity.class);
            intent.putExtra("repairOrderStatusKey", 1);
            startActivity(intent);
        }
    }

    @OnClick({R.id.underway_no_order_data_map_btn, R.id.fragment_map_btn})
    public void onMapClick() {
        // Both map buttons, in the empty state and in the bottom bar, lead here.
        startActivity(new Intent(getActivity(), MapSchedulingActivity.class));
    }

    @OnClick({R.id.qf_btn, R.id.qf_bottom_btn})
    public void onQFClick() {
        startActivity(new Intent(getActivity(), QFActivity.class));
    }

    // =========================== 网络请求 ====================================

    private void loadOrderListData() {
        String url = "https://203.0.113.10:8002/api/pd/order/getConductOrderList";
        // The token is read from the "_preferences" store under locationToken and sent as the
        // access-token header.
        SPUtils sp = SPUtils.getInstance("_preferences");
        String token = sp.getString("locationToken");
        // pageNo 1 with pageSize 10000 asks for the list in one page; tag(this) lets OkGo cancel
        // the request by the fragment tag.
        OkGo.<String>get(url)
                .headers("access-token", token)
                .params("pageNo",1)
                .params("pageSize",10000)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        Logger.d("获取当前进行中的列表json  :" + result);
                        // The body is parsed straight into OrderListBean; only a response whose
                        // code equals "000000" updates the views.
                        OrderListBean underwayOrderData = GsonUtil.GsonToBean(result, OrderListBean.class);
                        if (underwayOrderData.getCode().equals("000000")) {
                            final OrderListBean.OrderData data = underwayOrderData.getData();
                            // A positive count shows the list and the bottom bar, whose map and QF
                            // buttons follow the Constant flags.
                            if(data.getCount()>0) {
                                orderLists = data.getList();
                                mUnderwayRecyclerViw.setVisibility(View.VISIBLE);
                                mUnderwayNoOrderDataLayout.setVisibility(View.GONE);
                                mBottomBtnLayout.setVisibility(View.VISIBLE);
                                if(Constant.isMapVisible()){
                                    mBottomMapBtn.setVisibility(View.VISIBLE);
                                }else{
                                    mBottomMapBtn.setVisibility(View.GONE);
                                }

                                if(Constant.isQFVisible()){
                                    mQFBottomBtn.setVisibility(View.VISIBLE);
                                }else{
                                    mQFBottomBtn.setVisibility(View.GONE);
                                }

                                // Views switch on count, but the adapter and the count listener
                                // are updated only when the returned list is non-null and
                                // non-empty.
                                if (orderLists != null && orderLists.size() > 0) {
                                    mAdapter.setOrderList(orderLists);
                                    mAdapter.setOrderType(orderType);
                                    // isNewOrder decides whether the adapter is set on the
                                    // RecyclerView again before the data-set notification.
                                    if (isNewOrder) {
                                        mUnderwayRecyclerViw.setAdapter(mAdapter);
                                    }
                                    mAdapter.notifyDataSetChanged();

                                    if (orderNumListener != null) {
                                        orderNumListener.underwayOrderNum(orderLists.size());
                                    }
                                }
                            }else{
                                // A count of zero or less is reported as is, then the list and
                                // bottom bar hide and the empty layout shows, its map and QF
                                // buttons following the same flags.
                                if (orderNumListener != null) {
                                    orderNumListener.underwayOrderNum(data.getCount());
                                }
                                mUnderwayRecyclerViw.setVisibility(View.GONE);
                                mUnderwayNoOrderDataLayout.setVisibility(View.VISIBLE);
                                mBottomBtnLayout.setVisibility(View.GONE);

                                if(Constant.isMapVisible()){
                                    mMapBtn.setVisibility(View.VISIBLE);
                                }else{
                                    mMapBtn.setVisibility(View.GONE);
                                }

                                if(Constant.isQFVisible()){
                                    mQFUnDataBtn.setVisibility(View.VISIBLE);
                                }else{
                                    mQFUnDataBtn.setVisibility(View.GONE);
                                }
                            }

                        }
                        // Reached for any parsed response, including one whose code fails the
                        // check, so the refresh header stops; resetNoMoreData clears the layout's
                        // no-more-data state.
                        mUnderwayRefreshLayout.finishRefresh();
                        mUnderwayRefreshLayout.resetNoMoreData();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure only logs the exception message and stops the refresh; the
                        // views and orderLists keep their previous state.
                        Logger.d("获取当前进行中的列表失败 :" + response.getException().getMessage());
                        mUnderwayRefreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void fetchData() {

    }

    public static UnderwayOrderFragment newInstance(){
        return new UnderwayOrderFragment();
    }

    @Override
    public void onItemListener(int position) {
        // Cleared so the reload in onResume after returning from the detail screen does not set
        // the adapter again.
        isNewOrder = false;
        // position indexes orderLists, the same list handed to the adapter on the last non-empty
        // load.
        OrderList listData = orderLists.get(position);
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", listData.getId());
        bundle.putInt("orderType", 0);
        String orderCategory = listData.getOrderCategory();
        // The category is added only when non-empty; orderType is fixed at 0 here, while
        // orderTypeKey carries the item's own type string.
        if(!TextUtils.isEmpty(orderCategory)) {
            bundle.putString("repairOrderStatusKey", orderCategory);
        }
        bundle.putString("orderTypeKey", listData.getOrderType());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onEngineerCallPhoneListener(String phone) {
        // call is inherited from BaseFragment.
        call(phone);
    }
}

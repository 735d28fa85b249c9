/*
 * Binds a list of repair orders to RecyclerView rows and fills each row's engineer sublist, start
 * time, time icon, status label, status icon and HTML message. onBindViewHolder does the shared
 * work, then hands off by the adapter-wide orderType to updateUnderwayOrderStatus (0) or
 * updateHistoryOrderStatus (1). Each of those picks its message set by whether the order's
 * category is empty, then by the status code. setOrderList and setOrderType only store values, so
 * callers set them before binding and refresh the RecyclerView themselves. The item-click and
 * call-phone listeners are optional and are checked for null where they are used.
 */
package com.jalvetra.bank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.OrderList;
import com.jalvetra.bank.bean.ReceviedOrderEngineer;
import com.jalvetra.bank.constant.Constant;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.util.SystemUtil;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {

    private Context mContext;
    /**
     * Rows to show; null is allowed and gives zero rows in getItemCount.
     */
    private List<OrderList> orderList;

    public OrderAdapter(Context context) {
        this.mContext = context;
    }

    //回调接口
    private OnEngineerCallPhoneClickListener onCallPhoneClickListener;

    public void setOnCallPhoneClickListener(OnEngineerCallPhoneClickListener onCallPhoneClickListener) {
        this.onCallPhoneClickListener = onCallPhoneClickListener;
    }

    /**
     * Chooses the status handling for every row: 0 uses updateUnderwayOrderStatus, 1 uses
     * updateHistoryOrderStatus, and any other value skips status filling. The same value is passed
     * down to each row's engineer adapter.
     */
    private int orderType;
    /**
     * Optional; while it is null, row clicks do nothing.
     */
    private onItemClickListener clickListener;

    public void setOnItemClickListener(onItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply while
        // RecyclerView stays in charge of adding the view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order_layout,
                viewGroup, false);
        return new OrderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder orderViewHolder, final int position) {
        // getItemCount bounds the positions RecyclerView binds, so orderList is non-null and the
        // position is in range here.
        final OrderList order = orderList.get(position);
        // A fresh layout manager and engineer adapter are made on every bind, so a recycled row
        // never keeps the previous order's engineers. The nested adapter gets the list, the order
        // type and, if set, the call-phone listener.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        orderViewHolder.mRecyclerView.setLayoutManager(layoutManager);
        ReceivedOrderEngineerAdapter adapter = new ReceivedOrderEngineerAdapter(mContext);
        orderViewHolder.mRecyclerView.setAdapter(adapter);
        List<ReceviedOrderEngineer> engineerList = order.getOrderReceiveUsers();
        adapter.setReceivedEngineerList(engineerList);
        adapter.setOrderType(this.orderType);//订单类型传递至下级ReceivedOrderEngineerAdapter
        //如果工程师为空，那么第三节列表是不可见的
        if (engineerList != null && engineerList.size() > 0) {
            // The nested list and its divider line show or hide together; GONE for a null or empty
            // engineer list also removes the space they take in the row.
            orderViewHolder.mRecyclerView.setVisibility(View.VISIBLE);
            orderViewHolder.mLine.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.mRecyclerView.setVisibility(View.GONE);
            orderViewHolder.mLine.setVisibility(View.GONE);
        }
        if (onCallPhoneClickListener != null) {
            adapter.setCallPhoneClickListener(onCallPhoneClickListener);
        }
        // The begin time in milliseconds is formatted with Constant.DEFAULT_FORMAT, then passed
        // through SystemUtil.formatDateTime; an empty result leaves mTime untouched.
        String time = TimeUtils.millis2String(order.getBeginDate(), Constant.DEFAULT_FORMAT);
        String formatTime = SystemUtil.formatDateTime(time);
        if (!TextUtils.isEmpty(formatTime)) {
            orderViewHolder.mTime.setText(formatTime);
        }
        long dateTime = order.getDateDate();
        // Any positive date value shows the clock icon; zero or a negative value hides it.
        if (dateTime > 0) {
            orderViewHolder.mTimeIcon.setVisibility(View.VISIBLE);
        } else {
            orderViewHolder.mTimeIcon.setVisibility(View.GONE);
        }
        switch (orderType) {
            case 0:
                updateUnderwayOrderStatus(orderViewHolder, order);
                break;
            case 1:
                updateHistoryOrderStatus(orderViewHolder, order);
                break;
            default:
                break;
        }
        // The listener captures the position passed to this bind and reports it to clickListener,
        // if one is set.
        orderViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemListener(position);
                }
            }
        });
    }

    /**
     * 更新历史订单状态
     *
     * @param holder ViewHolder
     * @param order  数据
     */
    @SuppressLint("SetTextI18n")
    private void updateHistoryOrderStatus(OrderViewHolder holder, OrderList order) {
        // History rows hide the status icon and text with INVISIBLE, which keeps the space they
        // take in the layout, unlike GONE.
        holder.mStatusImg.setVisibility(View.INVISIBLE);
        holder.mStatusTv.setVisibility(View.INVISIBLE);
        // orderStatus must be non-null, because each switch below is on this String and a switch
        // on a null String throws NullPointerException.
        String orderStatus = order.getOrderStatus();
        String atmCode = order.getAtmCode();
        String modelCode = order.getModelCode();
        // Null fields are concatenated as the text "null" in the messages below.
        String purpose = order.getAtmInsSide();
        // A non-empty category selects the second status set (12 and 15 here); a null or empty
        // category selects the engineer status set. Codes not matched by a case leave mContent's
        // text as it was.
        if (!TextUtils.isEmpty(order.getOrderCategory())) {
            String mContent;
            switch (orderStatus) {
                case "12"://自行修复
                    // Each message wraps purpose and "modelCode(atmCode)" in grey font tags and is
                    // parsed with Html.fromHtml; for purpose A, modelCode M and atmCode C the
                    // rendered text starts "A的机具：M(C)" with A and M(C) in grey.
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>已自行修复，点击看详情~" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "15"://转维护商
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>已转维护商，点击看详情。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                default:
            }
        } else {
            String mContent;
            switch (orderStatus) {
                case "5"://工程师已完成
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>工程师已完成。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                // Status 9 falls through to 6, so both show the same not-finished message.
                case "9"://工程师未完成
                case "6":
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>工程师未完成。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "12"://自行修复
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>自行修复。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "7"://取消订单
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>已取消订单。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                default:
            }
        }
    }

    /**
     * 更新进行中订单状态
     *
     * @param holder ViewHolder
     * @param order  数据
     */
    private void updateUnderwayOrderStatus(OrderViewHolder holder, OrderList order) {
        // Made visible explicitly, since updateHistoryOrderStatus sets these views INVISIBLE on
        // holders that may be reused.
        holder.mStatusTv.setVisibility(View.VISIBLE);
        holder.mStatusImg.setVisibility(View.VISIBLE);
        String orderStatus = order.getOrderStatus();
        String atmCode = order.getAtmCode();
        String modelCode = order.getModelCode();
        String purpose = order.getAtmInsSide();
        // With a non-empty category only codes 13 and 14 are handled; with an empty category,
        // codes 0 to 4, 11 and 12. Any other code sets nothing in this method.
        if (!TextUtils.isEmpty(order.getOrderCategory())) {
            String mContent;
            switch (orderStatus) {
                case "13"://等待处理
                    // Each matched case sets the label, the icon background and the message
                    // together, so the three stay consistent for that status.
                    holder.mStatusTv.setText("等待处理");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_inprogress);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>等待处理，点击开始检查~" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "14"://开始检查
                    holder.mStatusTv.setText("开始检查");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_inspect);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>已开始检查，点击反馈检查结果～" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                default:
            }
        } else {
            String mContent;
            switch (orderStatus) {
                case "0"://待接单
                    holder.mStatusTv.setText("待接单");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_message_sendorder);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>已成功报修，等待工程师接单~" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "1"://已接单
                    holder.mStatusTv.setText("已接单");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_message_receiveorder);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>已经有工程师接单啦!" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "2"://已出发
                    holder.mStatusTv.setText("已出发");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_message_startoff);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>工程师已出发。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "3"://已到达
                    holder.mStatusTv.setText("已到达");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_message_arrive);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>工程师已到达，可以开始维修了。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "4"://维修中
                    holder.mStatusTv.setText("维修中");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_message_repair);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>工程师已经开始维修。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "11"://未确认
                    holder.mStatusTv.setText("未确认");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_message_unfinished);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>工程师未确认。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                case "12"://自行修复
                    holder.mStatusTv.setText("自行修复");
                    holder.mStatusImg.setBackgroundResource(R.mipmap.ic_message_finished);
                    mContent = "<font color='#666666'>" + purpose + "</font>的机具：<font color='#666666'>" + modelCode + "(" + atmCode + ")</font>自行修复。" + "</small></font>";
                    holder.mContent.setText(Html.fromHtml(mContent));
                    break;
                default:
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so no row is bound before setOrderList supplies data.
        return orderList == null ? 0 : orderList.size();
    }

    /**
     * 给列表赋值
     *
     * @param orderList 需要显示的订单列表
     */
    public void setOrderList(List<OrderList> orderList) {
        // Only the reference is stored and no change notification is sent; the caller has to
        // notify the RecyclerView afterwards.
        this.orderList = orderList;
    }

    /**
     * 从外面给Adapter设定订单的类型
     *
     * @param orderType 订单的类型
     */
    public void setOrderType(int orderType) {
        // Takes effect on rows bound after the call; rows already bound keep their status until
        // they are rebound.
        this.orderType = orderType;
    }

    /**
     * Looks up each row view once from item_order_layout, so binding only sets values.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        private ImageView mStatusImg;
        private ImageView mTimeIcon;
        private TextView mStatusTv;
        private TextView mTime;
        private TextView mContent;
        private View mLine;
        private RecyclerView mRecyclerView;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            mTimeIcon = itemView.findViewById(R.id.item_order_time_icon);
            mStatusImg = itemView.findViewById(R.id.item_order_status_iv);
            mStatusTv = itemView.findViewById(R.id.item_order_status_tv);
            mTime = itemView.findViewById(R.id.item_order_time);
            mContent = itemView.findViewById(R.id.item_order_content);
            mLine = itemView.findViewById(R.id.item_order_view_line);
            mRecyclerView = itemView.findViewById(R.id.item_order_engineer_recycler_view);
        }
    }

    /**
     * Receives the position of a clicked row, as captured when the row was bound.
     */
    public interface onItemClickListener {
        void onItemListener(int position);
    }

}

/*
 * Renders scheduling tasks as cards whose title and body text depend on the order status, and
 * nests a TaskEngineerAdapter in each card for the assigned engineers. The owner sets the task
 * list, a type (0 for pending and 1 for in progress, per the inline notes) and two listeners.
 * onBindViewHolder fills the shared parts, then uses type to call either loadUndoneTask plus
 * loadUndoneContent, or loadDoneTask. Pending cards show their text in the address view and
 * in-progress cards in the done-content view, and each path hides the other view. Tapping a card
 * reports its position, while tapping inside the engineer list reports a phone number.
 */
package com.jalvetra.bank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.MapSchedulingOrderData;
import com.jalvetra.bank.bean.OrderEngineerVosData;
import com.jalvetra.bank.constant.Constant;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.util.SystemUtil;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskViewHolder>{

    private Context mContext;
    private List<MapSchedulingOrderData> taskList;
    /**
     * Selects the bind path; values other than 0 and 1 fill only the shared parts, which are the
     * time, the clock icon and the engineer list.
     */
    private int type;
    /**
     * Reassigned on every bind to the adapter just created for that row, so it refers only to the
     * most recently bound row's engineer list.
     */
    private TaskEngineerAdapter mAdapter;
    private OnItemClickListener itemClickListener;
    /**
     * Copied into each nested TaskEngineerAdapter at bind time, so it must be set before rows are
     * bound for engineer taps to reach it.
     */
    private OnEngineerCallPhoneClickListener onCallPhoneClickListener;

    public TaskListAdapter(Context context){
        this.mContext = context;
    }

    public void setOnCallPhoneClickListener(OnEngineerCallPhoneClickListener onCallPhoneClickListener){

        this.onCallPhoneClickListener = onCallPhoneClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_list_layout,viewGroup,false);
        return new TaskViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder holder, final int position) {

        final MapSchedulingOrderData mapSchedulingOrderData = taskList.get(position);

        long dateTime = mapSchedulingOrderData.getDateDate();
        long limitTime = mapSchedulingOrderData.getLimitDate();

        // The clock icon shows when either getDateDate or getLimitDate is positive, and is hidden
        // when both are zero or negative.
        if(dateTime  > 0){
            holder.mTaskTime.setVisibility(View.VISIBLE);
        }else{
            if(limitTime > 0){
                holder.mTaskTime.setVisibility(View.VISIBLE);
            }else{
                holder.mTaskTime.setVisibility(View.GONE);
            }
        }

        long time = mapSchedulingOrderData.getBeginDate();
        // The begin timestamp in milliseconds is first formatted with Constant.DEFAULT_FORMAT,
        // then reshaped by SystemUtil.formatDateTime; an empty result leaves the time view
        // unchanged.
        String beginTime = TimeUtils.millis2String(time, Constant.DEFAULT_FORMAT);
        String formatTime = SystemUtil.formatDateTime(beginTime);
        if(!TextUtils.isEmpty(formatTime)){
            holder.mTimeName.setText(formatTime);
        }

        List<OrderEngineerVosData> engs = mapSchedulingOrderData.getEngs();
        // A fresh layout manager and TaskEngineerAdapter are created on every bind, because a
        // recycled holder may still show another task's engineers. The divider line is shown here
        // and may be changed again by loadUndoneTask.
        if(engs !=null && engs.size() > 0){
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            holder.mRecyclerView.setLayoutManager(layoutManager);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter = new TaskEngineerAdapter(mContext);
            holder.mRecyclerView.setAdapter(mAdapter);
            mAdapter.setUserList(engs);
            holder.mLine.setVisibility(View.VISIBLE);

            if(onCallPhoneClickListener != null){
                mAdapter.setOnCallPhoneClickListener(onCallPhoneClickListener);
            }

        }else{
            holder.mRecyclerView.setVisibility(View.GONE);
        }

        // Runs after the engineer block, so for pending cards the line visibility chosen by
        // loadUndoneTask wins.
        switch (type){
            case 0://待处理
                loadUndoneTask(mapSchedulingOrderData,holder);
                loadUndoneContent(holder,mapSchedulingOrderData);
                break;
            case 1://处理中
                loadDoneTask(mapSchedulingOrderData,holder);
                break;
        }

        // Reports the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null){
                    itemClickListener.onItemListener(position);
                }
            }
        });
    }




    /**
     * 处理中的任务
     */
    private void loadDoneTask(final MapSchedulingOrderData beanData,TaskViewHolder holder){
        // Clearing the text first means that an empty status, which returns early below, leaves
        // the card body blank rather than showing a recycled row's text.
        holder.mDoneContent.setVisibility(View.VISIBLE);
        holder.mAddressName.setVisibility(View.GONE);
        holder.mDoneContent.setText("");

        String atmCode = beanData.getAtmCode();
        String atmModel = beanData.getAtmModelCode();
        String insAddr = beanData.getAtmInsSide();

        // Builds the text as install location, then "的机具：", model, then the code in brackets; for
        // example, location A, model M and code C give "A的机具：M( C )".
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(insAddr);
        builder.append("的机具：");
        builder.append(atmModel);
        builder.append("( ").append(atmCode).append(" )");

        // Only statuses 1 to 4 change the title and add a progress sentence; any other non-empty
        // status still gets the fault description but does not touch the title.
        String orderStatus = beanData.getOrderStatus();
        String unDesc = beanData.getStartUnDesc();
        if (TextUtils.isEmpty(orderStatus)){
            return;
        }
        switch (orderStatus) {
            case "1"://接单
                holder.mTitleName.setText("已接单");
                builder.append(" 工程师已接单。");
                break;
            case "2":
                holder.mTitleName.setText("已出发");
                builder.append(" 工程师已出发。");
                break;
            case "4":
                holder.mTitleName.setText("维修中");
                builder.append(" 工程师正在维修。");
                break;
            case "3":
                holder.mTitleName.setText("已到达");
                builder.append(" 工程师已到达。");
                break;
        }
        builder.append("( ").append("故障描述：").append(unDesc).append(" ) ");

        // Only plain strings are appended to the builder, so converting it to a String here loses
        // nothing.
        holder.mDoneContent.setText(builder.toString());


    }


    /**
     * 待处理的任务
     */
    private void loadUndoneTask(MapSchedulingOrderData beanData,TaskViewHolder holder){

        // A non-empty status time shows both the time and the divider line; an empty one hides
        // both, overriding what the engineer block set.
        String undoneShowTime = beanData.getOrderStatusTime();
        if(!TextUtils.isEmpty(undoneShowTime)){
            holder.mUndoneTime.setText(undoneShowTime);
            holder.mUndoneTime.setVisibility(View.VISIBLE);
            holder.mLine.setVisibility(View.VISIBLE);
        }else{
            holder.mUndoneTime.setVisibility(View.GONE);
            holder.mLine.setVisibility(View.GONE);
        }


        String orderStatus = beanData.getOrderStatus();
        if(!TextUtils.isEmpty(orderStatus)){
            switch (orderStatus) {

                case "0"://工单未接单

                    holder.mTitleName.setText("待接单");
                    break;
                case "11"://维修指派未确认

                    holder.mTitleName.setText("指派未确认");
                    // Status 11 shows the line even when no status time was given, undoing the
                    // hide above.
                    holder.mLine.setVisibility(View.VISIBLE);
                    break;
            }
        }

    }

    /**
     * 待处理的内容
     */
    @SuppressLint("SetTextI18n")
    private void loadUndoneContent(TaskViewHolder holder, MapSchedulingOrderData mapSchedulingOrderData){

        // Mirrors loadDoneTask: the address view carries the text, which is cleared first, and the
        // done-content view is hidden.
        holder.mDoneContent.setVisibility(View.GONE);
        holder.mAddressName.setVisibility(View.VISIBLE);
        holder.mAddressName.setText("");

        String atmCode = mapSchedulingOrderData.getAtmCode();
        String atmModel = mapSchedulingOrderData.getAtmModelCode();
        String insAddr = mapSchedulingOrderData.getAtmInsSide();

        SpannableStringBuilder unDoneBuilder = new SpannableStringBuilder();
        unDoneBuilder.append(insAddr);
        unDoneBuilder.append("的机具：");
        unDoneBuilder.append(atmModel);
        unDoneBuilder.append("( ").append(atmCode).append(" )");

        String undoneOrderStatus = mapSchedulingOrderData.getOrderStatus();
        String unDesc = mapSchedulingOrderData.getStartUnDesc();


        // A null status matches no case, as an empty one is skipped in loadUndoneTask. Statuses
        // 0 and 11 both ask the user to dispatch.
        switch (undoneOrderStatus == null ? "" : undoneOrderStatus){
            case "0"://工单未接单

                unDoneBuilder.append(" 等待您派单。");
                break;
            case "11"://维修指派未确认

                unDoneBuilder.append(" 等待您派单。");

                break;
            case "1"://接单

                unDoneBuilder.append(" 工程师已接单。");

                break;
            case "2":

                unDoneBuilder.append(" 工程师已出发。");
                break;
            case "3"://到达
                unDoneBuilder.append(" 工程师已到达。");
                break;
            case "4":
                unDoneBuilder.append(" 工程师正在维修。");
                break;
        }
        // Unlike loadDoneTask, this path also appends the description when the status is empty or
        // null.
        unDoneBuilder.append("( ").append("故障描述：").append(unDesc).append(" ) ");

        holder.mAddressName.setText(unDoneBuilder.toString());

    }


    @Override
    public int getItemCount() {
        // Zero until setTaskList is given a non-null list.
        return taskList == null ? 0 : taskList.size();
    }


    public class TaskViewHolder extends RecyclerView.ViewHolder{

        TextView mTitleName,mTimeName,mAddressName,mUndoneTime;
        View mLine;
        RecyclerView mRecyclerView;
        ImageView mTaskTime;
        TextView mDoneContent;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);

            mTitleName = itemView.findViewById(R.id.item_task_list_name);
            mTimeName = itemView.findViewById(R.id.item_task_list_time);
            mAddressName = itemView.findViewById(R.id.item_task_list_address);
            mLine = itemView.findViewById(R.id.item_task_list_line);
            mUndoneTime = itemView.findViewById(R.id.item_task_list_undone_time);
            mRecyclerView = itemView.findViewById(R.id.item_task_user_recycler_view);
            mTaskTime = itemView.findViewById(R.id.item_task_time_icon);
            mDoneContent = itemView.findViewById(R.id.item_task_list_done_content);
        }
    }

    /**
     * Receives the bound position of the tapped card.
     */
    public interface OnItemClickListener{
        void onItemListener(int position);
    }

    public void setTaskList(List<MapSchedulingOrderData> list){
        this.taskList = list;
    }

    /**
     * Takes effect on the next bind; rows already bound keep their content until they are rebound.
     */
    public void setType(int type){
        this.type = type;
    }

}

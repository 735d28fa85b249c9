/*
 * Lists the engineers assigned to a task, each row with an avatar, a name and a bracketed phone
 * number. When the row or its call icon is tapped, it reports that row's phone number to a
 * listener. TaskListAdapter builds one of these for each task row it binds, giving it that task's
 * engineer list and its own phone listener. The RecyclerView drives binding through getItemCount,
 * onCreateViewHolder and onBindViewHolder.
 */
package com.jalvetra.bank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.OrderEngineerVosData;
import com.jalvetra.bank.listener.OnEngineerCallPhoneClickListener;
import com.jalvetra.bank.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskEngineerAdapter extends RecyclerView.Adapter<TaskEngineerAdapter.TaskEngineerViewHolder>{

    private Context mContext;
    /**
     * Kept by reference; getItemCount treats null as an empty list.
     */
    private List<OrderEngineerVosData> userList;
    private OnEngineerCallPhoneClickListener onCallPhoneClickListener;

    public TaskEngineerAdapter(Context context){
        this.mContext = context;
    }


    @NonNull
    @Override
    public TaskEngineerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Inflating against the parent with attachToRoot false gives the row layout params from
        // the RecyclerView without attaching it early.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_user_layout,viewGroup,false);
        return new TaskEngineerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull TaskEngineerViewHolder holder, final int position) {

        OrderEngineerVosData orderEngineerVosData = userList.get(position);
        String userName = orderEngineerVosData.getEngName();
        if(!TextUtils.isEmpty(userName)){
            holder.mUserName.setText(userName);
        }
        // Final so the two click listeners below can capture it. The label wraps the phone in " (
        // " and " ) " only when it is non-empty, while taps report the raw value, which may be
        // empty or null.
        final String phone = orderEngineerVosData.getEngPhone();
        if(!TextUtils.isEmpty(phone)){
            holder.mPhone.setText(" ( " + phone + " ) ");
        }
        // The icon path is relative and is joined directly to the image-server prefix stored under
        // "imgServer" in the "_preferences" store.
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        String icon = orderEngineerVosData.getIcon();
        if(!TextUtils.isEmpty(icon)){
            ImageLoaderUtil.load(mContext,imgServer + icon,R.mipmap.img_engineer_default_avatar,holder.mHeadView);
        }else{
            // With no icon, only the background is set to the default avatar and no image request
            // is made.
            holder.mHeadView.setBackgroundResource(R.mipmap.img_engineer_default_avatar);
        }

        // The call icon and the whole row report the same phone number, so a tap on either reaches
        // the listener in the same way.
        holder.mCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCallPhoneClickListener != null){
                    onCallPhoneClickListener.onEngineerCallPhoneListener(phone);
                }
            }
        });

        holder.mUserLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onCallPhoneClickListener != null){
                    onCallPhoneClickListener.onEngineerCallPhoneListener(phone);
                }
            }
        });
    }


    private void callPhone(String phone){
        if(!TextUtils.isEmpty(phone)){
            PhoneUtils.call(phone);
        }else{
            ToastUtils.showShort("电话为空");
        }
    }

    @Override
    public int getItemCount() {
        // Zero until setUserList is given a non-null list.
        return userList == null ? 0 : userList.size();
    }

    public class TaskEngineerViewHolder extends RecyclerView.ViewHolder{

        CircleImageView mHeadView;
        TextView mUserName,mPhone;
        ImageView mCallPhone;
        LinearLayout mUserLayout;

        public TaskEngineerViewHolder(@NonNull View itemView) {
            super(itemView);

            mUserLayout = itemView.findViewById(R.id.item_task_list_user_layout);
            mHeadView = itemView.findViewById(R.id.item_task_list_head_view);
            mUserName = itemView.findViewById(R.id.item_task_list_user_name);
            mPhone = itemView.findViewById(R.id.item_task_list_phone);
            mCallPhone = itemView.findViewById(R.id.item_task_list_call_phone);

        }
    }


    /**
     * Stores the given list without copying it; TaskListAdapter calls this right after attaching a
     * new instance to the nested RecyclerView.
     */
    public void setUserList(List<OrderEngineerVosData> list){
        this.userList = list;
    }


    /**
     * Read when a tap happens, not at bind, so setting it later still takes effect; while it is
     * null, taps are ignored.
     */
    public void setOnCallPhoneClickListener(OnEngineerCallPhoneClickListener onCallPhoneClickListener){
        this.onCallPhoneClickListener = onCallPhoneClickListener;
    }


}

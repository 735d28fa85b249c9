/*
 * Shows a list of appointment changes in a RecyclerView, one row per record from the list given to
 * setChangeHistoryList. Each bind fills in the appointment time, the change reason, and the
 * modifier's avatar, name, phone and unit. It also hides the fault and feedback views that the row
 * layout carries. Tapping the modifier row or its call icon hands that record's phone string to
 * the OnCallPhoneClickListener, and with no listener set those taps do nothing. The avatar URL is
 * an image server prefix from the "_preferences" SharedPreferences store followed by the record's
 * icon path.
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

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.AppointmentChangeHistoryBean;
import com.jalvetra.bank.constant.Constant;
import com.jalvetra.bank.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AppointmentChangeHistoryAdapter extends RecyclerView.Adapter<AppointmentChangeHistoryAdapter.ChangeHistoryViewHolder> {

    private Context mContext;
    /**
     * Null until setChangeHistoryList runs; getItemCount then reports 0, so onBindViewHolder is
     * never asked for a row.
     */
    private List<AppointmentChangeHistoryBean.AppointmentChangeHistoryData> changeHistoryList;
    private OnCallPhoneClickListener callPhoneClickListener;

    public AppointmentChangeHistoryAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnCallPhoneClickListener(OnCallPhoneClickListener onCallPhoneClickListener) {
        this.callPhoneClickListener = onCallPhoneClickListener;
    }

    @NonNull
    @Override
    public ChangeHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params, while leaving the RecyclerView to add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_repair_record_layout, parent, false);
        return new ChangeHistoryViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ChangeHistoryViewHolder holder, int position) {
        AppointmentChangeHistoryBean.AppointmentChangeHistoryData changeHistoryData = changeHistoryList.get(position);
        //预约时间
        long dateDate = changeHistoryData.getDateDate();
        // A time of 0 or below counts as unset and leaves only the label; a positive millisecond
        // value is formatted with Constant.DEFAULT_FORMAT.
        if (dateDate > 0) {
            String appointmentTime = TimeUtils.millis2String(dateDate, Constant.DEFAULT_FORMAT);
            holder.mAppointmentTime.setText("预约的时间：" + appointmentTime);
        } else
            holder.mAppointmentTime.setText("预约的时间：");
        //修改原因
        String changeDes = changeHistoryData.getRemark();
        // Like the time above, each text field here writes its bare label or empty text when the
        // value is missing, so a recycled holder never keeps the previous record's value.
        if (!TextUtils.isEmpty(changeDes)) {
            holder.mChangeDes.setText("修改原因：" + changeDes);
        } else
            holder.mChangeDes.setText("修改原因：");
        //修改人头像
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        // The prefix is read on every bind and joined directly to the icon path: with prefix P and
        // path a/b.png the loaded URL is Pa/b.png.
        String headerUrl = changeHistoryData.getModifyUsrIcon();
        // Without an icon the default avatar replaces the one a recycled holder may keep.
        if (!TextUtils.isEmpty(headerUrl)) {
            String headImgUrl = imgServer + headerUrl;
            ImageLoaderUtil.load(mContext, headImgUrl, R.mipmap.ic_header_default, holder.mHeaderView);
        } else {
            holder.mHeaderView.setImageResource(R.mipmap.ic_header_default);
        }
        //修改人
        String userName = changeHistoryData.getModifyName();
        if (!TextUtils.isEmpty(userName)) {
            holder.mChangeUserName.setText("修改人：" + userName);
        } else
            holder.mChangeUserName.setText("修改人：");
        //手机号
        String userPhone = changeHistoryData.getModifyPhone();
        if (!TextUtils.isEmpty(userPhone)) {
            // The phone is written as " (number)" with a leading space so it reads after the name;
            // an empty phone clears the field.
            holder.mChangeUserPhone.setText(" (" + userPhone + ")");
        } else {
            holder.mChangeUserPhone.setText("");
        }
        //所在单位
        String unitName = changeHistoryData.getModifyUsrDeptname();
        if (!TextUtils.isEmpty(unitName)) {
            holder.mUnit.setText("所在单位：" + unitName);
        } else
            holder.mUnit.setText("所在单位：");
        //拨打电话
        holder.mOneUserLayout.setOnClickListener(view -> {
            if (callPhoneClickListener != null)
                callPhoneClickListener.onCallPhoneListener(userPhone);
        });
        // Both click targets pass userPhone as captured at this bind, which may be null or empty;
        // each rebind replaces the listeners, so a recycled holder reports its current record's
        // phone.
        holder.mCallPhone.setOnClickListener(view -> {
            if (callPhoneClickListener != null)
                callPhoneClickListener.onCallPhoneListener(userPhone);
        });
        // The row layout also holds fault description and repair feedback views that have no data
        // in this list, so every bind hides them.
        holder.mFaultDes.setVisibility(View.GONE);
        holder.mRepairFeedBack.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return changeHistoryList == null ? 0 : changeHistoryList.size();
    }

    public class ChangeHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView mAppointmentTime, mChangeDes;
        //拨打电话
        LinearLayout mOneUserLayout;
        ImageView mCallPhone;
        //用户信息
        CircleImageView mHeaderView;
        TextView mChangeUserName, mChangeUserPhone, mUnit;
        //维修状况
        TextView mFaultDes, mRepairFeedBack;

        public ChangeHistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // These ids belong to the repair record layout, so the appointment time goes into the
            // repair time view and the change reason into the done time view.
            mAppointmentTime = itemView.findViewById(R.id.item_repair_time_tv);
            mChangeDes = itemView.findViewById(R.id.item_done_time_tv);
            mOneUserLayout = itemView.findViewById(R.id.include_one_user_layout);
            mHeaderView = itemView.findViewById(R.id.item_user_header_img);
            mChangeUserName = itemView.findViewById(R.id.item_user_name);
            mChangeUserPhone = itemView.findViewById(R.id.item_user_phone);
            mUnit = itemView.findViewById(R.id.item_user_unit_name);
            mCallPhone = itemView.findViewById(R.id.item_user_call_phone);
            mFaultDes = itemView.findViewById(R.id.item_fault_des_tv);
            mRepairFeedBack = itemView.findViewById(R.id.item_repair_feed_back_tv);
        }
    }

    /**
     * Stores the reference without notifying the RecyclerView; rows show the new list only after a
     * notify call or a fresh layout pass.
     */
    public void setChangeHistoryList(List<AppointmentChangeHistoryBean.AppointmentChangeHistoryData> changeHistoryList) {
        this.changeHistoryList = changeHistoryList;
    }

    //拨打电话监听
    public interface OnCallPhoneClickListener {
        /**
         * Receives the tapped record's phone string as it came from the data, unchecked.
         */
        void onCallPhoneListener(String phoneNumber);
    }
}

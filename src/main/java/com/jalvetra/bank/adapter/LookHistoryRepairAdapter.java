/*
 * Lists past repair records, each with its report and completion times, the fault description, the
 * repair feedback and up to two engineers with avatar, name, phone and unit. Times are formatted
 * from epoch milliseconds through one shared pattern, and labelled text goes through SystemUtil
 * with a grey value color. Avatars load from the image server prefix in the "_preferences" store
 * plus each icon path. Empty values mostly fall back to a bare label, an empty string or a default
 * image instead of being skipped. Tapping either engineer's block or call icon hands that
 * engineer's phone to an optional OnCallPhoneClickListener.
 */
package com.jalvetra.bank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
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
import com.jalvetra.bank.bean.HistoryRepairRecordList;
import com.jalvetra.bank.util.ImageLoaderUtil;
import com.jalvetra.bank.util.SystemUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LookHistoryRepairAdapter extends RecyclerView.Adapter<LookHistoryRepairAdapter.HistoryRepairViewHolder> {
    private List<HistoryRepairRecordList> repairRecordList;

    private Context mContext;
    private OnCallPhoneClickListener callPhoneClickListener;
    /**
     * One formatter is shared by all instances; SimpleDateFormat is not thread-safe, so this
     * relies on binding happening on a single thread. The pattern gives minutes without seconds.
     */
    private static final DateFormat DEFAULT_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    public LookHistoryRepairAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnCallPhoneClickListener(OnCallPhoneClickListener callPhoneClickListener) {
        this.callPhoneClickListener = callPhoneClickListener;
    }

    @NonNull
    @Override
    public HistoryRepairViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching lets the row's layout parameters come
        // from the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_history_repair_record_layout, parent, false);
        return new HistoryRepairViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HistoryRepairViewHolder holder, int position) {
        HistoryRepairRecordList recordList = repairRecordList.get(position);
        long beginTime = recordList.getBeginDate();
        // The stored millisecond value is always formatted with the shared pattern, so a value of
        // 0 still prints a time rather than nothing.
        String repairTime = TimeUtils.millis2String(beginTime, DEFAULT_FORMAT);
        // Label and value go to SystemUtil separately, along with the value color #666666.
        SystemUtil.setSpannableStringBuilder(holder.mRepairTime, "报修时间：", repairTime, Color.parseColor("#666666"));
        long endTime = recordList.getEndDate();
        String doneTime = TimeUtils.millis2String(endTime, DEFAULT_FORMAT);
        // Only filled when the formatted string is non-empty; otherwise the view keeps its earlier
        // text.
        if (!TextUtils.isEmpty(doneTime))
            SystemUtil.setSpannableStringBuilder(holder.mDoneTime, "完成时间：", doneTime, Color.parseColor("#666666"));
        String faultDes = recordList.getStartUnDesc();
        // Unlike the done time, an empty description falls back to the bare label, so no earlier
        // record's text remains.
        if (!TextUtils.isEmpty(faultDes))
            SystemUtil.setSpannableStringBuilder(holder.mFaultDes, "故障描述：", faultDes, Color.parseColor("#666666"));
        else
            holder.mFaultDes.setText("故障描述：");
        String repairDes = recordList.getFixDescribe();
        if (!TextUtils.isEmpty(repairDes))
            SystemUtil.setSpannableStringBuilder(holder.mRepairFeedBack, "维修反馈：", repairDes, Color.parseColor("#666666"));
        else
            holder.mRepairFeedBack.setText("维修反馈：");
        // The prefix is read once per bind and shared by both engineers' avatar URLs, e.g. prefix
        // P and path a.png give Pa.png.
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        String fHeaderPath = recordList.getEngineerFIcon();
        if (!TextUtils.isEmpty(fHeaderPath)) {
            // The first engineer's placeholder is the engineer default avatar.
            ImageLoaderUtil.load(mContext, imgServer + fHeaderPath, R.mipmap.img_engineer_default_avatar, holder.mHeaderView);
        } else {
            // The background alone does not clear an image loaded earlier into this recycled
            // view, so the default avatar is set as the image too.
            holder.mHeaderView.setBackgroundResource(R.mipmap.img_engineer_default_avatar);
            holder.mHeaderView.setImageResource(R.mipmap.img_engineer_default_avatar);
        }
        String fName = recordList.getEngineerFName();
        // Name, phone and unit are cleared when empty, so a recycled row keeps no earlier
        // record's values.
        if (!TextUtils.isEmpty(fName)) {
            holder.mUserName.setText(fName);
        } else {
            holder.mUserName.setText("");
        }
        String fPhone = recordList.getEngineerFPhone();
        if (!TextUtils.isEmpty(fPhone)) {
            // A phone is wrapped in spaced parentheses, e.g. 123 shows as " ( 123 ) ".
            holder.mPhone.setText(" ( " + fPhone + " ) ");
        } else {
            holder.mPhone.setText("");
        }
        String fUnit = recordList.getEngineerFDeptName();
        if (!TextUtils.isEmpty(fUnit)) {
            // The first unit keeps its label; the second engineer's unit below is shown without
            // one.
            holder.mUnit.setText("所在单位：" + fUnit);
        } else {
            holder.mUnit.setText("所在单位：");
        }
        String sName = recordList.getEngineerSName();
        // The second engineer block appears only when a second name exists; while hidden, its
        // other views are still bound below but not seen, and its name view keeps its earlier
        // text.
        if (!TextUtils.isEmpty(sName)) {
            holder.mSecondUserName.setText(sName);
            holder.mTwoUserLayout.setVisibility(View.VISIBLE);
        } else {
            holder.mTwoUserLayout.setVisibility(View.GONE);
        }
        String sHeaderPath = recordList.getEngineerSIcon();
        if (!TextUtils.isEmpty(sHeaderPath)) {
            // Uses a different placeholder from the first engineer; without an icon it is shown
            // in place of a previously loaded image.
            ImageLoaderUtil.load(mContext, imgServer + sHeaderPath, R.mipmap.ic_header_default, holder.mSecondHeaderView);
        } else {
            holder.mSecondHeaderView.setImageResource(R.mipmap.ic_header_default);
        }
        String sPhone = recordList.getEngineerSPhone();
        if (!TextUtils.isEmpty(sPhone)) {
            holder.mSecondPhone.setText(" ( " + sPhone + " ) ");
        } else {
            holder.mSecondPhone.setText("");
        }
        String sUnit = recordList.getEngineerSDeptName();
        if (!TextUtils.isEmpty(sUnit)) {
            holder.mSecondUnit.setText(sUnit);
        } else {
            holder.mSecondUnit.setText("");
        }
        // New listeners are made on each bind so they carry this record's phones; a phone may be
        // empty or null when none was given, and is passed on as is.
        holder.mOneUserLayout.setOnClickListener(new MyOnClickListener(fPhone));
        holder.mCallPhone.setOnClickListener(new MyOnClickListener(fPhone));
        holder.mTwoUserLayout.setOnClickListener(new MyOnClickListener(sPhone));
        holder.mSecondCallPhone.setOnClickListener(new MyOnClickListener(sPhone));
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as zero rows.
        return repairRecordList == null ? 0 : repairRecordList.size();
    }

    /**
     * Stores the reference only; no notify method is called here.
     */
    public void setRepairRecordList(List<HistoryRepairRecordList> repairRecordList) {
        this.repairRecordList = repairRecordList;
    }

    /**
     * Holds the row's views, split into the first engineer's block and the second engineer's
     * block, each with its own call icon.
     */
    public class HistoryRepairViewHolder extends RecyclerView.ViewHolder {

        TextView mRepairTime;
        TextView mDoneTime;
        TextView mFaultDes;
        TextView mRepairFeedBack;
        LinearLayout mOneUserLayout;
        CircleImageView mHeaderView;
        TextView mUserName;
        TextView mPhone;
        TextView mUnit;
        ImageView mCallPhone;
        LinearLayout mTwoUserLayout;
        CircleImageView mSecondHeaderView;
        TextView mSecondUserName;
        TextView mSecondPhone;
        TextView mSecondUnit;
        ImageView mSecondCallPhone;

        public HistoryRepairViewHolder(@NonNull View itemView) {
            super(itemView);
            mRepairTime = itemView.findViewById(R.id.item_repair_time_tv);
            mDoneTime = itemView.findViewById(R.id.item_done_time_tv);
            mFaultDes = itemView.findViewById(R.id.item_fault_des_tv);
            mRepairFeedBack = itemView.findViewById(R.id.item_repair_feed_back_tv);
            mOneUserLayout = itemView.findViewById(R.id.include_one_user_layout);
            mHeaderView = itemView.findViewById(R.id.item_user_header_img);
            mUserName = itemView.findViewById(R.id.item_user_name);
            mPhone = itemView.findViewById(R.id.item_user_phone);
            mUnit = itemView.findViewById(R.id.item_user_unit_name);
            mCallPhone = itemView.findViewById(R.id.item_user_call_phone);
            mTwoUserLayout = itemView.findViewById(R.id.include_two_user_layout);
            mSecondHeaderView = itemView.findViewById(R.id.item_user_second_header_img);
            mSecondUserName = itemView.findViewById(R.id.item_user_second_name);
            mSecondPhone = itemView.findViewById(R.id.item_user_second_phone);
            mSecondUnit = itemView.findViewById(R.id.item_user_unit_second_name);
            mSecondCallPhone = itemView.findViewById(R.id.item_user_call_second_phone);
        }
    }

    /**
     * Gets the phone of the engineer whose block or call icon was tapped.
     */
    public interface OnCallPhoneClickListener {
        void onCallPhoneListener(String phone);
    }

    /**
     * Captures one phone per listener; the adapter's callback field is read at click time, so
     * setting it after binding still takes effect.
     */
    class MyOnClickListener implements View.OnClickListener {
        private String phone;

        public MyOnClickListener(String phone) {
            this.phone = phone;
        }

        @Override
        public void onClick(View v) {
            if (callPhoneClickListener != null)
                callPhoneClickListener.onCallPhoneListener(phone);
        }
    }

}

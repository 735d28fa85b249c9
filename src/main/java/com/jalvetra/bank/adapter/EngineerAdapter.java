/*
 * Lists the engineers of an order in a RecyclerView and fills each row with name, avatar and unit.
 * Depending on the order type and the engineer's coordinates, a row also shows a distance area or
 * a history area. Every bind reads orderType and the list, so setOrderType and setEngineerVos both
 * need to run before rows bind; orderType defaults to 0. Taps on the fault information, repair
 * detail, distance and call views each go to their own listener with the row's position, and an
 * unset listener leaves its view doing nothing.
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
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.OrderEngineerVosData;
import com.jalvetra.bank.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EngineerAdapter extends RecyclerView.Adapter<EngineerAdapter.EngineerViewHolder> {

    private Context mContext;
    private List<OrderEngineerVosData> engineerVos;

    private onFaultInformationClickListener faultInformationClickListener;
    private onRepairDetailClickListener repairDetailClickListener;
    private onDistanceClickListener distanceClickListener;
    private onCallPhoneClickListener callPhoneClickListener;

    /**
     * Read on every bind to choose between the distance area and the history area; if setOrderType
     * is never called it stays 0.
     */
    private int orderType;

    public EngineerAdapter(Context context) {
        this.mContext = context;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public void setOnDistanceClickListener(onDistanceClickListener distanceClickListener) {
        this.distanceClickListener = distanceClickListener;
    }

    public void setOnCallPhoneClickListener(onCallPhoneClickListener callPhoneClickListener) {
        this.callPhoneClickListener = callPhoneClickListener;
    }

    public void setOnFaultInformationClickListener(onFaultInformationClickListener faultInformationClickListener) {
        this.faultInformationClickListener = faultInformationClickListener;
    }

    public void setOnRepairDetailClickListener(onRepairDetailClickListener repairDetailClickListener) {
        this.repairDetailClickListener = repairDetailClickListener;
    }

    @NonNull
    @Override
    public EngineerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_engineer_layout, null);
        return new EngineerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull EngineerViewHolder holder, int position) {
        OrderEngineerVosData engineerVosData = engineerVos.get(position);
        //工程师姓名
        String engName = engineerVosData.getEngName();
        if (!TextUtils.isEmpty(engName))
            holder.mHeaderName.setText(engName);
        // The image server prefix is read from the "_preferences" store on every bind and joined
        // directly to the icon path, and the default engineer avatar resource is passed along with
        // the URL.
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        String engIcon = engineerVosData.getEngIcon();
        //工程师头像
        ImageLoaderUtil.load(mContext, imgServer + engIcon, R.mipmap.img_engineer_default_avatar, holder.mHeaderImg);
        // Cases 0 and 3 behave alike. Any other value, such as 2, matches no case and leaves both
        // layouts as they were inflated or as the recycled holder last set them.
        switch (orderType) {
            case 0:
                holder.mDistanceLayout.setVisibility(View.VISIBLE);
                holder.mHistoryOrderLayout.setVisibility(View.GONE);
                break;
            //历史工单
            case 1:
                holder.mDistanceLayout.setVisibility(View.GONE);
                holder.mHistoryOrderLayout.setVisibility(View.VISIBLE);
                //从第二项起隐藏横线，只有一项时也隐藏
                for (int i = 0; i < engineerVos.size(); i++) {
                    // The loop hides the line exactly when position - 1 is a valid index, which
                    // holds for every position from 1 up. For example, with three engineers,
                    // position 0 finds no i equal to -1 and keeps its line, while position 2
                    // matches at i = 1.
                    if (i == (position - 1))
                        holder.mItemViewLine.setVisibility(View.GONE);
                }
                // A single engineer sits at position 0, which the loop never hides, so this check
                // hides its line too.
                if (engineerVos.size() == 1) {
                    holder.mItemViewLine.setVisibility(View.GONE);
                }
                break;
            case 3:
                holder.mDistanceLayout.setVisibility(View.VISIBLE);
                holder.mHistoryOrderLayout.setVisibility(View.GONE);
                break;
        }
        String longitude = engineerVosData.getEngXCode();
        String latitude = engineerVosData.getEngYCode();
        // This check runs after the switch and so sets the final visibility of the distance area
        // for every order type. A missing longitude or latitude hides it, and with both present it
        // shows, even for orderType 1.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude))
            holder.mDistanceLayout.setVisibility(View.GONE);
        else
            holder.mDistanceLayout.setVisibility(View.VISIBLE);
        //工程师所属单位
        String engDeptName = engineerVosData.getEngDeptName();
        // Only the non-empty branch forces the unit view visible; the empty branch just writes the
        // bare label.
        if (!TextUtils.isEmpty(engDeptName)) {
            holder.mHeaderUnit.setVisibility(View.VISIBLE);
            holder.mHeaderUnit.setText("所在单位：" + engDeptName);
        } else {
            holder.mHeaderUnit.setText("所在单位：");
        }
        //故障信息预览
        holder.mFaultInformationLayout.setOnClickListener(view -> {
            // This and the other three listeners capture this bind's position and are replaced on
            // rebind, so a recycled holder reports its current row.
            if (faultInformationClickListener != null)
                faultInformationClickListener.onFaultInformationListener(position);
        });
        //维修记录
        holder.mRepairDetailLayout.setOnClickListener(view -> {
            if (repairDetailClickListener != null)
                repairDetailClickListener.onRepairDetailListener(position);
        });
        //整体距离
        holder.mDistanceLayout.setOnClickListener(view -> {
            if (distanceClickListener != null)
                distanceClickListener.onDistanceListener(position);
        });
        //拨打电话
        holder.mCallPhone.setOnClickListener(view -> {
            if (callPhoneClickListener != null)
                callPhoneClickListener.onCallPhoneListener(position);
        });
    }

    @Override
    public int getItemCount() {
        return engineerVos == null ? 0 : engineerVos.size();
    }

    public class EngineerViewHolder extends RecyclerView.ViewHolder {
        //工程师
        CircleImageView mHeaderImg;
        TextView mHeaderName, mHeaderUnit, mHeaderDistance;
        ImageView mCallPhone;
        LinearLayout mDistanceLayout, mHistoryOrderLayout, mFaultInformationLayout, mRepairDetailLayout;
        //分割线
        View mItemViewLine;

        public EngineerViewHolder(@NonNull View itemView) {
            super(itemView);
            mHeaderImg = itemView.findViewById(R.id.order_detail_header_img);
            mHeaderName = itemView.findViewById(R.id.order_detail_header_name);
            mHeaderUnit = itemView.findViewById(R.id.order_detail_header_unit);
            mHeaderDistance = itemView.findViewById(R.id.order_detail_header_distance);
            mCallPhone = itemView.findViewById(R.id.order_detail_header_call_phone);
            mDistanceLayout = itemView.findViewById(R.id.order_detail_header_distance_layout);
            //历史维修
            mHistoryOrderLayout = itemView.findViewById(R.id.item_engineer_history_order_layout);
            mFaultInformationLayout = itemView.findViewById(R.id.item_engineer_fault_information_layout);
            mRepairDetailLayout = itemView.findViewById(R.id.item_engineer_repair_detail_layout);
            //分割线
            mItemViewLine = itemView.findViewById(R.id.item_view_line);
        }
    }

    /**
     * Stores the list by reference; the history line logic reads its size during each bind.
     */
    public void setEngineerVos(List<OrderEngineerVosData> engineerVos) {
        this.engineerVos = engineerVos;
    }

    //故障信息预览
    public interface onFaultInformationClickListener {
        void onFaultInformationListener(int position);
    }

    //维修记录
    public interface onRepairDetailClickListener {
        void onRepairDetailListener(int position);
    }

    //距离
    public interface onDistanceClickListener {
        void onDistanceListener(int position);
    }

    //拨打电话
    public interface onCallPhoneClickListener {
        /**
         * Each callback receives only the row position, and the listener looks up the engineer
         * itself.
         */
        void onCallPhoneListener(int position);
    }
}

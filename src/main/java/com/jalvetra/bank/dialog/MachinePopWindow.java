/*
 * Shows one repair order's machine in a bottom popup: its model and install side, fault type and
 * description, a coloured status badge, and a list of the engineers on the order. Callers must
 * call setMachineData before initView, because initView reads machineData at once and builds the
 * whole content view from it. The two listeners can be set before or after initView, since the
 * click handlers read those fields only when a tap happens. The inner adapter draws one row per
 * engineer and passes that row's phone number to the call listener. The history link passes the
 * whole order, and tapping the root layout dismisses the popup.
 */
package com.jalvetra.bank.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.MapSchedulingOrderData;
import com.jalvetra.bank.bean.OrderEngineerVosData;
import com.jalvetra.bank.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MachinePopWindow extends PopupWindow {

    private Context context;
    /**
     * Order shown by the popup; it must be non-null when initView runs, or the first getter call
     * throws.
     */
    private MapSchedulingOrderData machineData;
    private OnCallPhoneClickListener callPhoneClickListener;
    private OnLookHistoryClickListener lookHistoryClickListener;
    /**
     * A fresh adapter is made on each initView call, so calling initView again rebuilds the list
     * from the current order.
     */
    private MachineAdapter mAdapter;

    public void setOnCallPhoneClickListener(OnCallPhoneClickListener listener) {
        this.callPhoneClickListener = listener;
    }

    public void setOnLookHistoryClickListener(OnLookHistoryClickListener listener) {
        this.lookHistoryClickListener = listener;
    }

    /**
     * Only stores the context; size, focus and content view stay unset until initView runs.
     */
    public MachinePopWindow(Context context) {
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_machine_bottom_layout, null);

        RelativeLayout relativeLayout = view.findViewById(R.id.view_machine_relative_layout);
        TextView mLookHistory = view.findViewById(R.id.view_machine_look_history_tv);
        TextView mName = view.findViewById(R.id.view_machine_name);
        Button mStatus = view.findViewById(R.id.view_machine_status_btn);
        TextView mCategory = view.findViewById(R.id.view_machine_fault_module_tv);
        TextView mFault = view.findViewById(R.id.view_machine_fault_description_tv);
        RecyclerView mRecyclerView = view.findViewById(R.id.view_machine_recycler_view);

        String model = machineData.getAtmModelCode();
        String atmInsSide = machineData.getAtmInsSide();
        // The name is set when at least one part is non-empty, and the two are joined by a hyphen:
        // model "A1" and side "L" give "A1-L". Otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(model) || !TextUtils.isEmpty(atmInsSide)) {
            mName.setText(model + "-" + atmInsSide);
        }

        String faultTypeName = machineData.getStartUnTypeName();
        // Empty fault fields keep whatever text the layout declares rather than being cleared.
        if (!TextUtils.isEmpty(faultTypeName)) {
            mCategory.setText(faultTypeName);
        }

        String faultDesc = machineData.getStartUnDesc();
        if (!TextUtils.isEmpty(faultDesc)) {
            mFault.setText(faultDesc);
        }

        // Badge colour and label follow the status code: red for codes "0" and "11", which also
        // hide the engineer list; blue for "1" to "3" and green for "4", which show it. A null
        // status or any other code leaves badge and list as the layout defines them.
        String orderStatus = machineData.getOrderStatus();
        if (orderStatus != null) {
            switch (orderStatus) {
                case "0":
                    mStatus.setBackgroundResource(R.drawable.corner_red_marker_view_shape);
                    mStatus.setText("待接单");
                    mRecyclerView.setVisibility(View.GONE);
                    break;
                case "1":
                    mStatus.setBackgroundResource(R.drawable.corner_blue_marker_view_shape);
                    mStatus.setText("已接单");
                    mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    mStatus.setBackgroundResource(R.drawable.corner_blue_marker_view_shape);
                    mStatus.setText("已出发");
                    mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    mStatus.setBackgroundResource(R.drawable.corner_blue_marker_view_shape);
                    mStatus.setText("已到达");
                    mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    mStatus.setBackgroundResource(R.drawable.corner_green_marker_view_shape);
                    mStatus.setText("维修中");
                    mRecyclerView.setVisibility(View.VISIBLE);
                    break;
                case "11":
                    mStatus.setBackgroundResource(R.drawable.corner_red_marker_view_shape);
                    mStatus.setText("待确认");
                    mRecyclerView.setVisibility(View.GONE);
                    break;
            }

        }

        // The adapter only keeps a reference to the order's engineer list; a null list yields zero
        // rows through getItemCount.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new MachineAdapter(context);
        mRecyclerView.setAdapter(mAdapter);
        List<OrderEngineerVosData> orderEngineerVos = machineData.getEngs();
        mAdapter.setUserList(orderEngineerVos);

        mLookHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, the tap does nothing.
                if (lookHistoryClickListener != null) {
                    lookHistoryClickListener.onLookHistoryListener(machineData);
                }
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the root container closes the popup, which serves as the way out since
                // no outside-touch dismissal is configured here.
                dismiss();
            }
        });

        // Full width, height wrapping the content; focusable so the popup takes key events such as
        // back. The content view is set last, after all views are filled and wired.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setContentView(view);
    }

    public void setMachineData(MapSchedulingOrderData machineData) {
        this.machineData = machineData;
    }

    /**
     * Row adapter for the engineers; setUserList does not notify, so the list must be in place
     * before the RecyclerView lays out, as initView does.
     */
    private class MachineAdapter extends RecyclerView.Adapter<MachineAdapter.MachineViewHolder> {

        private Context mContext;
        private List<OrderEngineerVosData> userList;

        public MachineAdapter (Context context) {
            mContext = context;
        }

        @NonNull
        @Override
        public MachineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_machine_layout, parent, false);
            return new MachineViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull MachineViewHolder holder, int position) {
            OrderEngineerVosData orderEngineerVos = userList.get(position);

            // The image server prefix is read from the "_preferences" store on every bind and
            // joined in front of the icon's relative path.
            String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");

            String icon = orderEngineerVos.getIcon();
            if (!TextUtils.isEmpty(icon)) {
                // With an icon, the image loader fetches prefix plus path and shows the default
                // avatar as its placeholder.
                ImageLoaderUtil.load(context, imgServer + icon, R.mipmap.img_engineer_default_avatar, holder.mHeaderView);
            } else {
                // Without an icon, the default avatar is set as both background and image, so a
                // recycled row never keeps another engineer's photo.
                holder.mHeaderView.setBackgroundResource(R.mipmap.img_engineer_default_avatar);
                holder.mHeaderView.setImageResource(R.mipmap.img_engineer_default_avatar);
            }

            String engName = orderEngineerVos.getEngName();
            // Empty fields are cleared, so recycled rows show no text left from another engineer.
            if (!TextUtils.isEmpty(engName)) {
                holder.mUserName.setText(engName);
            } else {
                holder.mUserName.setText("");
            }

            String phone = orderEngineerVos.getEngPhone();
            if (!TextUtils.isEmpty(phone)) {
                // The phone number is wrapped in spaced parentheses after the name; an empty one
                // clears the field for the same recycling reason.
                holder.mPhone.setText(" ( " + phone + " ) ");
            } else {
                holder.mPhone.setText("");
            }

            String deptName = orderEngineerVos.getDeptName();
            if (!TextUtils.isEmpty(deptName)) {
                // The unit label prefix is always written, and the department name is appended
                // only when present.
                holder.mUnit.setText("所在单位：" + deptName);
            } else {
                holder.mUnit.setText("所在单位：");
            }

            // The icon and the avatar frame both fire the same callback with this row's phone,
            // captured from the local variable. Each bind replaces the listeners, so a recycled
            // holder dials its current engineer.
            holder.mCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callPhoneClickListener != null) {
                        callPhoneClickListener.onCallPhoneListener(phone);
                    }
                }
            });

            holder.mUserFrameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callPhoneClickListener != null) {
                        callPhoneClickListener.onCallPhoneListener(phone);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the RecyclerView can lay out before any engineers
            // are set.
            return userList == null ? 0 : userList.size();
        }

        public void setUserList(List<OrderEngineerVosData> orderEngineerVos) {
            this.userList = orderEngineerVos;
        }

        /**
         * Caches the row's view lookups so binding does not search the hierarchy again.
         */
        public class MachineViewHolder extends RecyclerView.ViewHolder {

            FrameLayout mUserFrameLayout;
            CircleImageView mHeaderView;
            TextView mUserName;
            TextView mPhone;
            TextView mUnit;
            ImageView mCallPhone;

            public MachineViewHolder(@NonNull View itemView) {
                super(itemView);

                mUserFrameLayout = itemView.findViewById(R.id.view_machine_header_layout);
                mHeaderView = itemView.findViewById(R.id.view_machine_header_img);
                mUserName = itemView.findViewById(R.id.view_machine_user_name);
                mPhone = itemView.findViewById(R.id.view_machine_phone);
                mUnit = itemView.findViewById(R.id.view_machine_unit_name);
                mCallPhone = itemView.findViewById(R.id.view_machine_call_phone);
            }
        }

    }

    /**
     * Receives the phone string of the tapped row exactly as the bind read it, which may be empty
     * or null.
     */
    public interface OnCallPhoneClickListener{
        void onCallPhoneListener(String phoneNumber);
    }

    /**
     * Receives the order the popup was built from, the same object given to setMachineData.
     */
    public interface OnLookHistoryClickListener{
        void onLookHistoryListener(MapSchedulingOrderData mapSchedulingOrder);
    }

}

/*
 * Fills a full-width PopupWindow with one engineer's avatar, name, phone, unit and work status
 * taken from a MapSchedulingEngineerData. Callers must pass the data with setEngineerData before
 * initView, which reads it once to fill the views and wire the taps. Showing the popup uses the
 * PopupWindow show methods. Tapping the phone icon or its surrounding frame hands the phone string
 * to the call listener, and tapping the root layout closes the popup.
 */
package com.jalvetra.bank.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.jalvetra.bank.bean.MapSchedulingEngineerData;
import com.jalvetra.bank.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 工程师信息弹出框
 */
public class EngineerPopWindow extends PopupWindow {
    private Context context;
    /**
     * Read only in initView; replacing it afterwards does not refresh views that are already
     * filled.
     */
    private MapSchedulingEngineerData engineerData;

    private OnCallPhoneClickListener callPhoneClickListener;

    public void setOnCallPhoneClickListener(OnCallPhoneClickListener callPhoneClickListener) {
        this.callPhoneClickListener = callPhoneClickListener;
    }

    public EngineerPopWindow(Context context) {
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_engineer_bottom_layout, null);
        RelativeLayout mRootView = view.findViewById(R.id.view_engineer_relative_layout);
        CircleImageView mImg = view.findViewById(R.id.view_engineer_header_img);
        TextView mNameTv = view.findViewById(R.id.view_engineer_name);
        TextView mPhoneTv = view.findViewById(R.id.view_engineer_phone);
        Button mStatusBtn = view.findViewById(R.id.view_engineer_status_btn);
        TextView mAddressTv = view.findViewById(R.id.view_engineer_address_name);
        TextView mUnitNameTv = view.findViewById(R.id.view_engineer_unit_name);
        FrameLayout frameLayout = view.findViewById(R.id.view_engineer_frame_layout);
        ImageView phoneImg = view.findViewById(R.id.view_engineer_call_phone);

        // 图片服务器地址
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        // 工程师图片
        String icon = engineerData.getIcon();
        // With an icon, the loader shows the default avatar as a placeholder; without one, the
        // default is set as the background and nothing is loaded.
        if (!TextUtils.isEmpty(icon)) {
            ImageLoaderUtil.load(context, imgServer + icon, R.mipmap.img_engineer_default_avatar, mImg);
        } else {
            mImg.setBackgroundResource(R.mipmap.img_engineer_default_avatar);
        }
        // 工程师姓名
        String name = engineerData.getName();
        // Empty values here, and for phone and unit below, leave the layout's own text in place
        // rather than clearing it.
        if (!TextUtils.isEmpty(name)) {
            mNameTv.setText(name);
        }
        // 工程师电话
        final String phone = engineerData.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Shown inside spaced parentheses; a phone of 123 is displayed as " ( 123 ) ".
            mPhoneTv.setText(" ( " + phone + " ) ");
        }
        // 维修网点地址
        String repairAtmInsSide = engineerData.getRepairAtmInsSide();
        // 所属单位
        String orgName = engineerData.getOrgName();
        if (!TextUtils.isEmpty(orgName)) {
            mUnitNameTv.setText("所在单位：" + orgName);
        }
        // 工程师工作状态
        String workStatus = engineerData.getWorkStatus();
        // Maps status codes to labels and colours. "0" means idle: green, with the address line
        // hidden. "1" means busy: red, showing the ATM code under repair. "2" means en route:
        // blue, showing the place being headed to. Any other value hides the address line and
        // leaves the button as the layout defines it.
        if (workStatus.equals("0")) {
            mAddressTv.setVisibility(View.GONE);
            mStatusBtn.setText("空闲");
            mStatusBtn.setBackgroundResource(R.drawable.corner_green_marker_view_shape);
        } else if (workStatus.equals("1")) {
            mAddressTv.setVisibility(View.VISIBLE);
            mStatusBtn.setText("忙碌");
            mStatusBtn.setBackgroundResource(R.drawable.corner_red_marker_view_shape);
            // ATM编号
            String repairAtmCode = engineerData.getRepairAtmCode();
            // The address line is made visible even when the code is empty; in that case the
            // layout's default text remains.
            if (!TextUtils.isEmpty(repairAtmCode)) {
                mAddressTv.setText("正在维修：" + repairAtmCode);
            }
        } else if (workStatus.equals("2")) {
            mAddressTv.setVisibility(View.VISIBLE);
            mStatusBtn.setText("途中");
            mStatusBtn.setBackgroundResource(R.drawable.corner_blue_marker_view_shape);
            if (!TextUtils.isEmpty(repairAtmInsSide)) {
                mAddressTv.setText("正在赶往：" + repairAtmInsSide);
            }
        } else {
            mAddressTv.setVisibility(View.GONE);
        }
        // The phone captured when the popup is built is forwarded even when it is empty, so the
        // listener must handle a missing number.
        phoneImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callPhoneClickListener != null) {
                    callPhoneClickListener.onCallPhoneListener(phone);
                }
            }
        });
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callPhoneClickListener != null) {
                    callPhoneClickListener.onCallPhoneListener(phone);
                }
            }
        });
        // Taps on the root layout that no clickable child consumes close the popup.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable, so the popup receives taps and key input while it is shown.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setContentView(view);
    }

    public void setEngineerData(MapSchedulingEngineerData engineerData) {
        this.engineerData = engineerData;
    }

    public interface OnCallPhoneClickListener {
        void onCallPhoneListener(String engineerPhone);
    }
}

/*
 * Shows the details of one repair order. The order id and two type values come from the launching
 * Intent, and a GET request fetches the order by that id. The parsed result fills the fault
 * fields, the repair feedback, a four-column grid of repair pictures and a progress timeline whose
 * last step reflects the order status. The picture list built while loading is shared by the
 * adapter and by the full-screen viewer opened on a tap. The extras must be read before the
 * request is sent, because the request carries orderId as its id parameter.
 */
package com.jalvetra.bank.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrPosition;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.FaultPictureAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.RepairDetailBean;
import com.jalvetra.bank.bean.RepairOrderDetail;
import com.jalvetra.bank.manager.FullyGridLayoutManager;
import com.jalvetra.bank.ui.photo.PhotoViewActivity;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as both FaultPictureAdapter callbacks: the adapter reports when the picture section should
 * be shown or hidden, and which picture was tapped. The annotation silences the lint check for an
 * activity not declared in the manifest.
 */
@SuppressLint("Registered")
public class RepairDetailActivity extends BaseActivity implements FaultPictureAdapter.PictureShowOrHideListener, FaultPictureAdapter.OnItemPictureClickListener {

    @BindView(R.id.maintenance_detail_feed_back)
    TextView mFeedBack;
    @BindView(R.id.maintenance_detail_feed_back_layout)
    LinearLayout mFeedBackLayout;

    @BindView(R.id.picture_tv)
    TextView mPictureTv;
    @BindView(R.id.fault_information_detail_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.repair_detail_send_order_time)
    TextView mSendOrderTime;
    @BindView(R.id.repair_detail_received_order_time)
    TextView mReceivedOrderTime;
    @BindView(R.id.repair_detail_start_time)
    TextView mStartOffTime;
    @BindView(R.id.repair_detail_arrive_time)
    TextView mArriveTime;
    @BindView(R.id.repair_detail_time)
    TextView mRepairTime;
    @BindView(R.id.repair_detail_finish_tv)
    TextView mFinishOrFailTV;
    @BindView(R.id.repair_detail_finish_time)
    TextView mFinishOrFailTime;
    @BindView(R.id.fault_information_picture_layout)
    LinearLayout mPictureLayout;
    @BindView(R.id.repair_detail_end_img)
    ImageView mEndImg;
    /**
     * Wraps the progress section. It is made visible at the start of every load and hidden only
     * when the order status is "7".
     */
    @BindView(R.id.repair_detail_cancel_order_layout)
    LinearLayout mLayout;
    @BindView(R.id.repair_detail_received_order_icon)
    ImageView mReceivedOrderIv;
    @BindView(R.id.repair_detail_received_order_tv)
    TextView mReceivedOrderTv;
    @BindView(R.id.repair_detail_center_layout)
    LinearLayout mCenterLayout;
    @BindView(R.id.repair_detail_received_order_layout)
    LinearLayout mReceivedOrderLayout;
    @BindView(R.id.repair_detail_start_off_order_layout)
    LinearLayout mStartOffLayout;
    @BindView(R.id.repair_detail_arrive_order_layout)
    LinearLayout mArriveLayout;
    @BindView(R.id.repair_detail_start_repair_order_layout)
    LinearLayout mStartRepairLayout;
    @BindView(R.id.repair_detail_start_off_order_view_line)
    View mStartOffViewLine;
    @BindView(R.id.fault_information_detail_warranty_type)
    TextView mWarrantyType;
    @BindView(R.id.fault_information_detail_module)
    TextView mFaultModule;
    @BindView(R.id.fault_information_detail_des)
    TextView mFaultDes;
    @BindView(R.id.fault_information_detail_build_single)
    TextView mBuildSingle;
    @BindView(R.id.fault_information_detail_phone)
    TextView mPhone;
    @BindView(R.id.repair_detail_send_line)
    View mSendViewLine;
    @BindView(R.id.repair_detail_create_order_icon)
    ImageView mCreateOrderIcon;
    @BindView(R.id.repair_detail_create_order_tv)
    TextView mCreateOrderTV;
    /**
     * Order id from the "orderId" extra, or 0 when the extra is absent. It is sent as the id
     * parameter of the detail request.
     */
    private int orderId;
    private String orderCategory;//订单类型
    /**
     * Comes from the "orderTypeKey" extra, or 0 when absent. A value of 4 switches the second
     * timeline step to the inspection label and icon and hides the centre layout.
     */
    private int newOrderType;//新增订单时的分类

    private FaultPictureAdapter mAdapter;
    /**
     * Image records exactly as the server returned them, before any filtering.
     */
    private List<RepairOrderDetail.AtmUnImg> lsAtmUnImgs;
    /**
     * Holds only the images of type "1", "2" or "3", rebuilt as a new ArrayList on each load. The
     * adapter shows this list and onItemClickListener passes the same list to the viewer, so tap
     * positions line up.
     */
    private List<RepairOrderDetail.AtmUnImg> mLocalImgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair_detail;
    }

    @Override
    protected void initView() {

        // Lets the user swipe from the left edge to close the screen; only a touch that starts in
        // the leftmost 18% of the width begins the swipe.
        SlidrConfig slidrConfig = new SlidrConfig.Builder()
                .primaryColor(Color.WHITE)
                .secondaryColor(Color.WHITE)
                .position(SlidrPosition.LEFT)
                .edge(true)//是否可以侧滑
                .edgeSize(0.18f) //是否可以侧滑 屏幕的百分比，从左往右
                .build();
        Slidr.attach(this, slidrConfig);

        // Reads the extras and starts the request. The response arrives asynchronously, so the
        // grid layout manager set below is already attached by the time an adapter is set on the
        // RecyclerView.
        initData();

        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        StatusUtil.setSystemStatus(this, true, true);

        setCenterTitle("维修详情");
        showLeftBackBg();
        // Lays pictures out four per row, scrolling vertically and not reversed.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(RepairDetailActivity.this, 4, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        mPictureTv.setText("维修图片");
    }


    @Override
    protected void initData() {

        Intent intent = getIntent();
        // A missing extra falls back to 0 for the ints and to null for the string.
        orderId = intent.getIntExtra("orderId", 0);
        orderCategory = intent.getStringExtra("repairOrderStatusKey");
        newOrderType = intent.getIntExtra("orderTypeKey", 0);


        requestRepairDetail();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void requestRepairDetail() {
        // The request is tagged with this activity so it can be cancelled by tag. The access-token
        // header is read from the "_preferences" shared-preferences file under "locationToken".
        OkGo.<String>get("https://203.0.113.1:8002/api/pd/order/queryRepairDetailsByOrderId")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("请求维修信息json :" + json);
                        RepairDetailBean bean = GsonUtil.GsonToBean(json, RepairDetailBean.class);
                        // Only the code "000000" counts as success. Any other code shows the
                        // server's message as a toast and leaves the screen unfilled.
                        if (bean.getCode().equals("000000")) {

                            RepairOrderDetail data = bean.getData();
                            loadRepairDetailData(data);

                        } else {
                            showToast(bean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failure is only logged: the views keep their layout defaults and no
                        // retry is made.
                        Logger.d("请求故障信息失败 ：" + response.getException().getMessage());
                    }
                });
    }


    private void loadRepairDetailData(RepairOrderDetail data) {
        // Made visible first so that the status "7" branch below can hide it again for this order.
        mLayout.setVisibility(View.VISIBLE);
        String atmErrorStatusName = data.getAtmErrorStatusName();//质保状态名称
        // Each text field is overwritten only when the server value is non-empty; otherwise the
        // text from the layout stays.
        if (!TextUtils.isEmpty(atmErrorStatusName)) {
            mWarrantyType.setText(atmErrorStatusName);
        }

        String engineerUnTypeName = data.getEngineerUnTypeName();//维修模块
        if (!TextUtils.isEmpty(engineerUnTypeName)) {
            mFaultModule.setText(engineerUnTypeName);
        }

        String startUnDesc = data.getStartUnDesc();//故障描述
        if (!TextUtils.isEmpty(startUnDesc)) {
            mFaultDes.setText(startUnDesc);
        }

        String createUserName = data.getCreateUserName();//建单人
        if (!TextUtils.isEmpty(createUserName)) {
            mBuildSingle.setText(createUserName);
        }

        String createUserPhone = data.getCreateUserPhone();//建单人电话
        if (!TextUtils.isEmpty(createUserPhone)) {
            mPhone.setText(createUserPhone);
        }
        //维修信息
        mFeedBackLayout.setVisibility(View.VISIBLE);
        String fixDescribe = data.getFixDescribe();
        if (!TextUtils.isEmpty(fixDescribe)) {
            mFeedBack.setText(fixDescribe);
        }

        lsAtmUnImgs = data.getLsAtmUnImgs();

        // Copies only the file path of each qualifying image into a fresh record. For example,
        // server types "1", "4", "3" give a list of two entries: the first and the third.
        mLocalImgs = new ArrayList<>();//遍历集合，把imgtype是1,2,3的Imgfile分别放入拿到的图片集合
        if (lsAtmUnImgs != null && lsAtmUnImgs.size() > 0) {

            for (int i = 0; i < lsAtmUnImgs.size(); i++) {

                RepairOrderDetail.AtmUnImg atmUnImg = new RepairOrderDetail.AtmUnImg();

                String imgType = lsAtmUnImgs.get(i).getImgType();
                String imgFile = lsAtmUnImgs.get(i).getImgFile();

                if (imgType.equals("1") || imgType.equals("2") || imgType.equals("3")) {
                    atmUnImg.setImgFile(imgFile);
                    mLocalImgs.add(atmUnImg);
                }
            }

            // With no qualifying image the whole picture section is hidden, even when the server
            // list itself is non-empty.
            if (mLocalImgs != null && mLocalImgs.size() > 0) {

                mPictureLayout.setVisibility(View.VISIBLE);

                //            初始化故障图片
                //            1 创建适配器
                mAdapter = new FaultPictureAdapter(RepairDetailActivity.this);
                //            2 给适配器设置数据
                mAdapter.setFaultPictureList(mLocalImgs);
                //            4 设置图片信息的类型，
                mAdapter.setInformationType(1);

                //            5 将适配器加到图片列表
                mRecyclerView.setAdapter(mAdapter);
                //            6 设置监听器，传递隐藏标识移除头部图片布局，必须
                mAdapter.setPictureShowOrHideListener(this);
                //            7 点击单个图片展示大图的监听器
                mAdapter.setOnItemPictureClickListener(this);

            } else {
                mPictureLayout.setVisibility(View.GONE);
            }

        } else {
            mPictureLayout.setVisibility(View.GONE);
        }


        //维修进度信息


        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());

        // Timestamps are epoch milliseconds, shown as month-day hour:minute in the device locale
        // with no year.
        long beginDate = data.getBeginDate();    //派单开始时间
        String sendOrderTime = TimeUtils.millis2String(beginDate, sdf);
        if (!TextUtils.isEmpty(sendOrderTime)) {
            mSendOrderTime.setText(sendOrderTime);
        }

        // The connector line and the receive row appear together, so a missing receive time
        // removes both.
        long receiveDate = data.getReceiveDate();   //接单时间
        if (receiveDate > 0) {  //大于0，证明接单时间不为空
            mSendViewLine.setVisibility(View.VISIBLE);
            mReceivedOrderLayout.setVisibility(View.VISIBLE);
            String receiveOrderTime = TimeUtils.millis2String(receiveDate, sdf);
            if (!TextUtils.isEmpty(receiveOrderTime)) {
                mReceivedOrderTime.setText(receiveOrderTime);
            }

        } else {
            mSendViewLine.setVisibility(View.GONE);
            mReceivedOrderLayout.setVisibility(View.GONE);
        }

        // This check reads the Intent extra, not the server data, so the label depends on how the
        // screen was opened.
        if (newOrderType == 4) {
            mReceivedOrderIv.setBackgroundResource(R.mipmap.ic_repair_inspect);
            mReceivedOrderTv.setText("开始检查");
            mCenterLayout.setVisibility(View.GONE);
        } else {
            mReceivedOrderIv.setBackgroundResource(R.mipmap.ic_message_receiveorder);
            mReceivedOrderTv.setText("接单");

            mCenterLayout.setVisibility(View.VISIBLE);
        }

        long startDate = data.getStartDate();   //出发时间
        // The start, arrive and repair rows are filled whatever their timestamp value, and none of
        // them is hidden here, unlike the receive row.
        String startTime = TimeUtils.millis2String(startDate, sdf);
        if (!TextUtils.isEmpty(startTime)) {
            mStartOffTime.setText(startTime);
        }

        long arriveDate = data.getArriveDate();   //到达
        String arriveTime = TimeUtils.millis2String(arriveDate, sdf);
        if (!TextUtils.isEmpty(arriveTime)) {
            mArriveTime.setText(arriveTime);
        }

        long repairDate = data.getRepairDate();   //维修
        String repairTime = TimeUtils.millis2String(repairDate, sdf);
        if (!TextUtils.isEmpty(repairTime)) {
            mRepairTime.setText(repairTime);
        }
        long endDate = data.getEndDate();  //结束即完成
        String endTime = TimeUtils.millis2String(endDate, sdf);
        // The status sets the final step's label and icon. "6" and "9" both read unfinished, "5"
        // and "12" share the finished icon with different labels, "7" hides the whole progress
        // section, and any other value leaves the layout defaults.
        String orderStatus = data.getOrderStatus();   //订单状态
        if (!TextUtils.isEmpty(orderStatus)) {
            switch (orderStatus) {
                case "5":  //已完成   status 5
                    mFinishOrFailTV.setText("已完成");
                    mEndImg.setBackgroundResource(R.mipmap.ic_message_finished);
                    break;
                case "6":
                    mFinishOrFailTV.setText("未完成");
                    mEndImg.setBackgroundResource(R.mipmap.ic_message_unfinished);
                    break;
                case "7":   //取消维修
                    mLayout.setVisibility(View.GONE);
                    break;
                case "12":   //自行修复
                    mFinishOrFailTV.setText("自行修复");
                    mEndImg.setBackgroundResource(R.mipmap.ic_message_finished);
                    break;
                case "15":   //转维护商
                    mFinishOrFailTV.setText("转维护商");
                    mEndImg.setBackgroundResource(R.mipmap.ic_maintainer);
                    break;
                case "9":
                    mFinishOrFailTV.setText("未完成");
                    mEndImg.setBackgroundResource(R.mipmap.ic_message_unfinished);
                    break;
                default:
                    break;
            }
        }

        // The end time is written after the switch for every status, including "7", where its row
        // is already hidden.
        if (!TextUtils.isEmpty(endTime)) {
            mFinishOrFailTime.setText(endTime);
        }
    }

    /**
     * Both the back arrow and its surrounding layout close the screen.
     */
    @OnClick({R.id.tool_bar_left_back, R.id.tool_bar_left_Layout})
    public void OnLeftBack() {
        finish();
    }

    /**
     * Opens the full-screen viewer at the tapped position. The cast holds because mLocalImgs is
     * only ever assigned an ArrayList, which is Serializable. The position indexes the same
     * filtered list the adapter shows.
     */
    @Override
    public void onItemClickListener(int position) {

        Intent intent = new Intent(this, PhotoViewActivity.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("pictureUrl", (Serializable) mLocalImgs);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Called by the adapter to show or hide the picture section, overriding the visibility set
     * while loading.
     */
    @Override
    public void showOrHidePictureListener(boolean isNeedShow) {

        if (isNeedShow) {
            mPictureLayout.setVisibility(View.VISIBLE);

        } else {
            mPictureLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

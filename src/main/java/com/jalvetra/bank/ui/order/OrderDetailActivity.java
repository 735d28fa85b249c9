/*
 * Shows one repair order: initData reads the order id and type keys from the intent,
 * requestWaitingListData loads the order from the server by id, and the result fills the shared
 * fields before one loader is chosen by the server's orderStatus. The intent's orderType,
 * newOrderType and orderCategory then decide which sections, header texts and buttons are visible.
 * Most click handlers and EventBus subscribers read orderDetailData, so they depend on that first
 * request having succeeded. Subscribers are registered in onStart and unregistered in onDestroy,
 * which also cancels any request still tagged with this activity.
 */
package com.jalvetra.bank.ui.order;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.EngineerAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.bean.ContactListBean;
import com.jalvetra.bank.bean.NewOrderBean;
import com.jalvetra.bank.bean.OrderCommonVoData;
import com.jalvetra.bank.bean.OrderDetailBean;
import com.jalvetra.bank.bean.OrderEngineerVosData;
import com.jalvetra.bank.dialog.CustomDialog;
import com.jalvetra.bank.dialog.CustomOrderPopWindow;
import com.jalvetra.bank.event.EventCancelOrSelfRepairOrder;
import com.jalvetra.bank.event.EventChangeAppointment;
import com.jalvetra.bank.event.EventEvaluation;
import com.jalvetra.bank.event.EventSelectContact;
import com.jalvetra.bank.event.EventStartCheck;
import com.jalvetra.bank.event.EventTemporaryContact;
import com.jalvetra.bank.manager.ActivityManager;
import com.jalvetra.bank.ui.contact.SelectContactActivity;
import com.jalvetra.bank.ui.map.AddressMapActivity;
import com.jalvetra.bank.ui.map.scheduling.AppointmentChangeHistoryActivity;
import com.jalvetra.bank.ui.neworder.ChangeAppointmentActivity;
import com.jalvetra.bank.ui.neworder.FaultInformationActivity;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.ImageLoaderUtil;
import com.jalvetra.bank.view.RatingStarView;

import crossoverone.statuslib.StatusUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for one order; it also implements the engineer adapter's four row callbacks, so taps
 * inside the engineer list come back here with the row position.
 */
@SuppressLint("Registered")
public class OrderDetailActivity extends BaseActivity implements EngineerAdapter.onDistanceClickListener, EngineerAdapter.onCallPhoneClickListener,
        EngineerAdapter.onFaultInformationClickListener, EngineerAdapter.onRepairDetailClickListener {

    //订单详情类型
    private int orderType;

    /**
     * Server id of the order, read from the "orderId" extra (0 when absent) and sent with every
     * request and child screen started here.
     */
    private int orderId;
    /**
     * Order loaded by requestWaitingListData; stays null until a response with the success code
     * arrives, and the contact callbacks edit it in place.
     */
    private OrderDetailBean.OrderDetailData orderDetailData;
    /**
     * Last appointment time formatted with dateFormat, written by loadCommonDetailData and
     * loadSpecialNeedData whenever the order's date is positive.
     */
    private String dateTime;
    /**
     * Minute-precision pattern in the device's default locale, used only for appointment times;
     * other timestamps use TimeUtils' default formatting.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @BindView(R.id.order_primary_branches)
    TextView mPrimaryBranches;    //站点一级分行
    @BindView(R.id.order_secondary_branch)
    TextView mSecondaryBranch;    //站点二级支行
    @BindView(R.id.order_received_appointment_time)
    TextView mAppointmentTime;    //预约时间
    @BindView(R.id.item_order_time_icon)
    ImageView mOrderTimeIcon;    //时间icon
    @BindView(R.id.item_machines_model_tv)
    TextView mMachinesModelTv;    //机器编号
    @BindView(R.id.item_machines_num_tv)
    TextView mMachinesNumTv;      // 机器序列号
    @BindView(R.id.order_device_address_name)
    TextView mDeviceAddressName;  //站点地址名称
    @BindView(R.id.order_received_contact_name)
    TextView mContactName;       //联系人名称
    @BindView(R.id.order_detail_header_status)
    TextView mOrderDetailHeaderStatus;  //订单头部状态
    @BindView(R.id.internal_order_detail_header_title)
    TextView mOrderDetailHeaderTitle;
    @BindView(R.id.order_detail_contact_next_icon)
    ImageView mContactNextImg;        //选择联系人图标
    @BindView(R.id.order_received_appointment_next_img)
    ImageView mAppointmentNextImg;    //预约时间图标
    @BindView(R.id.order_detail_phone)
    ImageView mPhoneImg;              //拨打电话图标
    @BindView(R.id.item_create_time_tv)
    TextView mCreateTime;     //订单创建时间
    @BindView(R.id.order_network_name)
    TextView mNetworkName;    //网点名称
    @BindView(R.id.order_detail_btn)
    Button mOrderBtn;         //订单状态 按钮
    @BindView(R.id.item_order_num)
    TextView mOrderNum;      //订单编号
    @BindView(R.id.item_order_waiting_list)
    TextView mOrderStatus;     //订单状态
    @BindView(R.id.order_header_recycler_view)
    RecyclerView mEngineerRecyclerView;  //维护工程师RecyclerView
    @BindView(R.id.engineer_fault_information_view_line)
    View mViewLine;



    @BindView(R.id.order_machines_serial_num)
    TextView mMachinesSerialNum;  //机具编号
    @BindView(R.id.order_received_modification_content_img)
    ImageView mModificationContentImg;   //查看修改内容
    @BindView(R.id.special_need_name)
    TextView mSpecialContactName;           //联系人名称
    @BindView(R.id.special_need_appointment_time)
    TextView mSpecialAppointmentTime;    //预约时间
    @BindView(R.id.order_device_address_layout)
    RelativeLayout mDeviceAddressLayout;    //订单ATM地址信息
    @BindView(R.id.order_fault_information_layout)
    LinearLayout mFaultInformationLayout;    //机器编号详细信息

    @BindView(R.id.order_detail_special_need_layout)
    LinearLayout mSpecialNeedLayout;  //特殊需求信息布局联系人信息
    @BindView(R.id.order_received_detail_layout)
    RelativeLayout mSpecialLayout;   //特殊需求预约时间信息布局


    /************已完成 头部特殊布局*************************/
    @BindView(R.id.order_evaluate_circle_image)
    CircleImageView mEvaluateCircleImage;  //头像
    @BindView(R.id.order_evaluate_ratting_start_view)
    RatingStarView mEvaluateRattingStartView;  //星级布局
    @BindView(R.id.order_evaluate_user_name)
    TextView mEvaluateUserName;            //用户名
    @BindView(R.id.order_evaluate_time)
    TextView mEvaluateTime;                //评论时间
    @BindView(R.id.order_evaluate_content)
    TextView mEvaluateContent;             //评论内容
    /************************************************/

    @BindView(R.id.order_detail_header_frame_layout)
    FrameLayout mHeaderFrameLayout;   //头部布局 FrameLayout
    @BindView(R.id.order_detail_header_layout)
    LinearLayout mHeaderlayout;       //头部根部局


    @BindView(R.id.item_machines_model)
    LinearLayout mInternalPhoneLayout;
    @BindView(R.id.order_change_history_tv)
    TextView mChangeHistoryTv;
    @BindView(R.id.order_evaluate_layout)
    LinearLayout mOrderEvaluatieLayout;

    //维护工程师信息布局
    @BindView(R.id.item_engineer_history_order_layout)
    LinearLayout mEngineerFaultInformationLayout;
    //维护工程师adapter
    private EngineerAdapter mAdapter;
    /**
     * Engineer rows from the current order; the adapter callbacks index into this list by
     * position, so it must stay the same list that loadEngineerData handed to the adapter.
     */
    private List<OrderEngineerVosData> orderEngineerVos;

    @BindView(R.id.item_engineer_view_line)
    View mEngineerViewLine;

    //订单类别
    public int newOrderType;


    //内部报修 status 按钮

    @BindView(R.id.internal_cancel_order_btn)
    Button mInternalCancelOrderBtn;
    @BindView(R.id.internal_transfer_order_btn)
    Button mInternalTransferOrderBtn;
    @BindView(R.id.internal_start_check_btn)
    Button mInternalStartCheckBtn;

    @BindView(R.id.internal_order_fault_information_layout)
    LinearLayout mInternalFaultInformationLayout;
    @BindView(R.id.internal_bottom_layout)
    LinearLayout mInternalBottomLayout;

    //报修部分view
    @BindView(R.id.fault_information_detail_warranty_type)
    TextView mInternalWarrantyType;
    @BindView(R.id.fault_information_detail_module)
    TextView mInternalFaultModule;
    @BindView(R.id.fault_information_detail_des)
    TextView mInternalFaultDes;
    @BindView(R.id.fault_information_detail_build_single)
    TextView mInternalCreateName;
    @BindView(R.id.fault_information_detail_phone)
    TextView mInternalCreatePhone;
    @BindView(R.id.fault_information_detail_build_single_layout)
    LinearLayout mInternalBuildSingleLayout;   //生成单位布局

    /**
     * Reason for the last appointment change, taken from the order's modify remark or from an
     * EventChangeAppointment, and shown by showModificationDialog.
     */
    private String changeDes;
    /**
     * Most recent contact picked or entered on another screen; only its name and phone are copied
     * into orderDetailData.
     */
    private ContactListBean.ContactData contactData;

    //订单状态
    private String orderCategory;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    /**
     * Sets up the toolbar, a white status bar and the engineer list; it must run before initData
     * so the adapter and its listeners exist when the response arrives.
     */
    @Override
    protected void initView() {
        showLeftBackBg();
        isSlidrBackActivity();
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        StatusUtil.setSystemStatus(this, true, true);
        setCenterTitle("订单详情");

        // The engineer list scrolls vertically; its adapter is attached only later, in
        // loadEngineerData, and only when the order has engineers.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mEngineerRecyclerView.setLayoutManager(manager);

        // One adapter instance is reused, with this activity registered for all four row actions
        // it can report.
        mAdapter = new EngineerAdapter(this);
        mAdapter.setOnCallPhoneClickListener(this);
        mAdapter.setOnDistanceClickListener(this);
        mAdapter.setOnFaultInformationClickListener(this);
        mAdapter.setOnRepairDetailClickListener(this);
    }


    /**
     * Reads the launch extras and starts the detail request; any extra left out keeps its default,
     * which is 0 for the ints and null for orderCategory.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderId", 0);
        orderType = intent.getIntExtra("orderType", 0);
        String orderTypeKey = intent.getStringExtra("orderTypeKey");
        // newOrderType stays 0 unless the string extra is non-empty; a non-numeric value throws
        // NumberFormatException here.
        if (!TextUtils.isEmpty(orderTypeKey)) {
            newOrderType = Integer.valueOf(orderTypeKey);
        }

        // orderCategory selects the internal-order buttons and dialogs later; the switches that
        // read it call equals on it, so with no extra they throw a NullPointerException.
        orderCategory = intent.getStringExtra("repairOrderStatusKey");
        // The request is asynchronous, so the views show their layout defaults until onSuccess
        // fills them.
        requestWaitingListData();
    }

    /**
     * Registration is guarded because onStart runs again each time the screen returns to the
     * foreground, and EventBus throws on double registration.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Loads the order detail by id, fills the shared fields, then dispatches on orderStatus to one
     * of four loaders; statuses not listed (for example "8") get only the shared fields.
     */
    private void requestWaitingListData() {
        showLoading("加载数据中...");
        // The token saved under "locationToken" in the "_preferences" store authenticates the
        // call; the order id goes as the "id" query parameter.
        GetRequest<String> request = OkGo.<String>get("https://203.0.113.1:8002/api/pd/order/getAcceptOrderDetailsById")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("id", orderId);
        // Tagging the request with this activity lets onDestroy cancel it through OkGo's
        // cancelTag.
        request.tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("获取待接单数据json : " + json);
                // Parses the body with Gson; getCode is then compared with equals, so a body
                // without a code field throws instead of reaching dismissLoading.
                OrderDetailBean orderDetailBean = GsonUtil.GsonToBean(json, OrderDetailBean.class);
                // Only the success code fills the screen; any other code leaves the views
                // untouched and only hides the loading indicator.
                if (orderDetailBean.getCode().equals("000000")) {
                    orderDetailData = orderDetailBean.getData();
                    // Shared fields come first because the status loaders afterwards only change
                    // visibility and a few texts; loadCommonDetailData also sets changeDes and the
                    // time icon, which later loaders may override.
                    loadCommonDetailData(orderDetailData);
                    String orderStatus = orderDetailData.getOrderStatus();

                    // Status "0" is waiting for acceptance, "13" and "14" are the internal waiting
                    // and checking states, and the remaining listed statuses share loadOrderData,
                    // which branches again by orderType.
                    switch (orderStatus) {
                        case "0":
                            loadWaitingListData(orderDetailData);
                            break;
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                        case "6":
                        case "7":
                        case "11":
                        case "12":
                        case "15":
                            loadOrderData(orderDetailData);
                            break;
                        case "13":
                            //等待处理
                            loadInternalWaitingProcessOrderData(orderDetailData);
                            break;
                        case "14":
                            //正在检查
                            loadInternalStartCheckMachineData(orderDetailData);
                            break;
                    }
                }
                // Runs for both a success and a non-success code, so the loading indicator never
                // stays up after a response.
                dismissLoading();
            }

            // Network or parse failures only log and hide the loader, leaving the screen at its
            // layout defaults.
            @Override
            public void onError(Response<String> response) {
                // getException is read without a null check, so this line assumes OkGo always sets
                // an exception on error.
                Logger.d("请求待接单数据失败 ： " + response.getException().getMessage());
                dismissLoading();
            }
        });
    }

    /**
     * Internal order in status "14": header labelled as branch staff, engineer list filled, fault
     * block shown, and the bottom bar shown without the start-check button.
     */
    private void loadInternalStartCheckMachineData(OrderDetailBean.OrderDetailData orderDetailData) {
        mHeaderlayout.setVisibility(View.VISIBLE);
        mOrderDetailHeaderTitle.setText("网点人员");
        mOrderDetailHeaderStatus.setText("正在检查");


        //检查完成的维护工程师信息
        loadEngineerData(orderDetailData);

        // The internal fault block is made visible before it is filled;
        // loadInternalFaultInformationData also hides the regular fault and address sections.
        mInternalFaultInformationLayout.setVisibility(View.VISIBLE);
        loadInternalFaultInformationData(orderDetailData);

        // Start check is hidden because checking is already in progress; only the cancel-style
        // button in the bottom bar stays usable.
        mInternalStartCheckBtn.setVisibility(View.GONE);
        mInternalBottomLayout.setVisibility(View.VISIBLE);

        // The same button becomes "cancel order" for the creator side and "self repair" for the
        // receiver side; onCancelOrderClick switches on the same value to pick the matching
        // dialog.
        switch (orderCategory) {
            case "createStatus":
                //取消订单
                mInternalCancelOrderBtn.setText("取消订单");
                break;
            case "receiveStatus":
                //自行修复
                mInternalCancelOrderBtn.setText("自行修复");
                break;
        }
    }

    /**
     * Internal order in status "13": shows the waiting label and fault block, then orderCategory
     * decides between the bottom bar and a single start-check button.
     */
    private void loadInternalWaitingProcessOrderData(OrderDetailBean.OrderDetailData orderDetailData) {
        mOrderStatus.setText("等待处理");
        mInternalFaultInformationLayout.setVisibility(View.VISIBLE);
        mInternalBottomLayout.setVisibility(View.VISIBLE);
        loadInternalFaultInformationData(orderDetailData);

        // Any other orderCategory value keeps the bottom bar visible as set above, with the
        // start-check button in its layout state.
        switch (orderCategory) {
            case "createStatus":
                //取消订单
                mInternalStartCheckBtn.setVisibility(View.GONE);
                mInternalBottomLayout.setVisibility(View.VISIBLE);

                break;
            // For the receiver the bottom bar is hidden and start check is the only action, which
            // leads to requestStartCheck.
            case "receiveStatus":
                //开始检查
                mInternalStartCheckBtn.setVisibility(View.VISIBLE);
                mInternalStartCheckBtn.setText("开始检查");
                mInternalBottomLayout.setVisibility(View.GONE);

                break;
        }
    }

    /**
     * 内部故障 故障信息布局
     *
     * @param orderDetailData
     */
    private void loadInternalFaultInformationData(OrderDetailBean.OrderDetailData orderDetailData) {
        String atmErrorStatusName = orderDetailData.getAtmErrorStatusName();
        if (!TextUtils.isEmpty(atmErrorStatusName)) {
            mInternalWarrantyType.setText(atmErrorStatusName);
        }
        String startUnTypeName = orderDetailData.getStartUnTypeName();
        if (!TextUtils.isEmpty(startUnTypeName)) {
            mInternalFaultModule.setText(startUnTypeName);
        }
        String startUnDesc = orderDetailData.getStartUnDesc();
        if (!TextUtils.isEmpty(startUnDesc)) {
            mInternalFaultDes.setText(startUnDesc);
        }
        String createUserName = orderDetailData.getCreateUserName();
        if (!TextUtils.isEmpty(createUserName)) {
            mInternalCreateName.setText(createUserName);
        }
        String createUserPhone = orderDetailData.getCreateUserPhone();
        if (!TextUtils.isEmpty(createUserPhone)) {
            mInternalCreatePhone.setText(createUserPhone);
        }

        // Internal orders use their own fault block, so the regular fault section and the device
        // address row are hidden here for both internal statuses.
        mFaultInformationLayout.setVisibility(View.GONE);
        mDeviceAddressLayout.setVisibility(View.GONE);
    }

    /**
     * Handles statuses "1" to "7", "11", "12" and "15". orderType 0, 2 and 3 cover in-progress
     * states with the fault section; orderType 1 covers finished, cancelled, self-repaired and
     * transferred orders with the engineer and evaluation sections. A status not listed in the
     * matching inner switch leaves only the settings made before it.
     */
    private void loadOrderData(OrderDetailBean.OrderDetailData orderDetailData) {
        mInternalFaultInformationLayout.setVisibility(View.GONE);
        mInternalBottomLayout.setVisibility(View.GONE);

        //设备地址信息
        mDeviceAddressLayout.setVisibility(View.VISIBLE);
        // The plain status label is hidden by default; several orderType 1 branches turn it back
        // on when the header cannot be shown.
        mOrderStatus.setVisibility(View.GONE);
        mHeaderlayout.setVisibility(View.VISIBLE);
        mOrderDetailHeaderTitle.setText("维护工程师");
        // Kept as a string because the server sends the status as text, for example "5".
        String orderStatus = orderDetailData.getOrderStatus();
        // Any orderType other than 0 to 3 skips both branches, yet the engineer list is still
        // loaded and the time icon still hidden below.
        switch (orderType) {
            case 0:
            case 2:
            case 3:
                mFaultInformationLayout.setVisibility(View.VISIBLE);
                // Statuses "1", "2" and "11" set the appointment row and a self-repair button; "3"
                // and "4" switch to the read-only special-need row. For orderType 2 and 3,
                // loadChangeHistoryLayout then replaces these settings with a read-only layout.
                switch (orderStatus) {
                    case "1":
                        //已接单
                        mOrderDetailHeaderStatus.setText("已接单");
                        mSpecialLayout.setVisibility(View.VISIBLE);
                        mSpecialNeedLayout.setVisibility(View.GONE);

                        mOrderBtn.setVisibility(View.VISIBLE);
                        mOrderBtn.setText("自行修复");

                        //显示修改时间
                        loadChangeHistoryLayout();
                        break;
                    case "2":
                        //已出发
                        mOrderDetailHeaderStatus.setText("已出发");
                        mSpecialLayout.setVisibility(View.VISIBLE);
                        mSpecialNeedLayout.setVisibility(View.GONE);

                        mOrderBtn.setVisibility(View.VISIBLE);
                        mOrderBtn.setText("自行修复");
                        //显示修改时间
                        loadChangeHistoryLayout();
                        break;
                    // Once arrived, the editable appointment row is swapped for the read-only
                    // special-need row, and loadSpecialNeedData also makes the order button
                    // invisible.
                    case "3":
                        //已到达
                        mOrderDetailHeaderStatus.setText("已到达");

                        mSpecialLayout.setVisibility(View.GONE);
                        mSpecialNeedLayout.setVisibility(View.VISIBLE);
                        loadSpecialNeedData();

                        //显示修改时间
                        loadChangeHistoryLayout();
                        break;
                    // Status "4" sets no row visibility itself, so the rows keep their layout
                    // defaults except for what loadSpecialNeedData changes.
                    case "4":
                        //维修中
                        mOrderDetailHeaderStatus.setText("维修中");
                        loadSpecialNeedData();

                        //显示修改时间
                        loadChangeHistoryLayout();
                        break;
                    case "11":
                        //未确认
                        mOrderDetailHeaderStatus.setText("未确认");
                        mSpecialLayout.setVisibility(View.VISIBLE);
                        mSpecialNeedLayout.setVisibility(View.GONE);

                        mOrderBtn.setVisibility(View.VISIBLE);
                        mOrderBtn.setText("自行修复");

                        //显示修改时间
                        loadChangeHistoryLayout();
                        break;
                }
                break;
            // Finished-type orders: the fault section is hidden and the engineer list is read here
            // so the "7", "12" and "15" branches can test whether any engineers exist.
            case 1:
                mOrderDetailHeaderTitle.setText("维护工程师");
                mSpecialNeedLayout.setVisibility(View.VISIBLE);
                mFaultInformationLayout.setVisibility(View.GONE);
                // Also assigned again by loadEngineerData after this switch, from the same order
                // object.
                orderEngineerVos = orderDetailData.getOrderEngineerVos();
                OrderCommonVoData commonVoData = orderDetailData.getOrderCommVo();
                switch (orderStatus) {
                    case "5":
                        //已完成
                        mOrderDetailHeaderStatus.setText("已完成");
                        loadSpecialNeedData();
                        loadEvaluationData(commonVoData);
                        break;
                    case "6":
                        //未完成
                        mOrderDetailHeaderStatus.setText("未完成");
                        loadSpecialNeedData();
                        loadEvaluationData(commonVoData);
                        break;
                    case "7":
                        //已取消
                        mEngineerFaultInformationLayout.setVisibility(View.VISIBLE);
                        mViewLine.setVisibility(View.VISIBLE);

                        // newOrderType 4 is the same value getInternalSendOrder tests. With
                        // engineers, the header shows branch staff and "cancelled"; without, only
                        // the plain status label is shown.
                        if (newOrderType == 4) {
                            mSpecialNeedLayout.setVisibility(View.GONE);
                            mDeviceAddressLayout.setVisibility(View.GONE);
                            // An empty list is treated like null, so the header frame is hidden
                            // rather than shown with no rows.
                            if (orderEngineerVos != null && orderEngineerVos.size() > 0) {
                                mHeaderFrameLayout.setVisibility(View.VISIBLE);
                                mEngineerViewLine.setVisibility(View.VISIBLE);
                                mOrderStatus.setVisibility(View.GONE);
                                mOrderDetailHeaderTitle.setText("网点人员");
                                mOrderDetailHeaderStatus.setText("已取消");
                            } else {
                                mHeaderFrameLayout.setVisibility(View.GONE);
                                mEngineerViewLine.setVisibility(View.GONE);
                                mOrderStatus.setVisibility(View.VISIBLE);
                                mOrderStatus.setText("已取消");
                            }

                        } else {
                            mHeaderlayout.setVisibility(View.GONE);
                            mOrderStatus.setVisibility(View.VISIBLE);
                            mOrderStatus.setText("已取消");
                            loadSpecialNeedData();
                        }
                        break;
                    case "12":
                        //自行修复
                        if (getInternalSendOrder(newOrderType)) {
                            if (orderEngineerVos != null && orderEngineerVos.size() > 0) {
                                mOrderDetailHeaderStatus.setText("自行修复");
                                mHeaderFrameLayout.setVisibility(View.VISIBLE);
                                mEngineerViewLine.setVisibility(View.VISIBLE);
                                mOrderStatus.setVisibility(View.GONE);

                                mOrderDetailHeaderTitle.setText("网点人员");
                            } else {
                                mHeaderFrameLayout.setVisibility(View.GONE);
                                mEngineerViewLine.setVisibility(View.GONE);
                                mOrderStatus.setVisibility(View.VISIBLE);
                                mOrderStatus.setText("自行修复");
                            }
                            mEngineerFaultInformationLayout.setVisibility(View.VISIBLE);
                            mViewLine.setVisibility(View.VISIBLE);
                            mSpecialNeedLayout.setVisibility(View.GONE);
                            mDeviceAddressLayout.setVisibility(View.GONE);
                        } else {
                            mHeaderlayout.setVisibility(View.GONE);
                            mOrderStatus.setVisibility(View.VISIBLE);
                            mOrderStatus.setText("自行修复");
                            loadSpecialNeedData();
                        }
                        break;
                    case "15":
                        //转维护商
                        if (orderEngineerVos != null && orderEngineerVos.size() > 0) {
                            mOrderDetailHeaderTitle.setText("网点人员");
                            mOrderDetailHeaderStatus.setText("转维护商");
                            mHeaderFrameLayout.setVisibility(View.VISIBLE);
                            mEngineerViewLine.setVisibility(View.VISIBLE);
                            mOrderStatus.setVisibility(View.GONE);
                        } else {
                            mHeaderFrameLayout.setVisibility(View.GONE);
                            mEngineerViewLine.setVisibility(View.GONE);
                            mOrderStatus.setVisibility(View.VISIBLE);
                            mOrderStatus.setText("转维护商");
                        }
                        mEngineerFaultInformationLayout.setVisibility(View.VISIBLE);
                        mViewLine.setVisibility(View.VISIBLE);

                        mSpecialNeedLayout.setVisibility(View.GONE);
                        mDeviceAddressLayout.setVisibility(View.GONE);
                        break;
                }
                // The appointment row is hidden for every orderType 1 status, including ones no
                // inner case matched.
                mSpecialLayout.setVisibility(View.GONE);
                break;
        }

        //维护工程师信息
        loadEngineerData(orderDetailData);

        //隐藏时间图标
        mOrderTimeIcon.setVisibility(View.GONE);

    }

    /**
     * Fills the engineer list only when the order has at least one engineer; otherwise the adapter
     * is never attached and the section keeps whatever visibility earlier code gave it.
     */
    private void loadEngineerData(OrderDetailBean.OrderDetailData orderDetailData) {
        //维护工程师信息
        orderEngineerVos = orderDetailData.getOrderEngineerVos();
        Logger.d("维护工程师信息数量 ： " + (orderEngineerVos == null ? 0 : orderEngineerVos.size()));
        // Example: a finished order (orderType 1) with two engineers sets both rows on the adapter
        // and shows the engineer fault-information row; with orderType 0 that row is hidden.
        if (orderEngineerVos != null && orderEngineerVos.size() > 0) {
            mAdapter.setEngineerVos(orderEngineerVos);
            mAdapter.setOrderType(orderType);
            mEngineerRecyclerView.setAdapter(mAdapter);

            // The adapter also receives orderType, so its rows can depend on the same type this
            // screen uses.
            if (orderType == 1) {
                mEngineerFaultInformationLayout.setVisibility(View.VISIBLE);
            } else {
                mEngineerFaultInformationLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示变更记录布局
     */
    private void loadChangeHistoryLayout() {
        // For orderType 2 and 3 the screen is read-only: every edit icon and the order button are
        // hidden, and the change-history text is shown. onChangeAppointmentClick uses the same two
        // values to open the history screen instead.
        if (orderType == 2 || orderType == 3) {
            mSpecialLayout.setVisibility(View.VISIBLE);
            mSpecialNeedLayout.setVisibility(View.GONE);
            mOrderBtn.setVisibility(View.GONE);
            mAppointmentNextImg.setVisibility(View.GONE);
            mContactNextImg.setVisibility(View.GONE);
            mPhoneImg.setVisibility(View.GONE);
            mChangeHistoryTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 评价数据
     *
     * @param commonVoData
     */
    private void loadEvaluationData(OrderCommonVoData commonVoData) {
        // isReview is read from the order and called with equals, so a missing value throws here;
        // the evaluation counts as present when either the order string is "1" or the comment
        // data's flag is 1.
        String isReview = orderDetailData.getIsReview();
        // onEvaluationCallback also ends up here with fresh comment data, while the order-level
        // flag still comes from the original response.
        if (isReview.equals("1") || commonVoData.getIsReview() == 1) {
            mOrderEvaluatieLayout.setVisibility(View.VISIBLE);
            String uImgUrl = commonVoData.getuImgUrl();
            // The avatar URL is the stored "imgServer" prefix followed by the relative path from
            // the response, with a default header image used while loading or on failure.
            ImageLoaderUtil.load(this, SPUtils.getInstance("_preferences").getString("imgServer") + uImgUrl,
                    R.mipmap.ic_header_default, mEvaluateCircleImage);
            // The comment's creation time in milliseconds goes through TimeUtils' default
            // formatting, not dateFormat.
            String evaluateTime = TimeUtils.millis2String(commonVoData.getCreateDate());
            if (!TextUtils.isEmpty(evaluateTime)) {
                mEvaluateTime.setText(evaluateTime);
            }

            String userName = commonVoData.getuName();
            if (!TextUtils.isEmpty(userName)) {
                mEvaluateUserName.setText(userName);
            }
            String note = commonVoData.getNote();
            if (!TextUtils.isEmpty(note)) {
                mEvaluateContent.setText(note);
            }
            String point = commonVoData.getPoint();
            if (!TextUtils.isEmpty(point)) {
                // The score string is parsed to an int for the star view; a non-numeric value
                // throws NumberFormatException.
                mEvaluateRattingStartView.setStarMark(Integer.valueOf(point));
            }
            // With an evaluation shown the button is hidden; when isReview is "0" the button
            // instead reads "write evaluation", which onOrderClick handles for statuses "5" and
            // "6".
            mOrderBtn.setVisibility(View.GONE);
        } else if (isReview.equals("0")) {
            mOrderBtn.setVisibility(View.VISIBLE);
            mOrderBtn.setText("写评价");
        }
    }

    /**
     * Fills the read-only special-need row with the appointment time and contact name from
     * orderDetailData, then clears the order button and the modification icon.
     */
    private void loadSpecialNeedData() {
        //预约时间
        long dateDate = orderDetailData.getDateDate();
        // A date of zero or less counts as no appointment, leaving the row's text and the time
        // icon as they were.
        if (dateDate > 0) {
            dateTime = TimeUtils.millis2String(dateDate, dateFormat);
            mOrderTimeIcon.setVisibility(View.VISIBLE);
            mSpecialAppointmentTime.setText(dateTime);
        }
        //联系人
        String abutmentUserName = orderDetailData.getAbutmentUserName();
        if (!TextUtils.isEmpty(abutmentUserName)) {
            mSpecialContactName.setText(abutmentUserName);
        }

        // INVISIBLE, not GONE, so the button's space stays in the layout; loadEvaluationData may
        // later make it visible again.
        mOrderBtn.setVisibility(View.INVISIBLE);
        //判断有无修改选项 隐藏
        mModificationContentImg.setVisibility(View.GONE);

    }


    /**
     * 设置通用View显示
     *
     * @param orderDetailData
     */
    @SuppressLint("SetTextI18n")
    private void loadCommonDetailData(OrderDetailBean.OrderDetailData orderDetailData) {
        //订单编号
        String orderNo = orderDetailData.getOrderNo();
        if (!TextUtils.isEmpty(orderNo)) {
            mOrderNum.setText(orderNo);
        }
        //订单创建时间
        String createTime = TimeUtils.millis2String(orderDetailData.getBeginDate());
        if (!TextUtils.isEmpty(createTime)) {
            mCreateTime.setText(createTime);
        }
        //机器编号
        String atmInsSide = orderDetailData.getAtmInsSide();
        String modelCode = orderDetailData.getModelCode();
        //序列号
        String serialNumber = orderDetailData.getSerialNumber();
        String atmCode = orderDetailData.getAtmCode();
        // Joins four machine fields with dashes, for example "A1", "M", "L" and "S9" become
        // "A1-M-L-S9"; unlike the other fields, these are not checked for emptiness.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(atmCode).append("-").append(modelCode)
                .append("-").append(atmInsSide).append("-").append(serialNumber);
        mMachinesNumTv.setText(spannableStringBuilder.toString());
        //站点分行
        String orgGradeA = orderDetailData.getOrgGradeA();
        if (!TextUtils.isEmpty(orgGradeA)) {
            mPrimaryBranches.setText(orgGradeA);
        }
        String orgGradeB = orderDetailData.getOrgGradeB();
        if (!TextUtils.isEmpty(orgGradeB)) {
            mSecondaryBranch.setText(orgGradeB);
        }
        //预约时间
        long dateDate = orderDetailData.getDateDate();
        // The same date also drives the special-need row; zero or negative hides the time icon
        // here.
        if (dateDate > 0) {
            dateTime = TimeUtils.millis2String(dateDate, dateFormat);
            mOrderTimeIcon.setVisibility(View.VISIBLE);
            mAppointmentTime.setText(dateTime);
        } else {
            mOrderTimeIcon.setVisibility(View.GONE);
        }
        //详细地址
        String atmAddress = orderDetailData.getAtmAddress();
        if (!TextUtils.isEmpty(atmAddress)) {
            // Addresses of 14 characters or more are cut to their first 14 followed by "...", so a
            // 20-character address shows as 17 characters, and an exactly 14-character one still
            // gets the dots.
            if (atmAddress.length() >= 14) {
                mDeviceAddressName.setText(atmAddress.substring(0, 14) + "...");
            } else {
                mDeviceAddressName.setText(atmAddress);
            }
        }
        //联系人
        String abutmentUserName = orderDetailData.getAbutmentUserName();
        if (!TextUtils.isEmpty(abutmentUserName)) {
            mContactName.setText(abutmentUserName);
        }
        //修改原因
        changeDes = orderDetailData.getModifyRemark();
        if (!TextUtils.isEmpty(changeDes)) {
            //已修改 显示查看修改选项
            mModificationContentImg.setVisibility(View.VISIBLE);
        } else {
            //判断有无修改选项 隐藏
            mModificationContentImg.setVisibility(View.GONE);
        }
    }

    /**
     * Status "0", waiting for acceptance: shows the fault and address sections and a cancel
     * button, and hides the header and internal blocks. For orderType 2 it becomes read-only like
     * loadChangeHistoryLayout.
     */
    private void loadWaitingListData(OrderDetailBean.OrderDetailData orderDetailData) {
        mInternalFaultInformationLayout.setVisibility(View.GONE);
        mInternalBottomLayout.setVisibility(View.GONE);

        mFaultInformationLayout.setVisibility(View.VISIBLE);
        mDeviceAddressLayout.setVisibility(View.VISIBLE);
        mHeaderlayout.setVisibility(View.GONE);

        mOrderStatus.setText("待接单");
        mSpecialLayout.setVisibility(View.VISIBLE);
        mOrderBtn.setVisibility(View.VISIBLE);
        mOrderBtn.setText("取消订单");
        mOrderStatus.setVisibility(View.VISIBLE);

        mOrderTimeIcon.setVisibility(View.GONE);

        mSpecialNeedLayout.setVisibility(View.GONE);

        //判断待接单还是预约
        if (orderType == 2) {
            // Hides the cancel button that was just shown, so for orderType 2 onOrderClick cannot
            // be reached from this status.
            mOrderBtn.setVisibility(View.GONE);
            mAppointmentNextImg.setVisibility(View.GONE);
            mContactNextImg.setVisibility(View.GONE);
            mPhoneImg.setVisibility(View.GONE);
            mChangeHistoryTv.setVisibility(View.VISIBLE);
        }
    }
    /***************************************
     * 内部事件监听
     **********************/

    /**
     * 取消订单
     */
    @OnClick(R.id.internal_cancel_order_btn)
    public void onCancelOrderClick() {
        // The two categories match the button labels set in loadInternalStartCheckMachineData; any
        // other value does nothing.
        switch (orderCategory) {
            case "createStatus":
                //取消订单
                showInternalCancelOrderDialog();
                break;
            case "receiveStatus":
                //自行修复
                showInternalSelfRepairOrderDialog();
                break;
        }
    }

    /**
     * 展示 内部自行修复订单
     */
    private void showInternalSelfRepairOrderDialog() {
        // Asks for a handling description; the confirm listener rejects empty text with a toast
        // and leaves the popup open.
        CustomOrderPopWindow customPopWindow = new CustomOrderPopWindow(this);
        customPopWindow.setTitle("自行修复");
        customPopWindow.setConfirmText("提交");
        customPopWindow.setConfirmColor(getResources().getColor(R.color.color_red));
        customPopWindow.setCancelText("取消");
        customPopWindow.setCancelColor(getResources().getColor(R.color.color_common));
        customPopWindow.setHintText("请填写处理方式");
        customPopWindow.setOnConfirmButtonClickListener(new CustomOrderPopWindow.onConfirmButtonClickListener() {
            @Override
            public void onConfirmListener(Dialog dialog, String result) {
                // Only a non-empty description is submitted, and the popup closes right after the
                // request is queued, before any reply.
                if (!TextUtils.isEmpty(result)) {
                    submitInternalSelfData(result);
                    dialog.dismiss();
                } else {
                    showToast("请填写处理方式");
                }
            }
        });
        customPopWindow.initView();
        customPopWindow.showTypePopupWindow();
    }

    /**
     * Posts the order id and description to the own-repair endpoint. On the success code it posts
     * EventCancelOrSelfRepairOrder so other screens can refresh, then closes this screen; other
     * codes and errors only log or stay silent.
     */
    private void submitInternalSelfData(String result) {
        // Tagged before the request runs, so onDestroy can cancel it if the screen closes first.
        PostRequest<String> request = OkGo.<String>post("https://203.0.113.1:8002/api/pd/order/doOwnRepair")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("orderId", orderId)
                .params("orderDesc", result);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("内部报修 自行修复成功json : " + json);
                BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
                // finish runs only after the event is posted, so subscribers receive it while this
                // activity is still registered.
                if (baseBean.getCode().equals("000000")) {
                    showToast("自行修复订单成功");
                    EventCancelOrSelfRepairOrder event = new EventCancelOrSelfRepairOrder();
                    event.setSuccess(true);
                    EventBus.getDefault().post(event);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("内部报修 自行修复失败  ：" + response.getException().getMessage());
            }
        });
    }

    /**
     * 展示内部取消订单
     */
    private void showInternalCancelOrderDialog() {
        // A confirm/back dialog with no text input; confirming cancels the internal order without
        // a reason.
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setIsShowSuccess(true);
        builder.setMessage("确认要取消订单吗？");
        builder.setBackButtonColor(getResources().getColor(R.color.color_common));
        builder.setConfirmButtonColor(getResources().getColor(R.color.color_red));
        builder.setConfirmButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes null as the reason, which is sent as the "orderDesc" parameter of the
                // cancel request.
                requestCancelOrderAPI(null);
                dialog.dismiss();
            }
        }).setBackButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 转单
     */
    @OnClick(R.id.internal_transfer_order_btn)
    public void onTransferOrderClick() {
        // Transfer starts by looking up the machine by its code from the loaded order; it needs
        // orderDetailData to be loaded.
        String atmCode = orderDetailData.getAtmCode();
        requestOrderData(atmCode);
    }

    /**
     * Fetches the device record for a machine code; the success code opens the fault-information
     * screen with it, and any other code shows the server's message.
     */
    private void requestOrderData(String machineNumber) {
        Map<String, String> map = new HashMap<>();
        map.put("code", machineNumber);
        // The code goes in a form parameter map, while the token header and tag match the other
        // requests.
        PostRequest<String> request = OkGo.<String>post("https://203.0.113.1:8002/api/pd/device/getByCode")
                .params(map)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("获取机具json :" + json);
                NewOrderBean order = GsonUtil.GsonToBean(json, NewOrderBean.class);
                Logger.d("获取机具解析的数据为 ： " + order.toString());
                // getCode is compared with equals, so a response missing a code throws before the
                // toast branch.
                if (order.getCode().equals("000000")) {
                    NewOrderBean.NewOrderData data = order.getData();
                    goFaultInformationActivity(data);
                } else {
                    showToast(order.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("获取机具编号信息失败 ： " + response.getException().getMessage());
            }
        });
    }

    /**
     * Opens the fault-information screen for a transfer, passing the device record, this order's
     * id, newOrderType and a status flag of 1.
     */
    private void goFaultInformationActivity(NewOrderBean.NewOrderData data) {
        // Registers this activity with the shared ActivityManager before navigating, so other code
        // that reads the manager can reach this screen.
        ActivityManager.getInstance().setActivity(this);
        Intent intent = new Intent(OrderDetailActivity.this, FaultInformationActivity.class);
        Bundle bundle = new Bundle();
        // The category is attached to the device record itself, so the next screen receives it
        // inside the "newOrder" extra.
        data.setOrderCategory(orderCategory);
        bundle.putSerializable("newOrder", data);
        bundle.putInt("orderId", orderId);
        bundle.putInt("orderTypeKey", newOrderType);
        // Here "repairOrderStatusKey" carries the integer 1 as a serializable, while this screen
        // reads the same key as a string.
        bundle.putSerializable("repairOrderStatusKey", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 开始检查
     */
    @OnClick(R.id.internal_start_check_btn)
    public void onStartCheckClick() {
        //开始检查
        requestStartCheck();
    }

    /**
     * Posts the start-check request for this order; on the success code it posts EventStartCheck
     * and closes this screen, otherwise it shows the server's message.
     */
    private void requestStartCheck() {
        PostRequest<String> request = OkGo.<String>post("https://203.0.113.1:8002/api/pd/order/startChecking")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("id", orderId);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("开始检查json : " + json);
                BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
                // The toast is raised after finish, using the activity context while it is
                // finishing.
                if (baseBean.getCode().equals("000000")) {
                    EventStartCheck event = new EventStartCheck();
                    EventBus.getDefault().post(event);
                    finish();
                    showToast("已开始检查");
                } else {
                    showToast(baseBean.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("开始检查失败 ： " + response.getException().getMessage());
            }
        });
    }

    /************************************************/

    /**
     * 故障信息事件监听
     */

    @OnClick(R.id.order_fault_information_layout)
    public void onFaultInformationClick() {
        goFaultInformationDetailActivity();
    }

    /**
     * Opens the fault detail screen with only the order id; the section click and both engineer
     * callbacks share this method.
     */
    private void goFaultInformationDetailActivity() {
        Intent intent = new Intent(this, FaultInformationDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("orderId", orderId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 修改预约时间
     */
    @OnClick(R.id.order_received_detail_layout)
    public void onChangeAppointmentClick() {
        // Read-only order types open the change history; the others open the editor, which reports
        // back through onChangeAppointmentCallback.
        if (orderType == 2 || orderType == 3) {
            Intent intent = new Intent(this, AppointmentChangeHistoryActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            // The editor gets the whole order as a serializable plus the currently shown time, so
            // it can start from the value on screen.
            Intent intent = new Intent(this, ChangeAppointmentActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("orderData", orderDetailData);
            // Reads the time from the text view rather than from dateTime, so a time set by an
            // earlier change callback is passed on.
            String appointmentTime = mAppointmentTime.getText().toString();
            if (!TextUtils.isEmpty(appointmentTime)) {
                bundle.putString("changeTime", appointmentTime);
            }
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Runs on the main thread after the appointment editor finishes; the description is stored
     * even when the change failed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeAppointmentCallback(EventChangeAppointment event) {
        boolean success = event.isSuccess();
        String changeTime = event.getChangeTime();
        // Overwriting changeDes here means the modification dialog shows the latest reason, not
        // the one from the server response.
        changeDes = event.getDes();
        if (success) {
            mModificationContentImg.setVisibility(View.VISIBLE);

            // Only statuses "0" to "3" and "11" update the visible time; for other statuses only
            // the modification icon changes.
            String orderStatus = orderDetailData.getOrderStatus();
            switch (orderStatus) {
                case "0":
                case "1":
                case "2":
                case "11":
                    mAppointmentTime.setText(changeTime);
                    break;
                case "3":
                    mAppointmentTime.setText(changeTime);
                    break;
            }
        } else {
            mModificationContentImg.setVisibility(View.GONE);
        }
    }

    /**
     * 修改内容
     */
    @OnClick({R.id.order_received_modification_content_img, R.id.order_detail_contact_next_icon})
    public void OnShowModificationContentClick() {
        showModificationDialog();
    }

    /**
     * Shows the stored change reason in an information dialog, with a fixed "empty" text when
     * changeDes is null or empty.
     */
    private void showModificationDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setIsModification(true);
        // changeDes may come from the server or from the latest change callback, whichever ran
        // last.
        if (!TextUtils.isEmpty(changeDes)) {
            builder.setMessage("修改原因：" + changeDes);
        } else {
            builder.setMessage("修改原因：" + "空");
        }
        builder.setConfirmButtonColor(getResources().getColor(R.color.color_common));
        builder.setConfirmButton("知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog customDialog = builder.create();
        customDialog.show();
    }

    /**
     * 选择联系人
     */
    @OnClick({R.id.order_received_contact_layout})
    public void onContactClick() {
        // Read-only order types 2 and 3 ignore the tap; the others open the contact picker, whose
        // result comes back as EventSelectContact or EventTemporaryContact.
        if (orderType != 2 && orderType != 3) {
            //选择联系人
            Intent intent = new Intent(this, SelectContactActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    /**
     * Copies the picked contact into orderDetailData so later calls and screens use it, and
     * updates the name on screen; a null contact changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectContactCallback(EventSelectContact event) {
        contactData = event.getContactData();
        if (contactData != null) {
            // The phone is stored in the order because onCallPhone reads it from there, not from a
            // view.
            orderDetailData.setAbutmentUserName(contactData.getAbutmentUserName());
            orderDetailData.setAbutmentUserPhone(contactData.getAbutmentUserPhone());
            mContactName.setText(contactData.getAbutmentUserName());
        }
    }

    /**
     * Same handling as onSelectContactCallback for a contact entered by hand rather than picked
     * from the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTemporaryContactCallback(EventTemporaryContact event) {
        contactData = event.getContactData();
        if (contactData != null) {
            orderDetailData.setAbutmentUserName(contactData.getAbutmentUserName());
            orderDetailData.setAbutmentUserPhone(contactData.getAbutmentUserPhone());
            mContactName.setText(contactData.getAbutmentUserName());
        }
    }

    /**
     * 拨打电话
     */
    @OnClick({R.id.order_detail_phone, R.id.order_received_user_phone})
    public void onCallPhone() {
        // Uses the phone kept in orderDetailData, which the contact callbacks may have replaced
        // after loading.
        call(orderDetailData.getAbutmentUserPhone());
    }

    /**
     * Dials the number through PhoneUtils, or shows a toast when the number is null or empty.
     */
    private void callPhone(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            PhoneUtils.call(phoneNumber);
        } else {
            showToast("电话为空");
        }
    }

    /**
     * 返回上一页
     */
    @OnClick({R.id.left_back_img, R.id.left_bakc_text})
    public void onLeftBack() {
        finish();
    }


    /**
     * 订单按钮
     */
    @OnClick(R.id.order_detail_btn)
    public void onOrderClick() {
        // The one order button changes meaning by type and status: cancel for "0", self repair for
        // "1", "2" and "11" under orderType 0, and write evaluation for "5" and "6" under
        // orderType 1. Other combinations do nothing.
        String orderStatus = orderDetailData.getOrderStatus();
        switch (orderType) {
            case 0:
                switch (orderStatus) {
                    case "0":
                        //取消订单
                        showCancelOrderDialog();
                        break;
                    case "1":
                    case "2":
                    case "11":
                        //自行修复
                        showSelfRepairOrderDialog();
                        break;
                }
                break;
            case 1:
                switch (orderStatus) {
                    case "5":
                    case "6":
                        //跳转评价页面
                        Intent intent = new Intent(this, EvaluationActivity.class);
                        // The evaluation screen gets the order id and creator name; its result
                        // returns through onEvaluationCallback.
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("createUerName", orderDetailData.getCreateUserName());
                        startActivity(intent);
                        break;
                }
                break;
        }
    }

    /**
     * Redraws the evaluation block from the comment data in the event; the order-level review flag
     * still comes from the loaded order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvaluationCallback(EventEvaluation event) {
        OrderCommonVoData commonVoData = event.getCommonVoData();
        // If the event carries null comment data and the order's flag is not "1",
        // loadEvaluationData reads a flag from that null data and throws.
        loadEvaluationData(commonVoData);
    }

    /**
     * 自行修复订单
     */
    private void showSelfRepairOrderDialog() {
        // Same popup as the internal self-repair dialog, but a confirmed description is sent
        // through requestCancelOrderAPI as "orderDesc".
        CustomOrderPopWindow customPopWindow = new CustomOrderPopWindow(this);
        customPopWindow.setTitle("自行修复");
        customPopWindow.setConfirmText("提交");
        customPopWindow.setConfirmColor(getResources().getColor(R.color.color_red));
        customPopWindow.setCancelText("取消");
        customPopWindow.setCancelColor(getResources().getColor(R.color.color_common));
        customPopWindow.setHintText("请填写处理方式");
        customPopWindow.setOnConfirmButtonClickListener(new CustomOrderPopWindow.onConfirmButtonClickListener() {
            @Override
            public void onConfirmListener(Dialog dialog, String result) {
                // Empty text shows a toast and keeps the popup open; otherwise the request is
                // queued and the popup closes at once.
                if (!TextUtils.isEmpty(result)) {
                    requestCancelOrderAPI(result);
                    dialog.dismiss();
                } else {
                    showToast("请填写处理方式");
                }
            }
        });
        customPopWindow.initView();
        customPopWindow.showTypePopupWindow();
    }


    /**
     * 取消订单
     */
    private void showCancelOrderDialog() {
        // Asks for a cancel reason; only a non-empty reason is sent through requestCancelOrderAPI.
        CustomOrderPopWindow customPopWindow = new CustomOrderPopWindow(this);
        customPopWindow.setTitle("取消订单");
        customPopWindow.setConfirmText("提交");
        customPopWindow.setConfirmColor(getResources().getColor(R.color.color_red));
        customPopWindow.setCancelText("取消");
        customPopWindow.setCancelColor(getResources().getColor(R.color.color_common));
        customPopWindow.setHintText("请填写取消订单的原因");
        customPopWindow.setOnConfirmButtonClickListener(new CustomOrderPopWindow.onConfirmButtonClickListener() {
            @Override
            public void onConfirmListener(Dialog dialog, String result) {
                if (!TextUtils.isEmpty(result)) {
                    requestCancelOrderAPI(result);
                    dialog.dismiss();
                } else {
                    showToast("请填写取消订单的原因");
                }
            }
        });
        customPopWindow.initView();
        customPopWindow.showTypePopupWindow();
    }

    /**
     * Posts to the cancel endpoint with the order id from the loaded order and the given reason,
     * which may be null. On the success code it posts EventCancelOrSelfRepairOrder and closes this
     * screen.
     */
    private void requestCancelOrderAPI(String result) {
        // Unlike the other requests, the order id comes from orderDetailData.getOrderId rather
        // than the orderId field read from the intent.
        PostRequest<String> request = OkGo.<String>post("https://203.0.113.1:8002/api/pd/order/doCancelOrder")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("orderId", orderDetailData.getOrderId()).
                        params("orderDesc", result).tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                Logger.d("取消订单json : " + json);
                BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
                // Any other code is silently ignored, so the screen stays open with no message.
                boolean isSuccess = baseBean.getCode().equals("000000");
                if (isSuccess) {
                    showToast("取消订单成功");
                    EventCancelOrSelfRepairOrder event = new EventCancelOrSelfRepairOrder();
                    event.setSuccess(true);
                    EventBus.getDefault().post(event);
                    finish();
                }
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("取消订单失败 ： " + response.getException().getMessage());
            }
        });
    }

    /**
     * 跳转至地图
     */

    @Override
    public void onDistanceListener(int position) {
        // Opens the map at the tapped engineer's coordinates; position must be a valid index into
        // orderEngineerVos, which holds the same list given to the adapter.
        Intent intent = new Intent(this, AddressMapActivity.class);
        // The X code is sent as latitude and the Y code as longitude; an empty value is left out,
        // so the map screen sees no extra for it.
        String engXCode = orderEngineerVos.get(position).getEngXCode();
        String engYCode = orderEngineerVos.get(position).getEngYCode();
        if (!TextUtils.isEmpty(engXCode)) {
            intent.putExtra("latitude", engXCode);
        }
        if (!TextUtils.isEmpty(engYCode)) {
            intent.putExtra("longitude", engYCode);
        }
        // MAP_KEY 1 marks an engineer location; the device-address click sends 2 with the order's
        // own coordinates.
        intent.putExtra("MAP_KEY", 1);
        startActivity(intent);
    }


    @OnClick(R.id.order_device_address_layout)
    public void onDeviceAddressClick() {
        // Same map screen, fed with the device coordinates from the loaded order under the same
        // latitude and longitude mapping.
        Intent intent = new Intent(this, AddressMapActivity.class);
        String xCode = orderDetailData.getxCode();
        String yCode = orderDetailData.getyCode();
        if (!TextUtils.isEmpty(xCode)) {
            intent.putExtra("latitude", xCode);
        }
        if (!TextUtils.isEmpty(yCode)) {
            intent.putExtra("longitude", yCode);
        }
        intent.putExtra("MAP_KEY", 2);
        startActivity(intent);
    }


    /**
     * 维护工程师拨打电话
     *
     * @param position
     */
    @Override
    public void onCallPhoneListener(int position) {
        // Calls the phone of the engineer in the tapped row, looked up by position in
        // orderEngineerVos.
        call(orderEngineerVos.get(position).getEngPhone());
    }


    /**
     * 维护工程师点击故障信息
     */
    @OnClick(R.id.item_engineer_history_order_layout)
    public void onEngineerFaultInformationClick() {
        goFaultInformationDetailActivity();
    }

    /*****************************************/

    @Override
    public void onFaultInformationListener(int position) {
        // The row position is ignored; every engineer row opens the same order's fault details.
        goFaultInformationDetailActivity();
    }

    /**
     * Opens repair details with the order id and newOrderType, adding the category only when it is
     * non-empty.
     */
    @OnClick(R.id.item_detail_repair_order_layout)
    public void onEngineerRepairDeatilClick() {
        Intent intent = new Intent(this, RepairDetailActivity.class);
        intent.putExtra("orderId", orderId);
        if (!TextUtils.isEmpty(orderCategory)) {
            intent.putExtra("repairOrderStatusKey", orderCategory);
        }
        intent.putExtra("orderTypeKey", newOrderType);
        startActivity(intent);
    }

    /**
     * From an engineer row, repair details get only the order id, unlike the section click, which
     * also sends the category and order type.
     */
    @Override
    public void onRepairDetailListener(int position) {
        Intent intent = new Intent(this, RepairDetailActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * Unregisters only if registered, so a screen destroyed before onStart does not throw; then
     * cancels every OkGo request tagged with this activity so late callbacks do not touch
     * destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        OkGo.getInstance().cancelTag(this);
    }

    /**
     * 判断是何种内部报修订单来源 true : 报修转派
     */
    private boolean getInternalSendOrder(int newOrderType) {
        // Example: newOrderType 4, from an "orderTypeKey" of "4", counts as an internal dispatched
        // order; 0, the default when the extra is missing, does not.
        return newOrderType == 4;
    }

}

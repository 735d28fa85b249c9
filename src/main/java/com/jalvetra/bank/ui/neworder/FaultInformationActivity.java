/*
 * Collects the fault details for a new repair order and submits them. initData reads the order
 * data from the launching intent and uses the repair type to pick a form: type 1 shows device
 * info, repair-type labels and pictures, and type 2 shows a device summary and network staff
 * names. Both forms show fault-module labels. Label choices, a contact delivered by EventBus, a
 * picked appointment time and the server paths of uploaded pictures build up in fields, and each
 * picture is uploaded as soon as it is picked. On submit the fields are checked, then createOrder
 * posts them to one of three endpoints chosen by repair type and order type, and a success code
 * closes the order screens.
 */
package com.jalvetra.bank.ui.neworder;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.donkingliang.labels.LabelsView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.PhotoAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.bean.ContactListBean;
import com.jalvetra.bank.bean.DeviceData;
import com.jalvetra.bank.bean.FaultWarrantyBean;
import com.jalvetra.bank.bean.NetworkUsers;
import com.jalvetra.bank.bean.NewOrderBean;
import com.jalvetra.bank.bean.PictureBean;
import com.jalvetra.bank.dialog.CustomDialog;
import com.jalvetra.bank.dialog.DateTimePickerDialog;
import com.jalvetra.bank.dialog.PictureDialog;
import com.jalvetra.bank.event.EventContact;
import com.jalvetra.bank.event.EventNewOrder;
import com.jalvetra.bank.manager.ActivityManager;
import com.jalvetra.bank.manager.FullyGridLayoutManager;
import com.jalvetra.bank.ui.contact.ContactActivity;
import com.jalvetra.bank.ui.home.UnderwayOrderActivity;
import com.jalvetra.bank.util.CustomToastUtil;
import com.jalvetra.bank.util.GsonUtil;
import com.jalvetra.bank.util.TextUtil;

import crossoverone.statuslib.StatusUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import me.codeboy.android.aligntextview.AlignTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 新建订单 - 故障信息
 */
@SuppressLint("Registered")
public class FaultInformationActivity extends BaseActivity implements PhotoAdapter.OnItemClickListener,
        PhotoAdapter.OnAddPictureClickListener, PhotoAdapter.OnDeleteClickListener {

    /**
     * Request code passed to requestPermissions in checkWritePermission and matched again in
     * onRequestPermissionsResult to reopen the picture dialog.
     */
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 10113;

    @BindView(R.id.fault_network_name)
    TextView mNetworkName;
    @BindView(R.id.fault_types)
    TextView mFaultTypes;
    @BindView(R.id.fault_warranty_type)
    TextView mFaultWarrantyType;
    @BindView(R.id.fault_warranty_label_view)
    LabelsView mWarrantyLabelView;
    @BindView(R.id.fault_type_label_view)
    LabelsView mFaultTypeLabelView;
    @BindView(R.id.fault_information_des)
    EditText mDes;
    @BindView(R.id.fault_information_photo_recycler_view)
    RecyclerView mPhotoRecyclerView;
    @BindView(R.id.fault_information_add_picture)
    ImageView mTakePhoto;
    @BindView(R.id.fault_information_submit)
    Button mSubmit;
    @BindView(R.id.appointment_time_tv)
    TextView mAppointmentTime;
    @BindView(R.id.contact_tv)
    TextView mContact;
    @BindView(R.id.fault_information_repair_type_layout)
    LinearLayout mRepairTypeLayout;
    @BindView(R.id.fault_information_special_need_layout)
    LinearLayout mSpecialNeedLayout;
    @BindView(R.id.fault_information_confirm_layout)
    LinearLayout mFaultConfirmLayout;
    @BindView(R.id.old_fault_information_machine_layout)
    LinearLayout mOldMachineLayout;
    @BindView(R.id.fault_information_pictures_layout)
    LinearLayout mPicturesLayout;
    @BindView(R.id.fault_information_machine_tv)
    AlignTextView mMachineTv;
    @BindView(R.id.fault_information_network_personal_name)
    TextView mNetworkPersonalName;

    /**
     * Caps how many images one gallery pick may return and how many pictures the form may hold in
     * total; onActivityResult rejects any batch that would push the total above this value, and
     * the adapter receives it as its limit.
     */
    private int maxSelect = 9;

    private PictureDialog mPictureDialog;
    private PhotoAdapter mAdapter;

    /**
     * Repair-type labels currently selected; createOrder sends only the key of the first entry.
     */
    private List<FaultWarrantyBean> mWarrantyLabelList = new ArrayList<>();
    /**
     * Selected fault-module beans, kept in step with mFaultTypeKeyList by the label listener;
     * submit checks this list for emptiness.
     */
    private List<FaultWarrantyBean> mFaultTypeLabelList = new ArrayList<>();
    /**
     * Keys of the selected fault modules, sent as repeated errorType parameters by all three order
     * requests.
     */
    private List<String> mFaultTypeKeyList = new ArrayList<>();
    /**
     * Option texts for the picture dialog; their order must match the switch in initPhotoDialog,
     * where index 0 opens the camera and index 1 the gallery.
     */
    private List<String> itemPictures = new ArrayList<>();
    /**
     * Local pictures in the order the adapter shows them, so adapter positions from delete and
     * preview callbacks index straight into this list.
     */
    private List<LocalMedia> pictureList = new ArrayList<>();
    /**
     * Server paths returned by finished uploads, sent as repeated errorImg parameters by the
     * new-order and transfer requests.
     */
    private List<String> localPictureData = new ArrayList<>();
    /**
     * Maps each local picture to the paths its own upload returned, so deleting a picture removes
     * exactly those paths from localPictureData.
     */
    private Map<LocalMedia, List<String>> uploadedPictures = new HashMap<>();

    /**
     * Trimmed description taken on submit; createOrder and uploadInternalRepair read it
     * afterwards, so it may be empty when the user confirms leaving it out.
     */
    private String des;
    /**
     * Repair type from the intent, 1 for external and 2 for internal; any other value sets up only
     * the fault-module labels in initData and makes createOrder do nothing.
     */
    private int repairType;
    /**
     * Stays null until an EventContact arrives; createOrder adds abutmentUserId only when it is
     * set.
     */
    private ContactListBean.ContactData contactData;
    private DeviceData device;
    /**
     * Filled only for repair type 2 in initData and read only by uploadInternalRepair.
     */
    private List<String> mNetworkUserIds;
    /**
     * Order type from the intent; the value 4 sends an external order to the transfer endpoint
     * instead of creating a new one.
     */
    private int newOrderType;
    /**
     * Id of the order being transferred, 0 when the intent carries none; only
     * uploadTransferMaintainer sends it.
     */
    private int orderId;
    private String orderCategory;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        // Sets up the title bar, a white status bar, the four-column picture grid with this
        // activity as its item, add and delete listener, and the picture dialog.
        isSlidrBackActivity();
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#ffffff"));

        setCenterTitle("故障信息");
        showLeftBackBg();

        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        mPhotoRecyclerView.setLayoutManager(manager);

        mAdapter = new PhotoAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnAddPictureClickListener(this);
        mAdapter.setOnDeleteClickListener(this);

        // Stops parents from taking over touch events that start in the description box, so a long
        // description can scroll itself inside the scrolling page; returning false leaves normal
        // EditText handling in place.
        mDes.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        itemPictures.add("拍照");
        itemPictures.add("本地选择图片");
        // Must run after itemPictures is filled, because the dialog is given that list as its
        // items.
        initPhotoDialog();
    }

    private void initPhotoDialog() {
        mPictureDialog = new PictureDialog(FaultInformationActivity.this);
        mPictureDialog.setPopItemData(itemPictures);
        mPictureDialog.setOnItemSelectClickListener(new PictureDialog.OnItemSelectClickListener() {
            @Override
            public void onItemCenterCheckListener(int position) {
                // Maps the tapped dialog row to a source; both sources return through
                // onActivityResult with the same request code.
                switch (position) {
                    case 0:
                        takingPhoto();
                        break;
                    case 1:
                        albumPhoto();
                        break;
                }
            }
        });
    }

    /**
     * Opens the gallery in multiple mode limited to maxSelect images per pick; compression is on,
     * so each result carries the compressed path that onActivityResult uploads.
     */
    private void albumPhoto() {
        // 相册选择
        PictureSelector.create(FaultInformationActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                .previewImage(true)// 是否可预览图片
                .maxSelectNum(maxSelect)// 最大图片选择数量
                .isCamera(false)// 是否显示拍照按钮
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Opens the camera for a single image with compression on, returning through the same
     * CHOOSE_REQUEST branch as the gallery.
     */
    private void takingPhoto() {
        PictureSelector.create(FaultInformationActivity.this)
                .openCamera(PictureMimeType.ofImage())// 单独拍照,也可录像或也可音频 看你传入的类型是图片or视频
                .compress(true)// 是否压缩
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The order data must be present: its getters are called on the next lines without a null
        // check.
        NewOrderBean.NewOrderData newOrderData = (NewOrderBean.NewOrderData) intent.getSerializableExtra("newOrder");
        // 1 ： 普通外修订单  2 ： 内修订单
        repairType = intent.getIntExtra("repairOrderStatusKey", 0);
        orderCategory = newOrderData.getOrderCategory();
        Logger.d("orderCategory ： " + orderCategory);
        newOrderType = intent.getIntExtra("orderTypeKey", 0);
        orderId = intent.getIntExtra("orderId", 0);
        device = newOrderData.getDevice();

        HashMap<String, String> errorStatusMap = newOrderData.getErrorStatusMap();
        HashMap<String, String> errorUnTypeMap = newOrderData.getErrorUnTypeMap();

        // Shows one of two layouts; the loaders for device fields and repair-type labels run only
        // for external orders, so repair-type labels exist only there.
        switch (repairType) {
            // 普通外修订单
            case 1:
                mOldMachineLayout.setVisibility(View.VISIBLE);
                mRepairTypeLayout.setVisibility(View.VISIBLE);
                mSpecialNeedLayout.setVisibility(View.VISIBLE);
                mPicturesLayout.setVisibility(View.VISIBLE);
                mFaultConfirmLayout.setVisibility(View.GONE);
                loadDeviceData(device);
                loadErrorStatusData(errorStatusMap);
                break;
            // 内修订单
            case 2:
                mFaultConfirmLayout.setVisibility(View.VISIBLE);
                mOldMachineLayout.setVisibility(View.GONE);
                mRepairTypeLayout.setVisibility(View.GONE);
                mSpecialNeedLayout.setVisibility(View.GONE);
                mPicturesLayout.setVisibility(View.GONE);
                // Joins four device fields with " - " separators, giving text shaped like code -
                // model - inside - serial.
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(device.getCode()).append(" - ").append(device.getModelCode())
                        .append(" - ").append(device.getInsSide()).append(" - ").append(device.getSerialNumber());
                mMachineTv.setText(builder);
                List<NetworkUsers> dotBankUsrs = newOrderData.getDotBankUsrs();
                List<String> mNetworkUserNames = new ArrayList<>();
                mNetworkUserIds = new ArrayList<>();
                // Builds id and name lists with matching indices from the network staff; the ids
                // are sent as strings in insideUsrIds, and the staff list must not be null.
                for (int i = 0; i < dotBankUsrs.size(); i++) {
                    int id = dotBankUsrs.get(i).getId();
                    mNetworkUserIds.add(String.valueOf(id));
                    mNetworkUserNames.add(dotBankUsrs.get(i).getName());
                }
                TextUtil.setSpannableText(mNetworkUserNames, mNetworkPersonalName, Color.parseColor("#666666"));
                break;
        }
        // 公共部分
        loadErrorUnTypeData(errorUnTypeMap);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fault_information;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart can run many times in one activity's life, and EventBus throws when the same
        // subscriber registers twice, so registration is guarded; the matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Builds one label bean per map entry, with the key as label key and the value as display
     * text; label order follows the HashMap's iteration order, not any server order.
     */
    private void loadErrorUnTypeData(HashMap<String, String> errorUnTypeMap) {
        List<FaultWarrantyBean> faultUnTypeList = new ArrayList<>();
        for (String key : errorUnTypeMap.keySet()) {
            FaultWarrantyBean item = new FaultWarrantyBean(key, errorUnTypeMap.get(key));
            faultUnTypeList.add(item);
            Logger.d("转换的数据为 ： " + faultUnTypeList.toString());
        }

        mFaultTypeLabelView.setLabels(faultUnTypeList, new LabelsView.LabelTextProvider<FaultWarrantyBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FaultWarrantyBean data) {
                return data.getLabelName();
            }
        });

        // Keeps the key list and bean list in step: each select appends to both and each deselect
        // removes one matching entry from both.
        mFaultTypeLabelView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                FaultWarrantyBean bean = (FaultWarrantyBean) data;
                String labelKey = bean.getLabelKey();
                if (isSelect) {
                    mFaultTypeKeyList.add(labelKey);
                    mFaultTypeLabelList.add(bean);
                } else {
                    // Removes the first entry equal to the key; the bean removal below relies on
                    // FaultWarrantyBean equality in the same way.
                    mFaultTypeKeyList.remove(labelKey);
                    mFaultTypeLabelList.remove(bean);
                }
                Logger.d("选中的label : " + mFaultTypeKeyList.size());
                Logger.d("选中的label 数据: " + mFaultTypeKeyList.toString());
            }
        });
    }

    /**
     * Same conversion as loadErrorUnTypeData for repair-type labels, but only the selected beans
     * are kept, and createOrder later reads the key of the first one.
     */
    private void loadErrorStatusData(HashMap<String, String> errorStatusMap) {
        List<FaultWarrantyBean> faultStatusList = new ArrayList<>();
        for (String key : errorStatusMap.keySet()) {
            FaultWarrantyBean item = new FaultWarrantyBean(key, errorStatusMap.get(key));
            faultStatusList.add(item);
            Logger.d("转换的数据为 ： " + faultStatusList.toString());
        }
        mWarrantyLabelView.setLabels(faultStatusList, new LabelsView.LabelTextProvider<FaultWarrantyBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, FaultWarrantyBean data) {
                return data.getLabelName();
            }
        });
        mWarrantyLabelView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                FaultWarrantyBean bean = (FaultWarrantyBean) data;
                if (isSelect) {
                    mWarrantyLabelList.add(bean);
                } else {
                    mWarrantyLabelList.remove(bean);
                }
                Logger.d("选中的label : " + mWarrantyLabelList.size());
                Logger.d("选中的label 数据: " + mWarrantyLabelList.toString());
            }
        });
    }

    /**
     * Fills three text views from the device; called only for external orders.
     */
    private void loadDeviceData(DeviceData device) {
        mFaultWarrantyType.setText(device.getCode());
        mFaultTypes.setText(device.getTypeName());
        mNetworkName.setText(device.getInsSide());
    }

    // 联系人
    @OnClick(R.id.contact_layout)
    public void onContactClick() {
        // The chosen contact comes back through an EventContact handled by onContactCallback, not
        // through an activity result.
        startActivity(new Intent(this, ContactActivity.class));
    }

    // eventBus 联系人回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactCallback(EventContact event) {
        // Runs on the main thread because it changes a view; each new event replaces the earlier
        // contact.
        contactData = event.getContactData();
        String abutmentUserName = contactData.getAbutmentUserName();
        mContact.setText(abutmentUserName);
    }

    // 修改预约时间
    @OnClick(R.id.change_appointment_time)
    public void onChangeAppointment() {
        showDateTimePickerDialog();
    }

    // 弹出时间选择器
    private void showDateTimePickerDialog() {
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(FaultInformationActivity.this);
        dateTimePickerDialog.setOnClickSimpleDialogSure(new DateTimePickerDialog.TimePickerDialogInterface() {
            @Override
            public void positiveListener(DatePicker datePicker, TimePicker timePicker) {
                // 取出日期
                int year = datePicker.getYear();
                // DatePicker months are zero-based, so 1 is added before the month goes into the
                // date string.
                int month = datePicker.getMonth() + 1;
                int day = datePicker.getDayOfMonth();
                // 取出时间
                int hour, minute;
                // getHour and getMinute exist only from API 23; older devices use the deprecated
                // getCurrentHour and getCurrentMinute.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = timePicker.getHour();
                    minute = timePicker.getMinute();
                } else {
                    hour = timePicker.getCurrentHour();
                    minute = timePicker.getCurrentMinute();
                }

                // Seconds are fixed at 59, and the same pattern both parses the built string and
                // formats it for display.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                String appointmentDate;
                // 自己拼接年月日，小时:分钟:秒
                if (minute < 10) {
                    appointmentDate = year + "-" + month + "-" + day + " " + hour + ":0" + minute + ":59";
                } else {
                    appointmentDate = year + "-0" + month + "-" + day + " " + hour + ":" + minute + ":59";
                }

                // Parsing and reformatting turn the built string into the zero-padded yyyy-MM-dd
                // HH:mm:ss text that is shown and later converted back in createOrder.
                try {
                    Date date = format.parse(appointmentDate);
                    String appointmentTime = format.format(date);
                    long currentMillis = System.currentTimeMillis();// 当前时间
                    long limitMillis = TimeUtils.string2Millis(appointmentDate, format);// 指定时间
                    // A time in the past is refused with a toast before the 30-minute check runs.
                    if (limitMillis < currentMillis) {
                        showToast("选择的时间不能小于当前时间");
                        return;
                    }

                    long difference = limitMillis - currentMillis;// 时间差

                    // 1800000 ms is 30 minutes; a time 20 minutes ahead gives a difference of
                    // 1200000, so the toast appears and the displayed time stays as it was.
                    if (difference >= 1800000) {
                        // 不小于30分钟
                        Logger.d("选择的时间差 ： " + difference);
                        mAppointmentTime.setText(appointmentTime);
                    } else {
                        Logger.d("选择的时间差 ： " + difference);
                        showToast("预约时间需大于30分钟");
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void negativeListener() {

            }
        });
        dateTimePickerDialog.showDateAndTimePickerDialog();
    }

    @OnClick(R.id.fault_information_add_picture)
    public void takePhotoClcik() {
        // Storage permission is requested at runtime only from API 23; older versions grant it at
        // install and open the dialog directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkWritePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION)) {
                initTakePhoto();
            }
        } else {
            initTakePhoto();
        }

    }

    /**
     * Returns true when the permission is already granted; otherwise it starts the system request
     * and returns false, and the dialog opens from onRequestPermissionsResult once the user
     * answers.
     */
    private boolean checkWritePermission(String permission, int code) {
        boolean check = true;
        int permissionState = ContextCompat.checkSelfPermission(this, permission);
        if (permissionState != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, code);
            check = false;
        }
        return check;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Other request codes are ignored; a denial shows a toast, and a grant opens the picture
        // dialog the user first asked for.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                CustomToastUtil.makeText(this, "请允许读写权限后再试", Toast.LENGTH_SHORT).show();
            } else {
                initTakePhoto();
            }
        }
    }

    private void initTakePhoto() {
        mPictureDialog.showTypePopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so cancelling the camera or gallery leaves the
        // pictures and uploads unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

                    if (localMedia != null && localMedia.size() > 0) {
                        // The new batch is appended first and then taken back if the total passes
                        // maxSelect: seven existing plus three picked makes 10, so all three are
                        // removed and none are uploaded.
                        pictureList.addAll(localMedia);
                        // 获取到集合的个数如果大于9张图片不添加
                        if (pictureList.size() > maxSelect) {
                            pictureList.removeAll(localMedia);
                            showToast("最多显示9张图片");
                            return;
                        }
                        // The adapter is reattached and refreshed with the whole list each time,
                        // and the separate add button is hidden because the grid shows the
                        // pictures from now on.
                        mAdapter.setPictureList(pictureList);
                        mAdapter.setSelectPhotoMax(maxSelect);
                        mPhotoRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();

                        mPhotoRecyclerView.setVisibility(View.VISIBLE);
                        mTakePhoto.setVisibility(View.GONE);

                        // Only the newly picked pictures are uploaded, one request each, using the
                        // compressed file that compress(true) produced.
                        for (LocalMedia media : localMedia) {
                            String compressPath = media.getCompressPath();
                            Logger.d("获取到图片压缩路径为 ： " + compressPath);
                            // 上传图片
                            uploadFile(media, new File(compressPath));
                        }
                    } else {
                        // When the result is empty, the standalone add button is shown again.
                        mTakePhoto.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    // 提交信息
    @OnClick(R.id.fault_information_submit)
    public void onSubmitInformation() {
        // Checks run in this order: repair type for external orders only, then at least one fault
        // module, then a description; a blank description asks for confirmation instead of
        // blocking.
        if (repairType == 1) {
            if (mWarrantyLabelList.size() == 0) {
                showToast("请选择报修类型");
                return;
            }
        }

        if (mFaultTypeLabelList.size() == 0) {
            showToast("请选择故障模块");
            return;
        }

        des = mDes.getText().toString().trim();
        if (TextUtils.isEmpty(des)) {
            showDesDialog();
        } else {
            createOrder();
        }
    }

    private void createOrder() {
        switch (repairType) {
            // 普通报修订单
            case 1:
                // Taking the first entry is possible because onSubmitInformation has already
                // required a non-empty list for repair type 1.
                String errorStatus = mWarrantyLabelList.get(0).getLabelKey();
                String appointmentTime = mAppointmentTime.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put("deviceId", String.valueOf(device.getId()));
                params.put("errorStatus", errorStatus);
                params.put("errorDescribe", des);
                // The displayed appointment text is converted back to milliseconds; when no time
                // was picked, a single space is sent in its place.
                if (!TextUtils.isEmpty(appointmentTime)) {
                    params.put("dateDate", String.valueOf(TimeUtils.string2Millis(appointmentTime)));
                } else {
                    params.put("dateDate", " ");
                }

                // 选择了联系人才传对接人id
                if (contactData != null) {
                    int abutmentUserId = contactData.getAbutmentUserId();
                    params.put("abutmentUserId", String.valueOf(abutmentUserId));
                }

                // External orders share one parameter map; order type 4 adds orderId and goes to
                // the transfer request, and any other value creates a new order.
                if (newOrderType == 4) {
                    // 转给维护商的订单
                    uploadTransferMaintainer(params);
                } else {
                    // 新建订单
                    uploadFaultInformation(params);
                }
                break;
            // 内部报修
            case 2:
                // Internal orders build their own parameters and ignore the appointment time,
                // contact and pictures.
                uploadInternalRepair();
                break;
        }
    }

    /**
     * Asks whether to go on without a description: the confirm button calls createOrder with the
     * empty des, and the back button only closes the dialog.
     */
    private void showDesDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setIsShowSuccess(true);
        builder.setMessage("确认不填写故障描述吗？");
        builder.setBackButtonColor(getResources().getColor(R.color.color_common));
        builder.setConfirmButtonColor(getResources().getColor(R.color.color_red));
        builder.setConfirmButton("不填写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                createOrder();
                dialog.dismiss();
            }
        }).setBackButton("去填写", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Sends the device id and description as form parameters, with network staff ids and
     * fault-module keys as repeated URL parameters.
     */
    private void uploadInternalRepair() {
        showLoading("正在创建订单...");
        Map<String, String> params = new HashMap<>();
        params.put("deviceId", String.valueOf(device.getId()));
        params.put("errorDescribe", des);

        PostRequest<String> postRequest = OkGo.<String>post("https://203.0.113.10:8002/api/pd/order/addInsideOrder")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params(params)
                .addUrlParams("insideUsrIds", mNetworkUserIds)
                .addUrlParams("errorType", mFaultTypeKeyList);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("创建内部报修订单成功json  : " + json);
                // The response goes to the same success handler as a new external order, which
                // also hides the loading view.
                loadCreateOrderSuccess(json);
            }

            @Override
            public void onError(Response<String> response) {
                // A network failure only logs and hides the loading view; the form stays filled so
                // the user can submit again.
                Logger.d("创建内部报修订单失败 ： " + response.getException().getMessage());
                dismissLoading();
            }
        });
    }

    /**
     * Sends the external-order parameters plus orderId, fault-module keys and uploaded picture
     * paths for an existing order being passed on.
     */
    private void uploadTransferMaintainer(Map<String, String> params) {
        showLoading("正在转维护商...");
        PostRequest<String> postRequest = OkGo.<String>post("https://203.0.113.10:8002/api/pd/order/doTurnTpm")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params(params)
                .params("orderId", orderId)
                .addUrlParams("errorType", mFaultTypeKeyList)
                .addUrlParams("errorImg", localPictureData);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("转维护商成功json ：" + json);
                BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
                // On the success code, the order detail screen is closed, a sticky EventNewOrder
                // is posted so subscribers that register later still receive it, and this screen
                // finishes; any other code shows the server message.
                if (baseBean.getCode().equals("000000")) {
                    ActivityManager.getInstance().finishOrderDetailActivity();
                    EventNewOrder eventNewOrder = new EventNewOrder();
                    eventNewOrder.setIsSuccess(true);
                    EventBus.getDefault().postSticky(eventNewOrder);
                    finish();
                    showToast("转维护商成功");
                } else {
                    showToast(baseBean.getMsg());
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                Logger.d("转维护商失败json : " + response.getException().getMessage());
                dismissLoading();
            }
        });
    }

    /**
     * Creates an external order from the shared parameters plus fault-module keys and the paths of
     * pictures whose uploads have finished.
     */
    private void uploadFaultInformation(Map<String, String> params) {
        showLoading("正在创建订单...");
        PostRequest<String> postRequest = OkGo.<String>post("https://203.0.113.10:8002/api/pd/order/add")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .addUrlParams("errorType", mFaultTypeKeyList)
                .addUrlParams("errorImg", localPictureData)
                .params(params);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                Logger.d("上传数据成功的json : " + json);
                loadCreateOrderSuccess(json);
            }

            @Override
            public void onError(Response<String> response) {
                dismissLoading();
                Logger.d("上传数据失败的原因 ： " + response.getException().getMessage());
            }
        });
    }

    /**
     * Shared by the new-order and internal-order requests: the success code closes the new-order
     * screen, opens UnderwayOrderActivity and finishes this screen, while any other code shows the
     * server message; loading is hidden in both cases.
     */
    private void loadCreateOrderSuccess(String json) {
        BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
        if (baseBean.getCode().equals("000000")) {
            ActivityManager.getInstance().finishNewOrderActivity();
            startActivity(new Intent(this, UnderwayOrderActivity.class));
            finish();

            showToast("创建订单成功");
        } else {
            showToast(baseBean.getMsg());
        }
        dismissLoading();
    }

    /**
     * Uploads one picture and records the returned paths; each call shows its own loading view, so
     * pictures from one pick upload in parallel and each hides the loading view when it ends.
     */
    private void uploadFile(final LocalMedia media, File file) {
        showLoading("上传图片...");
        PostRequest<String> postRequest = OkGo.<String>post("https://203.0.113.10:8002/api/upload")
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"));

        postRequest.tag(this)
                .params("file", file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("图片上传成功json : " + json);
                        PictureBean pictureBean = GsonUtil.GsonToBean(json, PictureBean.class);
                        Logger.d("图片解析成功 ： " + pictureBean.toString());
                        if (pictureBean.getCode().equals("000000")) {
                            List<String> data = pictureBean.getData();
                            // 上传期间已删除的图片不再提交
                            if (pictureList.contains(media)) {
                                // Paths go both into the submit list and into the per-picture map,
                                // so a later delete can take away exactly what this upload added.
                                localPictureData.addAll(data);
                                uploadedPictures.put(media, data);
                            }
                            Logger.d("本地图片缓存数据为：" + localPictureData.size());
                        } else {
                            // A non-success code only logs the message; that picture stays in the
                            // grid with no path sent for it.
                            Logger.d(pictureBean.getMsg());
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        Logger.d("图片上传失败原因 ： " + response.getException().getMessage());
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Removes the picture at the adapter position and refreshes the grid; if its upload has
     * finished, its paths leave the submit list, and if not, uploadFile drops the result because
     * the picture is no longer in pictureList.
     */
    @Override
    public void onDeleteListener(int position) {
        // 删除图片
        if (pictureList != null && pictureList.size() > 0) {
            LocalMedia media = pictureList.remove(position);
            mAdapter.setPictureList(pictureList);
            mAdapter.notifyDataSetChanged();

            try {
                if (uploadedPictures.containsKey(media)) {
                    Logger.d("本地图片缓存数据为：" + localPictureData.size());
                    // removeAll drops every string equal to one of this picture's paths, and
                    // removing the map entry at the same time keeps the two structures in step.
                    localPictureData.removeAll(uploadedPictures.remove(media));
                }
            } catch (Exception e) {
                Logger.d("删除图片捕获到异常 ： " + e.getMessage());
            }

        }
    }

    @Override
    public void onAddPictureListener() {
        // 添加图片
        initTakePhoto();
    }

    @Override
    public void onItemClick(int position, View v) {
        // 预览图片
        PictureSelector.create(FaultInformationActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, pictureList);
    }

    @OnClick({R.id.left_back, R.id.left_back_bg})
    public void onLeftBack() {
        // Both back controls just close the screen, leaving any unsent selections behind.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered, matching the guarded registration in onStart.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Clears the picture selector's cache directory, where camera and compressed files are
        // kept, once the uploads no longer need them.
        PictureFileUtils.deleteCacheDirFile(FaultInformationActivity.this);
    }
}

/*
 * Lets the user pick a new appointment time for an order and submit it with a reason. initData
 * reads the order id and an initial time string from the intent. Tapping the time row opens a
 * date-time picker, and its result is checked against the current clock before it is shown.
 * Tapping complete sends the shown time and the reason as a POST carrying the stored access token;
 * on a success code it posts an EventChangeAppointment on EventBus and closes.
 */
package com.jalvetra.bank.ui.neworder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.base.BaseBean;
import com.jalvetra.bank.bean.OrderDetailBean;
import com.jalvetra.bank.dialog.DateTimePickerDialog;
import com.jalvetra.bank.event.EventChangeAppointment;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public class ChangeAppointmentActivity extends BaseActivity {

    @BindView(R.id.change_appointment_time)
    TextView mAppointmentTime;

    @BindView(R.id.change_appointment_des)
    EditText mAppointmentDes;

    /**
     * Initial text for the time row, taken from the "changeTime" extra; a null or empty value
     * leaves the row as the layout set it.
     */
    private String appointmentTime;

    /**
     * Sent as the orderId parameter on submit.
     */
    private int orderId;

    private long dateDate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_appointment;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The "orderData" extra must be present, since its getters are called directly.
        OrderDetailBean.OrderDetailData orderData = (OrderDetailBean.OrderDetailData) intent.getSerializableExtra("orderData");
        orderId = orderData.getOrderId();
        dateDate = orderData.getDateDate();
        appointmentTime = intent.getStringExtra("changeTime");

        if(!TextUtils.isEmpty(appointmentTime)){
            mAppointmentTime.setText(appointmentTime);
        }
    }

    @Override
    protected void initView() {
        initData();
        isSlidrBackActivity();
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, Color.WHITE);
        setCenterTitle("更改预约时间");
        showLeftBackBg();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.change_appointment_time_layout)
    public void OnChangeTimeClick() {
        showDateTimePickerDialog();
    }

    private void showDateTimePickerDialog() {
        DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(this);
        dateTimePickerDialog.setOnClickSimpleDialogSure(new DateTimePickerDialog.TimePickerDialogInterface() {
            @Override
            public void positiveListener(DatePicker mDatePicker, TimePicker mTimePicker) {
                int year = mDatePicker.getYear();
                // DatePicker months are zero-based, so January reads 0 and becomes 1 here.
                int month = mDatePicker.getMonth() + 1;
                int dayOfMonth = mDatePicker.getDayOfMonth();
                int hour;
                int minute;
                // getHour and getMinute exist from API 23; older releases use getCurrentHour and
                // getCurrentMinute, which return Integer values that are unboxed here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    hour = mTimePicker.getHour();
                    minute = mTimePicker.getMinute();
                } else {
                    hour = mTimePicker.getCurrentHour();
                    minute = mTimePicker.getCurrentMinute();
                }

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                // The string is built by hand with the seconds fixed at 59. Minute 5 gives ":05"
                // and minute 30 gives ":30", and the second branch also puts "0" before the month.
                // SimpleDateFormat reads numeric fields of any width, so an unpadded day or hour
                // still parses.
                if (minute < 10) {
                    startDate = year + "-" + month + "-" + dayOfMonth + " " + hour + ":0" + minute + ":59";
                } else {
                    startDate = year + "-0" + month + "-" + dayOfMonth + " " + hour + ":" + minute + ":59";
                }
                try {
                    Date date = simpleDateFormat.parse(startDate);
                    SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                    // Formatting again drops the seconds and pads every field, giving the
                    // yyyy-MM-dd HH:mm text that is shown in the row and later submitted.
                    String subDate = minuteFormat.format(date);//修改后的预约时间

                    long currentTime = System.currentTimeMillis();
                    long selectTime = TimeUtils.string2Millis(startDate, simpleDateFormat);
                    if (selectTime < currentTime) {
                        showToast("选择的时间不能小于当前时间");
                    } else {
                        long cha = selectTime - currentTime;
                        // 30 * 60 * 1000 is 1,800,000 ms. A pick 20 minutes ahead gives cha of
                        // about 1,200,000 and is refused, while one 45 minutes ahead is accepted.
                        // Past times were already refused above with their own toast.
                        if (cha >= 30 * 60 * 1000) {
                            Logger.d("选择的时间差 ： " + cha);
                            mAppointmentTime.setText(subDate);
                        } else {
                            Logger.d("选择的时间差 ： " + cha);
                            showToast("预约时间需大于30分钟");
                        }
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

    String startDate;

    @OnClick(R.id.change_appointment_completed)
    public void OnChangeCompleted() {
        // Whatever the row shows is submitted, whether it came from the "changeTime" extra or from
        // the picker.
        String time = mAppointmentTime.getText().toString();
        if (TextUtils.isEmpty(time)) {
            showToast("请填写预约时间");
            return;
        }

        String des = mAppointmentDes.getText().toString();
        if (TextUtils.isEmpty(des)) {
            showToast("请填写修改原因");
            return;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        // The token is read from the "_preferences" SharedPreferences file under "locationToken",
        // and dateDate is the row text parsed with the yyyy-MM-dd HH:mm pattern into epoch millis.
        OkGo.<String>post("https://203.0.113.10:8002/api/pd/order/editDateDate")
                .tag(this)
                .headers("access-token",SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("orderId",orderId)
                .params("dateDate", TimeUtils.string2Millis(time,simpleDateFormat))
                .params("modifyRemark",des)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("修改预约时间json :" + json);
                        BaseBean baseBean = GsonUtil.GsonToBean(json, BaseBean.class);
                        // Only the code "000000" counts as success; any other code shows the
                        // server's msg and keeps the screen open.
                        if (baseBean.getCode().equals("000000")) {
                            EventChangeAppointment eventChangeAppointment = new EventChangeAppointment();
                            eventChangeAppointment.setSuccess(true);
                            eventChangeAppointment.setChangeTime(time);
                            eventChangeAppointment.setDes(des);
                            // The event carries the submitted time and reason, so a subscriber can
                            // update its display before this screen finishes.
                            EventBus.getDefault().post(eventChangeAppointment);
                            finish();
                        } else {
                            showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure is only logged: no toast is shown and the screen stays
                        // open.
                        Logger.d("修改预约时间失败 ： " + response.getException().getMessage());
                    }
                });
    }

    @OnClick({R.id.tool_bar_left_back, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout})
    public void OnLeftBackClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

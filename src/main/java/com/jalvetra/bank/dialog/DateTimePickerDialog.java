/*
 * Shows an AlertDialog holding a DatePicker and a 24-hour TimePicker for choosing a date and time.
 * Before the dialog is shown, each inner NumberPicker is narrowed and its selection divider is
 * recoloured by reflection. Confirm dismisses the dialog, copies the chosen date and time into
 * fields, and calls the listener with both pickers. The getters return those copies, so they hold
 * 0 until the first confirm. Cancel calls the listener and then dismisses. A listener must be set
 * with setOnClickSimpleDialogSure before either button is tapped.
 */
package com.jalvetra.bank.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.jalvetra.bank.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 日期时间选择器
 */

public class DateTimePickerDialog {
    private Context mContext;
    private DatePicker mDatePicker;// 日期选择器
    private TimePicker mTimePicker;// 时间选择器
    private int mYear;
    /**
     * Zero-based, as DatePicker reports it; getMonth adds one when returning it.
     */
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    private TimePickerDialogInterface listener;
    private int mTag = 0;
    /**
     * Kept in a field so the button handlers, created after it, can dismiss it.
     */
    AlertDialog mAlertDialog;

    public DateTimePickerDialog(Context context) {
        this.mContext = context;
    }

    /**
     * 初始化日期时间选择器
     */
    @SuppressLint("CutPasteId")
    private View initDateAndTimePicker() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.date_time_picker_layout, null);
        mTimePicker = view.findViewById(R.id.time_picker);
        mDatePicker = view.findViewById(R.id.date_picker);
        mTimePicker.setIs24HourView(true);
        // Both pickers extend FrameLayout, so one resize routine can search each of them for
        // nested NumberPickers.
        resizePicker(mTimePicker);
        resizePicker(mDatePicker);
        setDatePickerDividerColor(mDatePicker);
        setTimePickerDividerColor(mTimePicker);
        return view;
    }

    /**
     * 设置时间选择器线条颜色
     *
     * @param timePicker
     */
    private void setTimePickerDividerColor(TimePicker timePicker) {
        // Walks a fixed path: the picker's first child, then that layout's second child, whose
        // NumberPicker children get the new divider; both casts assume these levels are
        // LinearLayouts.
        LinearLayout mSlinearLayout = (LinearLayout) timePicker.getChildAt(0);
        LinearLayout mFlinearLayout = (LinearLayout) mSlinearLayout.getChildAt(1);
        for (int i = 0; i < mFlinearLayout.getChildCount(); i++) {
            Object timePickerchild = mFlinearLayout.getChildAt(i);
            // Skips children of this row that are not NumberPickers.
            if (timePickerchild instanceof NumberPicker) {
                // getDeclaredFields includes non-public fields, so the divider field can be found
                // by name; the break stops the scan once it has been replaced.
                Field[] pickerFields = NumberPicker.class.getDeclaredFields();
                for (Field pf : pickerFields) {
                    if (pf.getName().equals("mSelectionDivider")) {
                        // Without this, writing a non-public field through reflection throws
                        // IllegalAccessException.
                        pf.setAccessible(true);
                        try {
                            // Errors are only printed; that spinner keeps its default divider and
                            // the loop moves on to the next child.
                            pf.set(mFlinearLayout.getChildAt(i), new ColorDrawable(mContext.getResources().getColor(R.color.color_common)));
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (Resources.NotFoundException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * 设置日期选择器线条颜色
     *
     * @param datePicker
     */
    private void setDatePickerDividerColor(DatePicker datePicker) {
        // Unlike the time picker, the date spinners sit under the first child's first child.
        LinearLayout mSlinearLayout = (LinearLayout) datePicker.getChildAt(0);
        LinearLayout mFlinearLayout = (LinearLayout) mSlinearLayout.getChildAt(0);

        for (int i = 0; i < mFlinearLayout.getChildCount(); i++) {

            // Every child at this level is cast to NumberPicker with no type check.
            NumberPicker datePickerchild = (NumberPicker) mFlinearLayout.getChildAt(i);
            Field[] pickerFields = NumberPicker.class.getDeclaredFields();
            for (Field pf : pickerFields) {
                if (pf.getName().equals("mSelectionDivider")) {
                    pf.setAccessible(true);
                    try {
                        pf.set(datePickerchild, new ColorDrawable(mContext.getResources().getColor(R.color.color_common)));
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 时间选择器弹框
     */
    public void showDateAndTimePickerDialog() {
        View view = initDateAndTimePicker();
        // The buttons are created with null listeners and replaced after show(), because getButton
        // returns them only once the dialog is shown. Replacing the listener also removes the
        // automatic dismiss, so each handler dismisses explicitly.
        mAlertDialog = new AlertDialog.Builder(mContext).setMessage("选择预约时间").
                setPositiveButton("确定", null).
                setNegativeButton("取消", null).create();
        mAlertDialog.setView(view);
        mAlertDialog.show();
        Button btnPositive = mAlertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (btnPositive != null) {
            btnPositive.setTextColor(mContext.getResources().getColor(R.color.color_common));
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The pickers are read after dismiss; the views keep their selection, so the
                    // copied values still match what was chosen.
                    mAlertDialog.dismiss();
                    getDatePickerValue();
                    getTimePickerValue();
                    listener.positiveListener(mDatePicker, mTimePicker);
                }
            });
        }
        Button btnNegative = mAlertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (btnNegative != null) {
            btnNegative.setTextColor(mContext.getResources().getColor(R.color.color_common));
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.negativeListener();
                    mAlertDialog.dismiss();
                }
            });
        }
    }

    private void initDialog(View view) {
    }


    private void resizeNumberPicker(NumberPicker np) {
        // Width 120 and side margins 10 are raw pixels, as LayoutParams take them, so the
        // spinners' physical size varies with screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(120, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 0, 10, 0);
        np.setLayoutParams(params);
    }


    private void resizePicker(FrameLayout tp) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }


    /**
     * 得到viewGroup里面的numberpicker组件
     *
     * @param viewGroup
     * @return
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        // Collects NumberPicker children at this level. As soon as a nested LinearLayout yields
        // any pickers, that nested list alone is returned: pickers already gathered here are
        // dropped and later siblings are not visited. For example, a row holding [layout with 3
        // pickers, picker] returns just those 3.
        List<NumberPicker> npList = new ArrayList<>();
        View child = null;
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);

                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }

            }
        }

        return npList;
    }

    private void setNumberPickerTextSize(ViewGroup viewGroup) {
        List<NumberPicker> list = findNumberPicker(viewGroup);
        if (list != null) {
            Iterator<NumberPicker> it = list.iterator();
            NumberPicker im = null;
            while (it.hasNext()) {
                im = it.next();
                if (im.toString().contains("id/minute")) {
                    im.setMinValue(0);
                    im.setMaxValue(1);
                    String[] displayedValues = {"30"};
                    im.setDisplayedValues(displayedValues);
                }

            }
        }
    }

    public interface TimePickerDialogInterface {
        void positiveListener(DatePicker dp, TimePicker tp);

        void negativeListener();
    }

    public int getYear() {
        return mYear;
    }

    public int getDay() {
        return mDay;
    }

    /**
     * Converts DatePicker's zero-based month, so January is stored as 0 in mMonth and returned
     * here as 1.
     */
    public int getMonth() {
        return mMonth + 1;
    }

    public int getMinute() {
        return mMinute;
    }

    public int getHour() {
        return mHour;
    }

    /**
     * 获取DatePicker选中的值
     */
    private void getDatePickerValue() {
        mYear = mDatePicker.getYear();
        mMonth = mDatePicker.getMonth();
        mDay = mDatePicker.getDayOfMonth();
    }

    /**
     * 获取TimePicker选中的值
     */
    private void getTimePickerValue() {
        // API 23 added getHour and getMinute; older releases use getCurrentHour and
        // getCurrentMinute, whose Integer results are unboxed into the fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mHour = mTimePicker.getHour();
            mMinute = mTimePicker.getMinute();
        } else {
            mHour = mTimePicker.getCurrentHour();
            mMinute = mTimePicker.getCurrentMinute();
        }
    }


    public void setOnClickSimpleDialogSure(TimePickerDialogInterface listener) {
        this.listener = listener;
    }
}

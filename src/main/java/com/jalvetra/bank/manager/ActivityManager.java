/*
 * Process-wide singleton that holds weak references to activities and later finishes them by
 * simple class name. Callers register each activity with setActivity, and the two finish methods
 * then close the live registered instances of NewOrderActivity or OrderDetailActivity.
 */
package com.jalvetra.bank.manager;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 记住下单流程中打开的页面，提交成功后把它们关掉
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * Weak references let a closed activity be collected even if it was never removed here.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void setActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 关闭扫码报修页
     */
    public void finishNewOrderActivity() {
        finishActivity("NewOrderActivity");
    }

    /**
     * 关闭订单详情页
     */
    public void finishOrderDetailActivity() {
        finishActivity("OrderDetailActivity");
    }

    /**
     * One pass over the list drops dead or finishing entries and finishes each name match, so
     * duplicates all close.
     */
    private void finishActivity(String name) {
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null || activity.isFinishing()) {
                iterator.remove();
            } else if (activity.getClass().getSimpleName().equals(name)) {
                activity.finish();
                iterator.remove();
            }
        }
    }
}

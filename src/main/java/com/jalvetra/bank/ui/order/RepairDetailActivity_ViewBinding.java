/*
 * Connects RepairDetailActivity's view fields to the views in its layout by id, and wires two
 * toolbar views to its OnLeftBack method; unbind reverses all of it. The constructor must run
 * after the content view exists, because every lookup goes through a findRequired call that throws
 * when the id is missing. unbind may be called only once: it clears the stored target first and
 * throws if called a second time.
 */
package com.jalvetra.bank.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;

/**
 * Keeps the target and the two clickable views so that unbind can clear the fields and detach the
 * listeners.
 */
public class RepairDetailActivity_ViewBinding implements Unbinder {
    private RepairDetailActivity target;

    private View toolBarLeftBackView;
    private View toolBarLeftLayoutView;

    /**
     * Uses the window's decor view as the search root, so any view in the activity's window can be
     * found.
     */
    @UiThread
    public RepairDetailActivity_ViewBinding(RepairDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairDetailActivity_ViewBinding(final RepairDetailActivity target, View source) {
        this.target = target;

        // Each view is looked up by id and cast to the field's type. The quoted string names the
        // field in the error raised when the view is absent or of another type.
        target.mWarrantyType = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_warranty_type, "field 'mWarrantyType'", TextView.class);
        target.mFaultModule = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_module, "field 'mFaultModule'", TextView.class);
        target.mFaultDes = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_des, "field 'mFaultDes'", TextView.class);
        target.mBuildSingle = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_build_single, "field 'mBuildSingle'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_phone, "field 'mPhone'", TextView.class);
        target.mFeedBack = Utils.findRequiredViewAsType(source, R.id.maintenance_detail_feed_back, "field 'mFeedBack'", TextView.class);
        target.mFeedBackLayout = Utils.findRequiredViewAsType(source, R.id.maintenance_detail_feed_back_layout, "field 'mFeedBackLayout'", LinearLayout.class);
        target.mPictureTv = Utils.findRequiredViewAsType(source, R.id.picture_tv, "field 'mPictureTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mSendOrderTime = Utils.findRequiredViewAsType(source, R.id.repair_detail_send_order_time, "field 'mSendOrderTime'", TextView.class);
        target.mReceivedOrderTime = Utils.findRequiredViewAsType(source, R.id.repair_detail_received_order_time, "field 'mReceivedOrderTime'", TextView.class);
        target.mStartOffTime = Utils.findRequiredViewAsType(source, R.id.repair_detail_start_time, "field 'mStartOffTime'", TextView.class);
        target.mArriveTime = Utils.findRequiredViewAsType(source, R.id.repair_detail_arrive_time, "field 'mArriveTime'", TextView.class);
        target.mRepairTime = Utils.findRequiredViewAsType(source, R.id.repair_detail_time, "field 'mRepairTime'", TextView.class);
        target.mFinishOrFailTV = Utils.findRequiredViewAsType(source, R.id.repair_detail_finish_tv, "field 'mFinishOrFailTV'", TextView.class);
        target.mFinishOrFailTime = Utils.findRequiredViewAsType(source, R.id.repair_detail_finish_time, "field 'mFinishOrFailTime'", TextView.class);
        target.mPictureLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_picture_layout, "field 'mPictureLayout'", LinearLayout.class);
        target.mEndImg = Utils.findRequiredViewAsType(source, R.id.repair_detail_end_img, "field 'mEndImg'", ImageView.class);
        target.mLayout = Utils.findRequiredViewAsType(source, R.id.repair_detail_cancel_order_layout, "field 'mLayout'", LinearLayout.class);
        target.mReceivedOrderIv = Utils.findRequiredViewAsType(source, R.id.repair_detail_received_order_icon, "field 'mReceivedOrderIv'", ImageView.class);
        target.mReceivedOrderTv = Utils.findRequiredViewAsType(source, R.id.repair_detail_received_order_tv, "field 'mReceivedOrderTv'", TextView.class);
        target.mCreateOrderIcon = Utils.findRequiredViewAsType(source, R.id.repair_detail_create_order_icon, "field 'mCreateOrderIcon'", ImageView.class);
        target.mCreateOrderTV = Utils.findRequiredViewAsType(source, R.id.repair_detail_create_order_tv, "field 'mCreateOrderTV'", TextView.class);
        target.mCenterLayout = Utils.findRequiredViewAsType(source, R.id.repair_detail_center_layout, "field 'mCenterLayout'", LinearLayout.class);
        target.mReceivedOrderLayout = Utils.findRequiredViewAsType(source, R.id.repair_detail_received_order_layout, "field 'mReceivedOrderLayout'", LinearLayout.class);
        target.mStartOffLayout = Utils.findRequiredViewAsType(source, R.id.repair_detail_start_off_order_layout, "field 'mStartOffLayout'", LinearLayout.class);
        target.mArriveLayout = Utils.findRequiredViewAsType(source, R.id.repair_detail_arrive_order_layout, "field 'mArriveLayout'", LinearLayout.class);
        target.mStartRepairLayout = Utils.findRequiredViewAsType(source, R.id.repair_detail_start_repair_order_layout, "field 'mStartRepairLayout'", LinearLayout.class);
        // These two are bound as plain View, so no type cast is made.
        target.mStartOffViewLine = Utils.findRequiredView(source, R.id.repair_detail_start_off_order_view_line, "field 'mStartOffViewLine'");
        target.mSendViewLine = Utils.findRequiredView(source, R.id.repair_detail_send_line, "field 'mSendViewLine'");
        View view;
        // Both toolbar ids call the same method. The debouncing listener drops further clicks
        // until the current one has been handled, so a quick double tap does not call finish
        // twice.
        view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'OnLeftBack'");
        // Kept so that unbind can remove this listener later.
        toolBarLeftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnLeftBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tool_bar_left_Layout, "method 'OnLeftBack'");
        toolBarLeftLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnLeftBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairDetailActivity target = this.target;
        // The target field doubles as the bound flag: clearing it before anything else makes a
        // second unbind throw instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the activity drop its view references, so any later access sees
        // null rather than a detached view.
        target.mWarrantyType = null;
        target.mFaultModule = null;
        target.mFaultDes = null;
        target.mBuildSingle = null;
        target.mPhone = null;
        target.mFeedBack = null;
        target.mFeedBackLayout = null;
        target.mPictureTv = null;
        target.mRecyclerView = null;
        target.mSendOrderTime = null;
        target.mReceivedOrderTime = null;
        target.mStartOffTime = null;
        target.mArriveTime = null;
        target.mRepairTime = null;
        target.mFinishOrFailTV = null;
        target.mFinishOrFailTime = null;
        target.mPictureLayout = null;
        target.mEndImg = null;
        target.mLayout = null;
        target.mReceivedOrderIv = null;
        target.mReceivedOrderTv = null;
        target.mCreateOrderIcon = null;
        target.mCreateOrderTV = null;
        target.mCenterLayout = null;
        target.mReceivedOrderLayout = null;
        target.mStartOffLayout = null;
        target.mArriveLayout = null;
        target.mStartRepairLayout = null;
        target.mStartOffViewLine = null;
        target.mSendViewLine = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners, and through them the activity.
        toolBarLeftBackView.setOnClickListener(null);
        toolBarLeftBackView = null;
        toolBarLeftLayoutView.setOnClickListener(null);
        toolBarLeftLayoutView = null;
    }
}

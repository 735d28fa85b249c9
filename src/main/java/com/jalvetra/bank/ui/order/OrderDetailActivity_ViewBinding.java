/*
 * Connects the order-detail activity's layout to its view fields and click handlers. The
 * two-argument constructor looks up each required view by resource id and casts it to the field's
 * declared type. It stores the view on the target and, for tappable views, attaches a debouncing
 * listener that calls a no-argument method on the target. Each tappable view is also kept in a
 * private field here so that unbind can later detach its listener. Construct on the UI thread once
 * the content view exists, because a missing id throws; call unbind at most once.
 */
package com.jalvetra.bank.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvetra.bank.R;
import com.jalvetra.bank.view.RatingStarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Owns two kinds of references: the bound activity, and one view per click listener it installed.
 * A null target marks the binding as spent.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind. Its null check is what makes a
   * second unbind call fail instead of repeating the cleanup.
   */
  private OrderDetailActivity target;

  /**
   * Each of these sixteen fields pairs with exactly one setOnClickListener call in the constructor
   * and one detach in unbind. Adding a click binding means adding all three, or the listener
   * outlives the binding.
   */
  private View modificationContentImgClickView;

  private View orderBtnClickView;

  private View faultInformationClickView;

  private View phoneImgClickView;

  private View deviceAddressClickView;

  private View internalCancelOrderClickView;

  private View internalTransferOrderClickView;

  private View internalStartCheckClickView;

  /**
   * From here down, the click views have no matching field on the target. This private reference
   * is the only way unbind can reach them to detach the listener.
   */
  private View appointmentClickView;

  private View confirmModificationContentClickView;

  private View contactClickView;

  private View specialNeedPhoneIconClickView;

  private View toolBarLeftLayoutClickView;

  private View toolBarLeftBackClickView;

  private View engineerFaultInformationClickView;

  private View engineerRepairDetailClickView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the window resolve,
   * including toolbar views outside the content layout.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Delegates to the two-argument constructor. All lookups and listener setup happen there, and
    // this overload adds nothing else.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused scratch variable for every view that gets both a lookup and a listener. It is
    // reassigned before each use, so no listener sees a stale view.
    View view;
    // Finds and casts in one call. If the id is absent or the view is not a TextView, it throws
    // IllegalStateException, and the quoted text names the field in that message.
    target.mOrderNum = Utils.findRequiredViewAsType(source, R.id.item_order_num, "field 'mOrderNum'", TextView.class);
    target.mOrderStatus = Utils.findRequiredViewAsType(source, R.id.item_order_waiting_list, "field 'mOrderStatus'", TextView.class);
    target.mCreateTime = Utils.findRequiredViewAsType(source, R.id.item_create_time_tv, "field 'mCreateTime'", TextView.class);
    target.mOrderTimeIcon = Utils.findRequiredViewAsType(source, R.id.item_order_time_icon, "field 'mOrderTimeIcon'", ImageView.class);
    target.mMachinesNumTv = Utils.findRequiredViewAsType(source, R.id.item_machines_num_tv, "field 'mMachinesNumTv'", TextView.class);
    target.mMachinesModelTv = Utils.findRequiredViewAsType(source, R.id.item_machines_model_tv, "field 'mMachinesModelTv'", TextView.class);
    target.mMachinesSerialNum = Utils.findRequiredViewAsType(source, R.id.order_machines_serial_num, "field 'mMachinesSerialNum'", TextView.class);
    target.mPrimaryBranches = Utils.findRequiredViewAsType(source, R.id.order_primary_branches, "field 'mPrimaryBranches'", TextView.class);
    target.mSecondaryBranch = Utils.findRequiredViewAsType(source, R.id.order_secondary_branch, "field 'mSecondaryBranch'", TextView.class);
    target.mNetworkName = Utils.findRequiredViewAsType(source, R.id.order_network_name, "field 'mNetworkName'", TextView.class);
    target.mDeviceAddressName = Utils.findRequiredViewAsType(source, R.id.order_device_address_name, "field 'mDeviceAddressName'", TextView.class);
    // Views that are both a field and a click target are looked up once, then cast separately. The
    // same instance serves the field, the listener and the unbind reference. The description names
    // the method too, so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.order_received_modification_content_img, "field 'mModificationContentImg' and method 'OnShowModificationContentClick'");
    target.mModificationContentImg = Utils.castView(view, R.id.order_received_modification_content_img, "field 'mModificationContentImg'", ImageView.class);
    modificationContentImgClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread pass. Two taps landing in the same frame, even on
    // different bound views, run only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view argument is ignored. The target method takes no parameters, so handlers
        // cannot tell which view fired.
        target.OnShowModificationContentClick();
      }
    });
    target.mAppointmentTime = Utils.findRequiredViewAsType(source, R.id.order_received_appointment_time, "field 'mAppointmentTime'", TextView.class);
    target.mContactName = Utils.findRequiredViewAsType(source, R.id.order_received_contact_name, "field 'mContactName'", TextView.class);
    // Only this button is cast to Button among the order-level controls. A layout change to
    // another widget type here fails the cast at bind time rather than at click time.
    view = Utils.findRequiredView(source, R.id.order_detail_btn, "field 'mOrderBtn' and method 'onOrderClick'");
    target.mOrderBtn = Utils.castView(view, R.id.order_detail_btn, "field 'mOrderBtn'", Button.class);
    orderBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClick();
      }
    });
    target.mSpecialLayout = Utils.findRequiredViewAsType(source, R.id.order_received_detail_layout, "field 'mSpecialLayout'", RelativeLayout.class);
    target.mAppointmentNextImg = Utils.findRequiredViewAsType(source, R.id.order_received_appointment_next_img, "field 'mAppointmentNextImg'", ImageView.class);
    target.mEngineerRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_header_recycler_view, "field 'mEngineerRecyclerView'", RecyclerView.class);
    target.mOrderDetailHeaderStatus = Utils.findRequiredViewAsType(source, R.id.order_detail_header_status, "field 'mOrderDetailHeaderStatus'", TextView.class);
    target.mHeaderlayout = Utils.findRequiredViewAsType(source, R.id.order_detail_header_layout, "field 'mHeaderlayout'", LinearLayout.class);
    target.mSpecialNeedLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_special_need_layout, "field 'mSpecialNeedLayout'", LinearLayout.class);
    target.mSpecialAppointmentTime = Utils.findRequiredViewAsType(source, R.id.special_need_appointment_time, "field 'mSpecialAppointmentTime'", TextView.class);
    target.mSpecialContactName = Utils.findRequiredViewAsType(source, R.id.special_need_name, "field 'mSpecialContactName'", TextView.class);
    // The layout itself is the tap target. Taps on its children reach this listener only if those
    // children do not consume clicks.
    view = Utils.findRequiredView(source, R.id.order_fault_information_layout, "field 'mFaultInformationLayout' and method 'onFaultInformationClick'");
    target.mFaultInformationLayout = Utils.castView(view, R.id.order_fault_information_layout, "field 'mFaultInformationLayout'", LinearLayout.class);
    faultInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFaultInformationClick();
      }
    });
    target.mOrderEvaluatieLayout = Utils.findRequiredViewAsType(source, R.id.order_evaluate_layout, "field 'mOrderEvaluatieLayout'", LinearLayout.class);
    target.mEvaluateCircleImage = Utils.findRequiredViewAsType(source, R.id.order_evaluate_circle_image, "field 'mEvaluateCircleImage'", CircleImageView.class);
    target.mEvaluateUserName = Utils.findRequiredViewAsType(source, R.id.order_evaluate_user_name, "field 'mEvaluateUserName'", TextView.class);
    target.mEvaluateRattingStartView = Utils.findRequiredViewAsType(source, R.id.order_evaluate_ratting_start_view, "field 'mEvaluateRattingStartView'", RatingStarView.class);
    target.mEvaluateTime = Utils.findRequiredViewAsType(source, R.id.order_evaluate_time, "field 'mEvaluateTime'", TextView.class);
    target.mEvaluateContent = Utils.findRequiredViewAsType(source, R.id.order_evaluate_content, "field 'mEvaluateContent'", TextView.class);
    // The field is bound to item_engineer_history_order_layout. The tap handler
    // onEngineerFaultInformationClick is attached further down to
    // item_engineer_fault_information_layout, a separate id.
    target.mEngineerFaultInformationLayout = Utils.findRequiredViewAsType(source, R.id.item_engineer_history_order_layout, "field 'mEngineerFaultInformationLayout'", LinearLayout.class);
    // No cast is needed because the field's type is plain View. Only presence is checked, so any
    // widget type satisfies this id.
    target.mViewLine = Utils.findRequiredView(source, R.id.engineer_fault_information_view_line, "field 'mViewLine'");
    target.mHeaderFrameLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_header_frame_layout, "field 'mHeaderFrameLayout'", FrameLayout.class);
    target.mEngineerViewLine = Utils.findRequiredView(source, R.id.item_engineer_view_line, "field 'mEngineerViewLine'");
    target.mContactNextImg = Utils.findRequiredViewAsType(source, R.id.order_detail_contact_next_icon, "field 'mContactNextImg'", ImageView.class);
    // onCallPhone is also wired to special_need_phone_icon further down. Both icons run the same
    // handler, which must work from either section.
    view = Utils.findRequiredView(source, R.id.order_detail_phone, "field 'mPhoneImg' and method 'onCallPhone'");
    target.mPhoneImg = Utils.castView(view, R.id.order_detail_phone, "field 'mPhoneImg'", ImageView.class);
    phoneImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone();
      }
    });
    target.mOrderDetailHeaderTitle = Utils.findRequiredViewAsType(source, R.id.internal_order_detail_header_title, "field 'mOrderDetailHeaderTitle'", TextView.class);
    target.mChangeHistoryTv = Utils.findRequiredViewAsType(source, R.id.order_change_history_tv, "field 'mChangeHistoryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_device_address_layout, "field 'mDeviceAddressLayout' and method 'onDeviceAddressClick'");
    target.mDeviceAddressLayout = Utils.castView(view, R.id.order_device_address_layout, "field 'mDeviceAddressLayout'", RelativeLayout.class);
    deviceAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceAddressClick();
      }
    });
    target.mInternalFaultInformationLayout = Utils.findRequiredViewAsType(source, R.id.internal_order_fault_information_layout, "field 'mInternalFaultInformationLayout'", LinearLayout.class);
    target.mInternalWarrantyType = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_warranty_type, "field 'mInternalWarrantyType'", TextView.class);
    target.mInternalFaultModule = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_module, "field 'mInternalFaultModule'", TextView.class);
    target.mInternalFaultDes = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_des, "field 'mInternalFaultDes'", TextView.class);
    target.mInternalBuildSingleLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_build_single_layout, "field 'mInternalBuildSingleLayout'", LinearLayout.class);
    target.mInternalCreateName = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_build_single, "field 'mInternalCreateName'", TextView.class);
    // The field takes the view with id item_machines_model. Renaming or retyping that id in the
    // layout changes what this field holds and can fail the LinearLayout cast.
    target.mInternalPhoneLayout = Utils.findRequiredViewAsType(source, R.id.item_machines_model, "field 'mInternalPhoneLayout'", LinearLayout.class);
    target.mInternalCreatePhone = Utils.findRequiredViewAsType(source, R.id.fault_information_detail_phone, "field 'mInternalCreatePhone'", TextView.class);
    target.mInternalBottomLayout = Utils.findRequiredViewAsType(source, R.id.internal_bottom_layout, "field 'mInternalBottomLayout'", LinearLayout.class);
    // The three internal bottom buttons follow the same pattern. Each is a field, a listener, and
    // a private reference that unbind clears.
    view = Utils.findRequiredView(source, R.id.internal_cancel_order_btn, "field 'mInternalCancelOrderBtn' and method 'onCancelOrderClick'");
    target.mInternalCancelOrderBtn = Utils.castView(view, R.id.internal_cancel_order_btn, "field 'mInternalCancelOrderBtn'", Button.class);
    internalCancelOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.internal_transfer_order_btn, "field 'mInternalTransferOrderBtn' and method 'onTransferOrderClick'");
    target.mInternalTransferOrderBtn = Utils.castView(view, R.id.internal_transfer_order_btn, "field 'mInternalTransferOrderBtn'", Button.class);
    internalTransferOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTransferOrderClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.internal_start_check_btn, "field 'mInternalStartCheckBtn' and method 'onStartCheckClick'");
    target.mInternalStartCheckBtn = Utils.castView(view, R.id.internal_start_check_btn, "field 'mInternalStartCheckBtn'", Button.class);
    internalStartCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartCheckClick();
      }
    });
    // Method-only binding: no field on the target receives this view. That is why the description
    // string names only the method.
    view = Utils.findRequiredView(source, R.id.order_received_appointment_layout, "method 'onChangeAppointmentClick'");
    appointmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAppointmentClick();
      }
    });
    // A second view routed to OnShowModificationContentClick, the same handler as the field-backed
    // image above. Tapping either runs identical code.
    view = Utils.findRequiredView(source, R.id.confirm_order_modification_content_img, "method 'OnShowModificationContentClick'");
    confirmModificationContentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnShowModificationContentClick();
      }
    });
    // Contact layout is click-only. The contact name text and arrow image inside it are bound to
    // separate fields above.
    view = Utils.findRequiredView(source, R.id.order_received_contact_layout, "method 'onContactClick'");
    contactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    // Second entry point to onCallPhone. Debouncing is shared, so tapping this icon and the header
    // phone icon in the same frame calls the handler once.
    view = Utils.findRequiredView(source, R.id.special_need_phone_icon, "method 'onCallPhone'");
    specialNeedPhoneIconClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCallPhone();
      }
    });
    // This id comes from com.jalvetra.bank.gh.R, not from this package's R, while the sibling back
    // view below uses the local R. Both ids must resolve to views in the same inflated layout, or
    // findRequiredView throws when the activity binds.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    toolBarLeftLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    // Both toolbar views call onLeftBack. With the shared debounce, a tap hitting the outer layout
    // and the back icon in one frame still runs it once.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    toolBarLeftBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    // Click-only. Its id differs from the history layout stored in
    // mEngineerFaultInformationLayout, so hiding that field's view does not by itself disable this
    // tap target.
    view = Utils.findRequiredView(source, R.id.item_engineer_fault_information_layout, "method 'onEngineerFaultInformationClick'");
    engineerFaultInformationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEngineerFaultInformationClick();
      }
    });
    // The target method name is spelled onEngineerRepairDeatilClick. Renaming it on the activity
    // without changing this call breaks compilation here.
    view = Utils.findRequiredView(source, R.id.item_engineer_repair_detail_layout, "method 'onEngineerRepairDeatilClick'");
    engineerRepairDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEngineerRepairDeatilClick();
      }
    });
  }

  /**
   * Subclasses overriding this must call super, per CallSuper. Precondition: the binding is still
   * live, otherwise it throws IllegalStateException with "Bindings already cleared."
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies into a local before clearing the field. The rest of the method works on the activity
    // through this local after this.target is null.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. Even if a later line throws, the binding already reads as
    // cleared and a retry fails fast.
    this.target = null;

    // Nulls every field the constructor set on the target so the activity holds no view references
    // afterward. Activity code touching these fields after unbind gets NullPointerException.
    target.mOrderNum = null;
    target.mOrderStatus = null;
    target.mCreateTime = null;
    target.mOrderTimeIcon = null;
    target.mMachinesNumTv = null;
    target.mMachinesModelTv = null;
    target.mMachinesSerialNum = null;
    target.mPrimaryBranches = null;
    target.mSecondaryBranch = null;
    target.mNetworkName = null;
    target.mDeviceAddressName = null;
    target.mModificationContentImg = null;
    target.mAppointmentTime = null;
    target.mContactName = null;
    target.mOrderBtn = null;
    target.mSpecialLayout = null;
    target.mAppointmentNextImg = null;
    target.mEngineerRecyclerView = null;
    target.mOrderDetailHeaderStatus = null;
    target.mHeaderlayout = null;
    target.mSpecialNeedLayout = null;
    target.mSpecialAppointmentTime = null;
    target.mSpecialContactName = null;
    target.mFaultInformationLayout = null;
    target.mOrderEvaluatieLayout = null;
    target.mEvaluateCircleImage = null;
    target.mEvaluateUserName = null;
    target.mEvaluateRattingStartView = null;
    target.mEvaluateTime = null;
    target.mEvaluateContent = null;
    target.mEngineerFaultInformationLayout = null;
    target.mViewLine = null;
    target.mHeaderFrameLayout = null;
    target.mEngineerViewLine = null;
    target.mContactNextImg = null;
    target.mPhoneImg = null;
    target.mOrderDetailHeaderTitle = null;
    target.mChangeHistoryTv = null;
    target.mDeviceAddressLayout = null;
    target.mInternalFaultInformationLayout = null;
    target.mInternalWarrantyType = null;
    target.mInternalFaultModule = null;
    target.mInternalFaultDes = null;
    target.mInternalBuildSingleLayout = null;
    target.mInternalCreateName = null;
    target.mInternalPhoneLayout = null;
    target.mInternalCreatePhone = null;
    target.mInternalBottomLayout = null;
    target.mInternalCancelOrderBtn = null;
    target.mInternalTransferOrderBtn = null;
    target.mInternalStartCheckBtn = null;

    // Each anonymous listener captures target, so removing it drops the view-to-activity link.
    // Nulling the field then drops this object's link to the view. Every click reference is
    // non-null here because the constructor set all of them before returning.
    modificationContentImgClickView.setOnClickListener(null);
    modificationContentImgClickView = null;
    orderBtnClickView.setOnClickListener(null);
    orderBtnClickView = null;
    faultInformationClickView.setOnClickListener(null);
    faultInformationClickView = null;
    phoneImgClickView.setOnClickListener(null);
    phoneImgClickView = null;
    deviceAddressClickView.setOnClickListener(null);
    deviceAddressClickView = null;
    internalCancelOrderClickView.setOnClickListener(null);
    internalCancelOrderClickView = null;
    internalTransferOrderClickView.setOnClickListener(null);
    internalTransferOrderClickView = null;
    internalStartCheckClickView.setOnClickListener(null);
    internalStartCheckClickView = null;
    appointmentClickView.setOnClickListener(null);
    appointmentClickView = null;
    confirmModificationContentClickView.setOnClickListener(null);
    confirmModificationContentClickView = null;
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    specialNeedPhoneIconClickView.setOnClickListener(null);
    specialNeedPhoneIconClickView = null;
    toolBarLeftLayoutClickView.setOnClickListener(null);
    toolBarLeftLayoutClickView = null;
    toolBarLeftBackClickView.setOnClickListener(null);
    toolBarLeftBackClickView = null;
    engineerFaultInformationClickView.setOnClickListener(null);
    engineerFaultInformationClickView = null;
    engineerRepairDetailClickView.setOnClickListener(null);
    engineerRepairDetailClickView = null;
  }
}

/*
 * Wires FaultInformationActivity's view fields and click handlers to the views of its layout, and
 * later releases them. The one-argument constructor uses the window's decor view as the lookup
 * root, and the two-argument one does the work. For each field it finds a required view under that
 * root and assigns it to the activity. For each clickable view it installs a debouncing listener
 * that forwards to an activity method, and keeps the view in a field of this class so unbind can
 * detach that listener. unbind may run once after construction; a second call throws.
 */
package com.jalvetra.bank.ui.neworder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.jalvetra.bank.R;

import me.codeboy.android.aligntextview.AlignTextView;

public class FaultInformationActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private FaultInformationActivity target;

  /**
   * Each view that gets a click listener is held in one of these fields, set once in the
   * constructor and cleared by unbind.
   */
  private View view2131230883;

  private View view2131230902;

  private View view2131230827;

  private View view2131230773;

  private View view2131231555;

  private View view2131231554;

  @UiThread
  public FaultInformationActivity_ViewBinding(FaultInformationActivity target) {
    // Searches the whole window, so the activity's content view must already be set or every
    // required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaultInformationActivity_ViewBinding(final FaultInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is absent or the
    // view has another type. A layout change that drops or retypes a view therefore fails here
    // rather than as a later null.
    target.mFaultWarrantyType = Utils.findRequiredViewAsType(source, R.id.fault_warranty_type, "field 'mFaultWarrantyType'", TextView.class);
    target.mFaultTypes = Utils.findRequiredViewAsType(source, R.id.fault_types, "field 'mFaultTypes'", TextView.class);
    target.mNetworkName = Utils.findRequiredViewAsType(source, R.id.fault_network_name, "field 'mNetworkName'", TextView.class);
    target.mWarrantyLabelView = Utils.findRequiredViewAsType(source, R.id.fault_warranty_label_view, "field 'mWarrantyLabelView'", LabelsView.class);
    target.mFaultTypeLabelView = Utils.findRequiredViewAsType(source, R.id.fault_type_label_view, "field 'mFaultTypeLabelView'", LabelsView.class);
    target.mAppointmentTime = Utils.findRequiredViewAsType(source, R.id.appointment_time_tv, "field 'mAppointmentTime'", TextView.class);
    target.mContact = Utils.findRequiredViewAsType(source, R.id.contact_tv, "field 'mContact'", TextView.class);
    // Looked up as a plain View first so that one instance is both cast into mTakePhoto and given
    // the click listener; the description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fault_information_add_picture, "field 'mTakePhoto' and method 'takePhotoClcik'");
    target.mTakePhoto = Utils.castView(view, R.id.fault_information_add_picture, "field 'mTakePhoto'", ImageView.class);
    view2131230883 = view;
    // The debouncing listener ignores further debounced clicks until the main thread has run its
    // pending re-enable, so a quick double tap calls takePhotoClcik once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takePhotoClcik();
      }
    });
    target.mPhotoRecyclerView = Utils.findRequiredViewAsType(source, R.id.fault_information_photo_recycler_view, "field 'mPhotoRecyclerView'", RecyclerView.class);
    target.mDes = Utils.findRequiredViewAsType(source, R.id.fault_information_des, "field 'mDes'", EditText.class);
    // Same pattern as the photo button: one lookup serves both the mSubmit field and the
    // onSubmitInformation click handler.
    view = Utils.findRequiredView(source, R.id.fault_information_submit, "field 'mSubmit' and method 'onSubmitInformation'");
    target.mSubmit = Utils.castView(view, R.id.fault_information_submit, "field 'mSubmit'", Button.class);
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitInformation();
      }
    });
    target.mOldMachineLayout = Utils.findRequiredViewAsType(source, R.id.old_fault_information_machine_layout, "field 'mOldMachineLayout'", LinearLayout.class);
    target.mRepairTypeLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_repair_type_layout, "field 'mRepairTypeLayout'", LinearLayout.class);
    target.mSpecialNeedLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_special_need_layout, "field 'mSpecialNeedLayout'", LinearLayout.class);
    target.mPicturesLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_pictures_layout, "field 'mPicturesLayout'", LinearLayout.class);
    target.mMachineTv = Utils.findRequiredViewAsType(source, R.id.fault_information_machine_tv, "field 'mMachineTv'", AlignTextView.class);
    target.mNetworkPersonalName = Utils.findRequiredViewAsType(source, R.id.fault_information_network_personal_name, "field 'mNetworkPersonalName'", TextView.class);
    target.mFaultConfirmLayout = Utils.findRequiredViewAsType(source, R.id.fault_information_confirm_layout, "field 'mFaultConfirmLayout'", LinearLayout.class);
    // Only a listener is attached here; the activity holds no field for this layout, so the view
    // is kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.contact_layout, "method 'onContactClick'");
    view2131230827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_time_layout, "method 'onChangeAppointment'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAppointment();
      }
    });
    // Both the back icon and the toolbar layout below route to onLeftBack, so a tap on either runs
    // the same handler.
    view = Utils.findRequiredView(source, R.id.tool_bar_left_back, "method 'onLeftBack'");
    view2131231555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
    // This id comes from a different R class than the other ids in this binding.
    view = Utils.findRequiredView(source, com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, "method 'onLeftBack'");
    view2131231554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FaultInformationActivity target = this.target;
    // target is cleared on the next line, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from referencing its views after unbinding.
    target.mFaultWarrantyType = null;
    target.mFaultTypes = null;
    target.mNetworkName = null;
    target.mWarrantyLabelView = null;
    target.mFaultTypeLabelView = null;
    target.mAppointmentTime = null;
    target.mContact = null;
    target.mTakePhoto = null;
    target.mPhotoRecyclerView = null;
    target.mDes = null;
    target.mSubmit = null;
    target.mOldMachineLayout = null;
    target.mRepairTypeLayout = null;
    target.mSpecialNeedLayout = null;
    target.mPicturesLayout = null;
    target.mMachineTv = null;
    target.mNetworkPersonalName = null;
    target.mFaultConfirmLayout = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its view.
    view2131230883.setOnClickListener(null);
    view2131230883 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131230827.setOnClickListener(null);
    view2131230827 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131231555.setOnClickListener(null);
    view2131231555 = null;
    view2131231554.setOnClickListener(null);
    view2131231554 = null;
  }
}

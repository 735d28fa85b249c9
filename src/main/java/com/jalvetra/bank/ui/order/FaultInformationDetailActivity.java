/*
 * Shows the fault details of one repair order. initData reads orderId and calls requestData, which
 * fetches the repair details with the stored access token. On a "000000" reply,
 * loadFaultInformation fills the text fields and keeps only images of type "0", shown in a
 * four-column grid. Otherwise the server's message is toasted. The adapter calls back to show or
 * hide the picture section and to open PhotoViewActivity on a tapped image, using the same
 * filtered list so positions match.
 */
package com.jalvetra.bank.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.adapter.FaultPictureAdapter;
import com.jalvetra.bank.base.BaseActivity;
import com.jalvetra.bank.bean.RepairDetailBean;
import com.jalvetra.bank.bean.RepairOrderDetail;
import com.jalvetra.bank.ui.photo.PhotoViewActivity;
import com.jalvetra.bank.util.GsonUtil;

import crossoverone.statuslib.StatusUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class FaultInformationDetailActivity extends BaseActivity implements FaultPictureAdapter.PictureShowOrHideListener, FaultPictureAdapter.OnItemPictureClickListener {
    @BindView(R.id.fault_information_detail_warranty_type)
    TextView mWarrantyType;
    @BindView(R.id.fault_information_detail_module)
    TextView mModule;
    @BindView(R.id.fault_information_detail_des)
    TextView mDes;
    @BindView(R.id.fault_information_detail_build_single)
    TextView mBuildSingle;
    @BindView(R.id.fault_information_detail_phone)
    TextView mPhone;
    @BindView(R.id.picture_tv)
    TextView mPictureTV;
    @BindView(R.id.fault_information_detail_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fault_information_picture_layout)
    LinearLayout mPictureLayout;
    private int orderId;
    private FaultPictureAdapter mAdapter;
    /**
     * Raw image list as returned by the server, including every image type.
     */
    private List<RepairOrderDetail.AtmUnImg> lsAtmUnImgs;
    /**
     * Images of type "0" only; it backs the adapter and is passed to the photo viewer, so an
     * adapter position indexes this list directly.
     */
    private List<RepairOrderDetail.AtmUnImg> mLocalImgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fault_information_detail;
    }

    @Override
    protected void initView() {
        StatusUtil.setSystemStatus(this, true, true);
        StatusUtil.setUseStatusBarColor(this, getResources().getColor(R.color.white));
        showLeftBackBg();
        setCenterTitle("故障信息");
        mPictureTV.setText("故障图片");
        // Four images per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        isSlidrBackActivity();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which is still sent as the "id" parameter.
        orderId = intent.getIntExtra("orderId", 0);
        requestData();
    }

    private void requestData() {
        OkGo.<String>get("https://203.0.113.1:8002/api/pd/order/queryRepairDetailsByOrderId")
                .tag(this)
                .headers("access-token", SPUtils.getInstance("_preferences").getString("locationToken"))
                .params("id", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String json = response.body();
                        Logger.d("请求故障信息json :" + json);
                        RepairDetailBean repairDetailBean = GsonUtil.GsonToBean(json, RepairDetailBean.class);
                        // For any other code the server message is toasted and the fields keep
                        // their layout defaults.
                        if (repairDetailBean.getCode().equals("000000")) {
                            RepairOrderDetail repairOrderDetail = repairDetailBean.getData();
                            loadFaultInformation(repairOrderDetail);
                        } else {
                            showToast(repairDetailBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failure is only logged; no toast is shown and the screen stays on its
                        // layout defaults.
                        super.onError(response);
                        Logger.d("请求故障信息失败 ："+response.getException().getMessage());
                    }
                });
    }

    private void loadFaultInformation(RepairOrderDetail repairOrderDetail) {
        String atmErrorStatusName = repairOrderDetail.getAtmErrorStatusName();
        // Each field is set only when the server value is non-empty, so blank values leave the
        // layout's default text in place.
        if (!TextUtils.isEmpty(atmErrorStatusName)) {
            mWarrantyType.setText(atmErrorStatusName);
        }

        String startUnTypeName = repairOrderDetail.getStartUnTypeName();
        if (!TextUtils.isEmpty(startUnTypeName)) {
            mModule.setText(startUnTypeName);
        }

        String startUnDesc = repairOrderDetail.getStartUnDesc();
        if (!TextUtils.isEmpty(startUnDesc)) {
            mDes.setText(startUnDesc);
        }
        String createUserName = repairOrderDetail.getCreateUserName();
        if (!TextUtils.isEmpty(createUserName)) {
            mBuildSingle.setText(createUserName);
        }

        String createUserPhone = repairOrderDetail.getCreateUserPhone();
        if (!TextUtils.isEmpty(createUserPhone)) {
            mPhone.setText(createUserPhone);
        }

        lsAtmUnImgs = repairOrderDetail.getLsAtmUnImgs();
        // Recreated on every load, so a second response replaces rather than appends.
        mLocalImgs = new ArrayList<>();
        if (lsAtmUnImgs != null && lsAtmUnImgs.size() > 0) {
            for (int i = 0; i < lsAtmUnImgs.size(); i++) {
                // Only imgFile is copied into the new entry. For example, types "0","1","0" give
                // two entries at positions 0 and 1.
                RepairOrderDetail.AtmUnImg atmUnImg = new RepairOrderDetail.AtmUnImg();
                String imgType = lsAtmUnImgs.get(i).getImgType();
                String imgFile = lsAtmUnImgs.get(i).getImgFile();
                if (imgType.equals("0")) {
                    atmUnImg.setImgFile(imgFile);
                    mLocalImgs.add(atmUnImg);
                }
            }

            // The picture section appears only if at least one type "0" image exists;
            // informationType 0 is what the adapter is given for this screen.
            if (mLocalImgs != null && mLocalImgs.size() > 0) {
                mPictureLayout.setVisibility(View.VISIBLE);
                mAdapter = new FaultPictureAdapter(this);
                mAdapter.setFaultPictureList(mLocalImgs);
                mAdapter.setInformationType(0);
                mRecyclerView.setAdapter(mAdapter);
                mPictureLayout.setVisibility(View.VISIBLE);
                mAdapter.setOnItemPictureClickListener(this);
                mAdapter.setPictureShowOrHideListener(this);
            } else {
                mPictureLayout.setVisibility(View.GONE);
            }
        } else {
            mPictureLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({com.jalvetra.bank.gh.R.id.tool_bar_left_Layout, R.id.tool_bar_left_back})
    public void onLeftBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showOrHidePictureListener(boolean show) {
        if (show) {
            mPictureLayout.setVisibility(View.VISIBLE);
        } else {
            mPictureLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClickListener(int position) {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        // mLocalImgs is always the ArrayList built in loadFaultInformation, which implements
        // Serializable. The adapter is created only after that list is built, so the list exists
        // whenever this runs.
        bundle.putSerializable("pictureUrl", (Serializable) mLocalImgs);
        bundle.putInt("position", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

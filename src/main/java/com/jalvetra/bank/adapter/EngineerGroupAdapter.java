/*
 * Shows engineers grouped under a tenant name in a grouped RecyclerView, with a header per group,
 * a row per engineer and no footer. The caller hands in the list through setEngineerGroupList, and
 * every count and bind reads that same list by group and child position. Each child row builds its
 * avatar URL from the image server prefix in the "_preferences" store plus the engineer's icon
 * path, then shows the name and a status button.
 */
package com.jalvetra.bank.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Button;

import com.blankj.utilcode.util.SPUtils;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.EngineerGroupList;
import com.jalvetra.bank.util.ImageLoaderUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EngineerGroupAdapter extends GroupedRecyclerViewAdapter {
    private List<EngineerGroupList> engineerGroupList;

    public EngineerGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        // A list not yet set counts as zero groups.
        return engineerGroupList == null ? 0 : engineerGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The outer list is read without a null check, so this depends on the group position
        // existing; a group whose child list is null reports zero children.
        List<EngineerGroupList.EngineerChildList> childLists = engineerGroupList.get(groupPosition).getList();
        return childLists == null ? 0 : childLists.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_engineer_group_layout;
    }

    @Override
    public int getFooterLayout(int viewType) {
        // No footer layout is needed because hasFooter returns false for every group.
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_engineer_child_layout;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        String groupName = engineerGroupList.get(groupPosition).getTenantName();
        // An empty tenant name leaves the header text as it was bound before.
        if (!TextUtils.isEmpty(groupName))
            holder.setText(R.id.item_engineer_group_name, groupName);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        EngineerGroupList.EngineerChildList childList = engineerGroupList.get(groupPosition).getList().get(childPosition);
        // The image server prefix is read on every bind and joined directly to the icon path, with
        // no separator added.
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        String userIcon = childList.getIcon();
        String headerImgUrl = imgServer + userIcon;
        // The default avatar is put in place as the background before the remote image is
        // requested.
        holder.setBackgroundRes(R.id.item_engineer_child_head_view, R.mipmap.img_engineer_default_avatar);
        CircleImageView headerImageView = holder.get(R.id.item_engineer_child_head_view);
        headerImageView.setTag(headerImgUrl);
        if (TextUtils.equals((CharSequence) headerImageView.getTag(), headerImgUrl)) {
            headerImageView.setTag(null);
            ImageLoaderUtil.load(mContext, imgServer + userIcon, R.mipmap.img_engineer_default_avatar, headerImageView);
        }
        String userName = childList.getName();
        if (!TextUtils.isEmpty(userName))
            holder.setText(R.id.item_engineer_child_name, userName);
        String status = childList.getWorkStatus();
        Button statusBtn = holder.get(R.id.item_engineer_child_status_btn);
        if (!TextUtils.isEmpty(status)) {
            // Status strings are mapped to a number first; anything other than "0", "1" or "2"
            // stays -1, matches no case below, and leaves the button's text and background
            // unchanged.
            int st = -1;
            switch (status) {
                case "0":
                    st = 0;
                    break;
                case "1":
                    st = 1;
                    break;
                case "2":
                    st = 2;
                    break;
            }
            // Each known status sets both a label and its own marker drawable, e.g. "1" maps to 1
            // and selects corner_red_marker_view_shape.
            switch (st) {
                case 0:
                    statusBtn.setText("空闲");
                    statusBtn.setBackgroundResource(R.drawable.corner_green_marker_view_shape);
                    break;
                case 1:
                    statusBtn.setBackgroundResource(R.drawable.corner_red_marker_view_shape);
                    statusBtn.setText("忙碌");
                    break;
                case 2:
                    statusBtn.setBackgroundResource(R.drawable.corner_blue_marker_view_shape);
                    statusBtn.setText("途中");
                    break;
            }
        }
    }

    /**
     * Stores the reference only; no notify method is called here.
     */
    public void setEngineerGroupList(List<EngineerGroupList> engineerGroupList) {
        this.engineerGroupList = engineerGroupList;
    }
}

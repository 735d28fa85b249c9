/*
 * Shows the fault photos of a repair order as rounded images, each loaded from the image server
 * prefix plus the photo's file path. setInformationType decides whether images are loaded: types 0
 * and 1 load the picture, and any other type loads none. On every bind the adapter also tells an
 * optional show/hide listener whether pictures are shown. A tap on an image passes its position to
 * an optional click listener.
 */
package com.jalvetra.bank.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.RepairOrderDetail;
import com.jalvetra.bank.util.ImageLoaderUtil;

import java.util.List;

public class FaultPictureAdapter extends RecyclerView.Adapter<FaultPictureAdapter.FaultViewHolder> {
    private List<RepairOrderDetail.AtmUnImg> faultPictureList;
    private Context mContext;
    /**
     * Defaults to 0, so pictures are loaded unless setInformationType sets another value.
     */
    private int informationType;
    private OnItemPictureClickListener clickListener;
    private PictureShowOrHideListener pictureShowOrHideListener;

    public FaultPictureAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setInformationType(int informationType) {
        this.informationType = informationType;
    }

    public void setOnItemPictureClickListener(OnItemPictureClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPictureShowOrHideListener(PictureShowOrHideListener pictureShowOrHideListener) {
        this.pictureShowOrHideListener = pictureShowOrHideListener;
    }

    @NonNull
    @Override
    public FaultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fault_picture_layout, null);
        return new FaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FaultViewHolder holder, int position) {
        String urlPath = faultPictureList.get(position).getImgFile();
        String imgServer = SPUtils.getInstance("_preferences").getString("imgServer");
        String imgUrl = imgServer + urlPath;
        String imgType = faultPictureList.get(position).getImgType();
        // Types 0 and 1 do the same work: load the image with the default placeholder and report
        // true.
        if (informationType == 0) {
            ImageLoaderUtil.load(mContext, imgUrl, R.mipmap.ic_defalut_img, holder.mFaultImage);
            if (pictureShowOrHideListener != null)
                pictureShowOrHideListener.showOrHidePictureListener(true);
        } else if (informationType == 1) {
            ImageLoaderUtil.load(mContext, imgUrl, R.mipmap.ic_defalut_img, holder.mFaultImage);
            if (pictureShowOrHideListener != null)
                pictureShowOrHideListener.showOrHidePictureListener(true);
        } else {
            // Any other type loads nothing and reports false; the callback fires once per bound
            // item, so a list of three items reports three times.
            if (pictureShowOrHideListener != null)
                pictureShowOrHideListener.showOrHidePictureListener(false);
        }
        holder.mFaultImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the listener field is read at
                // click time, so a listener set later still receives taps.
                if (clickListener != null) clickListener.onItemClickListener(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A list not yet set counts as zero items.
        return faultPictureList == null ? 0 : faultPictureList.size();
    }

    /**
     * Stores the reference only; no notify method is called here.
     */
    public void setFaultPictureList(List<RepairOrderDetail.AtmUnImg> faultPictureList) {
        this.faultPictureList = faultPictureList;
    }

    public class FaultViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mFaultImageLayout;
        private RoundedImageView mFaultImage;

        public FaultViewHolder(@NonNull View itemView) {
            super(itemView);
            mFaultImageLayout = itemView.findViewById(R.id.item_fault_picture_layout);
            mFaultImage = itemView.findViewById(R.id.item_fault_picture_img);
        }
    }

    /**
     * Receives the adapter position of the tapped image.
     */
    public interface OnItemPictureClickListener {
        void onItemClickListener(int position);
    }

    /**
     * Told on each bind whether the current information type shows pictures.
     */
    public interface PictureShowOrHideListener {
        void showOrHidePictureListener(boolean isShow);
    }
}

/*
 * Shows picked photos in a RecyclerView, followed by one add tile while there are fewer photos
 * than selectPhotoMax. getItemCount and getItemViewType both derive from the list size: positions
 * below the size are pictures, and the position equal to the size is the add tile. Tapping the add
 * tile, a picture or its delete icon calls the matching optional listener. setPictureList and
 * setSelectPhotoMax only store values, so the caller refreshes the view after changing them.
 */
package com.jalvetra.bank.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.jalvetra.bank.R;
import com.jalvetra.bank.util.ImageLoaderUtil;

import java.util.List;

/**
 * 故障拍照的Adapter
 */
public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    private OnDeleteClickListener deleteClickListener;//删除图片的监听

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private OnAddPictureClickListener listener;//添加图片的点击监听

    public void setOnAddPictureClickListener(OnAddPictureClickListener listener) {
        this.listener = listener;
    }

    private OnItemClickListener mItemClickListener;//点击图片的监听

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * View types returned by getItemViewType; TYPE_CAMERA marks the add tile.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    /**
     * Cap on pictures. It defaults to 0, and no add tile is shown while the list size is not below
     * it.
     */
    private int selectPhotoMax;
    private Context mContext;
    private List<LocalMedia> pictureList;

    public PhotoAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_fault_photo_layout, null);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PhotoViewHolder photoViewHolder, final int position) {
        // The type is recomputed from the current list rather than read from the holder; both
        // values come from isShowAddItem.
        int type = getItemViewType(position);
        if (type == TYPE_CAMERA) {
            photoViewHolder.mShowImage.setBackgroundResource(R.mipmap.btn_addpic);
            photoViewHolder.mDeleteImage.setVisibility(View.GONE);
            photoViewHolder.mShowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddPictureListener();
                    }
                }
            });
        } else {
            // Guards against a null or empty list, where every shown position is the add tile
            // anyway.
            if (pictureList != null && pictureList.size() > 0) {
                LocalMedia media = pictureList.get(position);
                photoViewHolder.mDeleteImage.setVisibility(View.VISIBLE);
                if (media.isCompressed()) {
                    ImageLoaderUtil.load(mContext, "file://" + media.getCompressPath(), photoViewHolder.mShowImage);
                } else {
                    ImageLoaderUtil.load(mContext, "file://" + media.getPath(), photoViewHolder.mShowImage);
                }
                photoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            // The position is read from the holder at click time, so it follows
                            // any moves since binding.
                            int pos = photoViewHolder.getAdapterPosition();
                            mItemClickListener.onItemClick(pos, v);
                        }
                    }
                });
            }
        }
        // Set for both view types, although the delete icon is GONE on the add tile; it reports
        // the position from this bind.
        photoViewHolder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: max 9 with 3 pictures gives 4 items, the last being the add tile; 9 pictures
        // give 9 items and no add tile; an empty list with max 9 gives 1; a null list gives 0
        // whatever the max.
        if (this.pictureList != null && this.pictureList.size() < selectPhotoMax) {
            return this.pictureList.size() + 1;
        } else {
            return this.pictureList == null ? 0 : pictureList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {// 添加按钮
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    /**
     * 根据position来判断是创建添加按钮还是创建一张图片
     *
     * @param position 位置
     * @return 返回是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // 如果itemView的位置等于已添加图片的size()，position的位置就为TYPE_CAMERA
        //通过size大小来判断现在是创建TYPE_CAMERA还是TYPE_PICTURE,0表示添加按钮，否则为添加照片
        int size = pictureList == null ? 0 : pictureList.size();
        // True for a null or empty list, or for the slot right after the last picture; with 3
        // pictures, position 3 is the add tile and positions 0 to 2 are pictures.
        return pictureList == null || size <= 0 || position == size;
    }

    public void setSelectPhotoMax(int selectPhotoMax) {
        this.selectPhotoMax = selectPhotoMax;
    }

    /**
     * Stores the reference without notifying; the same list object is read on each count and bind.
     */
    public void setPictureList(List<LocalMedia> pictureList) {
        this.pictureList = pictureList;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        private ImageView mShowImage;
        private ImageView mDeleteImage;

        public PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            mShowImage = itemView.findViewById(R.id.item_fault_photo_image);
            mDeleteImage = itemView.findViewById(R.id.item_fault_delete_image);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnDeleteClickListener {
        void onDeleteListener(int position);
    }

    public interface OnAddPictureClickListener {
        void onAddPictureListener();
    }

}

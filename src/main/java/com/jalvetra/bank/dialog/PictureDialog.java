/*
 * Shows a centred dialog listing strings and reports the tapped row's position. Calls must come in
 * order: construct, setPopItemData, setOnItemSelectClickListener, then showTypePopupWindow. The
 * listener setter is what builds the dialog, and it hands the current list reference to the
 * adapter. Showing before the listener is set finds dialog still null. A new list set after that
 * is not seen, while changes inside the same list are picked up by the refresh in
 * showTypePopupWindow.
 */
package com.jalvetra.bank.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvetra.bank.R;

import java.util.List;

public class PictureDialog {

    private Context mContext;
    /**
     * Default display, kept so the content can be given the full screen width.
     */
    private Display display;
    private OnItemSelectClickListener listener;
    private List<String> popItemData;
    private Dialog dialog;
    private PictureDialogAdapter mAdapter;

    /**
     * Each call builds a new dialog and adapter, replacing the previous ones.
     */
    public void setOnItemSelectClickListener(OnItemSelectClickListener listener) {
        this.listener = listener;
        initView();
    }

    public PictureDialog(Context context) {
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_picture_layout, null);

        // Minimum width equal to the display width makes the list span the screen even with short
        // items.
        view.setMinimumWidth(display.getWidth());

        ListView listView = view.findViewById(R.id.view_picture_list_view);
        mAdapter = new PictureDialogAdapter();
        mAdapter.setItemData(popItemData);
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is the tapped row index; the dialog closes whether or not a
                // listener is set.
                if (listener != null) {
                    listener.onItemCenterCheckListener(position);
                }
                mAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }
        });

        dialog = new Dialog(mContext, R.style.PictureDialogStyle);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Zero offsets keep the window exactly centred by its gravity.
        lp.x = 0;
        lp.y = 0;
        window.setAttributes(lp);
    }

    public void setPopItemData(List<String> popItemData) {
        this.popItemData = popItemData;
    }


    public void showTypePopupWindow() {
        // The notify refreshes rows from the adapter's list reference in case its contents changed
        // since initView.
        dialog.show();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    private class PictureDialogAdapter extends BaseAdapter {

        private List<String> itemData;

        @Override
        public int getCount() {
            return itemData == null ? 0 : itemData.size();
        }

        @Override
        public Object getItem(int position) {
            return itemData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemViewHolder;
            // Inflates and tags a holder only for new rows; recycled rows reuse the tagged holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.view_item_picture_dialog, null);
                itemViewHolder = new ItemViewHolder();

                itemViewHolder.mItemName = convertView.findViewById(R.id.item_picture_tv);

                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }

            itemViewHolder.mItemName.setText(itemData.get(position));

            return convertView;
        }

        public void setItemData(List<String> itemData) {
            this.itemData = itemData;
        }

        class ItemViewHolder {
            TextView mItemName;
        }
    }

    public interface OnItemSelectClickListener{
        void onItemCenterCheckListener(int position);
    }

}

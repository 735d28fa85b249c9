/*
 * Lists contacts in a RecyclerView and marks the selected ones, with the data supplied through
 * setContactList. Selection lives in each ContactData's check flag, which the adapter only reads:
 * a selected entry gets a recoloured name and a visible check mark. A tap on a row reports its
 * position to the onItemClickListener, and the adapter itself changes no flag on a tap.
 */
package com.jalvetra.bank.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvetra.bank.R;
import com.jalvetra.bank.bean.ContactListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    private Context mContext;
    private List<ContactListBean.ContactData> contactList;
    private onItemClickListener listener;

    public ContactAdapter(Context context){
        this.mContext = context;
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_layout,null);
        return new ContactViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ContactListBean.ContactData contactData = contactList.get(position);
        String username = contactData.getAbutmentUserName();
        if (!TextUtils.isEmpty(username))
            holder.mName.setText(username);
        // Both branches set the colour and the check mark's visibility, so a recycled holder never
        // keeps the previous contact's selection look. For example, a checked contact gets
        // R.color.color_common and a visible check, and an unchecked one gets black and no check.
        if (contactData.isCheck()) {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.color_common));
            holder.mCheck.setVisibility(View.VISIBLE);
        }else {
            holder.mName.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mCheck.setVisibility(View.GONE);
        }
        // The lambda captures the position from this bind, hence the lint suppression on the
        // parameter; the index refers to the list last passed to setContactList.
        holder.itemView.setOnClickListener(view -> {
            if (listener!=null)
                listener.onItemListener(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setContactList runs, counts as empty.
        return contactList == null? 0:contactList.size();
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {
        private TextView mName;
        private CircleImageView mHeader;
        private ImageView mCheck;
        public ContactViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.item_contact_name);
            mHeader = itemView.findViewById(R.id.item_contact_header);
            mCheck = itemView.findViewById(R.id.item_contact_check);
        }
    }

    public void setContactList(List<ContactListBean.ContactData> contactList) {
        this.contactList = contactList;
    }

    public interface onItemClickListener{
        void onItemListener(int position);
    }
}

/*
 * Shows a contact book in a RecyclerView, one row per contact, with the name and phone taken from
 * the list set via setContactList. Tapping either the phone text or anywhere else on the row calls
 * the same onItemClickListener with the row's position. The listener alone decides what a tap
 * does, and with no listener registered taps are ignored.
 */
package com.jalvetra.bank.adapter;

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

import java.util.List;

public class ContactBookAdapter extends RecyclerView.Adapter<ContactBookAdapter.ContactBookViewHolder> {

    private Context mContext;
    private List<ContactListBean.ContactData> contactList;
    private onItemClickListener clickListener;

    public ContactBookAdapter(Context context){
        this.mContext = context;
    }

    public void setOnItemClickListener(onItemClickListener listener){
        this.clickListener = listener;
    }

    @NonNull
    @Override
    public ContactBookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contact_book_layout,null);
        return new ContactBookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactBookViewHolder holder, int position) {
        ContactListBean.ContactData contactData = contactList.get(position);
        String username = contactData.getAbutmentUserName();
        String phone = contactData.getAbutmentUserPhone();
        // Empty name or phone clears the recycled holder's previous text.
        if (!TextUtils.isEmpty(username))
            holder.mName.setText(username);
        else
            holder.mName.setText("");
        if (!TextUtils.isEmpty(phone))
            holder.mPhone.setText(phone);
        else
            holder.mPhone.setText("");

        // The phone view gets its own listener with the same callback as the row, so a tap on the
        // phone reports the position just like a tap elsewhere on the row.
        holder.mPhone.setOnClickListener(view -> {
            if (clickListener!=null)
                clickListener.onClickListener(position);
        });

        holder.itemView.setOnClickListener(view -> {
            if (clickListener!=null)
                clickListener.onClickListener(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list, before setContactList runs, is reported as empty, so no bind happens.
        return contactList == null? 0:contactList.size();
    }

    public class ContactBookViewHolder extends RecyclerView.ViewHolder {
        private TextView mName, mPhone;
        private ImageView mCallPhone;
        public ContactBookViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.item_contact_book_name_tv);
            mPhone = itemView.findViewById(R.id.item_contact_book_phone_tv);
            mCallPhone = itemView.findViewById(R.id.item_contact_book_phone_img);
        }
    }

    /**
     * Keeps the caller's list by reference without a notify call; the visible rows change only
     * after the adapter is notified.
     */
    public void setContactList(List<ContactListBean.ContactData> contactList) {
        this.contactList = contactList;
    }

    public interface onItemClickListener{
        /**
         * Gets the index of the bound row in the contact list.
         */
        void onClickListener(int position);
    }
}

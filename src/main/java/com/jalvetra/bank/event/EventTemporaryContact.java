/*
 * Carries one ContactListBean.ContactData reference. The setter stores it as given and the getter
 * returns that same reference.
 */
package com.jalvetra.bank.event;

import com.jalvetra.bank.bean.ContactListBean;

public class EventTemporaryContact {

    private ContactListBean.ContactData contactData;

    public ContactListBean.ContactData getContactData() {
        return contactData;
    }

    public void setContactData(ContactListBean.ContactData contactData) {
        this.contactData = contactData;
    }
}

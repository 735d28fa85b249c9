/*
 * Carries one ContactListBean.ContactData reference, stored exactly as given by the setter and
 * handed back unchanged by the getter.
 */
package com.jalvetra.bank.event;

import com.jalvetra.bank.bean.ContactListBean;

public class EventContact {

    private ContactListBean.ContactData contactData;

    public void setContactData(ContactListBean.ContactData contactData) {
        this.contactData = contactData;
    }

    public ContactListBean.ContactData getContactData() {
        return contactData;
    }
}

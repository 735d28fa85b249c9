/*
 * Lets the user enter a one-off contact by typing a name and phone, or by picking a phone entry
 * from the device contacts. A tap on the local-contact layout checks the contacts permissions on
 * API 23 and up and requests any that are missing; every path then ends at intentToContact, which
 * launches a phone-number picker. onActivityResult reads the picked row and fills the two edit
 * texts. The host reads the current input through getContactData, which builds a new ContactData
 * from the fields on each call.
 */
package com.jalvetra.bank.ui.contact;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.jalvetra.bank.R;
import com.jalvetra.bank.base.BaseFragment;
import com.jalvetra.bank.bean.ContactListBean;

import java.util.ArrayList;

public class TemporaryContactFragment extends BaseFragment {

    /**
     * These request codes pair each request with its callback: 102 for the permission dialog in
     * onRequestPermissionsResult, 103 for the contact picker in onActivityResult.
     */
    private static final int REQUEST_PERMISSION = 102;
    private static final int REQUEST_CONTACT_RESULT_CODE = 103;
    /**
     * requestPermission appends a note here for each permission that addPermission returns true
     * for.
     */
    private String permissionInfo; //权限信息

    @BindView(R.id.input_contact_name_edt)
    EditText inputContactNameEdt;
    @BindView(R.id.input_contact_phone_edt)
    EditText inputContactPhoneEdt;

    private String name;
    private String phone;
    private ContactListBean.ContactData contactData;

    @Override
    public void fetchData() {

    }

    public static TemporaryContactFragment newInstance() {
        return new TemporaryContactFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_temporary_contact;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Clears both fields and sets hints asking for the cooperating person's name and phone
        // number.
        inputContactNameEdt.setText("");
        inputContactNameEdt.setHint("请输入配合人姓名");
        inputContactPhoneEdt.setText("");
        inputContactPhoneEdt.setHint("请输入配合人联系电话");
    }

    /**
     * Reads the fields at call time, so the result reflects the latest typing or picker fill;
     * empty fields give empty strings, not null, and each call overwrites name, phone and
     * contactData.
     */
    public ContactListBean.ContactData getContactData() {
        name = inputContactNameEdt.getText().toString();
        phone = inputContactPhoneEdt.getText().toString();
        contactData = new ContactListBean.ContactData();
        contactData.setAbutmentUserName(name);
        contactData.setAbutmentUserPhone(phone);
        return contactData;
    }

    @OnClick(R.id.fragment_temporary_local_contact_layout)
    public void onLocalContactClick() {
        // Runtime permission checks exist only from API 23; below that, the picker opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断版本，用于权限检查
            requestPermission();
        } else {
            // 执行打开系统联系人界面的操作
            intentToContact();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermission() {
        ArrayList<String> permissions = new ArrayList<>(); //准备被请求的权限数组
        //这个api用来判断需要被请求的权限是否被拒绝过，如果有被拒绝的，就请求
        if (addPermission(permissions, Manifest.permission.READ_CONTACTS)) {
            permissionInfo += "Manifest.permission.READ_CONTACTS Deny \n";
        }
        if (addPermission(permissions, Manifest.permission.WRITE_CONTACTS)) {
            permissionInfo += "Manifest.permission.WRITE_CONTACTS Deny \n";
        }

        // With no permission left to request, the picker opens at once and no dialog is shown.
        if (permissions.size() > 0) {
            requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_PERMISSION);
        } else {
            //权限已经被允许了
            intentToContact();
        }

    }

    @TargetApi(Build.VERSION_CODES.M)
    private boolean addPermission(ArrayList<String> permissionsList, String permission) {
        if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { // 如果应用没有获得对应权限,则添加到列表中,准备请求
            if (shouldShowRequestPermissionRationale(permission)) {
                return true;
            } else {
                permissionsList.add(permission);
                return false;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The picker opens once the dialog closes, whatever grantResults holds; other request
        // codes go to the superclass.
        if (requestCode == REQUEST_PERMISSION) {
            // 这里需要返回手机联系人界面，获取手机联系人
            intentToContact();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void intentToContact() {
        Intent contact = new Intent();
        contact.setAction(Intent.ACTION_PICK);
        contact.addCategory(Intent.CATEGORY_DEFAULT);
        // The Phone content type makes the picker return a URI to a single phone data row, so the
        // query below can read both the display name and the number from it.
        contact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contact, REQUEST_CONTACT_RESULT_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with non-null data is handled; resultCode is not checked.
        if (requestCode == REQUEST_CONTACT_RESULT_CODE && data != null) {
            Uri contactUri = data.getData();
            ContentResolver resolver = getActivity().getContentResolver();
            String contactName = null;
            String contactPhone = null;
            Cursor cursor = null;
            if (contactUri != null) {
                cursor = resolver.query(contactUri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                        null,
                        null,
                        null);
            }
            if (cursor != null) {
                //每次移动一条
                while (cursor.moveToNext()) {
                    contactName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    contactPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();
            }

            if (contactPhone != null) {
                // Normalizes the number by turning dashes into spaces and then removing every
                // space: "138-0013 8000" becomes "138 0013 8000", then "13800138000".
                contactPhone = contactPhone.replaceAll("-", " ");
                //去除空格和-
                contactPhone = contactPhone.replaceAll(" ", "");
            }

            Logger.d("获取通讯录的电话为 ：" + contactPhone);
            Logger.d("获取通讯录的姓名为 ：" + contactName);
            // A name the user already typed is kept, but the phone field is always overwritten,
            // with empty text if no number was read.
            if (TextUtils.isEmpty(inputContactNameEdt.getText().toString())) {
                inputContactNameEdt.setText(contactName);
            }
            inputContactPhoneEdt.setText(contactPhone);
        }

    }


}

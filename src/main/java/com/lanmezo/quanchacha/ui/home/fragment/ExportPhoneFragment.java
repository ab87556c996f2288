/*
 * Shows a list of contact entries in a RecyclerView and holds a routine that writes each entry
 * into the device address book through the Android contacts provider. The same list instance feeds
 * both the adapter and the export loop. For every entry the export inserts one raw contact, then
 * three data rows (structured name, mobile phone, work email type) tied to it by the raw contact
 * id. When the loop ends it shows a toast with the number of entries processed.
 */
package com.lanmezo.quanchacha.ui.home.fragment;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ExportPhoneFragment extends BaseMVPFragment {

    private RecyclerView export_phone_recy;
    /**
     * Shared list: handed to the adapter in initViews and walked by the export loop.
     */
    private List<ContactPhoneBean> contactPhoneBeanList = new ArrayList<>();
    private Export_PhoneAdapter exportPhoneAdapter;

    public static ExportPhoneFragment newInstance(Bundle bundle) {
        ExportPhoneFragment fragment = new ExportPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_export_phone;
    }

    @Override
    public void initViews() {
        export_phone_recy = findView(R.id.export_phone_recy);
        export_phone_recy.setLayoutManager(new LinearLayoutManager(activity));
        // The anonymous listener overrides no methods, so row clicks get only the base listener's
        // behaviour.
        exportPhoneAdapter = new Export_PhoneAdapter(activity, new OnAdapterClickListenerImpl() {
        });
        export_phone_recy.setAdapter(exportPhoneAdapter);
        exportPhoneAdapter.setData(contactPhoneBeanList);

    }

    @Override
    public void initData() {

    }

    /**
     * Android 系统导出联系人信息
     * 注意：Android高版本联系人读写需要获得相关读写权限
     * Note: Reading and writing contacts on high version Android requires relevant read and write permissions
     */
    private void writeContactAndriod() {
        // All provider inserts happen inside the Runnable given to ThreadUtils.runInThread.
        ThreadUtils.runInThread(new Runnable() {
            @Override
            public void run() {
                //下面进行数据的存储
                int position = 0;
                for (ContactPhoneBean contactPhoneBean : contactPhoneBeanList) {
                    position++;
                    ContentValues contentValues = new ContentValues();
                    // Inserting empty values into RawContacts creates a new raw contact; the
                    // returned URI ends with its id.
                    Uri rawContactUri = activity.getContentResolver().insert(RawContacts.CONTENT_URI, contentValues);
                    long rawContactId = ContentUris.parseId(rawContactUri);
                    // The same ContentValues object is reused for every row, so it is cleared
                    // before each one to stop keys from the previous row leaking into the next
                    // insert.
                    contentValues.clear();
                    contentValues.put(Data.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE); // 设置内容类型 name
                    // The company name is stored as the contact's given name.
                    contentValues.put(StructuredName.GIVEN_NAME, contactPhoneBean.getCompany_name());// 写入姓名

                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                    contentValues.clear();

                    //写入电话信息
                    contentValues.put(Data.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                    // Only the first phone number is written, so each entry's phone list must hold
                    // at least one element.
                    contentValues.put(Phone.NUMBER, contactPhoneBean.getPhone().get(0));
                    contentValues.put(Phone.TYPE, Phone.TYPE_MOBILE);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                    contentValues.clear();
                    //写入Email信息
                    contentValues.put(Data.RAW_CONTACT_ID, rawContactId);
                    contentValues.put(Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
                    // The email row carries only the MIME type and the work type, with no address
                    // value.
                    contentValues.put(Email.TYPE, Email.TYPE_WORK);
                    activity.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, contentValues);
                }
                ToastUtils.showShort(activity, "已导出" + position + "联系人！");
            }
        });

    }
}

/*
 * Reads every phone number from the contacts provider into a list of CommonType pairs of contact
 * name and normalized number.
 */
package com.lanmezo.quanchacha.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.lanmezo.quanchacha.bean.other.CommonType;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录读取（调用前已申请 READ_CONTACTS 权限）
 */
public class PhoneUtil {

    /**
     * 全部联系人号码：name 为联系人姓名，id 为去掉空格和横线的号码
     */
    public static List<CommonType> getPhoneAll(Context context) {
        List<CommonType> list = new ArrayList<>();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        // The phone table has one row per number, so a contact with two numbers shows up twice.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                String number = cursor.getString(1);
                // Rows without a number are skipped, and a missing name falls back to the number
                // itself.
                if (number == null) {
                    continue;
                }
                // Only spaces and hyphens are stripped; "+", parentheses and country codes are
                // left in place.
                number = number.replace(" ", "").replace("-", "");
                list.add(new CommonType(name == null ? number : name, number));
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return list;
    }
}

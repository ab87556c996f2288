/*
 * Logs phone call-state changes and, when the line goes idle, posts event 21 on the app's event
 * bus. A separate static method scans the newest call-log rows for an outgoing call to a given
 * number and returns it as a CallLogBean. The receiver and the lookup share no state. Reading the
 * call log needs the call-log read permission at run time.
 */
package com.lanmezo.quanchacha.receiver.phone;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.lanmezo.quanchacha.bean.sales.CallLogBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PhoneBroadcastReceiver extends BroadcastReceiver {

    /**
     * Reassigned from the context on every broadcast, so it carries nothing between calls.
     */
    TelephonyManager telMgr;

    @Override
    public void onReceive(Context context, Intent intent) {
        telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The state is read from the TelephonyManager when the broadcast arrives, not from the
        // intent extras, so any broadcast delivered here logs the current device-wide state.
        int callState = telMgr.getCallState();
        switch (callState) {
            case TelephonyManager.CALL_STATE_RINGING:
                Log.e("=======", "来电");
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                Log.e("=======", "响铃");
                break;
            // Idle is also the state when no call is active at all, so an idle-time broadcast
            // posts event 21 even if no call came before it.
            case TelephonyManager.CALL_STATE_IDLE:
                Log.e("=======", "挂断");
                // 21: hang-up event
                EventBusUtils.sendEvent(new Event<>(21, ""));
                break;
        }

    }

    public static CallLogBean getContentCallLog(Activity context, String phone) {
        ContentResolver cr = context.getContentResolver();
        Uri uri = CallLog.Calls.CONTENT_URI;

        // A null projection and selection fetch every column of every row; DEFAULT_SORT_ORDER
        // sorts by date descending, so the newest calls come first.
        final Cursor cursor = cr.query(uri, null, null,
                null, android.provider.CallLog.Calls.DEFAULT_SORT_ORDER);

        Log.e("=====", "cursor count:" + cursor.getCount());

        // only the 20 most recent entries are inspected
        int count = 0;
        while (cursor.moveToNext()) {
            count++;
            // count is raised before the test, so rows 1 to 20 are processed and the loop stops on
            // reaching row 21; a log with 5 rows ends when moveToNext returns false.
            if (count > 20) {
                break;
            }
            String name = cursor.getString(cursor.getColumnIndex(CallLog.Calls.CACHED_NAME));
            String number = cursor.getString(cursor.getColumnIndex(CallLog.Calls.NUMBER));
            long dateLong = cursor.getLong(cursor.getColumnIndex(CallLog.Calls.DATE));
            // The pattern formats in the device's default time zone, and a new formatter is built
            // for each row.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = dateFormat.format(new Date(dateLong));
            int duration = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.DURATION));
            int type = cursor.getInt(cursor.getColumnIndex(CallLog.Calls.TYPE));
            // These two columns are read by literal name rather than a CallLog constant;
            // phone_account_id is only logged and is not copied into the bean.
            String phone_account_address = cursor.getString(cursor.getColumnIndex("phone_account_address"));
            String phone_account_id = cursor.getString(cursor.getColumnIndex("subscription_id"));
            Log.e("=====", "Call log: \n姓名: " + name
                    + "\n通话日期: " + dateString
                    + "\n电话号码: " + number
                    + "\n通话时长: " + duration
                    + "\n通话类型1.呼入2.呼出3.未接: " + type
                    + "\n本机号码: " + phone_account_address
                    + "\n本机sim卡id: " + phone_account_id + "\n");

            // type 2: outgoing call
            if (number.equals(phone) && type == CallLog.Calls.OUTGOING_TYPE) {
                // Reached for the first row whose number equals phone exactly, with no
                // normalizing, so a number stored with a country prefix does not match the same
                // number passed without it; because rows are newest first, this is the latest
                // outgoing call.
                CallLogBean callLogBean = new CallLogBean();
                callLogBean.setName(name);
                callLogBean.setDate(dateString);
                callLogBean.setNumber(number);
                callLogBean.setDuration(duration);
                callLogBean.setType(type);
                callLogBean.setPhone_account_address(phone_account_address);
                // The cursor is closed on both exits: here before returning the match, and below
                // when none of the first 20 rows matched, in which case null is returned.
                cursor.close();
                return callLogBean;
            }
        }

        cursor.close();
        return null;
    }
}

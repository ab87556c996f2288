/*
 * Handles push broadcasts from the JPush SDK by reading its extras from the intent Bundle under
 * fixed string keys. When a notification arrives, it posts its own high-importance notification on
 * Android 8.0 and later, using the push's title, alert text and notification ID. When the user
 * opens a notification, it starts MainActivity in a new task. getMapForJson separately flattens a
 * JSON object string into a string-to-string map.
 */
package com.lanmezo.quanchacha.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JGReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("111111recevice", "onReceive--- 有消息" + intent.getAction());
        Bundle bundle = intent.getExtras();
        // An intent with no extras is ignored entirely, so neither action is handled.
        if (bundle != null) {
            String types = bundle.getString("cn.jpush.android.EXTRA");
            String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            String data = bundle.getString("cn.jpush.android.ALERT");
            Log.d("111111recevice", "types---" + ToolUtils.getString(types) + "title----"+ ToolUtils.getString(title)+"content---"
                +ToolUtils.getString(data));
            // The two checks are independent ifs; an intent carries one action, so at most one of
            // them runs.
            if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                //消息来了 响铃震动
                Log.d("111111recevice", "onReceive--- 消息来了" );
                showDataToO(context,bundle);
            }
            if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())){
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                // Activity, and starting an activity from such a context without it throws.
                // setFlags replaces any flags already on the intent.
                Intent sendintent = getSendIntent(types, context);
                sendintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(sendintent);
            }
        }
    }

    /**
     * Always builds an explicit intent for MainActivity; the types argument is not read, so every
     * push opens the same screen.
     */
    private Intent getSendIntent(String types, Context context) {
        return new Intent(context, MainActivity.class);
    }


    /**
     * Returns true only on API 26 (O) or higher, after building the notification; below that
     * nothing is posted and it returns false. onReceive ignores the return value.
     */
    private boolean showDataToO(Context context, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("onReceive", "8.0处理了");
            String extrasData = bundle.getString("cn.jpush.android.EXTRA");
            String message = bundle.getString("cn.jpush.android.ALERT");
            String notificationTitle = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
            Log.d("111111recevice","data:--" +ToolUtils.getString(extrasData));
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // 通知ID
            int ID = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            // 渠道ID,渠道名称
            String channelId = context.getPackageName();
            String channelName = "消息通知";

            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // 设置是否显示角标
            channel.setShowBadge(true);
            //设置震动频率
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            manager.createNotificationChannel(channel);
            Intent sendintent = getSendIntent(extrasData, context);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, and each new one overwrites its extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, sendintent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(notificationTitle)
                    .setContentText(message)
                    // 通知到达的时间
                    .setWhen(System.currentTimeMillis())
                    // 设置状态栏显示的小图标
                    .setSmallIcon(R.mipmap.logo)
                    .setDefaults(Notification.DEFAULT_ALL) //设置通知的提醒方式： 呼吸灯,震动,铃声等等
                    .setContentIntent(pendingIntent)
                    .build();
            // 点击通知后自动取消
            notification.flags |= Notification.FLAG_AUTO_CANCEL;
            //启动通知，必需调用
            if(manager.areNotificationsEnabled()){
                manager.notify(ID, notification);
            }
            return true;
        }
        return false;
    }


    /**
     * 解析json字符串后存入map
     * @param jsonStr 待解析字符串
     * @return 存有json数据的map
     */
    public Map<String, String> getMapForJson(String jsonStr) {
        JSONObject jsonObject;
        try {
            // Any failure, including malformed JSON, is caught below and yields null rather than
            // an empty map, so callers must null-check.
            jsonObject = new JSONObject(jsonStr);
            Iterator<String> keyIter= jsonObject.keys();
            String key;
            String value;
            // A HashMap does not keep the key order of the JSON text.
            Map<String, String> valueMap = new HashMap<String, String>();
            while(keyIter.hasNext()) {
                key=keyIter.next();
                // Nested values become their JSON text and JSON null becomes "null"; for example,
                // {"a":1,"b":{"c":2}} maps a to "1" and b to "{"c":2}".
                value= String.valueOf(jsonObject.get(key));
                valueMap.put(key, value);
            }
            return valueMap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}

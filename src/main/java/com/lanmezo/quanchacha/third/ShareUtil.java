/*
 * Builds WeChat share messages and hands them to the SDK API held in App.api, or opens the system
 * share chooser. Both WeChat paths first check that the client is installed, which shows a toast
 * when it is not, then attach a JPEG thumbnail shrunk by compress and send it with a timestamp as
 * the transaction id. They differ in scene: mini-program cards always go to a chat, while images
 * go to a chat or the timeline depending on flag.
 */
package com.lanmezo.quanchacha.third;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;

import com.lanmezo.quanchacha.App;
import com.lanmezo.quanchacha.utils.SysUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.io.ByteArrayOutputStream;

/**
 * 分享：微信小程序卡片、微信图片、系统分享
 */
public class ShareUtil {

    /**
     * 小程序原始 ID（发布时替换为正式值）
     */
    private static final String MINI_PROGRAM_USER_NAME = "gh_placeholder";
    /**
     * 缩略图上限：小程序卡片 128KB，其余 32KB
     */
    private static final int MINI_THUMB_LIMIT = 128 * 1024;
    private static final int THUMB_LIMIT = 32 * 1024;

    /**
     * 分享小程序页面 path + id 给微信好友，bitmap 为卡片图
     */
    public static void shareMiniApp(String path, Object id, String title, Bitmap bitmap) {
        if (!isWXAppInstalled()) {
            return;
        }
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = "https://www.app.example/";
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = MINI_PROGRAM_USER_NAME;
        // The id is joined to path by plain string concatenation, so path must end with whatever
        // separator the page expects; path "pages/detail?id=" with id 42 gives
        // "pages/detail?id=42".
        miniProgram.path = path + id;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        // Without a bitmap the card is sent with no thumbnail data.
        if (bitmap != null) {
            msg.thumbData = compress(bitmap, MINI_THUMB_LIMIT);
        }
        send(msg, SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享图片到微信，flag 为 0 时发给好友，否则发到朋友圈
     */
    public static void WeChatShare(Bitmap bitmap, int flag) {
        if (bitmap == null || !isWXAppInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbWidth = 150;
        // Keeps the aspect ratio at 150 px wide: a 1080x1920 image gives 1920*150/1080 = 266, and
        // the max(1, …) guards protect against a zero width and a zero result.
        int thumbHeight = Math.max(1, bitmap.getHeight() * thumbWidth / Math.max(1, bitmap.getWidth()));
        // Height is capped at 300, so tall images lose their ratio in the thumbnail; a 1080x4000
        // image gives 555, which becomes 300.
        msg.thumbData = compress(Bitmap.createScaledBitmap(bitmap, thumbWidth, Math.min(thumbHeight, 300), true), THUMB_LIMIT);
        // Any flag other than 0, negative values included, selects the timeline.
        send(msg, flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
    }

    /**
     * 系统分享：推荐本应用
     */
    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "推荐你使用「" + SysUtil.getAppName(activity) + "」，查企业、找客户更方便");
        try {
            // The chooser offers any app that handles plain text; when none exists the exception
            // is only printed.
            activity.startActivity(Intent.createChooser(intent, "分享"));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null App.api counts as not installed, so send can rely on App.api being set after this
     * returned true.
     */
    private static boolean isWXAppInstalled() {
        if (App.api == null || !App.api.isWXAppInstalled()) {
            ToastUtils.showToast("您还未安装微信客户端！");
            return false;
        }
        return true;
    }

    private static void send(WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        App.api.sendReq(req);
    }

    /**
     * JPEG 压缩到 limit 字节以内
     */
    private static byte[] compress(Bitmap bitmap, int limit) {
        // Tries quality 90, 80 and so on down to 20 and stops at the first result within limit; if
        // 20 is still too large, that last array is returned anyway.
        int quality = 90;
        byte[] data;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            data = out.toByteArray();
            quality -= 10;
        } while (data.length > limit && quality > 10);
        return data;
    }
}

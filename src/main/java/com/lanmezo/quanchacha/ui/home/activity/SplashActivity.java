/*
 * Startup screen that waits one second and then either opens MainActivity at once or first asks
 * the user to accept the user agreement and privacy policy. The stored "agreement" setting picks
 * the path: only "1" skips the dialog. Accepting runs initSdk, which sets up the database, push
 * and analytics libraries, saves "1" and opens MainActivity. Declining just closes this screen.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.lanmezo.quanchacha.App;
import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.gen.up.DbController;
import com.lanmezo.quanchacha.ui.mine.AgreementActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.StatusBarUtil;
import com.lanmezo.quanchacha.utils.StorageUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

//启动页
public class SplashActivity extends AppCompatActivity {

    /**
     * Built on the main looper so the delayed check runs on the UI thread, and kept in a field so
     * onDestroy can drop the pending task.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, true, R.color.white);
        setContentView(R.layout.activity_splash);
        handler = new Handler(this.getMainLooper());
        // After 1000 ms any stored value other than "1" shows the dialog. Otherwise MainActivity
        // starts, and finishing this screen keeps Back from returning to it.
        handler.postDelayed(() -> {
            String setting = StorageUtil.getSetting(SplashActivity.this, "agreement");
            if (!ToolUtils.getString(setting).equals("1")) {
                showAgreementDialog(SplashActivity.this);
            } else {
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 1000L);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Passing null removes every pending callback and message, so a splash closed within
            // the first second neither shows the dialog nor starts MainActivity.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    /**
     * SDK setup and saving the flag happen only on agreement. Declining leaves the flag unset, so
     * the dialog appears again on the next launch.
     */
    public void showAgreementDialog(Activity activity) {
        Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_agreement, null);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        setAgreement(activity, tv_content);
        TextView tv_config = inflate.findViewById(R.id.tv_config);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        //同意
        tv_config.setOnClickListener(v -> {
            normalDialog.dismiss();
            initSdk(App.mContext);
        });
        //取消
        tv_cancel.setOnClickListener(v -> {
            normalDialog.dismiss();
            finish();
        });
        // With both flags off, neither an outside tap nor Back closes the dialog; only the two
        // buttons do.
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.setCancelable(false);
        Window window = normalDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // If dip2px gives 180 px for 60 dp on a 1080 px wide screen, the dialog is 900 px wide,
        // centered with 90 px on each side.
        lp.width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dip2px(activity, 60);
        window.setAttributes(lp);

        normalDialog.show();
    }

    private void setAgreement(Activity activity, TextView tv_agreement) {
        SpannableStringBuilder style = new SpannableStringBuilder();
        //设置文字
        style.append("我们非常重视保护您的个人信息和隐私，请您认真阅读并理解《用户协议》和《隐私政策》，以了解我们是如何规范地收集和使用您的个人信息。\n" +
                "点击同意即表示您已阅读并同意前述协议。");

        ClickableSpan clickableSpan = new ClickableSpan() {//一个ClickableSpan对应一个需点击文字
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(activity, AgreementActivity.class).putExtra(ConantPalmer.TYPE, AgreementActivity.USER_AGREEMENT));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }

        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {//一个ClickableSpan对应一个需点击文字
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(activity, AgreementActivity.class).putExtra(ConantPalmer.TYPE, AgreementActivity.PRIVACY_POLICY));
            }

            @Override
            public void updateDrawState(TextPaint ds) {   // 去除超链接的下划线
                ds.setUnderlineText(false);
            }

        };

        // 设置需要被点击的文字
        style.setSpan(clickableSpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offsets index into the text above: 27 to 33 covers the six characters of the
        // bracketed user agreement title (27 through 32, end exclusive), and 34 to 40 covers the
        // bracketed privacy policy title. Any edit before them must shift these numbers.
        style.setSpan(clickableSpan2, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(style);

        // 设置需要被点击的文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF346FFD"));//设置被点击文字的颜色
        // The same ranges are colored blue in place of an underline. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps characters inserted at either edge out of the span.
        style.setSpan(foregroundColorSpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_agreement.setText(style);

        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FF346FFD"));//设置被点击文字的颜色
        style.setSpan(foregroundColorSpan2, 34, 40, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance()); //必须有，否则不会响应点击事件
        tv_agreement.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));//去掉点击之后出现高亮背景
        // This final setText runs after all four spans and the movement method are set, so it is
        // the call that shows the fully styled, clickable text.
        tv_agreement.setText(style);

    }


    /**
     * The push permission switch is set before push init, and analytics preInit runs before init.
     * The flag is saved before MainActivity starts, so later launches skip the dialog.
     */
    private void initSdk(Context mContext) {
        //初始数据库,app第一时间初始化数据库，用于后期处理存储数据
        DbController.getInstance(mContext);
        //极光推送申请用户权限开关
        JCollectionAuth.setAuth(mContext, true);
        //极光推送调试开关
        JPushInterface.setDebugMode(true);
        //初始化极光推送
        JPushInterface.init(mContext);
        //初始化友盟
        Log.e("RegistrationID=====", JPushInterface.getRegistrationID(App.mContext));
        UMConfigure.preInit(mContext, "YOUR_UMENG_APP_KEY", "Umeng");
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        StorageUtil.saveSetting(SplashActivity.this, "agreement", "1");
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}

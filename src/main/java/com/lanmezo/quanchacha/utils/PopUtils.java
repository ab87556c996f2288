/*
 * Builds and shows the app's modal dialogs: bottom option lists, centered confirm prompts, a
 * text-entry prompt, an image preview, a membership purchase panel, comment input and comment list
 * sheets, and share sheets. Each show method inflates a layout, finds its views and wires click
 * listeners that report the user's choice through an OnSelectListenerImpl callback before
 * dismissing. It then sets the window's gravity, width and dim, and calls show last. Callers reach
 * one shared instance through newIntence, and some methods store adapters and views in instance
 * fields, so a later dialog overwrites what an earlier one left there. Several methods only
 * delegate: showNavigation feeds showSetDialog, the hint wrappers feed showHintDialog and
 * showEmailDialog feeds showEditDialog.
 */
package com.lanmezo.quanchacha.utils;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.adapter.SetNumAdapter;
import com.lanmezo.quanchacha.ui.adapter.SetNumAdapters;
import com.lanmezo.quanchacha.ui.home.adapter.NewsCommentAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.ui.pop.adapter.MovePhoneAdapter;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示窗
 */

public class PopUtils {
    /**
     * The lazily created instance returned by newIntence; it is public and not final, so any code
     * can read or replace it.
     */
    public static PopUtils mPopUtils;
    /**
     * Adapter of the most recent showSetDialog list, replaced on every call.
     */
    private SetNumAdapter adapter;
    /**
     * Adapter of the most recent showSetDialogs list, replaced on every call.
     */
    private SetNumAdapters numAdapter;
    /**
     * Pay button of the latest showVipDialog; the plan listener reads this field when a plan is
     * clicked, not at the moment the dialog is built.
     */
    private TextView tv_config;
    private RecyclerView recycle_vip;
    private GiveVipDayAdapter giveVipDayAdapter;
    private RecyclerView recycle_pay;
    private PayAdapter payAdapter;
    private MovePhoneAdapter movePhoneAdapter;
    /**
     * Keys handed to onConfig by the share dialogs; callers compare the received string with these
     * constants to learn which tile was tapped.
     */
    public static final String SHARE_WE_CHAT = "WeChat";
    public static final String SHARE_WE_CHAT_FRIENDS = "WeChatFriends";
    public static final String SHARE_LONG_PIC = "longPic";
    public static final String SHARE_EXPORT = "export";
    public static final String SHARE_INFO_ERROR = "infoError";

    /**
     * 获取实例
     */
    public static PopUtils newIntence() {
        // The object is created on the first call only, and every later call returns it, so all
        // callers share the adapter and view fields below.
        if (mPopUtils == null) {
            mPopUtils = new PopUtils();
        }
        return mPopUtils;
    }

    /**
     * 导航
     * @param activity
     * @param iClick
     */
    public void showNavigation(Activity activity, OnSelectListenerImpl<CommonType> iClick) {
        // Two fixed entries in display order; whichever CommonType the user taps reaches
        // iClick.onConfig unchanged through showSetDialog.
        List<CommonType> list = new ArrayList<>();
        list.add(new CommonType("高德地图", "1"));
        list.add(new CommonType("百度地图", "2"));
        showSetDialog(activity, list, iClick);
    }

    /**
     * 创建统一的dialog
     *
     * @param activity
     * @param iClick
     */
    public void showSetDialog(Activity activity, List<CommonType> list, OnSelectListenerImpl<CommonType> iClick) {
        // Bottom sheet flow: a row tap sends that row's item to onConfig and closes the dialog,
        // while the cancel text closes it with no callback.
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.set_view, null);
        RecyclerView set_recycle = inflate.findViewById(R.id.set_recycle);
        TextView set_cancle = inflate.findViewById(R.id.set_cancle);
        set_recycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SetNumAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (iClick != null) {
                    // This reads the adapter of this dialog's own list, so a later showSetDialog
                    // call does not change which adapter answers.
                    iClick.onConfig(((SetNumAdapter) set_recycle.getAdapter()).getChoseData(position));
                }
                normalDialog.dismiss();
            }
        });
        adapter.setData(list);
        set_recycle.setAdapter(adapter);
        set_cancle.setOnClickListener(v -> normalDialog.dismiss());
        normalDialog.setContentView(inflate);
        Window window = normalDialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        // Anchors the sheet to the bottom edge of the screen.
        lp.gravity = Gravity.BOTTOM;
        // The window spans the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        normalDialog.show();
    }

    /**
     * 创建统一的dialog
     *
     * @param activity
     * @param iClick
     */
    public void showSetDialogs(Activity activity, List<String> list, OnSelectListenerImpl<String> iClick) {
        // Same bottom sheet flow as showSetDialog, but for plain strings, using the set_views
        // layout and a SetNumAdapters list.
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.set_views, null);
        RecyclerView set_recycle = inflate.findViewById(R.id.set_recycle);
        TextView set_cancle = inflate.findViewById(R.id.set_cancle);
        set_recycle.setLayoutManager(new LinearLayoutManager(activity));
        numAdapter = new SetNumAdapters(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                if (iClick != null) {
                    // Reads the adapter of this dialog's own list, as showSetDialog does.
                    iClick.onConfig(((SetNumAdapters) set_recycle.getAdapter()).getChoseData(position));
                }
                normalDialog.dismiss();
            }
        });
        numAdapter.setData(list);
        set_recycle.setAdapter(numAdapter);
        set_cancle.setOnClickListener(v -> normalDialog.dismiss());
        normalDialog.setContentView(inflate);
        Window window = normalDialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        normalDialog.show();
    }

    /**
     * 创建拼出电话窗口
     *
     * @param activity
     * @param iClick
     */
    public void showMorePhoneDialog(Activity activity, List<String> list, OnSelectListenerImpl<String> iClick) {
        // Shows the given strings in a centered list without a window animation; only the cancel
        // text closes it.
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_move_phone_view, null);
        RecyclerView recycle = inflate.findViewById(R.id.recycle);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        movePhoneAdapter = new MovePhoneAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
            }
        });
        // The adapter receives a new ArrayList holding the same elements rather than the caller's
        // list object itself.
        List<String> phoneList = new ArrayList<>();
        phoneList.addAll(list);
        movePhoneAdapter.setData(phoneList);
        recycle.setAdapter(movePhoneAdapter);
        tv_cancel.setOnClickListener(v -> normalDialog.dismiss());
        normalDialog.setContentView(inflate);
        Window window = normalDialog.getWindow();
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        normalDialog.show();
    }

    /**
     * 创建统一的dialog
     *
     * @param activity
     * @param content
     * @param iClick   只包含确定
     */
    public void showHintSingleDialog(Activity activity, String content, OnSelectListenerImpl<Object> iClick) {
        // Passing isShow as true hides the cancel button, so only the confirm button remains and
        // the "取消" label is never seen.
        showHintDialog(activity, "提示", content, "取消", "确定", true, iClick);
    }

    /**
     * 创建统一的dialog
     *
     * @param activity
     * @param content
     * @param iClick   包含关闭和确定
     */
    public void showHintTwainDialog(Activity activity, String content, OnSelectListenerImpl<Object> iClick) {
        // Passing isShow as false keeps both buttons with their default labels.
        showHintDialog(activity, "提示", content, "取消", "确定", false, iClick);
    }

    /**
     * 创建统一的dialog
     *
     * @param activity
     * @param content
     * @param iClick   包含关闭和确定
     */
    public void showHintTwainDialog(Activity activity, String content, String cancel, String config, OnSelectListenerImpl<Object> iClick) {
        // Both buttons stay visible with caller-chosen labels; the title is the default one.
        showHintDialog(activity, "提示", content, cancel, config, false, iClick);
    }

    /**
     * 创建统一的dialog
     *
     * @param activity
     * @param content
     * @param iClick
     */
    public void showHintTwainDialog(Activity activity, String title, String content, String cancel, String config, OnSelectListenerImpl<Object> iClick) {
        // Every text is caller-chosen, and both buttons stay visible.
        showHintDialog(activity, title, content, cancel, config, false, iClick);
    }

    /**
     * 创建统一的dialog
     *
     * @param activity
     * @param content
     * @param iClick   包含关闭和确定
     */
    public void showHintDialog(Activity activity, String title, String content, String cancel, String config, boolean isShow, OnSelectListenerImpl<Object> iClick) {
        // Null texts fall back to defaults, so a null content shows an empty message and a null
        // config shows "确定". The cancel button calls onClose() and the confirm button calls
        // onConfig() with no argument, and each then dismisses. An outside touch does not close
        // the dialog, but the back key still can, because cancelable is left at its default, and
        // that path makes no callback.
        final Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.mess_view, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        TextView dia_mes = inflate.findViewById(R.id.dia_mes);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        TextView tv_config = inflate.findViewById(R.id.tv_config);
        dia_title.setText(title == null ? "提示" : title);
        dia_mes.setText(content == null ? "" : content);
        tv_cancel.setText(cancel == null ? "取消" : cancel);
        tv_config.setText(config == null ? "确定" : config);
        if (isShow) {
            tv_cancel.setVisibility(View.GONE);
        }
        tv_cancel.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        tv_config.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onConfig();
            }
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        // Clearing the decor view padding lets the full-width content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        // The 0.45 dim only takes effect because FLAG_DIM_BEHIND is added below.
        lp.dimAmount = 0.45F;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Outside touches are ignored, so the user has to answer through a button or the back key.
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }


    public void showEmailDialog(Activity activity, String name, OnSelectListenerImpl<String> iClick) {
        // When no user is stored, the field starts empty; otherwise it starts with the stored
        // email.
        UserBean userBean = ConantPalmer.getUserBean();
        String email = "";
        if (userBean != null) {
            email = userBean.getEmail();
        }
        showEditDialog(activity, name, email, "请输入邮箱地址", iClick);
    }

    /**
     * Single-line entry dialog. Confirm needs non-empty text, and an empty field shows a toast and
     * leaves the dialog open. Text of spaces only has a non-zero length, so it passes. Cancel
     * calls onClose() before dismissing.
     */
    public void showEditDialog(Activity activity, String name, String defaultName, String hint, OnSelectListenerImpl<String> iClick) {
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(name);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        ed_content.setHint(hint);
        ed_content.setText(defaultName);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        // Opens a fixed web page through ToolUtils.startWeb and leaves the dialog open behind it.
        dia_web.setOnClickListener(v -> {
            ToolUtils.startWeb(activity, "https://www.company.example/#/");
        });
        dia_can.setOnClickListener(v -> {
            if (iClick != null) {
                iClick.onClose();
            }
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            // Text is read at click time, so it includes whatever the user typed after the default
            // value was filled in.
            String content = ed_content.getText().toString();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (iClick != null) {
                iClick.onConfig(content);
            }
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.dimAmount = 0.45F;
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * 图片弹窗
     * @param activity
     * @param path
     * @param name
     */
    public void showPersonInfoDialog(Activity activity, String path, String name,String content,int type) {
        // Image preview pinned to the top of the screen with a heavier 0.75 dim. It closes on an
        // outside touch or a tap on ll_background.
        final Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_person_info, null);
        PhotoImageView iv_image = inflate.findViewById(R.id.iv_image);
        TextView tv_name = inflate.findViewById(R.id.tv_name);
        TextView tv_content = inflate.findViewById(R.id.tv_content);
        // Type 1 passes name through getStringPhoto with 4, then getJointBlank, and gives
        // setPhotoImages that result and its length. Every other type passes name as given with a
        // fixed 2.
        if(type==1){
            String comName = MyTextUtils.getStringPhoto(name, 4);
            String jointBlank = MyTextUtils.getJointBlank(comName);
            MyTextUtils.setPhotoImages(activity, path, jointBlank, iv_image,jointBlank.length());
        }else {
            MyTextUtils.setPhotoImages(activity, path, name, iv_image, 2);
        }
        tv_name.setText(ToolUtils.getString(name));
        tv_content.setText(ToolUtils.getString(content));
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.dimAmount = 0.75F;
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        inflate.findViewById(R.id.ll_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                normalDialog.dismiss();
            }
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * 创建vip窗口
     *
     * @param activity
     */
    public void showVipDialog(Activity activity) {
        // The window is configured before the content is set; a width of -1 equals MATCH_PARENT.
        // Plans fill a 3-column grid and payment methods fill a 2-column grid. Only iv_close or an
        // outside touch closes the panel.
        final Dialog normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);

        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.dimAmount = 0.55F;
        lp.gravity = Gravity.CENTER;
        lp.width = -1;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        tv_config = inflate.findViewById(R.id.tv_config);
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new GridLayoutManager(activity, 3));
        // A plan tap marks that plan selected and rewrites the pay button; for example, a price of
        // 30 gives "立即支付 ￥30". Until the first tap the button keeps its text from the layout.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                giveVipDayAdapter.setSelect(position);
                VipBean choseData = giveVipDayAdapter.getChoseData(position);
                tv_config.setText("立即支付 ￥" + choseData.getPrice());
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // The plan list comes from VipUtil each time the panel opens.
        List<VipBean> vipList = VipUtil.getVipList();
        giveVipDayAdapter.setData(vipList);

        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        // A payment method tap marks that method selected in the adapter.
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                payAdapter.setSelect(position);
                CommonType choseData = payAdapter.getChoseData(position);

            }
        });
        recycle_pay.setAdapter(payAdapter);
        List<CommonType> payList = VipUtil.getPayList();
        payAdapter.setData(payList);
        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * 弹出评论窗口
     *
     * @param context
     * @param listener
     */
    public void showCommentDialog(Activity context, OnSelectListenerImpl<String> listener) {
        // Bottom input sheet. The keyboard is requested for the field before the dialog is shown.
        // Submitting empty text shows a toast and keeps the sheet open. Otherwise the text goes to
        // listener.onContent and the sheet closes. listener is called without a null check, so
        // callers must pass one.
        Dialog normalDialog = new Dialog(context, R.style.inputDialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        EditText ed_content = v.findViewById(R.id.ed_content);
        ToolUtils.showSoftInputFromWindow(context, ed_content);
        v.findViewById(R.id.tv_config).setOnClickListener(v1 -> {
            if (TextUtils.isEmpty(ed_content.getText().toString())) {
                ToastUtils.showToastOne(context, "请输入评论内容");
                return;
            }
            listener.onContent(ed_content.getText().toString());
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(v);
        Window window = normalDialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        normalDialog.show();
    }

    /**
     * Bottom sheet list of comments that closes through iv_back or an outside touch. The adapter
     * is attached here without any data being set.
     */
    public void showCommentListDialog(Activity context, OnSelectListenerImpl listener){
        Dialog normalDialog = new Dialog(context, R.style.DialogFragment);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_comment_list, null);
        TextView view = v.findViewById(R.id.tv_title);
        RecyclerView recycle = v.findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(context));
        NewsCommentAdapter adapter = new NewsCommentAdapter(context, new OnAdapterClickListenerImpl());
        recycle.setAdapter(adapter);
        v.findViewById(R.id.iv_back).setOnClickListener(v1 -> {
            normalDialog.dismiss();
        });
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(v);
        Window window = normalDialog.getWindow();
        window.setWindowAnimations(R.style.dialogAnim);
        WindowManager.LayoutParams lp =
                window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is the screen height minus 254dp in pixels. For example, a 2000px screen at
        // density 3 gives 2000 - 762 = 1238px.
        lp.height = ScreenUtil.getScreenHeight(context) - ScreenUtil.dip2px(context, 254.0F);
        window.setAttributes(lp);
        normalDialog.show();
    }

    /**
     * Five-tile share sheet; each tile sends its SHARE_ key to onConfig and then closes. listener
     * is used without a null check.
     */
    public void showShareDialog(Activity activity, boolean isExport, OnSelectListenerImpl<String> listener) {
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_share, null);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        LinearLayout WeChat = inflate.findViewById(R.id.WeChat);
        LinearLayout WeChatFriends = inflate.findViewById(R.id.WeChatFriends);
        LinearLayout longPic = inflate.findViewById(R.id.longPic);
        LinearLayout export = inflate.findViewById(R.id.export);
        LinearLayout infoError = inflate.findViewById(R.id.infoError);
        // INVISIBLE rather than GONE keeps the export tile's space, so the other tiles stay in
        // place, and an invisible tile receives no clicks.
        export.setVisibility(isExport ? View.VISIBLE : View.INVISIBLE);
        WeChat.setOnClickListener(v -> {
            listener.onConfig(SHARE_WE_CHAT);
            normalDialog.dismiss();
        });
        WeChatFriends.setOnClickListener(v -> {
            listener.onConfig(SHARE_WE_CHAT_FRIENDS);
            normalDialog.dismiss();
        });
        longPic.setOnClickListener(v -> {
            listener.onConfig(SHARE_LONG_PIC);
            normalDialog.dismiss();
        });
        export.setOnClickListener(v -> {
            listener.onConfig(SHARE_EXPORT);
            normalDialog.dismiss();
        });
        infoError.setOnClickListener(v -> {
            listener.onConfig(SHARE_INFO_ERROR);
            normalDialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> normalDialog.dismiss());
        // ToolUtils.setDialogBottomSetting is given the dialog and the inflated view; content and
        // window placement are set there before show.
        ToolUtils.setDialogBottomSetting(normalDialog, inflate);
        normalDialog.show();
    }

    /**
     * Two-tile variant that offers only SHARE_WE_CHAT and SHARE_WE_CHAT_FRIENDS, using the
     * pop_long_pic_share layout.
     */
    public void showShareDialog(Activity activity, OnSelectListenerImpl<String> listener) {
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_long_pic_share, null);
        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        LinearLayout WeChat = inflate.findViewById(R.id.WeChat);
        LinearLayout WeChatFriends = inflate.findViewById(R.id.WeChatFriends);
        WeChat.setOnClickListener(v -> {
            listener.onConfig(SHARE_WE_CHAT);
            normalDialog.dismiss();
        });
        WeChatFriends.setOnClickListener(v -> {
            listener.onConfig(SHARE_WE_CHAT_FRIENDS);
            normalDialog.dismiss();
        });
        tv_cancel.setOnClickListener(v -> normalDialog.dismiss());
        ToolUtils.setDialogBottomSetting(normalDialog, inflate);
        normalDialog.show();
    }
}

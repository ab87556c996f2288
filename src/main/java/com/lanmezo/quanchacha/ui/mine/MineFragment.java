/*
 * Renders the "mine" tab for the current user and routes its taps to other screens. Whether a
 * token exists (ConantPalmer.getToken) decides between two render paths: isMineLogin either resets
 * every view to a logged-out placeholder or asks the presenter for the user, whose reply fills the
 * header, the VIP block and the counters in selectUserInfo. The unread count comes from its own
 * chain: onResume requests service messages, serviceMessage asks for the count, and selectCount
 * shows it. onResume, code 7 from onReceiveEvent, and codes 1, 2 and 19 from the event bus all
 * re-run one of these paths, so data edited elsewhere shows up here.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.mine.fragment.MyDownloadActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.TimeUtil;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.UniAppConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class MineFragment extends BaseMVPFragment {

    /**
     * ll_noVip and ll_vip are always set as opposites in selectUserInfo, so exactly one of them is
     * visible once user data has arrived.
     */
    private LinearLayout ll_noVip;
    private LinearLayout ll_vipState;
    private LinearLayout ll_edit;
    private LinearLayout ll_vip;
    private TextView tv_vip;
    private TextView tv_vipTime;
    private TextView tv_subAccount;
    private ImageView iv_photo;
    private TextView tv_name;
    private TextView tv_openVip;
    /**
     * tv_message is the unread label. selectCount hides it when the count is zero, and
     * tv_messageCount holds the number itself.
     */
    private TextView tv_message;
    private TextView tv_messageCount;
    private TextView tv_orderCount;
    private TextView tv_followCount;
    private TextView tv_monitorCount;


    /**
     * Attaches the given Bundle as the fragment's arguments. Nothing in this class reads them
     * back.
     */
    public static MineFragment newInstance(Bundle args) {
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        iv_photo = findView(R.id.iv_photo);
        tv_name = findView(R.id.tv_name);
        tv_openVip = (TextView) findView(R.id.tv_openVip);
        ll_vipState = (LinearLayout) findView(R.id.ll_vipState);
        ll_noVip = (LinearLayout) findView(R.id.ll_noVip);
        ll_vip = (LinearLayout) findView(R.id.ll_vip);
        tv_vip = (TextView) findView(R.id.tv_vip);
        tv_vipTime = (TextView) findView(R.id.tv_vipTime);
        tv_subAccount = findView(R.id.tv_subAccount);
        ll_edit = findView(R.id.ll_edit);
        tv_messageCount = findView(R.id.tv_messageCount);
        tv_message = findView(R.id.tv_message);
        tv_orderCount = findView(R.id.tv_orderCount);
        tv_followCount = findView(R.id.tv_followCount);
        tv_monitorCount = findView(R.id.tv_monitorCount);


        // Views registered with this are dispatched to onViewClick. tv_name and ll_monitoring have
        // no case there, so tapping them only runs super.onViewClick and the isLogin check.
        tv_name.setOnClickListener(this);
        tv_openVip.setOnClickListener(this);
        tv_subAccount.setOnClickListener(this);
        findView(R.id.ll_message).setOnClickListener(this);
        findView(R.id.ll_order).setOnClickListener(this);
        findView(R.id.attention).setOnClickListener(this);
        findView(R.id.ll_monitoring).setOnClickListener(this);
        findView(R.id.ll_radar).setOnClickListener(this);
        findView(R.id.ll_card).setOnClickListener(this);
        findView(R.id.ll_history).setOnClickListener(this);
        findView(R.id.ll_giveVip).setOnClickListener(this);
        findView(R.id.ll_collect).setOnClickListener(this);
        findView(R.id.ll_received).setOnClickListener(this);
        findView(R.id.ll_invoice).setOnClickListener(this);
        findView(R.id.ll_cdk).setOnClickListener(this);
        findView(R.id.ll_contact).setOnClickListener(this);
        findView(R.id.ll_labenl).setOnClickListener(this);

        findView(R.id.ll_download).setOnClickListener(this);

        // The settings row gets its own lambda, so it skips onViewClick and opens SettingActivity
        // even when isLogin would have blocked other taps.
        findView(R.id.ll_setting).setOnClickListener(v -> startActivity(new Intent(activity, SettingActivity.class)));


        ll_edit.setOnClickListener(this);


    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.serviceMessageReceive();
        isMineLogin();
    }

    @Override
    public void serviceMessage(BaseModel body) {
        mPresenter.selectCount();
    }

    @Override
    public void selectCount(BaseModel<Integer> body) {
        int data = body.getData();
        tv_messageCount.setText(String.valueOf(data));
        tv_message.setVisibility(data == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onReceiveEvent(Event event) {
        super.onReceiveEvent(event);
        if (event.getCode() == 7) {
            getUserInfo();
        }
    }

    /**
     * Without a token no request is made, so selectUserInfo only runs for a logged-in user.
     */
    private void getUserInfo() {
        if (!TextUtils.isEmpty(ConantPalmer.getToken())) {
            mPresenter.selectUserInfo();
        }
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // When isLogin() returns true the tap is dropped before the switch, so no screen is
        // opened.
        if (isLogin()) {
            return;
        }

        switch (v.getId()) {
            case R.id.ll_cdk:
                startActivity(new Intent(activity, RedeemCodeActivity.class));
                break;
            case R.id.ll_contact:
                startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case R.id.ll_labenl:
                startActivity(new Intent(activity, MyClientActivity.class));
                break;
            case R.id.ll_invoice:
                startActivity(new Intent(activity, InvoiceRiseActivity.class));
                break;
            case R.id.ll_received:
                startActivity(new Intent(activity, MyReceivedActivity.class));
                break;
            case R.id.ll_collect:
                startActivity(new Intent(activity, MyFavoriteActivity.class));
                break;
            case R.id.ll_giveVip:
                startActivity(new Intent(activity, GiveVIPActivity.class));
                break;
            case R.id.ll_history:
                startActivity(new Intent(activity, HistoryActivity.class));
                break;
            case R.id.ll_message:
                startActivity(new Intent(activity, MessageActivity.class));
                break;
            case R.id.attention:
                startActivity(new Intent(activity, AttentionActivity.class));
                break;
            case R.id.ll_edit:
                startActivity(new Intent(activity, MineInfoActivity.class));
                break;
            case R.id.ll_download:
                startActivity(new Intent(activity, MyDownloadActivity.class));
                break;
            case R.id.ll_order:
                startActivity(new Intent(activity, OrderActivity.class));
                break;
            case R.id.ll_radar:
                // The radar and card entries open pages through UniAppConfig.startApp, passing a
                // page constant, instead of starting an activity of this app.
                UniAppConfig.startApp(activity, UniAppConfig.NETWORKING_RADAR);
                break;
            case R.id.ll_card:
                UniAppConfig.startApp(activity, UniAppConfig.CARD_PAGE);
                break;
            case R.id.tv_openVip:
                startActivity(new Intent(activity, OpenVIPActivity.class));
                break;
            case R.id.tv_subAccount:
                startActivity(new Intent(activity, ManageVipActivity.class));
                break;
        }
    }


    @Override
    public void initData() {

    }


    @Override
    public void selectUserInfo(BaseModel<UserBean> body) {

        UserBean userBean = body.getData();
        tv_name.setText(ToolUtils.getString(userBean.getNickName(), ConantPalmer.DEFAULT_NAME));
        GlideUtils.loadPhotoCircle(activity, ToolUtils.getString(userBean.getPhoto()), iv_photo);
        ll_noVip.setVisibility(userBean.isVip() || userBean.isPackageVip() ? View.GONE : View.VISIBLE);
        ll_vip.setVisibility(userBean.isVip() || userBean.isPackageVip() ? View.VISIBLE : View.GONE);
        // A user who has both flags gets the package label, because isPackageVip is checked first.
        tv_vip.setText(userBean.isPackageVip() ? "企业套餐" : "VIP用户");
        // Sub-account entry is shown only for package VIPs that have sub-accounts. For other users
        // it is hidden.
        if (userBean.isPackageVip()) {
            if (userBean.getPersonAccountCount() == 0) {
                tv_subAccount.setVisibility(View.GONE);
            } else {
                tv_subAccount.setVisibility(View.VISIBLE);
            }
        } else {
            tv_subAccount.setVisibility(View.GONE);
        }

        if (userBean.isVip() || userBean.isPackageVip()) {
            // The end time is formatted as yyyy-MM-dd with an expiry suffix appended, and the
            // button switches to the renewal text; non-VIPs get the open-now text and tv_vipTime
            // keeps its earlier value.
            tv_vipTime.setText(TimeUtil.getTime(userBean.getVipEndTime(), "yyyy-MM-dd") + " 到期");
            tv_openVip.setText("续费VIP");
        } else {
            tv_openVip.setText("立即开通");
        }

        // The message count is left to selectCount, which sets both the number and the unread
        // label.
        tv_orderCount.setText(String.valueOf(userBean.getOrderCount()));
        tv_followCount.setText(String.valueOf(userBean.getFollowCount()));
        tv_monitorCount.setText(String.valueOf(userBean.getMonitorCount()));
        // Hands the received user to ConantPalmer.setUserBean after the views are filled.
        ConantPalmer.setUserBean(userBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        int code = event.getCode();
        if (code == 1) {
            isMineLogin();
        } else if (code == 2) {
            isMineLogin();
        } else if (code == 19) {
            getUserInfo();
        }
    }

    /**
     * Chooses the render path from the token alone. In the logged-in branch only the two
     * containers are shown here; the text and counters are filled when selectUserInfo is
     * delivered.
     */
    private void isMineLogin() {
        if (TextUtils.isEmpty(ConantPalmer.getToken())) {
            ll_edit.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the VIP row's space, so the header layout does not
            // shift between states.
            ll_vipState.setVisibility(View.INVISIBLE);
            tv_openVip.setText("立即开通");
            tv_name.setText("点击登录");
            tv_vipTime.setText("");
            tv_messageCount.setText("0");
            tv_orderCount.setText("0");
            tv_followCount.setText("0");
            tv_monitorCount.setText("0");
            iv_photo.setImageResource(R.mipmap.morentouxiang);
        } else {
            // The user request is issued before the containers are made visible.
            getUserInfo();
            ll_edit.setVisibility(View.VISIBLE);
            ll_vipState.setVisibility(View.VISIBLE);
        }

    }
}

/*
 * Exercises the Mine tab of MainActivity. It covers the entries that send a logged-out user to
 * login, editing the nickname, picking and uploading an avatar, redeeming VIP codes, and two
 * mini-program entries that open a splash dialog. The static helpers openMine, mine and click are
 * reused by the other Mine tests. mine finds views inside the MineFragment's own view. click first
 * empties MainActivity's queue of started intents, so next builds the screen that this click
 * started.
 */
package com.lanmezo.quanchacha.ui.mine;

import static com.lanmezo.quanchacha.JobTestSupport.fetch;
import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.next;
import static com.lanmezo.quanchacha.JobTestSupport.pickedPhoto;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmezo.quanchacha.MainActivity;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

/** Tab 5 我的: the login gate on its entries, nickname and avatar, redeem code, mini-program entries. */
@RunWith(RobolectricTestRunner.class)
public class MineJobTest {

    @Before
    public void setUp() {
        server();
        logOut();
    }

    /** MainActivity with the Mine tab shown, as the user opens it. */
    static MainActivity openMine() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_mine).performClick();
        // Idling the main looper runs the pending fragment work, so the MineFragment view exists
        // before mine() looks into it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return main;
    }

    static View mine(MainActivity main, int id) {
        // Takes the first MineFragment among the activity's fragments. get() throws if none is
        // present, so openMine must have shown the tab first.
        return main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get().getView().findViewById(id);
    }

    /** Clicks an entry of the Mine tab and builds the screen it starts. */
    static <T extends Activity> T click(MainActivity main, int id, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so looping until null drops every
        // earlier start. Without this, next could build a screen from a stale intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // 丢弃之前启动的界面
        }
        mine(main, id).performClick();
        return next(main, type);
    }

    @Test
    public void entriesWithoutLoginOpenLogin() {
        MainActivity main = openMine();
        assertEquals("点击登录", ((TextView) mine(main, R.id.tv_name)).getText().toString());
        int[] entries = {R.id.ll_collect, R.id.ll_cdk, R.id.tv_openVip, R.id.ll_invoice};
        // Each of the four entries must start LoginActivity. Reading the intent consumes it, so
        // each pass checks only its own click.
        for (int id : entries) {
            mine(main, id).performClick();
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        }
        // 设置不经登录检查
        mine(main, R.id.ll_setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editNicknameShowsInMine() {
        logIn("13900600101");
        MainActivity main = openMine();
        MineInfoActivity info = click(main, R.id.ll_edit, MineInfoActivity.class);
        TextView nick = info.findViewById(R.id.tv_nickName);
        // The nickname arrives asynchronously. The expected name 用户0101 ends with the last four
        // digits of the phone that logged in.
        waitFor(() -> "用户0101".equals(nick.getText().toString()));

        info.findViewById(R.id.ll_name).performClick();
        NiceNameActivity edit = next(info, NiceNameActivity.class);
        EditText content = edit.findViewById(R.id.ed_content);
        assertEquals("用户0101", content.getText().toString());
        // Whitespace-only input is refused like empty input: a toast asks for complete info and
        // the edit screen stays open.
        content.setText("   ");
        edit.findViewById(R.id.btn_save).performClick();
        assertEquals("请完善信息", ShadowToast.getTextOfLatestToast());

        content.setText("星槎小王");
        edit.findViewById(R.id.btn_save).performClick();
        waitFor(edit::isFinishing);
        // The edit screen finishes with RESULT_OK once the new name is saved.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // 编辑后发出的事件 7 让“我的”重新读取用户信息
        TextView name = (TextView) mine(main, R.id.tv_name);
        waitFor(() -> "星槎小王".equals(name.getText().toString()));
        // The cached user bean in ConantPalmer must carry the new name, not only the Mine view.
        assertEquals("星槎小王", ConantPalmer.getUserBean().getNickName());
    }

    @Test
    public void avatarUploadedToOssShowsItsAddress() throws Exception {
        logIn("13900600104");
        MainActivity main = openMine();
        MineInfoActivity info = click(main, R.id.ll_edit, MineInfoActivity.class);
        waitFor(() -> "用户0104".equals(((TextView) info.findViewById(R.id.tv_nickName)).getText().toString()));
        info.findViewById(R.id.ll_photo).performClick();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a 2×2 RGB image as PNG, giving real image bytes that can be compared byte for
        // byte after the upload round trip.
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] photo = png.toByteArray();
        // Answers the photo picker directly: the intent the info screen started for a result is
        // fed back with RESULT_OK and the data from pickedPhoto.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickedPhoto(photo));
        // 上传到 OSS 替身、保存后，“我的”重新读到的头像地址给出同一张图
        waitFor(() -> ConantPalmer.getUserBean() != null && ConantPalmer.getUserBean().getPhoto().startsWith("http"));
        // fetch downloads from the saved address, and the bytes must equal the picked PNG exactly.
        assertArrayEquals(photo, fetch(ConantPalmer.getUserBean().getPhoto()));
        // 再打开资料页，头像按地址读回后显示出来，而不是出错图
        ImageView shown = click(main, R.id.ll_edit, MineInfoActivity.class).findViewById(R.id.iv_photo);
        // The wait ends only when a BitmapDrawable is shown that was not created from the default
        // avatar resource R.mipmap.morentouxiang.
        waitFor(() -> shown.getDrawable() instanceof BitmapDrawable && shadowOf(shown.getDrawable()).getCreatedFromResId() != R.mipmap.morentouxiang);
    }

    @Test
    public void redeemCodeMakesVipOnceOnly() {
        logIn("13900600102");
        MainActivity main = openMine();
        TextView openVip = (TextView) mine(main, R.id.tv_openVip);
        // Before redeeming, a non-VIP user sees 立即开通 on the button.
        waitFor(() -> "立即开通".equals(openVip.getText().toString()));

        RedeemCodeActivity redeem = click(main, R.id.ll_cdk, RedeemCodeActivity.class);
        ((EditText) redeem.findViewById(R.id.ed_content)).setText("VIP-TRIAL-30");
        redeem.findViewById(R.id.tv_config).performClick();
        waitFor(redeem::isFinishing);
        // Only the start of the success toast is fixed.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("兑换成功"));
        // 事件 19 刷新“我的”：VIP 区块与续费按钮
        waitFor(() -> "续费VIP".equals(openVip.getText().toString()));
        assertEquals(View.VISIBLE, mine(main, R.id.ll_vip).getVisibility());
        assertEquals(View.GONE, mine(main, R.id.ll_noVip).getVisibility());
        // The expiry line must end with 到期.
        assertTrue(((TextView) mine(main, R.id.tv_vipTime)).getText().toString().endsWith("到期"));
        // 个人 VIP 不是企业套餐：没有“子账号”入口
        assertEquals(View.GONE, mine(main, R.id.tv_subAccount).getVisibility());

        // 用过的码与不存在的码都被拒绝，界面留在兑换页
        for (String code : new String[]{"VIP-TRIAL-30", "NO-SUCH-CODE"}) {
            RedeemCodeActivity again = click(main, R.id.ll_cdk, RedeemCodeActivity.class);
            ((EditText) again.findViewById(R.id.ed_content)).setText(code);
            again.findViewById(R.id.tv_config).performClick();
            waitFor(() -> "兑换码无效或已被使用".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(again.isFinishing());
            // Clearing the latest toast stops the next round's wait from passing on this round's
            // toast.
            ShadowToast.reset();
        }
    }

    @Test
    public void miniProgramEntriesOpenUniMpSplash() {
        logIn("13900600103");
        MainActivity main = openMine();
        mine(main, R.id.ll_radar).performClick();
        // getLatestDialog returns the most recently shown dialog, so the radar entry must have
        // opened a visible one that contains the ll_top view.
        Dialog radar = ShadowDialog.getLatestDialog();
        assertTrue(radar.isShowing());
        assertNotNull(radar.findViewById(R.id.ll_top));
        // The radar page path must carry platform=android as its first query parameter.
        assertTrue(pageOf(radar).startsWith("pages/clientside-page/networkingRadar?platform=android"));

        mine(main, R.id.ll_card).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        // Comparing identity proves the card entry opened a new dialog, rather than the test
        // reading the radar dialog again.
        assertTrue(card != radar && card.isShowing());
        assertTrue(pageOf(card).startsWith("pages/card-page/index?"));
    }

    /** The page path the UniMP host was asked to open (the host shows it under the splash). */
    private static String pageOf(Dialog dialog) {
        // Walks from the dialog's root to its content view. The first child there is the
        // container, and its last child is cast to a TextView holding the page path, so the cast
        // fails if that layout order changes.
        android.view.ViewGroup box = dialog.findViewById(R.id.ll_top).getRootView()
                .findViewById(android.R.id.content);
        android.view.ViewGroup container = (android.view.ViewGroup) box.getChildAt(0);
        return ((TextView) container.getChildAt(container.getChildCount() - 1)).getText().toString();
    }
}

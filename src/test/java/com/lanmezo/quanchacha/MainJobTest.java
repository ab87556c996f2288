/*
 * Drives MainActivity under Robolectric against the ApiStubServer. Before each test it starts the
 * shared server and clears the stored login. Depending on the test, it logs in through the login
 * screen and reads the Mine tab, fakes an older installed version to follow the update dialog to
 * the install intent, or taps a gated tab while logged out. Asynchronous answers are awaited by
 * running the main looper until a condition holds.
 */
package com.lanmezo.quanchacha;

import static com.lanmezo.quanchacha.JobTestSupport.fetch;
import static com.lanmezo.quanchacha.JobTestSupport.logIn;
import static com.lanmezo.quanchacha.JobTestSupport.logOut;
import static com.lanmezo.quanchacha.JobTestSupport.server;
import static com.lanmezo.quanchacha.JobTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanmezo.quanchacha.ui.look.adapter.Main_Look_only_Fragment;
import com.lanmezo.quanchacha.ui.mine.LoginActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** After log-in: the profile shows in the Mine tab; the update check and install; the login gate on the tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainJobTest {

    @Before
    public void setUp() {
        // Login state sits in static fields that persist across tests in one run, so each test
        // starts logged out with the app pointed at the server.
        server();
        logOut();
    }

    @Test
    public void loggedInUserSeesProfileInMineTab() {
        logIn("13900100001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The user bean can arrive after setup returns, so the looper runs until it is set.
        waitFor(() -> ConantPalmer.getUserBean() != null);
        assertEquals("13900100001", ConantPalmer.getUserBean().getPhone());

        main.findViewById(R.id.ll_mine).performClick();
        // The Mine tab fills in asynchronously and its name view may not exist yet, hence the null
        // check before comparing.
        waitFor(() -> {
            TextView name = main.findViewById(R.id.tv_name);
            return name != null && "用户0001".equals(name.getText().toString());
        });
        // A non-VIP account sees the open-VIP offer: the no-VIP block visible and the VIP block
        // gone.
        assertEquals("立即开通", ((TextView) main.findViewById(R.id.tv_openVip)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_noVip).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_vip).getVisibility());
    }

    @Test
    public void olderInstalledVersionIsOfferedTheUpdateAndInstallsIt() throws Exception {
        // 替身服务答 app_code 1；装的是更旧的 0 号版本时，启动即提示升级
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        // Setup alone starts the version check; the toast shows that the answer came back.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> ShadowToast.showedToast("请下载最新版本"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("APP版本更新", ((TextView) dialog.findViewById(R.id.tvDialogTitle)).getText().toString());
        // The cancel button is hidden, so the dialog offers no way to skip the update.
        assertEquals(View.GONE, dialog.findViewById(R.id.btnDialogCancel).getVisibility());

        // 升级：下载的安装包交给系统安装器
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // 丢弃启动时的权限请求
        }
        // Confirming downloads the package before the install intent starts. The test therefore
        // waits by peeking, which leaves the intent in place for the next line to take.
        dialog.findViewById(R.id.btnDialogConfirm).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The content URI in the install intent must yield exactly the bytes the server serves for
        // the package.
        assertArrayEquals(fetch(server().baseUrl() + "app/qwd-1.0.0.apk"),
                RuntimeEnvironment.getApplication().getContentResolver().openInputStream(install.getData()).readAllBytes());
    }

    @Test
    public void gatedTabWithoutLoginOpensLogin() {
        // Not logged in here, because setUp logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_look).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("请登录后再继续使用", ShadowToast.getTextOfLatestToast());
        // The gate must stop before the Look fragment is added, not only open the login screen.
        assertFalse(main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof Main_Look_only_Fragment));
    }
}

/*
 * Runs real presenter requests through the app's Retrofit clients against a JDK HttpServer on
 * loopback that answers every path with the JSON in reply, and records the callbacks' calls on a
 * dynamic-proxy view. Each check sets reply, clears the record and fires one request. await() then
 * runs the main looper until hideProgress is recorded and returns only the calls after it, so the
 * routing is compared without the progress calls. api.base points the clients at the server before
 * each test, and one test points it at a closed port instead.
 */
package com.lanmezo.quanchacha.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanmezo.quanchacha.mvp.presenter.ActivityPresenter;
import com.lanmezo.quanchacha.mvp.presenter.FragmentPresenter;
import com.lanmezo.quanchacha.mvp.view.ActivityMvpView;
import com.lanmezo.quanchacha.mvp.view.FragmentMvpView;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The callbacks' routing by the server's code, through real Retrofit calls of the app's clients
 * against a loopback server that answers with the JSON set by each test.
 */
@RunWith(RobolectricTestRunner.class)
public class CallBackRoutingTest {
    /**
     * The not-registered message that several codes are expected to show.
     */
    private static final String GONE = "该用户不存在,请注册再重新登录";
    private static HttpServer server;
    /**
     * It is volatile because the server's handler thread reads what the test thread wrote.
     */
    private static volatile String reply;
    private final List<String> calls = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Every request, whatever its path, gets status 200 with the same body, so only the
            // JSON decides the route.
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    @Before
    public void pointAtServer() {
        System.setProperty("api.base", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** A view of the given interface that records "method:args" of each call. */
    private <V> V view(Class<V> type) {
        // Each call is recorded as its name plus the last argument when that is a String, or ":*"
        // when it is anything else, and returns null.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            StringBuilder call = new StringBuilder(m.getName());
            if (args != null && args.length > 0 && args[args.length - 1] instanceof String) {
                call.append(':').append(args[args.length - 1]);
            } else if (args != null && args.length > 0) {
                call.append(":*");
            }
            calls.add(call.toString());
            return null;
        }));
    }

    /** Waits until the callback has hidden the progress, then returns the calls after it. */
    private List<String> await() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        // Polls for up to ten seconds; past the deadline, the assertion below reports whatever was
        // recorded.
        while (calls.stream().noneMatch(c -> c.startsWith("hideProgress")) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One more idle runs whatever was posted along with hideProgress.
        shadowOf(Looper.getMainLooper()).idle();
        // This is the index of the first hideProgress, or -1 when none arrived.
        int i = calls.indexOf(calls.stream().filter(c -> c.startsWith("hideProgress")).findFirst().orElse(null));
        assertTrue("no answer: " + calls, i >= 0);
        return new ArrayList<>(calls.subList(i + 1, calls.size()));
    }

    private List<String> userInfo(String json) throws InterruptedException {
        reply = json;
        calls.clear();
        // The token is set before each request so the assertions can see whether that code cleared
        // it.
        ConantPalmer.setToken("t1");
        new ActivityPresenter(view(ActivityMvpView.class)).selectUserInfo();
        return await();
    }

    @Test
    public void activityCallBackInfoRoutesByCode() throws Exception {
        // Codes 200 and 405 both deliver the answer. Code 1 reports empty data for the endpoint
        // path, shows the not-registered text, still delivers and clears the token; 403 does the
        // same without emptyData.
        assertEquals(List.of("selectUserInfo:*"), userInfo("{\"code\":200}"));
        assertEquals(List.of("selectUserInfo:*"), userInfo("{\"code\":405}"));
        assertEquals(List.of("emptyData:f/data/qwdApiUser/selectUserInfo", "showError:" + GONE, "selectUserInfo:*"),
                userInfo("{\"code\":1}"));
        assertEquals("", ConantPalmer.getToken());
        assertEquals(List.of("showError:" + GONE, "selectUserInfo:*"), userInfo("{\"code\":403}"));
        assertEquals("", ConantPalmer.getToken());
        // For 400 the message decides: 该账号不存在 is shown as the not-registered text, any other
        // message as it stands, and the token is kept. Code 500 produces no call after
        // hideProgress.
        assertEquals(List.of("showError:" + GONE), userInfo("{\"code\":400,\"message\":\"该账号不存在\"}"));
        assertEquals(List.of("showError:密码错误"), userInfo("{\"code\":400,\"message\":\"密码错误\"}"));
        assertEquals("t1", ConantPalmer.getToken());
        assertEquals(List.of(), userInfo("{\"code\":500}"));
    }

    private List<String> browse(String json) throws InterruptedException {
        reply = json;
        calls.clear();
        new FragmentPresenter(view(FragmentMvpView.class)).getBrowselist(new HashMap<>());
        return await();
    }

    @Test
    public void icCallBacksRouteByRetCode() throws Exception {
        // These callbacks route on the string retCode: 000000 delivers, 000001 reports empty data
        // for the Visited path, the three looped codes show retMsg, and any other code, such as
        // 123456, produces nothing.
        assertEquals(List.of("getBrowselist:*"), browse("{\"retCode\":\"000000\"}"));
        assertEquals(List.of("emptyData:appuserinfo/Visited"), browse("{\"retCode\":\"000001\"}"));
        for (String code : new String[]{"400006", "100014", "000099"}) {
            assertEquals(List.of("showError:无数据" + code), browse("{\"retCode\":\"" + code + "\",\"retMsg\":\"无数据" + code + "\"}"));
        }
        assertEquals(List.of(), browse("{\"retCode\":\"123456\"}"));
        // The app-update request through ActivityPresenter follows the same retCode routing.
        reply = "{\"retCode\":\"000000\"}";
        calls.clear();
        new ActivityPresenter(view(ActivityMvpView.class)).getAppUpdate();
        assertEquals(List.of("getAppUpdate:*"), await());
    }

    @Test
    public void refusedConnectionShowsServerError() throws Exception {
        int port;
        // Opening and closing a socket on port 0 yields a local port with nothing listening, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("api.base", "http://127.0.0.1:" + port + "/");
        calls.clear();
        new ActivityPresenter(view(ActivityMvpView.class)).getAppUpdate();
        // A refused connection produces only the generic server-error message.
        assertEquals(List.of("showError:连接服务器异常！"), await());
    }
}

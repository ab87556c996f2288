/*
 * Shows the signed-in user's export records as a paged list and lets them either download a
 * finished xlsx export to external storage and share it, or have it sent to an email address.
 * Tapping the email action saves the row's email and uuid into fields that showEditDialog later
 * reads. Non-VIP users get a tier-and-payment dialog instead. SpendMoney reads the tier list that
 * qwdVipParamSelectList stored and the position chosen in that dialog, then hands the order to the
 * presenter. The Alipay result comes back through mHandler and the WeChat result through an
 * EventBus event; on success both toast, post event 19 and finish the activity.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.company.MyDownBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.OrderFormBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.bean.user.VipBean;
import com.lanmezo.quanchacha.bean.user.VipOrderBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.third.PayResult;
import com.lanmezo.quanchacha.third.ThrPay;
import com.lanmezo.quanchacha.third.WXUtils;
import com.lanmezo.quanchacha.ui.base.BaseSmartListActivity;
import com.lanmezo.quanchacha.ui.home.adapter.MyDownLoadAdapter;
import com.lanmezo.quanchacha.ui.mine.OpenVIPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.GiveVipDayAdapter;
import com.lanmezo.quanchacha.ui.mine.adapter.PayAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.lanmezo.quanchacha.utils.VipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//我的下载
public class MyDownloadActivity extends BaseSmartListActivity {

    private MyDownLoadAdapter myDownLoadAdapter;
    private RecyclerView recycle_vip, recycle_pay;

    private GiveVipDayAdapter giveVipDayAdapter;
    private PayAdapter payAdapter;
    private List<VipBean> data;
    /**
     * Index into data that SpendMoney orders. qwdVipParamSelectList resets it to 0, and a tier tap
     * sets it to the tapped position.
     */
    private int selectPos;
    private UserBean userBean;
    /**
     * Email and uuid of the last tapped row. The email prefills the export dialog and the uuid is
     * sent with the export request.
     */
    private String email;
    private double realAmount;
    private TextView tv_config, vip_intent;
    private String uuid;
    /**
     * Holds the VIP dialog so that the tier button handlers and qwdVipParamSelectList can dismiss
     * it.
     */
    Dialog normalDialog;
    /**
     * Request parameters. getData adds user_id here, while showEditDialog swaps in a new map
     * holding uuid and email.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Base address for downloads, overridable through the "export.base" system property. It is
     * joined to excel_link by plain concatenation, so any separator has to come from the base or
     * the link.
     */
    String url = System.getProperty("export.base", "https://downloads.example/data_export/");
    /**
     * Root of external storage, used as the directory for every download.
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_download;
    }

    @Override
    protected void initView() {
        findTopBar();
        findRefresh();
        setNoRefresh(1);
        setTopTitle("我的下载");
        // Cached user; getData reads its id when building the list request.
        userBean = ConantPalmer.getUserBean();
    }

    @Override
    protected void getData() {
        // parseInt throws NumberFormatException if the stored user id is not a decimal integer.
        // The presenter replies through getMyDownLoad.
        map.put("user_id",Integer.parseInt(userBean.getUserId()));
        mPresenter.getMyDownLoad(map);
    }

    @Override
    public void getMyDownLoad(BaseModel<BaseListModel<MyDownBean>> body) {
        // A null result leaves the current rows untouched.
        if (body.getResult() == null) return;
        BaseListModel<MyDownBean> result = body.getResult();
        // Page 1 replaces the list and any later page is appended, so a refresh never duplicates
        // rows.
        if (PAGE == 1) {
            myDownLoadAdapter.setData(result.getDataList());
        } else {
            myDownLoadAdapter.setMoreData(result.getDataList());
        }
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The field is assigned inside the return so both click callbacks below can look rows up
        // by position.
        return myDownLoadAdapter = new MyDownLoadAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int position) {
                //点击导出到邮件
                MyDownBean choseData = myDownLoadAdapter.getChoseData(position);
                // Rows whose up_state is not 2 ignore this tap without any feedback.
                if (choseData.getUp_state() == 2) {
                    email = choseData.getEmail();
                    uuid = choseData.getUuid();
                    // The VIP check reads ConantPalmer at tap time through a local that shadows
                    // the field.
                    UserBean userBean = ConantPalmer.getUserBean();
                    if (userBean.isVip()) {//vip
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    } else {
                        // Requests the tier list; its reply, handled in qwdVipParamSelectList,
                        // replaces the tiers shown in the dialog opened on the next line and
                        // rebinds its button.
                        mPresenter.qwdVipParamSelectList(0);
                        //非vip的话
                        showVipDialog(activity);
                    }
                }
            }

            @Override
            public void onTypeListener(int type, int pos) {
                //下载
                MyDownBean choseData = myDownLoadAdapter.getChoseData(pos);
                String excel_link = choseData.getExcel_link();
                Log.e(TAG, "onTypeListener: "+excel_link );
                // Only type 1 starts a download and any other type does nothing. For any up_state
                // other than 2 a toast says the file is still exporting.
                if (choseData.getUp_state() == 2) {
                    if (type == 1){
                        // The file is saved as the row keyword plus ".xlsx", e.g. keyword "abc"
                        // becomes path/abc.xlsx. The toast shows right after the request is
                        // queued, before any bytes arrive.
                        download(url + excel_link, path, choseData.getKeyword()+".xlsx");
                        com.lanmezo.quanchacha.utils.ToastUtils.showToast("文件下载中...");
                    }
                } else {
                    com.lanmezo.quanchacha.utils.ToastUtils.showToast("文件正在导出,不可进行分享");
                }
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    /**
     * 下载文件  savePath 保存路径  saveFile 文件名
     */
    public void download(final String url, final String savePath, final String saveFile) {
        Request.Builder builder = new Request.Builder();
        // Asking for identity encoding keeps the body uncompressed, so the bytes copied to disk
        // are the file as served.
        builder.addHeader("Accept-Encoding", "identity");
        Request request = builder.url(url).build();
        OkHttpClient httpClient = new OkHttpClient();
        httpClient.newBuilder().followRedirects(true).followSslRedirects(true);
        boolean b = httpClient.followRedirects();
        boolean b1 = httpClient.followRedirects();
        Log.e("uas","followRedirects : "+b+",,,"+"followRedirects  : "+b1);
        // enqueue runs the callbacks on an OkHttp worker thread, which is why each toast is posted
        // through runOnUiThread.
        httpClient.newCall(request).enqueue(new Callback() {// 同步不能再主线程使用
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                activity.runOnUiThread(() -> ToastUtils.show("文件下载失败"));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    // On a non-2xx status the user is told first, and the throw then skips the
                    // write and jumps to the catch and finally.
                    if (!response.isSuccessful()) {
                        activity.runOnUiThread(() -> ToastUtils.show("文件下载失败"));
                        throw new IOException("Unexpected code " + response.code());
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    File saveDir = new File(savePath);
                    // If the directory cannot be created, opening the stream below throws and the
                    // catch prints it.
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    File file = new File(savePath, saveFile);
                    // The separator is appended so that a sibling such as "/d2/x" cannot pass a
                    // prefix test against "/d".
                    String basePath = saveDir.getCanonicalPath();
                    if (!basePath.endsWith(File.separator)) {
                        basePath = basePath + File.separator;
                    }
                    // Names that resolve outside the directory are rejected, e.g. base "/d" with
                    // name "../x.xlsx" resolves to "/x.xlsx", which does not start with "/d/".
                    if (!file.getCanonicalPath().startsWith(basePath)) {
                        throw new IOException("Invalid file name: " + saveFile);
                    }
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    // Copies the body in 2048-byte chunks until read returns -1; sum counts the
                    // bytes written.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                    }
                    fos.flush();
                    // Once written, the file is offered to other apps through a share chooser
                    // built from a content Uri for the file.
                    if (file.exists()) {
                        Uri fileUri = UriUtils.getUriFromFile(activity, file.getAbsolutePath());
                        new ShareBuilder()
                                .setChooserTitle("分享")
                                .setShareType(2)
                                .setShareFiles(Arrays.asList(fileUri))
                                .build()
                                .share(MyDownloadActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Each stream is closed in its own try, so a failing close of the input still
                    // lets the output close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 导出数据dialog
     */
    public void showEditDialog(Activity activity, String title, OnSelectListenerImpl<String> iClick) {
        // This local shadows the normalDialog field, so the field keeps pointing at the VIP
        // dialog.
        final Dialog normalDialog = new Dialog(activity, R.style.dialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_call_send, null);
        TextView dia_title = inflate.findViewById(R.id.dia_title);
        dia_title.setText(title);
        EditText ed_content = inflate.findViewById(R.id.ed_content);
        TextView dia_can = inflate.findViewById(R.id.dia_can);
        TextView dia_con = inflate.findViewById(R.id.dia_con);
        TextView dia_web = inflate.findViewById(R.id.dia_web);
        // Prefilled with the email of the tapped row, and the user may change it.
        ed_content.setText(email);
        dia_web.setOnClickListener(v -> {
            ToolUtils.startWeb(activity, "https://www.app.example/#/");
        });
        dia_can.setOnClickListener(v -> {
            if (iClick != null) iClick.onClose();
            normalDialog.dismiss();
        });
        dia_con.setOnClickListener(v -> {
            String content = ed_content.getText().toString();
            // Empty input only shows a toast, and the dialog stays open for correction.
            if (TextUtils.isEmpty(content)) {
                com.lanmezo.quanchacha.utils.ToastUtils.showShort(activity, "请完善信息");
                return;
            }
            if (!TextUtils.isEmpty(content)) {
                // The uuid comes from the last tapped row, and the presenter answers through
                // getDownExport.
                map = new HashMap<>();
                map.put("uuid", uuid);
                map.put("email", content);
                mPresenter.getDownExport(map);
            }
            // The listener receives the address only after the export request has been sent.
            if (iClick != null) iClick.onConfig(content);
            normalDialog.dismiss();
        });
        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.45f;
        lp.gravity = Gravity.CENTER;
        // MATCH_PARENT, so the dialog spans the full screen width.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);
        // Touches outside do not close it; the cancel and confirm buttons dismiss it.
        normalDialog.setCanceledOnTouchOutside(false);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }

    /**
     * vip弹框
     */
    public void showVipDialog(Activity activity) {
        // Stored in the field so that tier handlers and qwdVipParamSelectList can dismiss it
        // before opening the export dialog.
        normalDialog = new Dialog(activity, R.style.infoDialog);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_open_vip, null);

        Window window = normalDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = 0.55f;
        lp.gravity = Gravity.CENTER;
        // -1 is the value of MATCH_PARENT, so the dialog spans the screen width.
        lp.width = -1;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(lp);

        tv_config = inflate.findViewById(R.id.tv_config);
        vip_intent = inflate.findViewById(R.id.vip_intent);
        recycle_vip = inflate.findViewById(R.id.recycle_vip);
        recycle_vip.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // A tier tap records the position and price and rebinds the button to match that tier.
        giveVipDayAdapter = new GiveVipDayAdapter(activity, 1, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                selectPos = position;
                giveVipDayAdapter.setSelect(position);
                VipBean choseData = giveVipDayAdapter.getChoseData(position);
                realAmount = choseData.getRealAmount();
                // A free tier turns the button into a direct export that closes this dialog. A
                // paid one, e.g. 9.9, reads "立即支付 ￥9.9" and starts SpendMoney.
                if (choseData.getRealAmount() == 0) {
                    tv_config.setText("立即导出");
                    tv_config.setOnClickListener(vone -> {
                        normalDialog.dismiss();
                        showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                    });
                } else {
                    tv_config.setText("立即支付 ￥" + choseData.getRealAmount());
                    tv_config.setOnClickListener(vone -> {
                        SpendMoney();
                    });
                }
            }
        });
        recycle_vip.setAdapter(giveVipDayAdapter);
        // Initial tiers come from VipUtil and are replaced when qwdVipParamSelectList delivers the
        // server list.
        List<VipBean> vipList = VipUtil.getVipList();
        giveVipDayAdapter.setData(vipList);
        recycle_pay = inflate.findViewById(R.id.recycle_pay);
        // Payment methods in a two-column grid; SpendMoney reads the selected one from payAdapter.
        recycle_pay.setLayoutManager(new GridLayoutManager(activity, 2));
        payAdapter = new PayAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View v, int position) {
                payAdapter.setSelect(position);
            }
        });
        vip_intent.setOnClickListener(v -> {
            startActivity(new Intent(activity, OpenVIPActivity.class));
        });
        recycle_pay.setAdapter(payAdapter);
        List<CommonType> payType = VipUtil.getPayList();
        payAdapter.setData(payType);

        inflate.findViewById(R.id.iv_close).setOnClickListener(v -> {
            normalDialog.dismiss();
        });

        // Unlike the export dialog, a touch outside closes this one.
        normalDialog.setCanceledOnTouchOutside(true);
        normalDialog.setContentView(inflate);
        normalDialog.show();
    }


    //支付
    public void SpendMoney() {
        Map<String, Object> hashMap = new HashMap<>();
        // data must already have been filled by qwdVipParamSelectList, since the title, price,
        // days and remark all come from data at selectPos.
        hashMap.put("title", "全查查" + data.get(selectPos).getRemark() + "VIP");
        double price = data.get(selectPos).getRealAmount();
        hashMap.put("orderAmount", price);
        hashMap.put("payAmount", price);
        hashMap.put("orderType", "0");

        final VipOrderBean vipOrderBean = new VipOrderBean();
        // The old amount is the price passed through ToolUtils.getFormatter and then turned into
        // an int by ToolUtils.getIntValue.
        vipOrderBean.setOldAmount(ToolUtils.getIntValue(ToolUtils.getFormatter(price)));
        vipOrderBean.setDayCount(data.get(selectPos).getTimeLimit());
        vipOrderBean.setVipType(0);
        vipOrderBean.setPersonCount(1);
        vipOrderBean.setVipParam(data.get(selectPos).getRemark());
        vipOrderBean.setUserId(ConantPalmer.getUserBean().getUserId());
        hashMap.put("qwdVipOrder", vipOrderBean);
        CommonType selectList = payAdapter.getSelectList();
        // A method whose content is "0" goes to aliPay and any other to wxPay; the replies arrive
        // in the matching callbacks below.
        if (selectList.getContent().equals("0")) {
            mPresenter.aliPay(hashMap);
        } else {
            mPresenter.wxPay(hashMap);
        }
    }

    @Override
    public void aliPay(BaseModel<OrderFormBean> body) {
        // The server-built order string is what the Alipay SDK needs to start payment.
        payZFB(body.getData().getParam());
    }

    @Override
    public void wxPay(BaseModel<OrderFormBean> body) {
        OrderFormBean data = body.getData();
        // Without order data no payment is started and nothing is shown.
        if (data == null) return;
        ThrPay thrPay = new ThrPay();
        thrPay.setNonceStr(data.getNoncestr());
        thrPay.setPartnerId(data.getPartnerid());
        thrPay.setPrepayId(data.getPrepayid());
        thrPay.setSign(data.getSign());
        thrPay.setTimeStamp(data.getTimestamp());

        // The WeChat outcome arrives later as event code 18 in handleEvents.
        WXUtils.getInstance().pay(activity, thrPay);
    }


    public void payZFB(String orderInfo) {
        // payV2 blocks until the payment flow ends, so it runs on a new thread, and the result map
        // is posted to mHandler with what = 1.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(activity);
            Map<String, String> result = alipay.payV2(orderInfo, true);
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Bound to the main looper so the toasts and finish in handleMessage run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                Log.d("payMess", "payCode :" + resultStatus);
                // "9000" is handled as success and mirrors the WeChat success path: toast, event
                // 19, then finish.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功");
                    EventBusUtils.sendEvent(new Event<>(19, ""));
                    activity.finish();
                } else {
                    // "6001":代表用户中途取消
                    if (TextUtils.equals(resultStatus, "6001")) {
                        ToastUtils.show("支付取消");
                    } else {
                        // 其他值就可以判断为支付失败
                        ToastUtils.show("支付失败");
                    }
                }
            }
        }
    };

    @Override
    public void qwdVipParamSelectList(BaseModel<List<VipBean>> body) {
        data = body.getData();
        // The first tier's button is bound the same way a tap on it would bind it. setData still
        // runs when the list is empty or rejected.
        if (ToolUtils.isList(data)) {
            // The first tier is preselected, and selectPos points at it.
            VipBean vipBean = data.get(0);
            vipBean.setSelect(true);
            selectPos = 0;
            if (vipBean.getRealAmount() == 0) {
                tv_config.setText("立即导出");
                tv_config.setOnClickListener(vone -> {
                    normalDialog.dismiss();
                    showEditDialog(activity, "导出数据", new OnSelectListenerImpl<String>());
                });
            }else {
                tv_config.setText("立即支付 ￥" + ToolUtils.getFormatter(vipBean.getRealAmount()));
                tv_config.setOnClickListener(vone -> {
                    SpendMoney();
                });
            }
        }
        giveVipDayAdapter.setData(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvents(Event<String> event) {
        // Only events with code 18 are handled. Data "0" gives the success path, "-1" a failure
        // toast and any other value a cancel toast.
        if (event.getCode() == 18) {
            if (event.getData().equals("0")) {
                ToastUtils.show("支付成功");
                EventBusUtils.sendEvent(new Event<>(19, ""));
                activity.finish();
            } else if (event.getData().equals("-1")) {
                ToastUtils.show("支付失败");
            } else {
                ToastUtils.show("支付取消");
            }
        }
    }

    @Override
    public void getDownExport(BaseModel body) {
        // The toast shows only when the result is null and the return code is "000000"; any other
        // reply shows nothing.
        if (body.getResult() == null && body.getRetCode().equals("000000")){
            com.lanmezo.quanchacha.utils.ToastUtils.showToast("导出成功注意查收");
        }
    }
}

/*
 * Shows the user's profile and lets them edit it, one field at a time or by replacing the avatar
 * or business-card image. getData asks the presenter for the user, and selectUserInfo keeps the
 * result in data and turns it into rows for MineInfoAdapter. Text fields are edited in
 * NiceNameActivity under request code 1, and any result for that code reloads the page. Images
 * come back under ConantPalmer.OPEN_PHOTO; they are previewed, uploaded through PutObjectSamples,
 * and the stored key is then sent to editUserInfo. The field index remembers across the picker and
 * upload which image is being replaced, and a successful edit posts event code 7 for other
 * screens.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.UpPhotoBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.OSSSImple.OSSConfig;
import com.lanmezo.quanchacha.ui.OSSSImple.PutObjectSamples;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.MineInfoAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.FileUtil;
import com.lanmezo.quanchacha.utils.GlideUtils;
import com.lanmezo.quanchacha.utils.PhotoUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fields declared further down hold state for the image flow: index picks the target image,
 * provePath holds the local file, and proveOss, provSid and provFileName are filled once the
 * upload succeeds.
 */
public class MineInfoActivity extends BaseMVPActivity {

    private RecyclerView recycle;
    private ImageView iv_photo;
    private TextView tv_nickName;
    private MineInfoAdapter adapter;
    private LinearLayout ll_addBusinessCard;
    private ImageView iv_businessCard;
    /**
     * Stays null until selectUserInfo runs. onViewClick checks for that, and startEdit passes this
     * object to the editor.
     */
    private UserBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_info;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("个人信息");
        iv_photo = findViewById(R.id.iv_photo);
        tv_nickName = findViewById(R.id.tv_nickName);
        ll_addBusinessCard = findViewById(R.id.ll_addBusinessCard);
        iv_businessCard = findViewById(R.id.iv_businessCard);

        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // Rows are matched by their label text. Each label maps to a type code for
        // NiceNameActivity; for example, the row built from getEmail sends type 2. The
        // phone-number row has no case, so tapping it does nothing.
        adapter = new MineInfoAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                CommonType choseData = adapter.getChoseData(position);
                switch (choseData.getName()) {
                    case "真实姓名":
                        startEdit(3);
                        break;
                    case "企业":
                        startEdit(4);
                        break;
                    case "行业":
                        startEdit(5);
                        break;
                    case "职务":
                        startEdit(6);
                        break;
                    case "地址":
                        startEdit(7);
                        break;
                    case "微信号":
                        startEdit(8);
                        break;
                    case "邮箱":
                        startEdit(2);
                        break;
                }
            }

        });
        recycle.setAdapter(adapter);

        findViewById(R.id.ll_name).setOnClickListener(this);
        findViewById(R.id.ll_photo).setOnClickListener(this);
        ll_addBusinessCard.setOnClickListener(this);
        iv_businessCard.setOnClickListener(this);
    }

    /**
     * Passes the field type and the whole current user to NiceNameActivity. Request code 1 is what
     * makes onActivityResult reload the page afterwards.
     */
    private void startEdit(int type) {
        startActivityForResult(new Intent(activity, NiceNameActivity.class).putExtra(ConantPalmer.TYPE, type).putExtra(ConantPalmer.DATA, data), 1);
    }

    @Override
    protected void getData() {
        // Issues both presenter requests each time it is called; onActivityResult also calls it to
        // refresh after a field edit.
        mPresenter.selectUserInfo();
        mPresenter.getOssBean(1);
    }

    @Override
    public void selectUserInfo(BaseModel<UserBean> body) {
        // data is assigned before adapter.setData, so by the time a row can be tapped, startEdit
        // has a user to pass along.
        data = body.getData();
        GlideUtils.loadPhotoCircle(activity, ToolUtils.getString(data.getPhoto()), iv_photo);
        // With a business card set, the add button is hidden and the image shown. Without one,
        // the image is hidden and the add button shown.
        if (!TextUtils.isEmpty(ToolUtils.getString(data.getBusinessCard()))) {
            ll_addBusinessCard.setVisibility(View.GONE);
            iv_businessCard.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(activity, ToolUtils.getString(data.getBusinessCard()), iv_businessCard);
        } else {
            iv_businessCard.setVisibility(View.GONE);
            ll_addBusinessCard.setVisibility(View.VISIBLE);
        }
        // The nickname and email rows are given fallback texts for when their values are empty.
        tv_nickName.setText(ToolUtils.getString(data.getNickName(), ConantPalmer.DEFAULT_NAME));
        List<CommonType> tabList = new ArrayList<>();
        tabList.add(new CommonType("手机号码", ToolUtils.getString(data.getPhone())));
        tabList.add(new CommonType("邮箱", ToolUtils.getString(data.getEmail(), "绑定邮箱")));
        tabList.add(new CommonType("微信号", ToolUtils.getString(data.getUnionId())));
        tabList.add(new CommonType("真实姓名", ToolUtils.getString(data.getRealName())));
        tabList.add(new CommonType("企业", ToolUtils.getString(data.getCompanyName())));
        tabList.add(new CommonType("行业", ToolUtils.getString(data.getIndustryName())));
        tabList.add(new CommonType("职务", ToolUtils.getString(data.getJobType())));
        tabList.add(new CommonType("地址", ToolUtils.getString(data.getAddress())));
        adapter.setData(tabList);
    }


    /**
     * 1 means the avatar and 2 the business card. It is set before the picker opens and read again
     * in onActivityResult and in the upload callback, so it must survive the round trip. For
     * example, tapping iv_businessCard sets it to 2.
     */
    private int index;


    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        // Edits need the loaded user, so every tap is refused with a toast until selectUserInfo
        // has stored it.
        if (data == null) {
            ToastUtils.showLong(activity, "获取用户信息失败，请稍后再试");
            return;
        }

        switch (v.getId()) {
            case R.id.ll_name:
                startEdit(1);
                break;
            case R.id.ll_photo:
            case R.id.iv_businessCard:
            case R.id.ll_addBusinessCard:
                // The avatar row maps to 1; both the business-card image and its add button map to
                // 2.
                index = v.getId() == R.id.ll_photo ? 1 : 2;
                PhotoUtils.openPhoto(activity, ConantPalmer.OPEN_PHOTO);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored entirely, so a field edit returned that way does
        // not trigger a reload.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            getData();
        }
        if (requestCode == ConantPalmer.OPEN_PHOTO) {
            showProgress(true);
            // Only the first picked item is used.
            List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localmedia = mediaList.get(0);
            // From Android Q on, the Q-specific path from the picker is used for the preview and
            // the upload; older versions use getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The chosen image is previewed in the target view before the upload finishes, and
                // for the card the add button is hidden at once.
                GlideUtils.loadPhotoCircle(activity, localmedia.getAndroidQToPath(), index == 1 ? iv_photo : iv_businessCard);
                provePath = localmedia.getAndroidQToPath();
            } else {
                GlideUtils.loadPhotoCircle(activity, localmedia.getPath(), index == 1 ? iv_photo : iv_businessCard);
                provePath = localmedia.getPath();
            }
            if (index == 2) {
                ll_addBusinessCard.setVisibility(View.GONE);
            }
            Log.e("===", "原图::" + localmedia.getPath());
            Log.e("===", "Android Q 特有Path::" + localmedia.getAndroidQToPath());
            Log.e("===", "provePath::" + provePath);
            // A path that is still a content URI is resolved to a file path via FileUtil, because
            // the upload reads from a local file.
            if (provePath.contains("content://")) {
                provePath = FileUtil.getFilePathByUri_Q(provePath, this);
            }
            Log.e("===", "provePath::" + provePath);
            // The object name is the current millisecond count with .jpg appended, so each upload
            // gets its own key inside ossnoteFolder.
            String imageName = System.currentTimeMillis() + ".jpg";
            uploadData(imageName, provePath);

        }
    }

    private void uploadData(String imageName, String prove) {
        // ossURl only feeds the log line; the request itself is built from testBucket and the
        // folder-plus-name key.
        String ossURl = OSSConfig.OSSPATH + OSSConfig.ossnoteFolder + imageName;
        Log.d("111111uploadData", ossURl);

        PutObjectSamples putObjectSamples = new PutObjectSamples(OSSConfig.getInstance(getApplicationContext()),
                OSSConfig.testBucket, OSSConfig.ossnoteFolder + imageName, prove);

        //上传
        putObjectSamples.asyncPutObjectFromLocalFile(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The upload callbacks hand their work to the UI thread with runOnUiThread before
                // touching views, fields or the presenter.
                runOnUiThread(() -> {
                    Log.d("111111uploadData", "onSuccess：上传图片成功");
                    proveOss = request.getObjectKey(); //成功后得到ossKey
                    provSid = imageName;
                    // provePath must still hold the path set in onActivityResult here, because the
                    // stored file name is taken from it.
                    provFileName = new File(provePath).getName();
                    showProgress(false);

                    Map<String, Object> map = new HashMap<>();
                    Gson gson = new Gson();
                    List<UpPhotoBean> face = new ArrayList<>();
                    // The value sent is a JSON array with one entry holding the file name, the
                    // generated name as SId, and the object key as URL. If the key is empty, an
                    // empty array is sent instead.
                    if (!TextUtils.isEmpty(proveOss)) {
                        UpPhotoBean faceBean = new UpPhotoBean();
                        faceBean.setName(ToolUtils.getString(provFileName));
                        faceBean.setSId(ToolUtils.getString(provSid));
                        faceBean.setUrl(ToolUtils.getString(proveOss));
                        face.add(faceBean);
                    }
                    // index picks the server field: 1 writes "photo", and anything else writes
                    // "businessCard".
                    if (index == 1) {
                        map.put("photo", gson.toJson(face));
                    } else {
                        map.put("businessCard", gson.toJson(face));
                    }

                    mPresenter.editUserInfo(map);
                });

            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> ToastUtils.showShort(activity, request.toString()));
                runOnUiThread(() -> {
                    showProgress(false);
                    ToastUtils.showLong(activity, "上传图片失败");
                });
            }
        });
    }

    private String proveOss;
    private String provePath;
    private String provSid;
    private String provFileName;

    @Override
    public void editUserInfo(BaseModel body) {
        super.editUserInfo(body);
        ToastUtils.showLong(activity, body.getMessage());
        EventBusUtils.sendEvent(new Event<>(7, ""));
    }
}

/*
 * Collects the data for a new crowd-sourced listing and submits it. Areas come from AddressDialog,
 * whose list is fetched on first use; industries come from AdvancedIndustryDialog, fed from a raw
 * JSON resource; images come from the picture selector. Tapping confirm runs config, which checks
 * the fields and, if images are not yet uploaded, starts the OSS upload and returns. Each
 * successful upload runs on the UI thread, and the last one calls config again, which then builds
 * the request map and calls dxbCrowdSourcedSave. The save reply shows its message and closes the
 * screen.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.bean.user.UpImageBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.OSSSImple.OSSConfig;
import com.lanmezo.quanchacha.ui.OSSSImple.PutObjectSamples;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.ImageAdapter;
import com.lanmezo.quanchacha.ui.pop.AddressDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedIndustryDialog;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.FileUtil;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.PhotoUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishActivity extends BaseMVPActivity {

    private RecyclerView recycle;
    private ImageAdapter adapter;
    /**
     * Mirrors the adapter's images; it is replaced after a picker result or a delete, and it is
     * passed to the picker and the preview.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private EditText ed_title, ed_description, ed_commission, ed_unit, ed_phone, ed_email, ed_companyName, ed_companyDescription;
    private TextView tv_address, tv_industry;
    /**
     * Each area chosen in AddressDialog appends its id here, in the same order as the lines added
     * to tv_address.
     */
    private final List<Integer> areaIds = new ArrayList<>();

    private AddressDialog addressDialog;
    /**
     * Null until the first commonArea reply; after that, the address dialog reuses it without
     * another request.
     */
    private List<AreList> areLists;
    private AdvancedIndustryDialog industryDialog;
    private List<IndustryJsonBean> industryJsonList;

    /**
     * Holds one entry per successful upload of the current batch; config sends it as the imgUrl
     * JSON.
     */
    private final List<UpImageBean> ossList = new ArrayList<>();
    /**
     * Upload is complete when successNum equals totalNum. Both are reset when a new upload batch
     * starts.
     */
    private int successNum = 0;
    private int totalNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("发布");

        ed_title = findViewById(R.id.ed_title);
        ed_description = findViewById(R.id.ed_description);
        ed_commission = findViewById(R.id.ed_commission);
        ed_unit = findViewById(R.id.ed_unit);
        ed_phone = findViewById(R.id.ed_phone);
        ed_email = findViewById(R.id.ed_email);
        ed_companyName = findViewById(R.id.ed_companyName);
        ed_companyDescription = findViewById(R.id.ed_companyDescription);
        tv_address = findViewById(R.id.tv_address);
        tv_industry = findViewById(R.id.tv_industry);

        recycle = findViewById(R.id.recycle);
        // Selected images are listed in a horizontal row.
        recycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImageAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onDelItemListener(int pos) {
                // Re-syncs selectList from the adapter so the preview and the next picker call see
                // the list after the delete.
                selectList = adapter.getData();
            }

            @Override
            public void onItemClickListener(View view, int pos) {
                PhotoUtils.showPic(activity, pos, selectList);
            }
        });
        recycle.setAdapter(adapter);

        findViewById(R.id.tv_upload).setOnClickListener(this);
        findViewById(R.id.tv_config).setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_industry.setOnClickListener(this);

        addressDialog = new AddressDialog(activity, new OnSelectListenerImpl() {
            @Override
            public void onChoseData(String content, String id) {
                // Picks accumulate: choosing A and then B leaves tv_address as "A\nB" and areaIds
                // holding both ids, in that order.
                areaIds.add(ToolUtils.getIntValue(id));
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    tv_address.setText(content);
                } else {
                    tv_address.setText(tv_address.getText().toString() + "\n" + content);
                }

            }
        });
    }


    @Override
    public void commonArea(BaseModel<List<AreList>> body) {
        areLists = body.getData();
        addressDialog.setData(areLists);
        addressDialog.show();
    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_upload:
                // Allows up to 9 images, pre-selecting the current ones; the picker's result
                // arrives in onActivityResult under OPEN_PHOTO.
                PhotoUtils.openPhoto(activity, ConantPalmer.OPEN_PHOTO, 9, selectList);
                break;
            case R.id.tv_address:
                // Only the first tap, or any tap while the list is still empty, asks the presenter
                // for areas.
                if (ToolUtils.isList(areLists)) {
                    addressDialog.show();
                } else {
                    mPresenter.commonArea("", true);
                }
                break;
            case R.id.tv_industry:
                showIndustry();
                break;
            case R.id.tv_config:
                config();
                break;
        }
    }

    private void showIndustry() {
        // The dialog and its data are built once; later taps reopen the same instance, with its
        // earlier state.
        if (industryDialog == null) {
            //选择所属行业
            industryDialog = new AdvancedIndustryDialog(activity, new OnSelectListenerImpl<List<String>>() {
                @Override
                public void onConfig(List<String> selectList) {

                }

                @Override
                public void onContent(String content) {
                    // The chosen industries arrive as one string; config later replaces each "/"
                    // with ",".
                    tv_industry.setText(content);
                }
            });
            // The industry JSON is read from resources only while no list is held yet.
            if (!ToolUtils.isList(industryJsonList)) {
                industryJsonList = JsonUtils.readIndustryJsonBean(activity, R.raw.industry);
            }
            industryDialog.setData(industryJsonList);
        }
        industryDialog.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) return;
        // Request code 1 triggers a fresh getOssBean request.
        if (requestCode == 1) {
            getData();
        }

        if (requestCode == ConantPalmer.OPEN_PHOTO) { //获取图片返回值
            // The picker returns the whole selection, which replaces both the field and the
            // adapter's data.
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setData(selectList);
        }
    }

    @Override
    protected void getData() {
        mPresenter.getOssBean(1);
    }

    private void upload() {
        // Uploads whatever the adapter holds now, including any deletes made after picking.
        List<LocalMedia> imageList = adapter.getData();
        if (ToolUtils.isList(imageList)) {
            showProgress(true);
            // Clearing the counters and results starts a fresh batch, so entries from an earlier
            // partial attempt are not counted.
            successNum = 0;
            totalNum = 0;
            ossList.clear();
            String imPath;
            for (int i = 0; i < imageList.size(); i++) {
                LocalMedia media = imageList.get(i);
                // Null entries are skipped and left out of totalNum, so they never hold up the
                // completion check.
                if (media == null) continue;
                totalNum++;
                imPath = media.getAndroidQToPath();
                if (imPath.contains("content://")) {
                    imPath = FileUtil.getFilePathByUri_Q(imPath, this);
                }
                // The object key is the current time in milliseconds, the image index and ".jpg",
                // placed under ossnoteFolder.
                uploadData(System.currentTimeMillis() + "_" + i + ".jpg", imPath);
            }
        }
    }

    private void uploadData(String path, String localPath) {
        // Puts the file into OSSConfig.testBucket under ossnoteFolder plus the generated name.
        PutObjectSamples putObjectSamples = new PutObjectSamples(OSSConfig.getInstance(getApplicationContext()), OSSConfig.testBucket, OSSConfig.ossnoteFolder + path, localPath);
        putObjectSamples.asyncPutObjectFromLocalFile(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The counter, the list and the views are all changed on the UI thread, so each
                // callback updates them one at a time.
                runOnUiThread(() -> {
                    successNum++;
                    UpImageBean bean = new UpImageBean();
                    bean.setUrl(request.getObjectKey());
                    bean.setSId(path);
                    bean.setName(new File(localPath).getName());
                    ossList.add(bean);
                    // With 3 images, the third success makes 3 == 3, which hides the progress and
                    // runs config again, this time to submit.
                    if (successNum == totalNum) {
                        showProgress(false);
                        config();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed upload stops the progress display, so the save is not sent by this
                // path.
                runOnUiThread(() -> {
                    showProgress(false);
                    ToastUtils.showShort(activity, "上传图片失败");
                });
            }
        });
    }

    private void config() {
        String title = ed_title.getText().toString();
        String description = ed_description.getText().toString();
        String commission = ed_commission.getText().toString();
        String unit = ed_unit.getText().toString();
        String phone = ed_phone.getText().toString();
        String email = ed_email.getText().toString();
        String companyName = ed_companyName.getText().toString();
        String companyDescription = ed_companyDescription.getText().toString();

        // All eight text fields must be non-empty and at least one image must be selected.
        if (TextUtils.isEmpty(title) ||
                TextUtils.isEmpty(description) ||
                TextUtils.isEmpty(commission) ||
                TextUtils.isEmpty(unit) ||
                TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(email) ||
                TextUtils.isEmpty(companyName) ||
                TextUtils.isEmpty(companyDescription) ||
                !ToolUtils.isList(adapter.getData())) {
            ToastUtils.showShort(activity, "请完善信息");
            return;
        }

        // 图片尚未上传时先上传，全部成功后会再次进入此方法
        if (!ToolUtils.isList(ossList) || successNum != totalNum) {
            upload();
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("title", title);
        map.put("description", description);
        map.put("commission", commission);
        map.put("unit", unit);
        map.put("phone", phone);
        map.put("email", email);
        map.put("companyName", companyName);
        map.put("companyDescription", companyDescription);
        Gson gson = new Gson();
        // imgUrl is sent as a JSON array string of the upload results, not as a list.
        map.put("imgUrl", gson.toJson(ossList));
        // areaIds goes in as the list of ints itself.
        map.put("areaIds", areaIds);
        // For example, an industry text of "A/B" is sent as "A,B".
        map.put("industrys", tv_industry.getText().toString().replaceAll("/", ","));
        mPresenter.dxbCrowdSourcedSave(map);
    }

    @Override
    public void dxbCrowdSourcedSave(BaseModel body) {
        // The reply's message is shown and the screen closes, whatever the reply's code.
        ToastUtils.showShort(activity, body.getMessage());
        finish();
    }
}

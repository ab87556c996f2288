/*
 * Lets the user edit an existing crowd-sourced listing that arrives as a serialized bean in the
 * intent, and sends the changes back through the presenter. initView binds the form and calls
 * setData, which prefills the fields. setData also shows the listing's remote image URLs in the
 * same horizontal list as newly picked local photos. On save, config validates the form and then
 * calls upload(), which sends only the local files to OSS asynchronously. upload() counts each
 * image in successNum against totalNum and gathers UpImageBean entries in ossList. Once the count
 * matches, it calls config again, which builds the request map and submits it. The area list is
 * fetched through the presenter on first use, and the industry list is read from a raw resource.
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
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.CrowdSourcedDetailsBean;
import com.lanmezo.quanchacha.bean.IndustryJsonBean;
import com.lanmezo.quanchacha.bean.other.AreList;
import com.lanmezo.quanchacha.bean.user.UpImageBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.OSSSImple.OSSConfig;
import com.lanmezo.quanchacha.ui.OSSSImple.PutObjectSamples;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.home.adapter.ImagesAdapter;
import com.lanmezo.quanchacha.ui.pop.AddressDialog;
import com.lanmezo.quanchacha.ui.pop.advanced.AdvancedIndustryDialog;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.FileUtil;
import com.lanmezo.quanchacha.utils.JsonUtils;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PhotoUtils;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishEditActivity extends BaseMVPActivity {

    private RecyclerView recycle;
    private TextView tv_address;
    private TextView tv_industry;
    private EditText ed_title;
    private EditText ed_description;
    private EditText ed_commission;
    /**
     * Listing being edited, read once in initView; setData and the final update map (its id) both
     * depend on it being present in the intent.
     */
    private CrowdSourcedDetailsBean data;

    private EditText ed_phone;
    private EditText ed_email;
    private EditText ed_companyName;
    private EditText ed_companyDescription;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish;
    }
    /**
     * Bound in initView together with the other inputs; config requires it to be non-empty before
     * any upload or submit.
     */
    private EditText ed_unit;

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("编辑");
        // Must run before setData at the end of initView, which dereferences this bean for every
        // field.
        data = (CrowdSourcedDetailsBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        ed_title = findViewById(R.id.ed_title);
        ed_description = findViewById(R.id.ed_description);
        ed_commission = findViewById(R.id.ed_commission);
        ed_unit=findViewById(R.id.ed_unit);
        ed_phone = findViewById(R.id.ed_phone);
        ed_email = findViewById(R.id.ed_email);
        ed_companyName = findViewById(R.id.ed_companyName);
        ed_companyDescription = findViewById(R.id.ed_companyDescription);


        tv_address = findViewById(R.id.tv_address);
        tv_industry = findViewById(R.id.tv_industry);
        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ImagesAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onDelItemListener(int item) {
                // After a delete the adapter's list has changed, so the preview list is re-read to
                // keep item positions in step with what is shown.
                selectList = adapter.getData();
            }

            @Override
            public void onItemClickListener(View view, int item) {
                PhotoUtils.showPic(activity, item, selectList);
            }
        });
        recycle.setAdapter(adapter);
        findViewById(R.id.tv_upload).setOnClickListener(this);
        TextView tv_config = findViewById(R.id.tv_config);
        tv_config.setText("保存");
        tv_config.setOnClickListener(this);
        tv_address.setOnClickListener(this);
        tv_industry.setOnClickListener(this);

        addressDialog = new AddressDialog(activity, new OnSelectListenerImpl() {
            @Override
            public void onChoseData(String content, String id) {
                // Each pick appends its id and adds the area name on a new line, e.g. empty text
                // then "A" then "A\nB", so areaIds and the visible text grow together.
                areaIds.add(ToolUtils.getIntValue(id));
                if (TextUtils.isEmpty(tv_address.getText().toString())) {
                    tv_address.setText(content);
                } else {
                    tv_address.setText(tv_address.getText().toString() + "\n" + content);
                }
            }
        });
        setData();
    }

    private ImagesAdapter adapter;
    /**
     * Mirrors the adapter's data and is used to open full-size previews by position; it is
     * reassigned after every change to the adapter.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Image records already stored for this listing, parsed from its imgUrl JSON; upload() matches
     * remote URLs against their sId to reuse them without re-uploading.
     */
    private List<UpImageBean> servicePicList = new ArrayList<>();

    /**
     * 赋值到页面上
     */
    void setData() {
        ed_title.setText(ToolUtils.getString(data.getTitle()));
        ed_commission.setText(data.getCommission() + "");
        ed_unit.setText(data.getUnit());
        ed_description.setText(ToolUtils.getString(data.getDescription()));
        ed_phone.setText(ToolUtils.getString(data.getPhone()));
        ed_email.setText(ToolUtils.getString(data.getEmail()));
        ed_companyName.setText(ToolUtils.getString(data.getCompanyName()));
        ed_companyDescription.setText(ToolUtils.getString(data.getCompanyDescription()));

        String img = data.getImgUrl();
        if (!TextUtils.isEmpty(img)) {
            servicePicList = new Gson().fromJson(img, new TypeToken<List<UpImageBean>>() {
            }.getType());
        }
        // Existing images are wrapped as LocalMedia with the URL as their path, which is how
        // upload() later tells them apart by the "http" prefix.
        List<String> imgUrls = data.getImgUrls();
        List<LocalMedia> list = new ArrayList<>();
        for (String url : imgUrls) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setAndroidQToPath(url);
            list.add(localMedia);
        }
        adapter.setData(list);
        selectList = adapter.getData();
        StringBuilder sb = new StringBuilder();
        List<CrowdSourcedDetailsBean.AreaListBean> areaTypes = data.getAreaList();
        if (ToolUtils.isList(areaTypes)) {
            for (CrowdSourcedDetailsBean.AreaListBean item : areaTypes) {
                String name = item.getAreaName();
                sb.append(name).append(",");
            }
            // Area names are joined with a trailing comma that removeEnd trims, e.g. "A,B,"
            // becomes "A,B".
            tv_address.setText(MyTextUtils.removeEnd(sb.toString()));
        }
        tv_industry.setText(ToolUtils.getValueString(data.getIndustrys()));
    }

    private List<AreList> areLists;
    private AddressDialog addressDialog;

    @Override
    public void commonArea(BaseModel<List<AreList>> listModel) {
        // Cached so later taps on the address field reopen the dialog without asking the presenter
        // again.
        areLists = listModel.getData();
        addressDialog.setData(areLists);
        addressDialog.show();
    }

    @Override
    protected void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_upload:
                PhotoUtils.openPhoto(activity, ConantPalmer.OPEN_PHOTO, 9, null);
                break;
            case R.id.tv_address:
                // First tap requests the area list; commonArea then fills and shows the dialog, so
                // the dialog is only shown directly once data exists.
                if (ToolUtils.isList(areLists)) {
                    addressDialog.show();
                } else {
                    mPresenter.commonArea("", true);
                }
                break;
            case R.id.tv_config:
                config();
                break;
            case R.id.tv_industry:
                showIndustry();
                break;
        }
    }

    private List<IndustryJsonBean> industryJsonList;
    private AdvancedIndustryDialog industryDialog;

    private void showIndustry() {
        // The dialog and its industry data are built once and reused, so earlier selections stay
        // in the dialog across openings.
        if (industryDialog == null) {
            industryDialog = new AdvancedIndustryDialog(activity, new OnSelectListenerImpl<List<String>>() {

                @Override
                public void onContent(String content) {
                    // Only the text is kept; config later turns its "/" separators into commas for
                    // the request.
                    tv_industry.setText(content);
                }

                @Override
                public void onConfig(List<String> content) {
                }
            });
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
        // Returns early when no result intent is delivered, so neither branch runs.
        if (data == null) return;
        if (requestCode == 1) {
            // Request code 1 triggers getData, which asks the presenter for OSS details with the
            // same code.
            getData();
        }
        if (requestCode == ConantPalmer.OPEN_PHOTO) {
            // The picked media replace selectList, are passed to the adapter, and selectList is
            // then re-read so it matches the adapter's full contents.
            selectList = PictureSelector.obtainMultipleResult(data);
            adapter.setMoreData(selectList);
            selectList = adapter.getData();
        }
    }


    @Override
    protected void getData() {
        mPresenter.getOssBean(1);
    }

    /**
     * Images counted so far in the current upload pass; remote and null entries count immediately,
     * and local ones count when their OSS put succeeds.
     */
    private int successNum;
    /**
     * Size of the adapter list at the start of the pass; config submits only when successNum
     * equals this.
     */
    private int totalNum;
    /**
     * Image records to send as imgUrl; each pass clears it and fills it with matched existing
     * beans and newly uploaded ones.
     */
    private List<Object> ossList = new ArrayList<>();

    /**
     * 上传图片
     */
    private void upload() {
        List<LocalMedia> list = adapter.getData();
        if (ToolUtils.isList(list)) {
            showProgress(true);
            // Counters and ossList are reset here, so calling upload again restarts the whole
            // pass. Example: with one remote and two local images, successNum is 1 after the loop
            // and reaches 3 when the second put succeeds.
            totalNum = list.size();
            successNum = 0;
            ossList.clear();
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = list.get(i);
                if (localMedia == null) {
                    successNum++;
                    continue;
                }
                String content = localMedia.getAndroidQToPath();
                // A remote image is not uploaded again; every stored bean whose sId occurs in the
                // URL is reused as its record.
                if (content.startsWith("http")) {
                    successNum++;
                    for (UpImageBean bean : servicePicList) {
                        String sId = bean.getSId();
                        if (content.contains(sId)) {
                            ossList.add(bean);
                        }
                    }
                    // Handles the case where every image is remote, so no upload callback would
                    // otherwise finish the pass.
                    if (successNum == totalNum) {
                        showProgress(false);
                        config();
                    }
                } else {
                    if (content.contains("content://")) {//如果是Android Q
                        // On Android Q the content URI is resolved to a file path first, because
                        // uploadData reads from a local file path.
                        content = FileUtil.getFilePathByUri_Q(content, this);
                    }
                    // The millisecond timestamp plus the image index serves as both the object
                    // name and the sId recorded in the UpImageBean.
                    uploadData(System.currentTimeMillis() + "_" + i + ".jpg", content);
                }
            }

        }
    }

    /**
     * 具体的上传方法
     */
    private void uploadData(String key, String filePath) {
        //开始上传
        PutObjectSamples objectSamples = new PutObjectSamples(OSSConfig.getInstance(getApplicationContext()),
                OSSConfig.testBucket, OSSConfig.ossnoteFolder + key, filePath);

        // The OSS callbacks are moved onto the UI thread, so successNum, ossList and the views are
        // only changed there.
        objectSamples.asyncPutObjectFromLocalFile(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                runOnUiThread(() -> {
                    successNum++;
                    UpImageBean upImageBean = new UpImageBean();
                    // The stored url is the full object key including the folder prefix, while sId
                    // is the bare key that later remote URLs are matched by.
                    upImageBean.setUrl(request.getObjectKey());
                    upImageBean.setSId(key);
                    File file = new File(filePath);
                    upImageBean.setName(file.getName());
                    ossList.add(upImageBean);
                    // Whichever callback brings the count to totalNum triggers the submit pass, so
                    // the order in which uploads finish does not matter.
                    if (successNum == totalNum) {
                        showProgress(false);
                        config();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                runOnUiThread(() -> {
                    // On failure successNum stays below totalNum, so no submit happens; a later
                    // save starts a fresh pass through upload().
                    showProgress(false);
                    ToastUtils.showShort(activity, "上传图片失败");
                });
            }
        });
    }

    /**
     * Holds only ids chosen in the address dialog in this session; it is sent as a list under
     * "areaIds".
     */
    private final List<Integer> areaIds = new ArrayList<>();

    /**
     * Runs in two passes: while ossList is empty or an upload is missing it uploads the images
     * first, and upload() calls back here once every image is accounted for, so the second pass
     * finds ossList filled and submits.
     */
    private void config() {

        String title = ed_title.getText().toString();
        String description = ed_description.getText().toString();
        String commission = ed_commission.getText().toString();
        String unit = ed_unit.getText().toString();

        String phone = ed_phone.getText().toString();
        String email = ed_email.getText().toString();
        String companyName = ed_companyName.getText().toString();
        String companyDescription = ed_companyDescription.getText().toString();
        // Every text field and at least one image are required; otherwise a toast is shown and
        // neither an upload nor a submit starts.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(description) || TextUtils.isEmpty(commission)
                || TextUtils.isEmpty(unit) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(email)
                || TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyDescription)
                || !ToolUtils.isList(adapter.getData())) {
            ToastUtils.showShort(activity, "请完善信息");
            return;
        }
        // Both conditions must hold: with images missing or a pass still in progress, control goes
        // to upload() instead of submitting.
        if (ToolUtils.isList(ossList) && successNum == totalNum) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", data.getId());
            map.put("title", title);
            map.put("description", description);
            map.put("commission", commission);
            map.put("unit", unit);
            map.put("phone", phone);
            map.put("email", email);
            map.put("companyName", companyName);
            map.put("companyDescription", companyDescription);

            Gson gson = new Gson();
            // The records are serialized to a JSON string, the same form setData parses back from
            // imgUrl.
            String ossListStr = gson.toJson(ossList);
            map.put("imgUrl", ossListStr);
            map.put("areaIds", areaIds);
            // Industry text such as "a/b" is sent as "a,b".
            map.put("industrys", tv_industry.getText().toString().replaceAll("/", ","));

            mPresenter.dxbCrowdSourcedUpdate(map);

        } else {//先上传图片
            upload();
        }
    }

    @Override
    public void dxbCrowdSourcedUpdate(BaseModel body) {
        ToastUtils.showShort(activity, body.getMessage());
        setResult(RESULT_OK, new Intent());
        finish();
    }
}

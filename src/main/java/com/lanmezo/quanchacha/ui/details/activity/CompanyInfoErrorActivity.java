/*
 * Lets the user report wrong data about a company or a person, chosen by the TYPE extra,
 * optionally with up to a grid of photos. getData fills the module checklist, the name and the
 * phone. Tapping the config button validates the form, then either starts an upload round or
 * submits. Each upload success is posted to the UI thread. When the success count reaches the
 * total, config runs again and this time submits the form with the uploaded image keys. The server
 * reply shows a message and closes the screen.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.ExportDataBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.personne.PersonnelBaseInfoBean;
import com.lanmezo.quanchacha.bean.user.UpImageBean;
import com.lanmezo.quanchacha.bean.user.UserBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.OSSSImple.OSSConfig;
import com.lanmezo.quanchacha.ui.OSSSImple.PutObjectSamples;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.adapter.AddImageUploadAdapter;
import com.lanmezo.quanchacha.ui.details.adapter.InfoErrorAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.FileUtil;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PhotoUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyInfoErrorActivity extends BaseMVPActivity {
    private CompanyBean companyBean;
    private PersonnelBaseInfoBean personnelBean;
    private TextView tv_titleName, tv_company_name;
    private EditText ed_content, ed_phone;
    private InfoErrorAdapter adapter;
    private AddImageUploadAdapter picAdapter;
    /**
     * Images picked for the report, replaced by each picker result and re-read from picAdapter
     * after a delete; it is null until the first pick.
     */
    private List<LocalMedia> selectList;
    /**
     * Holds finished uploads. When it holds every upload, config submits instead of uploading again.
     */
    private final List<UpImageBean> ossList = new ArrayList<>();

    /**
     * Both counters are reset when an upload round starts. Submission fires when the two become equal.
     */
    private int successNum = 0;
    private int totalNum = 0;
    /**
     * 1 for a company report, any other value for a person report; read from the TYPE extra with 1
     * as the default, and sent as "type".
     */
    private int type;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_info_error;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("纠错");
        tv_titleName = findViewById(R.id.tv_titleName);
        tv_company_name = findViewById(R.id.tv_company_name);
        ed_content = findViewById(R.id.ed_content);
        ed_phone = findViewById(R.id.ed_phone);
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new GridLayoutManager(activity, 4));
        adapter = new InfoErrorAdapter(activity, new OnAdapterClickListenerImpl());
        recycle.setAdapter(adapter);

        RecyclerView recycle_pic = findViewById(R.id.recycle_pic);
        recycle_pic.setLayoutManager(new GridLayoutManager(activity, 4));
        picAdapter = new AddImageUploadAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onAddItemListener(int pos) {
                PhotoUtils.openPhoto(activity, ConantPalmer.OPEN_PHOTO, 4, selectList);
            }

            @Override
            public void onDelItemListener(int pos) {
                // A delete changes only the adapter's data, so the selection is re-read to keep
                // config's image check and the preview in step.
                selectList = picAdapter.getData();
            }

            @Override
            public void onChoseListener(int pos) {
                PhotoUtils.showPic(activity, pos, selectList);
            }
        });
        recycle_pic.setAdapter(picAdapter);

        findViewById(R.id.tv_config).setOnClickListener(v -> config());
    }

    @Override
    protected void getData() {
        type = getIntent().getIntExtra(ConantPalmer.TYPE, 1);
        List<ExportDataBean> infoList = new ArrayList<>();
        // The type chooses the header label and the module list; the names of the checked modules
        // later become the "plate" value.
        if (type == 1) {//企业
            companyBean = (CompanyBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
            if (companyBean != null) {
                tv_company_name.setText(companyBean.getName());
            }
            tv_titleName.setText("企业名称");
            infoList.add(new ExportDataBean("搜索", ""));
            infoList.add(new ExportDataBean("工商信息", ""));
            infoList.add(new ExportDataBean("投资关系", ""));
            infoList.add(new ExportDataBean("失信信息", ""));
            infoList.add(new ExportDataBean("被执行人", ""));
            infoList.add(new ExportDataBean("法院公告", ""));
            infoList.add(new ExportDataBean("裁判文书", ""));
            infoList.add(new ExportDataBean("经营异常", ""));
            infoList.add(new ExportDataBean("行政处罚", ""));
            infoList.add(new ExportDataBean("开庭公告", ""));
            infoList.add(new ExportDataBean("商标", ""));
            infoList.add(new ExportDataBean("历史变更", ""));
            infoList.add(new ExportDataBean("其他", ""));
            adapter.setData(infoList);
        } else {
            personnelBean = (PersonnelBaseInfoBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
            if (personnelBean != null) {
                tv_company_name.setText(personnelBean.getName());
            }
            tv_titleName.setText("人员名称");
            infoList.add(new ExportDataBean("法定代表人", ""));
            infoList.add(new ExportDataBean("对外投资", ""));
            infoList.add(new ExportDataBean("失信信息", ""));
            infoList.add(new ExportDataBean("在外任职", ""));
            infoList.add(new ExportDataBean("被执行人", ""));
            infoList.add(new ExportDataBean("控股企业", ""));
            infoList.add(new ExportDataBean("法院信息", ""));
            infoList.add(new ExportDataBean("裁判文书", ""));
            infoList.add(new ExportDataBean("开庭公告", ""));
            infoList.add(new ExportDataBean("其他", ""));
            adapter.setData(infoList);
        }
        mPresenter.getOssBean(1);

        // Prefills the contact phone from the stored user when one exists; the field stays
        // editable.
        UserBean userBean = ConantPalmer.getUserBean();
        if (userBean != null) {
            ed_phone.setText(userBean.getPhone());
        }
    }

    /**
     * Requires at least one checked module. It is reached twice when images are present: once from
     * the button, which starts uploading, and once from the last upload success, when the counters
     * match and the request is built.
     */
    private void config() {
        List<ExportDataBean> choseData = adapter.getChoseData();
        if (!ToolUtils.isList(choseData)) {
            ToastUtils.show("请选择有误的信息模块");
            return;
        }
        // Uploads happen only when images are selected and not all have been uploaded yet. With no
        // images, the report goes out straight away without imgLink.
        if (ToolUtils.isList(selectList) && (!ToolUtils.isList(ossList) || successNum != totalNum)) {
            upload();
            return;
        }
        // After a full round of three images, both counters are 3 and ossList holds three entries,
        // so control reaches here and imgLink is a JSON array of those three UpImageBean objects.
        Map<String, Object> map = new HashMap<>();
        if (ToolUtils.isList(ossList)) {
            Gson gson = new Gson();
            map.put("imgLink", gson.toJson(ossList));
        }
        map.put("type", type);
        map.put("name", tv_company_name.getText().toString());
        // Joins the checked module names, each followed by a comma; for example, two modules give
        // "搜索,其他," before removeEnd is applied.
        StringBuilder sb = new StringBuilder();
        for (ExportDataBean bean : choseData) {
            sb.append(bean.getName()).append(",");
        }
        map.put("plate", MyTextUtils.removeEnd(sb.toString()));
        map.put("content", ed_content.getText().toString());
        map.put("phone", ed_phone.getText().toString());
        mPresenter.qwdInfoCorrect(map);
    }

    @Override
    public void qwdInfoCorrect(BaseModel body) {
        // Shows the server's message and closes the form.
        ToastUtils.show(body.getMessage());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent, as when the picker is left without a choice, keeps the current selection.
        if (data == null) return;
        if (requestCode == ConantPalmer.OPEN_PHOTO) {
            selectList = PictureSelector.obtainMultipleResult(data);
            picAdapter.setData(selectList);
        }
    }

    /**
     * Starts a fresh round that clears earlier results and counters, so a round after a failure
     * uploads every image again. It reads picAdapter's data, which the delete callback keeps equal
     * to selectList. Null entries are skipped and not counted. Success handlers are posted to this
     * same UI thread, so none of them can see totalNum before the loop ends.
     */
    private void upload() {
        List<LocalMedia> imageList = picAdapter.getData();
        if (!ToolUtils.isList(imageList)) return;
        ossList.clear();
        successNum = 0;
        totalNum = 0;
        showProgress(true);
        for (int i = 0; i < imageList.size(); i++) {
            LocalMedia localMedia = imageList.get(i);
            if (localMedia != null) {
                totalNum++;
                String androidQToPath = localMedia.getAndroidQToPath();
                // A content URI is turned into a file path because the upload reads from a local
                // file.
                if (androidQToPath.contains("content://")) {
                    androidQToPath = FileUtil.getFilePathByUri_Q(androidQToPath, this);
                }
                // the index keeps names unique when several images start in the same millisecond
                String name = System.currentTimeMillis() + "_" + i + ".jpg";
                uploadData(name, androidQToPath);
            }
        }
    }

    private void uploadData(String path, String localPath) {
        // The object key is the ossnoteFolder prefix plus the generated name, stored in the
        // testBucket bucket.
        PutObjectSamples samples = new PutObjectSamples(OSSConfig.getInstance(getApplicationContext()), OSSConfig.testBucket, OSSConfig.ossnoteFolder + path, localPath);
        samples.asyncPutObjectFromLocalFile(new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Running on the UI thread keeps the counters, ossList and the progress dialog on
                // the main thread; the last success calls config again, which now submits.
                runOnUiThread(() -> {
                    successNum++;
                    UpImageBean imageBean = new UpImageBean();
                    // url holds the object key, sId the generated name, and name the original
                    // local file name.
                    imageBean.setUrl(request.getObjectKey());
                    imageBean.setSId(path);
                    imageBean.setName(new File(localPath).getName());
                    ossList.add(imageBean);
                    if (successNum == totalNum) {
                        showProgress(false);
                        config();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // A failure hides progress but leaves successNum below totalNum, so the next tap
                // of the button goes through upload again and restarts the round.
                runOnUiThread(() -> {
                    showProgress(false);
                    ToastUtils.show("上传图片失败");
                });
            }
        });
    }
}

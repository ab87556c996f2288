/*
 * Displays one crowd-sourced listing and lets the user edit it, delete it or call its phone
 * number. getData sends the id from the intent to the presenter, and dxbCrowdSourcedLDetail fills
 * the image banner and the text fields from the reply, keeping the bean in data for the edit and
 * delete actions. Edit opens PublishEditActivity with the bean. Delete asks for confirmation and
 * then calls the presenter. A returned edit, or a delete reply with code 200, sets RESULT_OK and
 * closes this screen.
 */
package com.lanmezo.quanchacha.ui.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.CrowdSourcedDetailsBean;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ImageLoader;
import com.lanmezo.quanchacha.utils.MyTextUtils;
import com.lanmezo.quanchacha.utils.PermissionUtils;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;
import com.youth.banner.Banner;

import java.util.List;

/*
 * Describe: 产品详情
 */
public class ProductDetailsActivity extends BaseMVPActivity {

    private Banner banner;
    private TextView tv_image_index, title, commission, unit, areaName,
            industrys, description, phone, email, companyName, companyDescription;

    /**
     * Assigned only when the detail reply arrives; the page listener divides by nothing but reads
     * its size for the "n/total" counter.
     */
    private List<String> imgUrls;
    /**
     * Null until the detail reply arrives, which is why the edit and delete handlers return early
     * while it is unset.
     */
    private CrowdSourcedDetailsBean data;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_details;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("抢客户");
        // When the TYPE extra is missing it defaults to 1, and type 1 hides the bottom bar holding
        // the edit and delete buttons.
        int type = getIntent().getIntExtra(ConantPalmer.TYPE, 1);

        LinearLayout lin_bottom = findViewById(R.id.lin_bottom);
        lin_bottom.setVisibility(type == 1 ? View.GONE : View.VISIBLE);

        banner = findViewById(R.id.banner);
        tv_image_index = findViewById(R.id.tv_image_index);

        title = findViewById(R.id.title);
        commission = findViewById(R.id.commission);
        unit = findViewById(R.id.unit);
        areaName = findViewById(R.id.areaName);
        industrys = findViewById(R.id.industrys);
        description = findViewById(R.id.description);
        phone = findViewById(R.id.phone);
        email = findViewById(R.id.email);
        companyName = findViewById(R.id.companyName);
        companyDescription = findViewById(R.id.companyDescription);

        banner.setBannerStyle(0); // 设置 banner 样式
        banner.setImageLoader(new ImageLoader()); // banner 自带的简单加载图
        banner.setDelayTime(5000); // 设置轮播时间
        // Keeps the "current/total" image counter in step with the banner's page.
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indexes outside 1..size are folded back into that range before display:
                // with 3 images, page 0 shows "3/3", page 4 shows "1/3" and page 2 shows "2/3".
                if (i == 0) {
                    i = imgUrls.size();
                }
                if (i > imgUrls.size()) {
                    i = 1;
                }
                tv_image_index.setText(i + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // All three clicks go through onViewClick, which switches on the view id.
        phone.setOnClickListener(this);
        findViewById(R.id.tv_edit).setOnClickListener(this);
        findViewById(R.id.tv_del).setOnClickListener(this);
    }

    @Override
    protected void getData() {
        // The presenter's reply comes back through dxbCrowdSourcedLDetail.
        String id = getIntent().getStringExtra(ConantPalmer.ID);
        mPresenter.dxbCrowdSourcedLDetail(id);
    }

    @Override
    public void dxbCrowdSourcedLDetail(BaseModel<CrowdSourcedDetailsBean> body) {
        data = body.getData();
        imgUrls = data.getImgUrls();
        // With no images the banner is not started and the counter keeps its layout text.
        if (ToolUtils.isList(imgUrls)) {
            banner.setImages(imgUrls);
            banner.start();
            tv_image_index.setText("1/" + imgUrls.size());
        }

        title.setText(ToolUtils.getString(data.getTitle()));
        // Appending "" turns the commission into a String before it reaches setText.
        commission.setText(data.getCommission() + "");
        unit.setText("元/" + data.getUnit());
        description.setText(ToolUtils.getString(data.getDescription()));
        phone.setText(ToolUtils.getString(data.getPhone()));
        email.setText(ToolUtils.getString(data.getEmail()));
        companyName.setText(ToolUtils.getString(data.getCompanyName()));
        companyDescription.setText(ToolUtils.getString(data.getCompanyDescription()));

        // Each area name is followed by a comma, so areas A and B give "A,B,", and the joined text
        // goes through MyTextUtils.removeEnd before display; with no areas, the area view is left
        // untouched.
        StringBuilder stringBuilder = new StringBuilder();
        List<CrowdSourcedDetailsBean.AreaListBean> areaList = data.getAreaList();
        if (ToolUtils.isList(areaList)) {
            for (CrowdSourcedDetailsBean.AreaListBean bean : areaList) {
                // This local name shadows the field, so the field is reached as this.areaName
                // below.
                String areaName = bean.getAreaName();
                stringBuilder.append(areaName).append(",");
            }
            this.areaName.setText(MyTextUtils.removeEnd(stringBuilder.toString()));
        }

        industrys.setText(ToolUtils.getValueString(data.getIndustrys()));

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_edit:
                if (data == null) return;
                // The request code UPDATE is matched in onActivityResult once the edit screen
                // returns.
                startActivityForResult(new Intent(activity, PublishEditActivity.class)
                        .putExtra(ConantPalmer.DATA, data), ConantPalmer.UPDATE);
                break;
            case R.id.tv_del:
                if (data == null) return;
                PopUtils.newIntence().showHintTwainDialog(activity, "删除众包",
                        "确定要删除吗？", "取消", "删除", new OnSelectListenerImpl() {
                            @Override
                            public void onConfig() {
                                // Deletes by the listing's id, and the reply arrives in
                                // dxbCrowdSourced.
                                mPresenter.dxbCrowdSourced(data.getId());
                            }
                        });
                break;
            case R.id.phone:
                // The number dialled is whatever the phone view shows, read when the permission
                // callback runs.
                PermissionUtils.newInstance().requestPermission(activity, ConantPalmer.CALL_PHONE, 1, code -> ToolUtils.callPhone(activity, phone.getText().toString()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, so the edit screen must return one for this screen
        // to close.
        if (data == null) return;
        if (requestCode == ConantPalmer.UPDATE) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    public void dxbCrowdSourced(BaseModel body) {
        // Any other code leaves the screen open.
        if (body.getCode() == 200) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}

/*
 * Screen for choosing which categories of a company's data to export, shown as six grids of
 * selectable labels grouped by section. initView reads the company id from the launching Intent,
 * wires each RecyclerView to its own ExportLabelAdapter and binds the toggle buttons. getData
 * sends the id to the presenter, whose reply lands in getCompanyDescription to fill the header
 * image and name, and at once loads the fixed label lists into the adapters. Selection state is
 * mirrored in button text, "全选" versus "取消" or "取消全选", which setSelect and selectAll both read and
 * rewrite. getData dereferences the adapters, so initView must have run before it.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.ExportDataBean;
import com.lanmezo.quanchacha.bean.company.CompanyBean;
import com.lanmezo.quanchacha.bean.company.CompanyDetailsBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.intef.OnSelectListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.adapter.ExportLabelAdapter;
import com.lanmezo.quanchacha.ui.mine.VipPopActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.PopUtils;
import com.lanmezo.quanchacha.view.PhotoImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExportDataActivity extends BaseMVPActivity {

    /**
     * Read once from the Intent in initView and later sent as "company_id" in getData; it stays 0
     * when the Intent carries no ConantPalmer.ID extra.
     */
    private long companyId;

    /**
     * One adapter per section, in the same order as the section grids. setSelect drives one of
     * them and selectAll drives all six, so a new section needs a field here, a branch in
     * setSelect and a line in selectAll.
     */
    private ExportLabelAdapter infoAdapter;
    private ExportLabelAdapter riskAdapter;
    private ExportLabelAdapter manageAdapter;
    private ExportLabelAdapter intellectualPropertyAdapter;
    private ExportLabelAdapter companyDevelopAdapter;
    private ExportLabelAdapter historyInfoAdapter;

    private PhotoImageView iv_image;
    private TextView tv_companyName;

    /**
     * Per-section toggle buttons whose text is also their state: "全选" means the next tap selects
     * the whole section, and anything else means the next tap clears it. selectAll rewrites these
     * texts so they stay in step with the adapters.
     */
    private TextView tv_info_select;
    private TextView tv_risk_select;
    private TextView tv_manage_select;
    private TextView tv_intellectualProperty_select;
    private TextView tv_companyDevelop_select;
    private TextView tv_historyInfo_select;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_data;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("导出数据");

        // getLongExtra falls back to 0 when the extra is missing, and that 0 is then sent
        // unchanged to the presenter.
        companyId = getIntent().getLongExtra(ConantPalmer.ID, 0);

        //信息
        RecyclerView recycle_info = findViewById(R.id.recycle_info);
        // Every section uses the same four-column grid, so labels wrap into rows of four; a
        // 14-item list fills three full rows and leaves two in the fourth.
        recycle_info.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) recycle_info.getItemAnimator()).setSupportsChangeAnimations(false);
        // The assignment inside setAdapter both attaches the adapter and stores it in the field
        // that setSelect, selectAll and initLocalityData use later. Each adapter gets its own
        // listener instance.
        recycle_info.setAdapter(infoAdapter = new ExportLabelAdapter(activity, new OnAdapterClickListenerImpl()));

        //风险
        RecyclerView recycle_risk = findViewById(R.id.recycle_risk);
        recycle_risk.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) recycle_risk.getItemAnimator()).setSupportsChangeAnimations(false);
        recycle_risk.setAdapter(riskAdapter = new ExportLabelAdapter(activity, new OnAdapterClickListenerImpl()));

        //经营状况
        RecyclerView recycle_manage = findViewById(R.id.recycle_manage);
        recycle_manage.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) recycle_manage.getItemAnimator()).setSupportsChangeAnimations(false);
        recycle_manage.setAdapter(manageAdapter = new ExportLabelAdapter(activity, new OnAdapterClickListenerImpl()));

        //知识产权
        RecyclerView recycle_intellectual_property = findViewById(R.id.recycle_intellectual_property);
        recycle_intellectual_property.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) recycle_intellectual_property.getItemAnimator()).setSupportsChangeAnimations(false);
        recycle_intellectual_property.setAdapter(intellectualPropertyAdapter = new ExportLabelAdapter(activity, new OnAdapterClickListenerImpl()));

        //企业发展
        RecyclerView recycle_company_develop = findViewById(R.id.recycle_company_develop);
        recycle_company_develop.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) recycle_company_develop.getItemAnimator()).setSupportsChangeAnimations(false);
        recycle_company_develop.setAdapter(companyDevelopAdapter = new ExportLabelAdapter(activity, new OnAdapterClickListenerImpl()));

        //历史信息
        RecyclerView recycle_history_info = findViewById(R.id.recycle_history_info);
        recycle_history_info.setLayoutManager(new GridLayoutManager(activity, 4));
        ((SimpleItemAnimator) recycle_history_info.getItemAnimator()).setSupportsChangeAnimations(false);
        recycle_history_info.setAdapter(historyInfoAdapter = new ExportLabelAdapter(activity, new OnAdapterClickListenerImpl()));

        // Lookups for the header views and toggle buttons come after the grid setup. Only the
        // listeners below reference them, so their order among these lines does not matter.
        iv_image = findViewById(R.id.iv_image);
        tv_companyName = findViewById(R.id.tv_companyName);
        TextView tv_openVip = findViewById(R.id.tv_openVip);
        tv_info_select = findViewById(R.id.tv_info_select);
        tv_risk_select = findViewById(R.id.tv_risk_select);
        tv_manage_select = findViewById(R.id.tv_manage_select);
        tv_intellectualProperty_select = findViewById(R.id.tv_intellectualProperty_select);
        tv_companyDevelop_select = findViewById(R.id.tv_companyDevelop_select);
        tv_historyInfo_select = findViewById(R.id.tv_historyInfo_select);
        TextView tv_all = findViewById(R.id.tv_all);

        findViewById(R.id.tv_sample).setOnClickListener(v -> {

        });

        // Opens the membership screen as a separate activity; this screen stays on the back stack.
        tv_openVip.setOnClickListener(v -> startActivity(new Intent(activity,VipPopActivity.class)));

        // Every section button passes itself to setSelect, which picks the matching adapter by
        // view id. Passing the view rather than a flag keeps the button text and the adapter state
        // changed in the same call.
        tv_info_select.setOnClickListener(v -> setSelect(tv_info_select));

        tv_risk_select.setOnClickListener(v -> setSelect(tv_risk_select));

        tv_manage_select.setOnClickListener(v -> setSelect(tv_manage_select));

        tv_intellectualProperty_select.setOnClickListener(v -> setSelect(tv_intellectualProperty_select));

        tv_companyDevelop_select.setOnClickListener(v -> setSelect(tv_companyDevelop_select));

        tv_historyInfo_select.setOnClickListener(v -> setSelect(tv_historyInfo_select));

        // The master button keeps its own state in its text, "全选" or "取消全选". Only this listener
        // changes that text, so it reflects the last master tap and is not updated when single
        // sections are toggled.
        tv_all.setOnClickListener(v -> {
            if (tv_all.getText().toString().equals("全选")) {
                tv_all.setText("取消全选");
                // selectAll(true) also sets all six section buttons to "取消", so a later tap on any
                // section clears only that section.
                selectAll(true);
            } else {
                tv_all.setText("全选");
                selectAll(false);
            }
        });

        // Confirming opens an email-address dialog through PopUtils. config() runs only from the
        // dialog's onConfig callback, after the user confirms, and the entered string is not
        // passed to it.
        findViewById(R.id.tv_config).setOnClickListener(v -> PopUtils.newIntence().showEmailDialog(activity, "邮箱地址", new OnSelectListenerImpl<String>() {
            @Override
            public void onConfig(String content) {
                config();
            }
        }));
    }

    final void config() {
    }

    /**
     * Flips one section. The text is read first: "全选" becomes "取消" with isSelect true, and any
     * other text becomes "全选" with isSelect false. The view id then chooses the adapter. For
     * example, tv_risk_select showing "全选" becomes "取消" and riskAdapter.setSelectAll(true) runs.
     * An id matching none of the six branches changes only the text.
     */
    private void setSelect(TextView textView) {
        boolean isSelect = false;
        if (textView.getText().toString().equals("全选")) {
            isSelect = true;
            textView.setText("取消");
        } else {
            textView.setText("全选");
        }
        // Matching is by resource id rather than by object identity, so this chain must list the
        // same ids that the setOnClickListener calls in initView bind.
        if (textView.getId() == R.id.tv_info_select) {
            infoAdapter.setSelectAll(isSelect);
        } else if (textView.getId() == R.id.tv_risk_select){
            riskAdapter.setSelectAll(isSelect);
        } else if (textView.getId() == R.id.tv_manage_select) {
            manageAdapter.setSelectAll(isSelect);
        } else if (textView.getId() == R.id.tv_intellectualProperty_select) {
            intellectualPropertyAdapter.setSelectAll(isSelect);
        } else if (textView.getId() == R.id.tv_companyDevelop_select){
            companyDevelopAdapter.setSelectAll(isSelect);
        } else if (textView.getId() == R.id.tv_historyInfo_select) {
            historyInfoAdapter.setSelectAll(isSelect);
        }
    }

    /**
     * Applies one selection state to all six adapters and then aligns every section button's text
     * with it. Without the text update, a section that was all selected could still read "全选", and
     * its next tap would select it again instead of clearing it.
     */
    private void selectAll(boolean isSelect) {
        infoAdapter.setSelectAll(isSelect);
        riskAdapter.setSelectAll(isSelect);
        manageAdapter.setSelectAll(isSelect);
        intellectualPropertyAdapter.setSelectAll(isSelect);
        companyDevelopAdapter.setSelectAll(isSelect);
        historyInfoAdapter.setSelectAll(isSelect);

        // The per-section labels use "取消" while the master button uses "取消全选". setSelect only
        // tests for "全选", so either wording counts as the selected state there.
        tv_info_select.setText(isSelect ? "取消" : "全选");
        tv_risk_select.setText(isSelect ? "取消" : "全选");
        tv_manage_select.setText(isSelect ? "取消" : "全选");
        tv_intellectualProperty_select.setText(isSelect ? "取消" : "全选");
        tv_companyDevelop_select.setText(isSelect ? "取消" : "全选");
        tv_historyInfo_select.setText(isSelect ? "取消" : "全选");
    }

    /**
     * Starts the asynchronous description request and fills the label grids right away, without
     * waiting for the reply. The grids depend only on local data, while the header is filled later
     * in getCompanyDescription.
     */
    @Override
    protected void getData() {
        Map<String, Object> map = new HashMap<>();
        // The key "company_id" is the parameter the presenter's getCompanyDescription request
        // receives; companyId is boxed to a Long in the map.
        map.put("company_id", companyId);
        mPresenter.getCompanyDescription(map);
        initLocalityData();
    }

    /**
     * Presenter callback for the request sent in getData. body.getResult() and its company info
     * are used without null checks, so a reply missing either throws a NullPointerException here.
     */
    @Override
    public void getCompanyDescription(BaseModel<CompanyDetailsBean> body) {
        CompanyDetailsBean result = body.getResult();
        CompanyBean company_info = result.getCompany_info();

        // The header image is drawn through the inherited setCompanyImage, which receives the
        // company name as well as the image value and the target view.
        setCompanyImage(company_info.getCompany_image(), company_info.getName(), iv_image);
        tv_companyName.setText(company_info.getName());

    }

    /**
     * Builds the fixed label lists for the six sections and hands each to its adapter through
     * setData; nothing here depends on the network reply. In every entry the second argument is ""
     * and the third is false. The fourth is false only for "股东信息" in the info list and "被执行人" in
     * the risk list, and true everywhere else.
     */
    private void initLocalityData() {
        List<ExportDataBean> infoList = new ArrayList<>();
        // Info section: 14 entries, added in display order because the grid fills left to right
        // across four columns.
        infoList.add(new ExportDataBean("工商信息", "", false, true));
        infoList.add(new ExportDataBean("股东信息", "", false, false));
        infoList.add(new ExportDataBean("主要人员", "", false, true));
        infoList.add(new ExportDataBean("对外投资", "", false, true));
        infoList.add(new ExportDataBean("历史变更", "", false, true));
        infoList.add(new ExportDataBean("最终受益人", "", false, true));
        infoList.add(new ExportDataBean("控股关系", "", false, true));
        infoList.add(new ExportDataBean("控制企业", "", false, true));
        infoList.add(new ExportDataBean("企业公示", "", false, true));
        infoList.add(new ExportDataBean("间接持股企业", "", false, true));
        infoList.add(new ExportDataBean("全球股东", "", false, true));
        infoList.add(new ExportDataBean("全球参控股企业", "", false, true));
        infoList.add(new ExportDataBean("疑似关系", "", false, true));
        infoList.add(new ExportDataBean("最终受益人", "", false, true));
        infoAdapter.setData(infoList);

        List<ExportDataBean> riskList = new ArrayList<>();
        // Risk section: 35 entries, the longest list, taking nine rows of four with the last row
        // holding three.
        riskList.add(new ExportDataBean("司法案件", "", false, true));
        riskList.add(new ExportDataBean("被执行人", "", false, false));
        riskList.add(new ExportDataBean("失信信息", "", false, true));
        riskList.add(new ExportDataBean("终本案件", "", false, true));
        riskList.add(new ExportDataBean("限制高消费", "", false, true));
        riskList.add(new ExportDataBean("法院公告", "", false, true));
        riskList.add(new ExportDataBean("限制出境", "", false, true));
        riskList.add(new ExportDataBean("财产悬赏公告", "", false, true));
        riskList.add(new ExportDataBean("裁判文书", "", false, true));
        riskList.add(new ExportDataBean("经营异常", "", false, true));
        riskList.add(new ExportDataBean("行政处罚", "", false, true));
        riskList.add(new ExportDataBean("环保处罚", "", false, true));
        riskList.add(new ExportDataBean("土地抵押", "", false, true));
        riskList.add(new ExportDataBean("产品召回", "", false, true));
        riskList.add(new ExportDataBean("动产抵押", "", false, true));
        riskList.add(new ExportDataBean("知识产权出质", "", false, true));
        riskList.add(new ExportDataBean("送达公告", "", false, true));
        riskList.add(new ExportDataBean("担保信息", "", false, true));
        riskList.add(new ExportDataBean("询价评估", "", false, true));
        riskList.add(new ExportDataBean("开庭公告", "", false, true));
        riskList.add(new ExportDataBean("司法拍卖", "", false, true));
        riskList.add(new ExportDataBean("股权冻结", "", false, true));
        riskList.add(new ExportDataBean("公示催告", "", false, true));
        riskList.add(new ExportDataBean("税收违法", "", false, true));
        riskList.add(new ExportDataBean("股权出质", "", false, true));
        riskList.add(new ExportDataBean("严重违法", "", false, true));
        riskList.add(new ExportDataBean("欠税公告", "", false, true));
        riskList.add(new ExportDataBean("诉前调解", "", false, true));
        riskList.add(new ExportDataBean("立案信息", "", false, true));
        riskList.add(new ExportDataBean("股权质押", "", false, true));
        riskList.add(new ExportDataBean("简易注销", "", false, true));
        riskList.add(new ExportDataBean("清算信息", "", false, true));
        riskList.add(new ExportDataBean("注销备案", "", false, true));
        riskList.add(new ExportDataBean("破产重整", "", false, true));
        riskList.add(new ExportDataBean("未准入境", "", false, true));
        riskAdapter.setData(riskList);

        List<ExportDataBean> manageList = new ArrayList<>();
        // Operations section: 26 entries, which fill six full rows and two cells of a seventh.
        manageList.add(new ExportDataBean("违规软件", "", false, true));
        manageList.add(new ExportDataBean("担保风险", "", false, true));
        manageList.add(new ExportDataBean("企业公告", "", false, true));
        manageList.add(new ExportDataBean("相关公告", "", false, true));
        manageList.add(new ExportDataBean("投招标", "", false, true));
        manageList.add(new ExportDataBean("招聘信息", "", false, true));
        manageList.add(new ExportDataBean("进出口信用", "", false, true));
        manageList.add(new ExportDataBean("行政许可", "", false, true));
        manageList.add(new ExportDataBean("财务数据", "", false, true));
        manageList.add(new ExportDataBean("税务信用", "", false, true));
        manageList.add(new ExportDataBean("国有土地受让", "", false, true));
        manageList.add(new ExportDataBean("土地转让", "", false, true));
        manageList.add(new ExportDataBean("债券信息", "", false, true));
        manageList.add(new ExportDataBean("抽查检查", "", false, true));
        manageList.add(new ExportDataBean("电信许可", "", false, true));
        manageList.add(new ExportDataBean("供应商", "", false, true));
        manageList.add(new ExportDataBean("客户", "", false, true));
        manageList.add(new ExportDataBean("广告审查", "", false, true));
        manageList.add(new ExportDataBean("信用评级", "", false, true));
        manageList.add(new ExportDataBean("双随机抽查", "", false, true));
        manageList.add(new ExportDataBean("一般纳税人", "", false, true));
        manageList.add(new ExportDataBean("产权交易", "", false, true));
        manageList.add(new ExportDataBean("资产拍卖", "", false, true));
        manageList.add(new ExportDataBean("业务竞争", "", false, true));
        manageList.add(new ExportDataBean("食品安全", "", false, true));
        manageList.add(new ExportDataBean("企业标签", "", false, true));
        manageAdapter.setData(manageList);

        List<ExportDataBean> intellectualPropertyList = new ArrayList<>();
        // Intellectual-property section: 10 entries, which take two full rows and half of a third.
        intellectualPropertyList.add(new ExportDataBean("专利", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("商标", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("著作权", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("资质证书", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("APP", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("小程序", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("微信公众号", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("微博", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("备案网站", "", false, true));
        intellectualPropertyList.add(new ExportDataBean("标准信息", "", false, true));
        intellectualPropertyAdapter.setData(intellectualPropertyList);

        List<ExportDataBean> companyDevelopList = new ArrayList<>();
        // Development section: 8 entries, exactly two full rows of four.
        companyDevelopList.add(new ExportDataBean("企业年报", "", false, true));
        companyDevelopList.add(new ExportDataBean("融资信息", "", false, true));
        companyDevelopList.add(new ExportDataBean("投资机构", "", false, true));
        companyDevelopList.add(new ExportDataBean("核心人员", "", false, true));
        companyDevelopList.add(new ExportDataBean("企业业务", "", false, true));
        companyDevelopList.add(new ExportDataBean("竞品信息", "", false, true));
        companyDevelopList.add(new ExportDataBean("私募基金", "", false, true));
        companyDevelopList.add(new ExportDataBean("上榜榜单", "", false, true));
        companyDevelopAdapter.setData(companyDevelopList);

        List<ExportDataBean> historyInfoList = new ArrayList<>();
        // History section: 32 entries in eight full rows. Some labels appear here more than once,
        // and each occurrence is a separate ExportDataBean with its own cell and selection.
        historyInfoList.add(new ExportDataBean("工商信息", "", false, true));
        historyInfoList.add(new ExportDataBean("对外投资", "", false, true));
        historyInfoList.add(new ExportDataBean("历史股东", "", false, true));
        historyInfoList.add(new ExportDataBean("股东镜像", "", false, true));
        historyInfoList.add(new ExportDataBean("历史高管", "", false, true));
        historyInfoList.add(new ExportDataBean("失信信息", "", false, true));
        historyInfoList.add(new ExportDataBean("限制高消费", "", false, true));
        historyInfoList.add(new ExportDataBean("法定代表人", "", false, true));
        historyInfoList.add(new ExportDataBean("被执行人", "", false, true));
        historyInfoList.add(new ExportDataBean("终本案件", "", false, true));
        historyInfoList.add(new ExportDataBean("法院公告", "", false, true));
        historyInfoList.add(new ExportDataBean("裁判文书", "", false, true));
        historyInfoList.add(new ExportDataBean("行政处罚", "", false, true));
        historyInfoList.add(new ExportDataBean("动产抵押", "", false, true));
        historyInfoList.add(new ExportDataBean("开庭公告", "", false, true));
        historyInfoList.add(new ExportDataBean("行政许可", "", false, true));
        historyInfoList.add(new ExportDataBean("股权出质", "", false, true));
        historyInfoList.add(new ExportDataBean("动产抵押", "", false, true));
        historyInfoList.add(new ExportDataBean("开庭公告", "", false, true));
        historyInfoList.add(new ExportDataBean("行政许可", "", false, true));
        historyInfoList.add(new ExportDataBean("股权出质", "", false, true));
        historyInfoList.add(new ExportDataBean("股权冻结", "", false, true));
        historyInfoList.add(new ExportDataBean("知产出资", "", false, true));
        historyInfoList.add(new ExportDataBean("土地抵押", "", false, true));
        historyInfoList.add(new ExportDataBean("破产重整", "", false, true));
        historyInfoList.add(new ExportDataBean("经营异常", "", false, true));
        historyInfoList.add(new ExportDataBean("环保处罚", "", false, true));
        historyInfoList.add(new ExportDataBean("送达公告", "", false, true));
        historyInfoList.add(new ExportDataBean("立案信息", "", false, true));
        historyInfoList.add(new ExportDataBean("严重违法", "", false, true));
        historyInfoList.add(new ExportDataBean("诉前调解", "", false, true));
        historyInfoList.add(new ExportDataBean("历史商标", "", false, true));
        // Handed to the adapter last, after the other five sections, so all six grids are
        // populated before initLocalityData returns to getData.
        historyInfoAdapter.setData(historyInfoList);

    }
}

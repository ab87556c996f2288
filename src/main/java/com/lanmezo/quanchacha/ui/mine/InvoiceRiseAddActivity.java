/*
 * Lets the user add a new invoice title or edit an existing one, then sends the form fields to the
 * presenter as a map. When initView finds an InvoiceTitleBean under ConantPalmer.DATA, it fills
 * the form, and save() then calls the edit request with the record id; without one it calls the
 * save request. Typing in the title field starts a company search, and the results appear in a
 * popup under lin_name. Picking a result fetches that company's invoice detail and overwrites the
 * form. The fields searchName and name are shared by the text watcher, the popup and the detail
 * callback; name keeps the form's own setText from starting another search.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.InvoiceTitleBean;
import com.lanmezo.quanchacha.bean.model.BaseListModel;
import com.lanmezo.quanchacha.bean.quick.InvoiceDetailBean;
import com.lanmezo.quanchacha.bean.search.SearchCompanyNameBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.CompanyNameDialogAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ScreenUtil;
import com.lanmezo.quanchacha.utils.ToastUtils;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加发票抬头
 */
public class InvoiceRiseAddActivity extends BaseMVPActivity {
    private EditText title;
    private EditText taxNo;
    private EditText address;
    private EditText phone;
    private EditText bankName;
    private EditText accountNo;
    private LinearLayout lin_name;
    /**
     * Created on the first search that returns a non-empty list and reused after that, so it stays
     * null until then; the text watcher checks for null before it dismisses.
     */
    private PopupWindow popupWindow;
    private CompanyNameDialogAdapter companyNameDialogAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_rise_add;
    }

    /**
     * The title being edited, or null for a new one; this value decides both the screen title and
     * which presenter request save() makes.
     */
    private InvoiceTitleBean data;

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("添加发票抬头");
        lin_name=  findViewById(R.id.lin_name);
        title = findViewById(R.id.title);
        taxNo = findViewById(R.id.taxNo);
        address = findViewById(R.id.address);
        phone = findViewById(R.id.phone);
        bankName = findViewById(R.id.bankName);
        accountNo = findViewById(R.id.accountNo);


        data = (InvoiceTitleBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        if (data != null) {
            setTopTitle("编辑发票抬头");
            title.setText(data.getTitle());
            taxNo.setText(data.getTaxNo());
            address.setText(ToolUtils.getString(data.getAddress()));
            phone.setText(ToolUtils.getString(data.getPhone()));
            bankName.setText(ToolUtils.getString(data.getBankName()));
            accountNo.setText(ToolUtils.getString(data.getAccountNo()));
        }
        findViewById(R.id.tv_save).setOnClickListener(v -> save());
        initEdit();
    }

    /**
     * Only the company name and tax number are required, and the first empty one shows a single
     * toast and stops; optional fields that are left blank are still sent, as empty strings.
     */
    private void save() {
        String titleText = title.getText().toString();
        String taxNoText = taxNo.getText().toString();
        String addressText = address.getText().toString();
        String phoneText = phone.getText().toString();
        String bankNameText = bankName.getText().toString();
        String accountNoText = accountNo.getText().toString();
        if (TextUtils.isEmpty(titleText)) {
            ToastUtils.showShort(activity, "请输入正确的企业名称");
            return;
        }
        if (TextUtils.isEmpty(taxNoText)) {
            ToastUtils.showShort(activity, "请输入企业税号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("title", titleText);
        map.put("taxNo", taxNoText);
        map.put("address", addressText);
        map.put("phone", phoneText);
        map.put("bankName", bankNameText);
        map.put("accountNo", accountNoText);
        if (data == null) {
            mPresenter.qwdInvoiceTitleSave(map);
        } else {
            // The id is added only on edit, so the server can tell which record to change; a new
            // title is sent without one.
            map.put("id", data.getId());
            mPresenter.qwdInvoiceTitleEdit(map);

        }

    }

    @Override
    public void qwdInvoiceTitleEdit(BaseModel body) {
        // RESULT_OK, so the opening screen can tell the list changed.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Gives the same result as an edit, so the opening screen handles both the same way.
     */
    @Override
    public void qwdInvoiceTitleSave(BaseModel body) {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    protected void getData() {

    }

    /**
     * The latest text of the title field; it is also handed to the adapter as the search keyword.
     */
    private String searchName;

    private void initEdit() {
        // One map is built once and reused for every keystroke: paging is fixed at page 1 with 5
        // items, and only "name" is replaced each time.
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", 1);
        map.put("page_size", 5);
        title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every change comes through here, including the setText calls that
                // getInvoiceDetail makes.
                searchName = editable.toString();
                if (!TextUtils.isEmpty(searchName)) {
                    // skip the search when the text was filled in from a chosen company
                    if (searchName.equals(name)){
                        // For example, after picking a company the field is set to its name, which
                        // equals name, so no search runs; typing one more character makes the text
                        // differ, and searching starts again.
                        return;
                    }
                    map.put("name", searchName);
                    mPresenter.searchCompanySearch(map);
                } else {
                    // Clearing the field hides the list; the popup may not exist yet if no search
                    // has returned results.
                    if (popupWindow != null) {
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        }
                    }
                }
            }
        });

    }

    /**
     * Name of the company last chosen from the popup; it is null until a choice is made, and
     * equals(null) is false, so searching works normally before that.
     */
    private String name;
    @Override
    public void searchCompanySearch(BaseModel<BaseListModel<SearchCompanyNameBean>> body) {
        List<SearchCompanyNameBean> dataList = body.getResult().getDataList();
        // An empty result list leaves the popup as it is, without hiding or updating it.
        if (ToolUtils.isList(dataList)) {
            showHostPopupWindow(lin_name, dataList);
        }
    }

    /**
     * Builds the popup only once, at full screen width and with wrap-content height. It is not
     * focusable, so the title field keeps focus and typing goes on while the list is open, and
     * touches outside the popup close it.
     */
    public void showHostPopupWindow(LinearLayout layout, List<SearchCompanyNameBean> data) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.popuplayout, null);
            popupWindow = new PopupWindow(contentView);
            int screenWidth = ScreenUtil.getScreenWidth(activity);
            popupWindow.setWidth(screenWidth);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView recycle = contentView.findViewById(R.id.recycle);

            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(false);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            companyNameDialogAdapter = new CompanyNameDialogAdapter(activity, new OnAdapterClickListenerImpl() {
                @Override
                public void onItemClickListener(View view, int position) {
                    // The chosen item's company_id string is converted to a long for the detail
                    // request; the reply arrives in getInvoiceDetail.
                    SearchCompanyNameBean choseData = companyNameDialogAdapter.getChoseData(position);
                    String company_id = choseData.get_source().getCompany_id();
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", ToolUtils.getLongValue(company_id));
                    mPresenter.getInvoiceDetail(map);
                }
            });
            recycle.setLayoutManager(new LinearLayoutManager(activity));
            recycle.setAdapter(companyNameDialogAdapter);
        }
        // Shown only if it is hidden, so later keystrokes refresh the list in place instead of
        // reopening it.
        if (!popupWindow.isShowing()) {
            popupWindow.showAsDropDown(layout);
        }
        // The keyword and the rows are updated on every call, including the first one.
        companyNameDialogAdapter.setKeyWord(searchName);
        companyNameDialogAdapter.setData(data);
    }

    /**
     * Sets name before title.setText so that the watcher sees matching text and skips the search.
     * It puts the cursor at the end of the name and clears the bank fields so an earlier company's
     * values don't remain. It then closes the popup, which exists by this point because the detail
     * is only requested from a popup row.
     */
    @Override
    public void getInvoiceDetail(BaseModel<InvoiceDetailBean> body) {
        InvoiceDetailBean result = body.getResult();
        name = result.getName();
        title.setText(name);
        title.setSelection(name.length());
        taxNo.setText(result.getTax_no());
        address.setText(result.getReg_location());
        phone.setText(result.getPhone());
        bankName.setText("");
        accountNo.setText("");
        popupWindow.dismiss();
    }
}

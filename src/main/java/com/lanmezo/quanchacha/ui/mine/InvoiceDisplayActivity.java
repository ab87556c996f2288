/*
 * Loads one invoice's details by the ID extra into six text fields and lets the user save them as
 * an invoice title. The detail request is sent from initView, the reply fills the fields in
 * getInvoiceDetail, and the save reply shows the server message and closes the screen.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.quick.InvoiceDetailBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/*
 * 功能:发票抬头显示
 */
public class InvoiceDisplayActivity extends BaseMVPActivity {
    private TextView title, taxNo, address, phone, bankName, accountNo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_display;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("发票抬头");
        title = findViewById(R.id.title);
        taxNo = findViewById(R.id.taxNo);
        address = findViewById(R.id.address);
        phone = findViewById(R.id.phone);
        bankName = findViewById(R.id.bankName);
        accountNo = findViewById(R.id.accountNo);
        // A missing ID extra falls back to 0, and the request is still sent.
        long id = getIntent().getLongExtra(ConantPalmer.ID, 0);
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        mPresenter.getInvoiceDetail(param);
        // The save button uses its own lambda rather than onViewClick.
        findViewById(R.id.tv_save).setOnClickListener(view -> save());
    }

    private void save() {
        String titleText = title.getText().toString();
        String taxNoText = taxNo.getText().toString();
        String addressText = address.getText().toString();
        String phoneText = phone.getText().toString();
        String bankNameText = bankName.getText().toString();
        String accountNoText = accountNo.getText().toString();
        // The map carries only the six field values under their server keys, with no id.
        Map<String, Object> param = new HashMap<>();
        param.put("title", titleText);
        param.put("taxNo", taxNoText);
        param.put("address", addressText);
        param.put("phone", phoneText);
        param.put("bankName", bankNameText);
        param.put("accountNo", accountNoText);
        mPresenter.qwdInvoiceTitleSave(param);
    }

    @Override
    public void qwdInvoiceTitleSave(BaseModel baseModel) {
        // The server message is shown and the screen closes whatever the outcome.
        ToastUtils.showShort(activity, baseModel.getMessage());
        finish();
    }

    /**
     * Nothing is loaded here because the detail request already goes out in initView.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void getInvoiceDetail(BaseModel<InvoiceDetailBean> baseModel) {
        // Reads getResult rather than getData; bank name and account are cleared instead of being
        // filled from the detail.
        InvoiceDetailBean invoiceDetailBean = baseModel.getResult();
        title.setText(invoiceDetailBean.getName());
        taxNo.setText(invoiceDetailBean.getTax_no());
        address.setText(invoiceDetailBean.getReg_location());
        phone.setText(invoiceDetailBean.getPhone());
        bankName.setText("");
        accountNo.setText("");
    }
}

/*
 * Lists the user's invoice titles and swaps between an empty layout and the list depending on
 * whether any exist. Both add buttons and the per-item edit action open InvoiceRiseAddActivity
 * with request code UPDATE, and a returned Intent triggers a fresh load. Deleting sends the item's
 * id to the presenter, and the reply re-runs showEmpty on the adapter's current data.
 */
package com.lanmezo.quanchacha.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.InvoiceTitleBean;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.mine.adapter.InvoiceRiseAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;

import java.io.Serializable;
import java.util.List;

/*
 * 功能:发票抬头
 */
public class InvoiceRiseActivity extends BaseMVPActivity {
    private LinearLayout ll_empty, ll_list;
    private RecyclerView recycle;
    private TextView tv_add, tv_adds;

    private InvoiceRiseAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_rise;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("发票抬头");
        ll_empty = findViewById(R.id.ll_empty);
        ll_list = findViewById(R.id.ll_list);
        tv_add = findViewById(R.id.tv_add);
        tv_adds = findViewById(R.id.tv_adds);
        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new InvoiceRiseAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onItemClickListener(View view, int position) {
                adapter.setSelect(position);
            }

            @Override
            public void onChoseListener(int position) {
                // Edit passes the chosen bean as a Serializable extra under the same UPDATE
                // request code used for adding.
                startActivityForResult(new Intent(activity, InvoiceRiseAddActivity.class)
                                .putExtra(ConantPalmer.DATA, (Serializable) adapter.getChoseData(position)),
                        ConantPalmer.UPDATE);
            }

            @Override
            public void onDelItemListener(int position) {
                InvoiceTitleBean invoiceTitleBean = adapter.getChoseData(position);
                // Only the id is sent; qwdInvoiceTitleDelete handles the reply.
                mPresenter.qwdInvoiceTitleDelete(invoiceTitleBean.getId());
            }
        });
        recycle.setAdapter(adapter);

        tv_add.setOnClickListener(this);
        tv_adds.setOnClickListener(this);
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
            // Both buttons share the add action, one shown in the empty layout and one in the list
            // layout.
            case R.id.tv_adds:
                startActivityForResult(new Intent(activity, InvoiceRiseAddActivity.class), ConantPalmer.UPDATE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with a null Intent does not reload; any non-null Intent for UPDATE reloads,
        // whatever the result code.
        if (data == null) return;
        if (requestCode == ConantPalmer.UPDATE) {
            getData();
        }
    }

    @Override
    protected void getData() {
        mPresenter.qwdInvoiceTitleSearchList();
    }

    @Override
    public void qwdInvoiceTitleSearchList(BaseModel<BasePageModel<InvoiceTitleBean>> baseModel) {
        BasePageModel<InvoiceTitleBean> invoiceTitleBeans = baseModel.getData();
        // Only the records of the returned page are shown.
        List<InvoiceTitleBean> data = invoiceTitleBeans.getRecords();
        // showEmpty also selects the first record when the list is non-empty, so the selection
        // below repeats it before setData.
        showEmpty(data);
        if (ToolUtils.isList(data)) {
            data.get(0).setSelect(true);
        }
        adapter.setData(data);
    }

    @Override
    public void qwdInvoiceTitleDelete(BaseModel<List<InvoiceTitleBean>> baseModel) {
        // Uses the adapter's existing data with no reload, so the layout reflects whatever list
        // the adapter still holds.
        showEmpty(adapter.getData());
    }

    private void showEmpty(List<InvoiceTitleBean> data) {
        // With at least one item, the list shows and the first item is selected and redrawn; with
        // none, only the empty layout shows, for example after the last title is gone.
        if (ToolUtils.isList(data)) {
            ll_empty.setVisibility(View.GONE);
            ll_list.setVisibility(View.VISIBLE);
            data.get(0).setSelect(true);
            adapter.notifyDataSetChanged();
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            ll_list.setVisibility(View.GONE);
        }
    }
}

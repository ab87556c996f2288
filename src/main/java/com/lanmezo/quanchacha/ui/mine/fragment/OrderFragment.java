/*
 * Shows a paged, refreshable list of orders, filtered by the type passed in the arguments. The
 * presenter's orderList response feeds the base class's list display. Choosing an order opens a
 * PDF viewer for each PDF path in its report link. The delete callback instead requests an email
 * of the order's PDF paths and toasts the server message.
 */
package com.lanmezo.quanchacha.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.model.BasePageModel;
import com.lanmezo.quanchacha.bean.user.OrderBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseSmartListFragment;
import com.lanmezo.quanchacha.ui.details.activity.PDFActivity;
import com.lanmezo.quanchacha.ui.home.adapter.OrderAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.util.HashMap;
import java.util.Map;

public class OrderFragment extends BaseSmartListFragment {

    private int type;
    private OrderAdapter adapter;

    public static OrderFragment newInstance(Bundle bundle) {
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initViews() {
        findRefresh();
        // Read here and used by every getList call, including the first one in initData.
        type = getArguments().getInt(ConantPalmer.TYPE);
    }

    @Override
    public void initData() {
        showProgress(true);
        getList();
    }

    @Override
    protected void getList() {
        // Type 0 sends an empty status string. Any other type is sent as its decimal string.
        if (type == 0) {
            mPresenter.orderList(PAGE, SIZE, "");
        } else {
            mPresenter.orderList(PAGE, SIZE, String.valueOf(type));
        }

    }

    @Override
    public void orderList(BaseModel<BasePageModel<OrderBean>> body) {
        showListDataMy(body);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return adapter = new OrderAdapter(activity, new OnAdapterClickListenerImpl() {
            @Override
            public void onChoseListener(int pos) {
                // reportLink holds a JSON array of paths that Gson parses into a String[]. Each
                // entry containing ".pdf" starts its own PDFActivity with the path appended to a
                // fixed host prefix, so two PDF entries open two screens.
                String reportLink = adapter.getChoseData(pos).getReportLink();
                Gson gson = new Gson();
                String[] jsonArray = gson.fromJson(reportLink, String[].class);
                for (int i = 0; i < jsonArray.length; i++) {
                    if (jsonArray[i].contains(".pdf")) {
                        startActivity(new Intent(activity, PDFActivity.class)
                                .putExtra(ConantPalmer.DATA, "https://files.example/" + jsonArray[i]));
                    }
                }
            }

            @Override
            public void onDelItemListener(int pos) {

                // This re-serialises only the PDF entries as a JSON array. For example, entries
                // a.pdf, b.jpg and c.pdf give ["a.pdf","c.pdf"].
                String reportLink = adapter.getChoseData(pos).getReportLink();
                Gson gson = new Gson();
                String[] jsonArray = gson.fromJson(reportLink, String[].class);
                Map<String, Object> map = new HashMap<>();
                StringBuilder pdfUrls = new StringBuilder();
                for (int i = 0; i < jsonArray.length; i++) {
                    if (jsonArray[i].contains(".pdf")) {
                        pdfUrls.append(pdfUrls.length() == 0 ? "[\"" : ",\"").append(jsonArray[i]).append("\"");
                    }
                }
                // With no PDF entries, jsonUrl is left out, but the request is still sent with an
                // empty map.
                if (pdfUrls.length() > 0) {
                    map.put("jsonUrl", pdfUrls.append("]").toString());
                }
                mPresenter.sendEmailReport(map);
            }
        });
    }

    @Override
    public void sendEmailReport(BaseModel body) {
        // The server's message is shown whatever the outcome.
        ToastUtils.show(body.getMessage());
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(activity);
    }
}

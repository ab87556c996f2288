/*
 * Shows one controlled company passed in the DATA extra: its name, its holding share formatted by
 * ToolUtils.getPercent, and its control paths in a vertical list. Everything comes from that
 * extra, so getData does nothing. The bean usually comes from the chain button on the
 * controlled-companies list.
 */
package com.lanmezo.quanchacha.ui.details.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.company.ComControlBean;
import com.lanmezo.quanchacha.intef.OnAdapterClickListenerImpl;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.ui.details.adapter.ControlChainAdapter;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.ToolUtils;


public class ControlChainActivity extends BaseMVPActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_control_chain;
    }

    @Override
    protected void initView() {
        findTopBar();
        setTopTitle("控制链");
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_hand = findViewById(R.id.tv_hand);
        // Expects a ComControlBean.ControlComBean in the DATA extra. Without it, getName throws a
        // NullPointerException.
        ComControlBean.ControlComBean bean = (ComControlBean.ControlComBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        tv_name.setText(bean.getName());
        tv_hand.setText(ToolUtils.getPercent(bean.getHand()));

        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter ignores clicks, since it gets a listener with no overrides; setData receives
        // the bean's paths as they are.
        ControlChainAdapter adapter = new ControlChainAdapter(activity, new OnAdapterClickListenerImpl());
        recycle.setAdapter(adapter);
        adapter.setData(bean.getPaths());
    }

    @Override
    protected void getData() {

    }
}

/*
 * Shows two cards of call statistics fetched through the presenter for a filter id, which starts
 * at "0". A load is started by initData, by an event with code 20, or by refreshData, which also
 * puts the chosen filter's name on tv_screen. The presenter hands the result to dxbStatistics,
 * which keeps the bean in data and fills the today card and the week card. Tapping tv_screen posts
 * an event with code 6. Tapping either summary row renames the kept bean and opens
 * StatisticsActivity with it.
 */
package com.lanmezo.quanchacha.ui.market.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.BaseModel;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.sales.DxbStatisticsBean;
import com.lanmezo.quanchacha.event.BindEventBus;
import com.lanmezo.quanchacha.event.Event;
import com.lanmezo.quanchacha.event.EventBusUtils;
import com.lanmezo.quanchacha.ui.base.BaseMVPFragment;
import com.lanmezo.quanchacha.ui.market.activity.StatisticsActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.TimeUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@BindEventBus
public class StatisticsFragment extends BaseMVPFragment {
    private TextView tv_screen;
    private TextView callNumber;
    private TextView connectCount;
    private TextView unConnectCount;
    private TextView talkTime;
    private TextView averageTime;
    private TextView bigIntention;
    private TextView addWeChat;
    private TextView finishOrder;
    private TextView secondConnect;
    private TextView callNumbers;
    private TextView connectCounts;
    private TextView unConnectCounts;
    private TextView talkTimes;
    private TextView averageTimes;
    private TextView bigIntentions;
    private TextView addWeChats;
    private TextView finishOrders;
    private TextView secondConnects;
    /**
     * Last bean from dxbStatistics. It stays null until a response with data arrives, and the two
     * row clicks do nothing while it is null.
     */
    private DxbStatisticsBean data;
    /**
     * Filter id passed to dxbStatistics on every load. refreshData replaces it, so event-driven
     * reloads reuse the last chosen filter.
     */
    private String id= "0";
    public static StatisticsFragment newInstance(Bundle bundle) {
        StatisticsFragment fragment = new StatisticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_statistics;
    }

    @Override
    public void initViews() {
        initView();
    }

    /**
     * Every view field is looked up here, so this must run before dxbStatistics or refreshData
     * writes to those views.
     */
    private void initView() {
        tv_screen = findView(R.id.tv_screen);
        tv_screen.setOnClickListener(this);
        //卡片1
        callNumber = findView(R.id.callNumber);
        connectCount = findView(R.id.connectCount);
        unConnectCount = findView(R.id.unConnectCount);
        talkTime = findView(R.id.talkTime);
        averageTime = findView(R.id.averageTime);
        bigIntention = findView(R.id.bigIntention);
        addWeChat = findView(R.id.addWeChat);
        finishOrder = findView(R.id.finishOrder);
        secondConnect = findView(R.id.secondConnect);
        //卡片2
        callNumbers = findView(R.id.callNumbers);
        connectCounts = findView(R.id.connectCounts);
        unConnectCounts = findView(R.id.unConnectCounts);
        talkTimes = findView(R.id.talkTimes);
        averageTimes = findView(R.id.averageTimes);
        bigIntentions = findView(R.id.bigIntentions);
        addWeChats = findView(R.id.addWeChats);
        finishOrders = findView(R.id.finishOrders);
        secondConnects = findView(R.id.secondConnects);
        //卡片3 卡片4
        findView(R.id.ll_all).setOnClickListener(this);
        findView(R.id.ll_alls).setOnClickListener(this);

    }

    @Override
    protected void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()){
            case R.id.ll_all:
                if (data == null) return;
                // The bean is renamed in place, so the name carried to StatisticsActivity is
                // always the one set by the latest row click: a fixed label here, the current
                // filter label below.
                data.setName("今日统计");
                startActivity(new Intent(activity, StatisticsActivity.class).putExtra(ConantPalmer.DATA, data));
                break;
            case R.id.ll_alls:
                if (data == null) return;
                data.setName(tv_screen.getText().toString());
                startActivity(new Intent(activity, StatisticsActivity.class).putExtra(ConantPalmer.DATA, data));
                break;
            case R.id.tv_screen:
                // Code 6 with an empty payload; this fragment only posts it, and handleEvent below
                // ignores that code.
                EventBusUtils.sendEvent(new Event<String>(6,""));
                break;
        }
    }

    @Override
    public void initData() {
        // Nothing is returned here; the response comes back through dxbStatistics.
        mPresenter.dxbStatistics(id);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(Event<String> event) {
        // Only code 20 triggers a reload, using the current id; all other codes are ignored.
        if (event.getCode() == 20){
            initData();
        }
    }

    @Override
    public void dxbStatistics(BaseModel<DxbStatisticsBean> bean) {
        //今日统计
        data = bean.getData();
        if (data == null) {
            return;
        }
        DxbStatisticsBean.TodayDataBean todayData = data.getTodayData();
        callNumber.setText(String.valueOf(todayData.getCallNumber()));
        connectCount.setText(String.valueOf(todayData.getConnectCount()));
        unConnectCount.setText(String.valueOf(todayData.getUnConnectCount()));
        // Durations are multiplied by 1000 before formatting, e.g. a talk time of 90 is passed to
        // TimeUtil.getTimeAll as 90000.
        talkTime.setText(TimeUtil.getTimeAll(todayData.getTalkTime() * 1000));
        averageTime.setText(TimeUtil.getTimeAll(todayData.getAverageTime() * 1000));
        bigIntention.setText(String.valueOf(todayData.getBigIntention()));
        addWeChat.setText(String.valueOf(todayData.getAddWechat()));
        finishOrder.setText(String.valueOf(todayData.getFinishOrder()));
        secondConnect.setText(String.valueOf(todayData.getSecondConnect()));

        // The second card is filled from the week data, field for field in the same order as the
        // first.
        DxbStatisticsBean.WeekDataBean weekData = data.getWeekData();
        callNumbers.setText(String.valueOf(weekData.getCallNumber()));
        connectCounts.setText(String.valueOf(weekData.getConnectCount()));
        unConnectCounts.setText(String.valueOf(weekData.getUnConnectCount()));
        talkTimes.setText(TimeUtil.getTimeAll(weekData.getTalkTime() * 1000));
        averageTimes.setText(TimeUtil.getTimeAll(weekData.getAverageTime() * 1000));
        bigIntentions.setText(String.valueOf(weekData.getBigIntention()));
        addWeChats.setText(String.valueOf(weekData.getAddWechat()));
        finishOrders.setText(String.valueOf(weekData.getFinishOrder()));
        secondConnects.setText(String.valueOf(weekData.getSecondConnect()));
    }

    /**
     * The label is set before reloading, and a later ll_alls click reads it from tv_screen as the
     * bean's name.
     */
    public void refreshData(CommonType bean){
        tv_screen.setText(bean.getName());
        id = bean.getId();
        initData();
    }

}

/*
 * Shows one statistics summary, either today's or this week's, received whole as a serializable
 * DxbStatisticsBean under ConantPalmer.DATA. initView has to read the bean first, because its name
 * sets the title and also picks which nested data block fills the nineteen text views. Every value
 * is taken from that one bean at start-up; nothing is loaded afterwards, since getData does
 * nothing. Each counter is shown as a plain number, while the two durations go through TimeUtil
 * for formatting.
 */
package com.lanmezo.quanchacha.ui.market.activity;

import android.widget.TextView;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.sales.DxbStatisticsBean;
import com.lanmezo.quanchacha.ui.base.BaseMVPActivity;
import com.lanmezo.quanchacha.utils.ConantPalmer;
import com.lanmezo.quanchacha.utils.TimeUtil;

/**
 * 今日或本周统计
 */

public class StatisticsActivity extends BaseMVPActivity {

    private TextView callNumber;
    private TextView connectCount;
    private TextView unConnectCount;
    private TextView talkTime;
    private TextView averageTime;
    private TextView bigIntention;
    private TextView addWeChat;
    private TextView finishOrder;
    private TextView secondConnect;
    private TextView passBoss;
    private TextView busyLine;
    private TextView notService;
    private TextView notAnswer;
    private TextView smallIntention;
    private TextView refuse;
    private TextView empty;
    private TextView shutdown;
    private TextView arrears;
    private TextView wrongPhone;
    /**
     * The bean comes from the launching intent and is read once in initView; it is not refreshed
     * later.
     */
    private DxbStatisticsBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics;
    }

    @Override
    protected void initView() {
        // The bean is required: its name is used straight away for both the title and the branch
        // below, so the intent must carry it under this key.
        bean = (DxbStatisticsBean) getIntent().getSerializableExtra(ConantPalmer.DATA);
        findTopBar();
        setTopTitle(bean.getName());

        callNumber = findViewById(R.id.callNumber);
        connectCount = findViewById(R.id.connectCount);
        unConnectCount = findViewById(R.id.unConnectCount);
        talkTime = findViewById(R.id.talkTime);
        averageTime = findViewById(R.id.averageTime);
        bigIntention = findViewById(R.id.bigIntention);
        addWeChat = findViewById(R.id.addWeChat);
        finishOrder = findViewById(R.id.finishOrder);
        secondConnect = findViewById(R.id.secondConnect);
        passBoss = findViewById(R.id.passBoss);
        busyLine = findViewById(R.id.busyLine);
        notService = findViewById(R.id.notService);
        notAnswer = findViewById(R.id.notAnswer);
        smallIntention = findViewById(R.id.smallIntention);
        refuse = findViewById(R.id.refuse);
        empty = findViewById(R.id.empty);
        shutdown = findViewById(R.id.shutdown);
        arrears = findViewById(R.id.arrears);
        wrongPhone = findViewById(R.id.wrongPhone);

        // Only the exact name "今日统计" selects the today block. Any other name falls through to the
        // week block. The two branches are the same apart from the nested type they read from.
        if (bean.getName().equals("今日统计")) {
            DxbStatisticsBean.TodayDataBean data = bean.getTodayData();
            // Counts are shown as their decimal string, so a zero appears as "0" rather than as an
            // empty field.
            callNumber.setText(String.valueOf(data.getCallNumber()));
            connectCount.setText(String.valueOf(data.getConnectCount()));
            unConnectCount .setText(String.valueOf(data.getUnConnectCount()));
            // Durations are multiplied by 1000 before TimeUtil.getTimeAll formats them, so a talk
            // time of 90 is passed as 90000. Talk time and average time are the only fields not
            // shown as plain numbers.
            talkTime.setText(TimeUtil.getTimeAll(data.getTalkTime() * 1000));
            averageTime.setText(TimeUtil.getTimeAll(data.getAverageTime() * 1000));
            bigIntention.setText(String.valueOf(data.getBigIntention()));
            addWeChat.setText(String.valueOf(data.getAddWechat()));
            finishOrder.setText(String.valueOf(data.getFinishOrder()));
            secondConnect.setText(String.valueOf(data.getSecondConnect()));
            passBoss.setText(String.valueOf(data.getPassBoss()));
            busyLine.setText(String.valueOf(data.getBusyLine()));
            notService.setText(String.valueOf(data.getNotService()));
            notAnswer.setText(String.valueOf(data.getNotAnswer()));
            smallIntention.setText(String.valueOf(data.getSmallIntention()));
            refuse.setText(String.valueOf(data.getRefuse()));
            empty.setText(String.valueOf(data.getEmpty()));
            shutdown.setText(String.valueOf(data.getShutdown()));
            arrears.setText(String.valueOf(data.getArrears()));
            wrongPhone.setText(String.valueOf(data.getWrongPhone()));
        } else {
            // The week block fills the same nineteen fields in the same order, with both durations
            // scaled by 1000 just as in the today branch.
            DxbStatisticsBean.WeekDataBean data = bean.getWeekData();
            callNumber.setText(String.valueOf(data.getCallNumber()));
            connectCount.setText(String.valueOf(data.getConnectCount()));
            unConnectCount .setText(String.valueOf(data.getUnConnectCount()));
            talkTime.setText(TimeUtil.getTimeAll(data.getTalkTime() * 1000));
            averageTime.setText(TimeUtil.getTimeAll(data.getAverageTime() * 1000));
            bigIntention.setText(String.valueOf(data.getBigIntention()));
            addWeChat.setText(String.valueOf(data.getAddWechat()));
            finishOrder.setText(String.valueOf(data.getFinishOrder()));
            secondConnect.setText(String.valueOf(data.getSecondConnect()));
            passBoss.setText(String.valueOf(data.getPassBoss()));
            busyLine.setText(String.valueOf(data.getBusyLine()));
            notService.setText(String.valueOf(data.getNotService()));
            notAnswer.setText(String.valueOf(data.getNotAnswer()));
            smallIntention.setText(String.valueOf(data.getSmallIntention()));
            refuse.setText(String.valueOf(data.getRefuse()));
            empty.setText(String.valueOf(data.getEmpty()));
            shutdown.setText(String.valueOf(data.getShutdown()));
            arrears.setText(String.valueOf(data.getArrears()));
            wrongPhone.setText(String.valueOf(data.getWrongPhone()));
        }
    }

    /**
     * Left empty because all the data arrives with the intent in initView.
     */
    @Override
    protected void getData() {

    }
}

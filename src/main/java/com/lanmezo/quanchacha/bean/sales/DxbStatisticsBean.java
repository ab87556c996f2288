/*
 * Holds a name and two groups of int counters, one TodayDataBean and one WeekDataBean, with plain
 * getters and setters and no computation. The outer class and both nested classes implement
 * Serializable. Java serialization writes an object's non-transient fields, so a non-null
 * todayData or weekData must itself be serializable, or writing the outer object fails with
 * NotSerializableException. The two nested classes share most of their counters but are separate
 * types with no common supertype, so code that handles both needs a branch or a copy for each.
 */
package com.lanmezo.quanchacha.bean.sales;

import java.io.Serializable;

public class DxbStatisticsBean implements Serializable {

    private String name;
    /**
     * Null until set; getTodayData returns this reference with no default, so callers must check
     * it before reading counters.
     */
    private TodayDataBean todayData;
    /**
     * Follows the same null rule as todayData; the week group is its own class, not a second
     * TodayDataBean.
     */
    private WeekDataBean weekData;


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns the stored reference, so changes made through it alter this object's today counters.
     */
    public TodayDataBean getTodayData() {
        return todayData;
    }

    public void setTodayData(TodayDataBean todayData) {
        this.todayData = todayData;
    }

    public WeekDataBean getWeekData() {
        return weekData;
    }

    public void setWeekData(WeekDataBean weekData) {
        this.weekData = weekData;
    }

    /**
     * Static, so it can be created on its own without an enclosing DxbStatisticsBean. It
     * implements Serializable so the outer object can still be serialized while this field is set.
     */
    public static class TodayDataBean implements Serializable {
        /**
         * Every counter is an int that defaults to 0, so a field never set and a real zero look
         * the same, and values top out at 2147483647. Setters store any value, negative ones
         * included, without checks.
         */
        private int addWechat;
        private int arrears;
        /**
         * averageTime is an int like the rest, so it cannot hold a fractional part; whatever fills
         * it decides the rounding and the unit.
         */
        private int averageTime;
        private int bigIntention;
        private int busyLine;
        private int callNumber;
        /**
         * connectCount and unConnectCount are independent fields. Nothing here keeps them
         * consistent with callNumber or with each other, so any sum relation must come from the
         * code that sets them.
         */
        private int connectCount;
        private int empty;
        private int finishOrder;
        /**
         * firstType, secondType and thirdType appear only in this class; WeekDataBean has no such
         * fields, so day data and week data differ by these three counters.
         */
        private int firstType;
        private int notAnswer;
        private int notService;
        private int passBoss;
        private int refuse;
        /**
         * secondConnect is independent of connectCount, and no setter updates any other field.
         */
        private int secondConnect;
        /**
         * Second of the three counters that WeekDataBean lacks.
         */
        private int secondType;
        private int shutdown;
        private int smallIntention;
        /**
         * talkTime is an int, and this class records no unit for it.
         */
        private int talkTime;
        /**
         * Third of the three counters absent from WeekDataBean.
         */
        private int thirdType;
        private int unConnectCount;
        private int wrongPhone;

        public int getAddWechat() {
            return addWechat;
        }

        public void setAddWechat(int addWechat) {
            this.addWechat = addWechat;
        }

        public int getArrears() {
            return arrears;
        }

        public void setArrears(int arrears) {
            this.arrears = arrears;
        }

        public int getAverageTime() {
            return averageTime;
        }

        public void setAverageTime(int averageTime) {
            this.averageTime = averageTime;
        }

        public int getBigIntention() {
            return bigIntention;
        }

        public void setBigIntention(int bigIntention) {
            this.bigIntention = bigIntention;
        }

        public int getBusyLine() {
            return busyLine;
        }

        public void setBusyLine(int busyLine) {
            this.busyLine = busyLine;
        }

        public int getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(int callNumber) {
            this.callNumber = callNumber;
        }

        public int getConnectCount() {
            return connectCount;
        }

        public void setConnectCount(int connectCount) {
            this.connectCount = connectCount;
        }

        public int getEmpty() {
            return empty;
        }

        public void setEmpty(int empty) {
            this.empty = empty;
        }

        public int getFinishOrder() {
            return finishOrder;
        }

        public void setFinishOrder(int finishOrder) {
            this.finishOrder = finishOrder;
        }

        public int getFirstType() {
            return firstType;
        }

        public void setFirstType(int firstType) {
            this.firstType = firstType;
        }

        public int getNotAnswer() {
            return notAnswer;
        }

        public void setNotAnswer(int notAnswer) {
            this.notAnswer = notAnswer;
        }

        public int getNotService() {
            return notService;
        }

        public void setNotService(int notService) {
            this.notService = notService;
        }

        public int getPassBoss() {
            return passBoss;
        }

        public void setPassBoss(int passBoss) {
            this.passBoss = passBoss;
        }

        public int getRefuse() {
            return refuse;
        }

        public void setRefuse(int refuse) {
            this.refuse = refuse;
        }

        public int getSecondConnect() {
            return secondConnect;
        }

        public void setSecondConnect(int secondConnect) {
            this.secondConnect = secondConnect;
        }

        public int getSecondType() {
            return secondType;
        }

        public void setSecondType(int secondType) {
            this.secondType = secondType;
        }

        public int getShutdown() {
            return shutdown;
        }

        public void setShutdown(int shutdown) {
            this.shutdown = shutdown;
        }

        public int getSmallIntention() {
            return smallIntention;
        }

        public void setSmallIntention(int smallIntention) {
            this.smallIntention = smallIntention;
        }

        public int getTalkTime() {
            return talkTime;
        }

        public void setTalkTime(int talkTime) {
            this.talkTime = talkTime;
        }

        public int getThirdType() {
            return thirdType;
        }

        public void setThirdType(int thirdType) {
            this.thirdType = thirdType;
        }

        public int getUnConnectCount() {
            return unConnectCount;
        }

        public void setUnConnectCount(int unConnectCount) {
            this.unConnectCount = unConnectCount;
        }

        public int getWrongPhone() {
            return wrongPhone;
        }

        public void setWrongPhone(int wrongPhone) {
            this.wrongPhone = wrongPhone;
        }
    }

    /**
     * Carries the same counter names and types as TodayDataBean minus firstType, secondType and
     * thirdType, which gives 19 fields against 22. A counter added to one class is not present in
     * the other unless it is added there too.
     */
    public static class WeekDataBean implements Serializable {
        /**
         * As in TodayDataBean, the counters are ints that default to 0, so an unset week value
         * reads as zero.
         */
        private int addWechat;
        private int arrears;
        private int averageTime;
        private int bigIntention;
        private int busyLine;
        private int callNumber;
        private int connectCount;
        private int empty;
        private int finishOrder;
        private int notAnswer;
        private int notService;
        private int passBoss;
        private int refuse;
        private int secondConnect;
        private int shutdown;
        private int smallIntention;
        private int talkTime;
        private int unConnectCount;
        private int wrongPhone;

        public int getAddWechat() {
            return addWechat;
        }

        public void setAddWechat(int addWechat) {
            this.addWechat = addWechat;
        }

        public int getArrears() {
            return arrears;
        }

        public void setArrears(int arrears) {
            this.arrears = arrears;
        }

        /**
         * Has the same int limit as the today averageTime: no fraction is kept.
         */
        public int getAverageTime() {
            return averageTime;
        }

        public void setAverageTime(int averageTime) {
            this.averageTime = averageTime;
        }

        public int getBigIntention() {
            return bigIntention;
        }

        public void setBigIntention(int bigIntention) {
            this.bigIntention = bigIntention;
        }

        public int getBusyLine() {
            return busyLine;
        }

        public void setBusyLine(int busyLine) {
            this.busyLine = busyLine;
        }

        public int getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(int callNumber) {
            this.callNumber = callNumber;
        }

        /**
         * As in the today group, the week connectCount, unConnectCount and callNumber are set
         * separately and never cross-checked.
         */
        public int getConnectCount() {
            return connectCount;
        }

        public void setConnectCount(int connectCount) {
            this.connectCount = connectCount;
        }

        public int getEmpty() {
            return empty;
        }

        public void setEmpty(int empty) {
            this.empty = empty;
        }

        public int getFinishOrder() {
            return finishOrder;
        }

        public void setFinishOrder(int finishOrder) {
            this.finishOrder = finishOrder;
        }

        public int getNotAnswer() {
            return notAnswer;
        }

        public void setNotAnswer(int notAnswer) {
            this.notAnswer = notAnswer;
        }

        public int getNotService() {
            return notService;
        }

        public void setNotService(int notService) {
            this.notService = notService;
        }

        public int getPassBoss() {
            return passBoss;
        }

        public void setPassBoss(int passBoss) {
            this.passBoss = passBoss;
        }

        public int getRefuse() {
            return refuse;
        }

        public void setRefuse(int refuse) {
            this.refuse = refuse;
        }

        public int getSecondConnect() {
            return secondConnect;
        }

        public void setSecondConnect(int secondConnect) {
            this.secondConnect = secondConnect;
        }

        public int getShutdown() {
            return shutdown;
        }

        public void setShutdown(int shutdown) {
            this.shutdown = shutdown;
        }

        public int getSmallIntention() {
            return smallIntention;
        }

        public void setSmallIntention(int smallIntention) {
            this.smallIntention = smallIntention;
        }

        /**
         * This talkTime is a separate int from the today value, and neither is derived from the
         * other.
         */
        public int getTalkTime() {
            return talkTime;
        }

        public void setTalkTime(int talkTime) {
            this.talkTime = talkTime;
        }

        public int getUnConnectCount() {
            return unConnectCount;
        }

        public void setUnConnectCount(int unConnectCount) {
            this.unConnectCount = unConnectCount;
        }

        /**
         * Like the other getters, it returns the stored int directly, or 0 when never set.
         */
        public int getWrongPhone() {
            return wrongPhone;
        }

        public void setWrongPhone(int wrongPhone) {
            this.wrongPhone = wrongPhone;
        }
    }
}

/*
 * Holds the current membership status string in one static field and answers membership checks
 * from it. It also builds fixed lists for plan options, payment methods and benefit lines.
 * setVipStatus must run before isVip or isSVip, since both call equals on the stored value.
 */
package com.lanmezo.quanchacha.utils;

import com.lanmezo.quanchacha.R;
import com.lanmezo.quanchacha.bean.other.CommonType;
import com.lanmezo.quanchacha.bean.user.VipBean;

import java.util.ArrayList;
import java.util.List;

public class VipUtil {

    /**
     * Shared by all callers for the life of the process. It stays null until setVipStatus is
     * called.
     */
    private static String  vipStatus;

    public static String getVipStatus() {
        return vipStatus;
    }

    public static void setVipStatus(String vipStatus) {
        VipUtil.vipStatus = vipStatus;
    }

    /**
     * A status of "1", "2" or "3" counts as VIP. For example, "2" passes both this check and
     * isSVip, while "1" passes only this one. Any other value, including "0", returns false.
     */
    public static boolean isVip(){
        return vipStatus.equals("1")||vipStatus.equals("2")||vipStatus.equals("3");
    }

    /**
     * A subset of isVip: only "2" and "3" return true.
     */
    public static boolean isSVip(){
        return vipStatus.equals("2")||vipStatus.equals("3");
    }


    /**
     * Builds a new list on each call, so callers may change it without affecting later calls. Only
     * the first entry gets true as its last argument.
     */
    public static List<VipBean> getVipList(){
        List<VipBean> vipBeans=new ArrayList<>();
        vipBeans.add(new VipBean(0,"3年VIP",720,0.65,true));
        vipBeans.add(new VipBean(1,"2年VIP",720,0.98,false));
        vipBeans.add(new VipBean(2,"1年VIP",360,0.98,false));
        return vipBeans;
    }

    /**
     * Each call returns a new list. The id strings "0" and "1" come from an int plus "", and only
     * the first option is created with true.
     */
    public static List<CommonType> getPayList(){
        List<CommonType> commonTypeList=new ArrayList<>();
        commonTypeList.add(new CommonType("支付宝支付",0+"",R.mipmap.zhifubao,true));
        commonTypeList.add(new CommonType("微信支付",1+"",R.mipmap.weixinzhifu,false));
        return commonTypeList;
    }

    /**
     * Sixteen entries, all using the same icon resource. The second argument is set to "0" or "1"
     * line by line, not derived from the position.
     */
    public static List<CommonType> getInterstsList(){
        List<CommonType> commonTypeList=new ArrayList<>();
        commonTypeList.add(new CommonType("1.开通VIP可解锁电话,可显示可拨打可下载",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("2.高管,董事,监事联系方式",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("3.导出数据每次多达6000条",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("4.VIP用户可无限次查看老板及关联企业信息",1+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("5.VIP用户无限次查看企业及老板存在的自身风险、关联风险和提示信息",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("6.查询结果可达6000多条企业信息",1+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("7.企业报告",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("8.历史信息:VIP用户无限次查看",1+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("9.同行分析",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("10.高级搜索:VIP用户搜索可无限次使用",1+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("11.企业详情更多电话",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("12.人脉雷达",1+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("13.空号过滤：无限次过滤掉没有手机号信息的企业",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("14.风控管家：VIP用户可无限次帮助用户识别控制风险对企业进行24小时实时监控",1+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("15.司法案件：结合案件诉讼流程，聚合16类数据，直观呈现立案，审理，裁判直行的整体流程",0+"",R.mipmap.zhifubao));
        commonTypeList.add(new CommonType("16.更多电话:VIP用户可无限次查看企业全部联系号码",1+"",R.mipmap.zhifubao));

        return commonTypeList;
    }



}

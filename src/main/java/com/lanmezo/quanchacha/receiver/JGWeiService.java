package com.lanmezo.quanchacha.receiver;

import cn.jpush.android.service.JCommonService;

/**
 * 作用 极光推送唤醒应用
 */
public class JGWeiService extends JCommonService {

}

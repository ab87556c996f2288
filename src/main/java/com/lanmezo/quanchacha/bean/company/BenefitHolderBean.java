package com.lanmezo.quanchacha.bean.company;

/**
 * 受益人详情
 */
public class BenefitHolderBean {
}

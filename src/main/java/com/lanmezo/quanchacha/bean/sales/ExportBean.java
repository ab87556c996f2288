package com.lanmezo.quanchacha.bean.sales;

/**
 * 导出结果
 */
public class ExportBean {
}

package com.lanmezo.quanchacha.bean.user;

/**
 * OSS 上传参数 (getOssBean 的结果, 存在 ConantPalmer)
 */
public class OssBean {
}

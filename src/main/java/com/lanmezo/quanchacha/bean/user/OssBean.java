package com.lanmezo.quanchacha.bean.user;

/**
 * OSS 上传参数 (getOssBean 的结果, 存在 ConantPalmer): 服务端发的临时凭证 (STS), OSSConfig 用它签名上传
 */
public class OssBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    /** 过期时间, GMT, 如 2026-12-18T08:00:00Z */
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}

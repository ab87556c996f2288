/*
 * Builds one shared OSS client that signs requests with temporary credentials read from
 * ConantPalmer on demand, and derives the address prefix of uploaded files from the same endpoint.
 * The endpoint is read once when the class loads, so changing oss.endpoint afterwards has no
 * effect on either.
 */
package com.lanmezo.quanchacha.ui.OSSSImple;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.lanmezo.quanchacha.bean.user.OssBean;
import com.lanmezo.quanchacha.utils.ConantPalmer;

import java.net.URI;

/**
 * 阿里云 OSS 上传配置。访问地址可用系统属性 oss.endpoint 指定（如本地测试服务）
 */
public class OSSConfig {

    /**
     * 访问域名
     */
    private static final String ENDPOINT = System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    /**
     * 存储空间
     */
    public static String testBucket = "qwd-app";
    /**
     * 图片目录（与 getOssBean 请求的 dirName 一致）
     */
    public static String ossnoteFolder = "qwd/userInfo/";
    /**
     * 上传后文件的访问地址前缀：OSSPATH + ossnoteFolder + 文件名。访问地址为 IP 时没有 bucket 子域名，
     * 按路径取：访问地址/bucket/
     */
    public static String OSSPATH = ENDPOINT.matches("https?://[0-9.]+(:\\d+)?") ? ENDPOINT + "/" + testBucket + "/"
            : "https://" + testBucket + "." + ENDPOINT.replaceFirst("^https?://", "") + "/";

    private static OSS oss;

    /**
     * Synchronized so concurrent first callers share one client; the context is used only on that
     * first call, and then only as its application context.
     */
    public static synchronized OSS getInstance(Context context) {
        if (oss == null) {
            // 应用里不放长期密钥：签名用服务端临时凭证 (上传页打开时 getOssBean 取来)，过期时 SDK 再取
            OSSCredentialProvider credentialProvider = new OSSFederationCredentialProvider() {
                @Override
                public OSSFederationToken getFederationToken() {
                    // The stored bean is read each time the SDK asks for credentials, so updating
                    // the stored bean is enough for later requests to sign with new values.
                    OssBean bean = ConantPalmer.getOssBean();
                    return new OSSFederationToken(bean.getAccessKeyId(), bean.getAccessKeySecret(), bean.getSecurityToken(), bean.getExpiration());
                }
            };
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            // A failed request is retried up to twice, each attempt bounded by the 15 second
            // connect and read timeouts.
            conf.setMaxErrorRetry(2);
            // 访问地址为 IP 时 SDK 直连它，Host 头取此值：bucket 在该地址上的主机名
            conf.setIpWithHeader(testBucket + "." + URI.create(ENDPOINT).getAuthority());
            oss = new OSSClient(context.getApplicationContext(), ENDPOINT, credentialProvider, conf);
        }
        return oss;
    }
}

package com.renteto.parents.api;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * Addresses of the school's server (one base URL per HostType) and of its web pages, for the
 * current ApiStatus. They are read from the asset {@link #CONFIG_FILE} by {@link #init}, which
 * ApiConfig.config runs at start; until then the fields are null. The fields are not constants,
 * so a class that copies one into its own static field (Constants, UOSS) must first be loaded
 * after init.
 * <p>
 * In the file, the key STATUS.server (e.g. OnLine.server) is the server root of each environment,
 * and the address keys (HOST_1..HOST_4, DOMAIN_*, SHARE_*, GOUMAI_DOMAIN) may use "${server}"
 * for it; a key written STATUS.KEY wins over the plain KEY for that status. A system property
 * "api.KEY" wins over the file for any key; "api.server" replaces the server root of every
 * status, which is how a run points the app at another machine.
 */
public class Api {
    public static final String CONFIG_FILE = "api.properties";
    private static final String SERVER = "server";
    private static final String OVERRIDE_PREFIX = "api.";

    /**
     * 环境：开发、测试、仿真、测试线上、线上
     */
    public enum ApiStatus {
        OffLine, Test, Emulation, TestOnLine, OnLine
    }

    /**
     * 当前环境
     */
    public static ApiStatus apiStatus = ApiStatus.OnLine;

    //接口地址，下标为 HostType
    private static final String[] HOSTS = new String[HostType.BaoNaoHaoNewVersion_III + 1];

    //阿里云 STS 授权服务
    public static String DOMAIN_NEW;
    //H5 页面
    public static String DOMAIN_XIAOHE;
    //资讯列表、IM 页面
    public static String DOMAIN_NEWLIST;
    //H5 模板页面
    public static String DOMAIN_WEBVIEW;
    //H5 单页应用
    public static String DOMAIN_HOPEART;
    //分享与文章页面
    public static String SHARE_DOMAIN;
    //机构介绍页面
    public static String SHARE_NEWDOMAIN;
    //购买协议页面
    public static String GOUMAI_DOMAIN;
    //文件存储（OSS）的服务地址，及上传文件的访问地址
    public static String OSS_ENDPOINT;
    public static String OSS_URL;

    /**
     * Reads the addresses of the given status from the asset config file.
     */
    public static void init(Context context, ApiStatus status) {
        apiStatus = status;
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(CONFIG_FILE);
            properties.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read assets/" + CONFIG_FILE, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        for (int type = HostType.BaoNaoHaoOldVersion; type <= HostType.BaoNaoHaoNewVersion_III; type++) {
            HOSTS[type] = address(properties, "HOST_" + type);
        }
        DOMAIN_NEW = address(properties, "DOMAIN_NEW");
        DOMAIN_XIAOHE = address(properties, "DOMAIN_XIAOHE");
        DOMAIN_NEWLIST = address(properties, "DOMAIN_NEWLIST");
        DOMAIN_WEBVIEW = address(properties, "DOMAIN_WEBVIEW");
        DOMAIN_HOPEART = address(properties, "DOMAIN_HOPEART");
        SHARE_DOMAIN = address(properties, "SHARE_DOMAIN");
        SHARE_NEWDOMAIN = address(properties, "SHARE_NEWDOMAIN");
        GOUMAI_DOMAIN = address(properties, "GOUMAI_DOMAIN");
        OSS_ENDPOINT = address(properties, "OSS_ENDPOINT");
        OSS_URL = address(properties, "OSS_URL");
    }

    /**
     * Base URL of the server for a HostType code; it ends with "/".
     */
    public static String getHost(int hostType) {
        String host = hostType >= 0 && hostType < HOSTS.length ? HOSTS[hostType] : null;
        if (host == null) {
            throw new IllegalStateException("No address for host type " + hostType + " in " + apiStatus);
        }
        return host;
    }

    private static String address(Properties properties, String key) {
        String value = value(properties, key);
        if (value == null) {
            return null;
        }
        String server = value(properties, SERVER);
        return server == null ? value : value.replace("${server}", server);
    }

    private static String value(Properties properties, String key) {
        String value = System.getProperty(OVERRIDE_PREFIX + key);
        if (value == null) {
            value = properties.getProperty(apiStatus.name() + "." + key);
        }
        if (value == null) {
            value = properties.getProperty(key);
        }
        return value == null ? null : value.trim();
    }
}

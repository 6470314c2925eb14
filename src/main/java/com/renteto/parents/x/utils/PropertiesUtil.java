package com.renteto.parents.x.utils;

import android.content.Context;

import com.renteto.parents.x.wrapper.ParentApplication;
import com.renteto.parents.x.wrapper.utils.SpsActions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the app's home configuration, the properties file {@value #CONFIG_FILE} in the assets:
 * App_MERCHANTID, App_PROJECTID, App_JPUSHKEY, App_UMENGKEY, App_WECHATPAYKEY, App_BUGLYKEY,
 * LOGINFIRST and App_ALLIEDSCHOOL ("1" when the app serves allied schools, whose merchant the
 * parent picks).
 */
public class PropertiesUtil {
    public static final String CONFIG_FILE = "app_home.properties";

    /**
     * The configuration; empty when the file is missing or unreadable.
     */
    public static Properties loadAppHomeConfig(Context context) {
        Properties properties = new Properties();
        InputStream in = null;
        try {
            in = context.getAssets().open(CONFIG_FILE);
            properties.load(in);
        } catch (IOException e) {
            // no configuration: every key reads null
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        return properties;
    }

    /**
     * Whether the configuration marks the app as serving allied schools.
     */
    public static boolean IsAlliedSchool() {
        return "1".equals(loadAppHomeConfig(ParentApplication.getContext()).getProperty("App_ALLIEDSCHOOL"));
    }

    /**
     * The merchant the app works for: for allied schools the one the parent picked (if any),
     * otherwise App_MERCHANTID.
     */
    public static String getMerchantId() {
        if (IsAlliedSchool() && SpsActions.getMerchant() != null) {
            return SpsActions.getMerchant().merchant_id;
        }
        return loadAppHomeConfig(ParentApplication.getContext()).getProperty("App_MERCHANTID");
    }
}

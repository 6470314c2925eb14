// Stand-in for the packer-ng helper (com.mcxiaoke.packer.helper): the release channel ("market")
// the APK was packed for. Here the channel is a setting: the system property "packer.market",
// else the default channel.
package com.mcxiaoke.packer.helper;

import android.content.Context;
import android.text.TextUtils;

public final class PackerNg {

    public static final String MARKET_PROPERTY = "packer.market";
    public static final String DEFAULT_MARKET = "official";

    private PackerNg() {
    }

    public static String getMarket(Context context) {
        String market = System.getProperty(MARKET_PROPERTY);
        return TextUtils.isEmpty(market) ? DEFAULT_MARKET : market;
    }
}

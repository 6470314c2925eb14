/*
 * Returns a fresh ParamsMapBuilder that already holds a version entry set to the current APK
 * version name.
 */
package com.renteto.parents.x.homework.presenter;

import com.renteto.parents.common.utils.Utils;

public class BaseParamsMapBuilder {
    public static ParamsMapBuilder getBaseParams(){
        return new ParamsMapBuilder().map("version", Utils.currentApkVersionName());
    }
}

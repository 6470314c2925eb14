/*
 * Adds a student entry to the RongIM chat extension panel with its own icon and title. A click
 * only reads all stored RongToken rows and keeps one in the field when exactly one exists. It
 * opens no screen, and activity results are not handled.
 */
package com.renteto.parents.x.im.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.x.R;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public class StudentDetailPlugin implements IPluginModule {

    /**
     * Keeps its earlier value when the token table has zero or several rows.
     */
    private RongToken rongToken;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_student_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_student);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        List<RongToken> rongTokens = DbCoreManager.getDaoSession().getRongTokenDao().loadAll();
        if (rongTokens.size() == 1) {
            rongToken = rongTokens.get(0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}

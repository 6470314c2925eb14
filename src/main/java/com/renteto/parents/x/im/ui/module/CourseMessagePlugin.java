/*
 * Adds a course entry to the RongIM chat extension panel. A click keeps the conversation fragment,
 * starts SelectCourseWebActivity under request code FROM_CONVERTATION and collapses the panel.
 * When that activity returns RESULT_COURSE with a JSON string, the string is parsed into a
 * CourseEntity and the sender comes from the single stored RongToken.
 * ConversationExPresenter.sendCourseMessage then posts the course to the fragment's target.
 */
package com.renteto.parents.x.im.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.CourseEntity;
import com.renteto.parents.x.im.entity.CourseMessageWithUser;
import com.renteto.parents.x.im.ui.activity.SelectCourseWebActivity;
import com.renteto.parents.x.im.ui.fragment.ConversationFragmentEx;
import com.renteto.parents.x.im.ui.presenter.ConversationExPresenter;
import com.renteto.parents.x.im.utils.SealConst;
import com.renteto.parents.x.wrapper.RenteToParent;
import com.google.gson.Gson;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

public class CourseMessagePlugin implements IPluginModule {
    /**
     * Sender token, replaced only when exactly one token row exists; otherwise the value from an
     * earlier result stays.
     */
    private RongToken rongToken;
    /**
     * Saved by onClick and read on return for the conversation's target id.
     */
    private ConversationFragmentEx conversationFragmentEx;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_course_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_course);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (currentFragment instanceof ConversationFragmentEx) {
            conversationFragmentEx = (ConversationFragmentEx) currentFragment;
        }
        extension.startActivityForPluginResult(new Intent(conversationFragmentEx.getActivity(),SelectCourseWebActivity.class), SealConst.IntentResult.FROM_CONVERTATION, this);
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SealConst.IntentResult.FROM_CONVERTATION) {
            if (resultCode == SelectCourseWebActivity.RESULT_COURSE) {
                // The course arrives as JSON under "DATA"; a null or empty string sends nothing.
                String jsonStr = data.getStringExtra("DATA");
                if (!TextUtils.isEmpty(jsonStr)) {
                    // Gson maps the JSON keys onto CourseEntity fields; goods_id, goods_name,
                    // goods_img and title become the course id, name, image and title of the
                    // message below.
                    CourseEntity courseEntity = new Gson().fromJson(jsonStr, CourseEntity.class);
                    List<RongToken> rongTokenList = DbCoreManager.getDaoSession().getRongTokenDao().loadAll();
                    if (rongTokenList.size() == 1) {
                        rongToken = rongTokenList.get(0);
                    }
                    // With no sender token, the chosen course is dropped without any message.
                    if (rongToken == null) {
                        return;
                    }
                    // sends the chosen course to this conversation's friend
                    ConversationExPresenter presenter = new ConversationExPresenter();
                    // The conversation's Friend row, looked up by target id, gives the request its
                    // recipient avatar and name.
                    presenter.sendCourseMessage(rongToken.getUserId(), conversationFragmentEx.getTargetId(), SealConst.COURSEMESSAGE,
                            new CourseMessageWithUser(courseEntity.goods_id, courseEntity.goods_name, courseEntity.goods_img, courseEntity.title,
                                    rongToken.getUserId(), RenteToParent.name(), "", presenter.getUserDetail()),
                            DbTools.getFriendHelper().query(conversationFragmentEx.getTargetId()));
                }
            }
        }
    }
}

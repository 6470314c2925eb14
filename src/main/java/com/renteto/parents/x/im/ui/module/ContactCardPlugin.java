/*
 * Adds a contact-card entry to the RongIM chat extension panel. onClick keeps the current
 * conversation fragment, opens OrganizationActivity under request code FROM_CARD_PLUGIN and
 * collapses the panel. onActivityResult then takes the returned Friend, finds the sender from the
 * stored RongToken and hands the card to ConversationExPresenter.sendCardMessage. The fragment
 * saved in onClick supplies the target id when the result comes back, so a click must come before
 * any result.
 */
package com.renteto.parents.x.im.ui.module;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.renteto.parents.api.dao.Friend;
import com.renteto.parents.api.dao.RongToken;
import com.renteto.parents.api.dao.core.DbCoreManager;
import com.renteto.parents.api.dao.core.DbTools;
import com.renteto.parents.x.R;
import com.renteto.parents.x.im.entity.ContactMessageWithUser;
import com.renteto.parents.x.im.ui.activity.OrganizationActivity;
import com.renteto.parents.x.im.ui.fragment.ConversationFragmentEx;
import com.renteto.parents.x.im.ui.presenter.ConversationExPresenter;
import com.renteto.parents.x.im.utils.SealConst;
import com.renteto.parents.x.wrapper.RenteToParent;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

import java.util.List;

/**
 * IM聊天 联系人插件
 */
public class ContactCardPlugin implements IPluginModule {

    /**
     * Sender token, set only when the token table holds exactly one row; with zero or several rows
     * it keeps whatever an earlier result stored.
     */
    private RongToken rongToken;
    /**
     * Set in onClick and read in onActivityResult, both for the activity to launch from and for
     * the conversation's target id.
     */
    private ConversationFragmentEx fragmentEx;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.rc_contact_plugin_icon);
    }

    @Override
    public String obtainTitle(Context context) {
        return context.getString(R.string.rc_plugins_contact);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        if (currentFragment instanceof ConversationFragmentEx) {
            fragmentEx = (ConversationFragmentEx) currentFragment;
        }
        Intent intent = new Intent(fragmentEx.getActivity(), OrganizationActivity.class);
        intent.putExtra("TITLE",currentFragment.getString(R.string.organization));
        intent.putExtra("SELECT_CARD", true);
        extension.startActivityForPluginResult(intent, SealConst.IntentResult.FROM_CARD_PLUGIN, this);
        extension.collapseExtension();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SealConst.IntentResult.FROM_CARD_PLUGIN) {
            // Any other result code ends here without sending anything.
            if (resultCode == SealConst.IntentResult.TO_CARD_PLUGIN) {
                Friend friend = data.getParcelableExtra("FRIEND");
                if (friend != null) {
                    List<RongToken> rongTokens = DbCoreManager.getDaoSession().getRongTokenDao().loadAll();
                    // With one stored token it becomes the sender; a field still null after this
                    // check drops the picked card without a message.
                    if (rongTokens.size()==1){
                        rongToken=rongTokens.get(0);
                    }
                    if (rongToken == null) {
                        return;
                    }
                    // sends the chosen card to this conversation's friend
                    ConversationExPresenter presenter = new ConversationExPresenter();
                    // The recipient Friend is read from the local friend table by target id and
                    // supplies the avatar and name for the request, while the card itself carries
                    // the picked friend's id, name and portrait.
                    presenter.sendCardMessage(rongToken.getUserId(), fragmentEx.getTargetId(), SealConst.CARDMESSAGE,
                            new ContactMessageWithUser(friend.getId(), friend.getName(), friend.getPortraitUri(), rongToken.getUserId(),
                                    RenteToParent.name(), "", presenter.getUserDetail()), DbTools.getFriendHelper().query(fragmentEx.getTargetId()));
                }
            }
        }
    }
}

package com.renteto.parents.x.im.ui.module;

import com.renteto.parents.x.im.utils.SealConst;

import java.util.List;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

/**
 * The "+" panel of a conversation: the kit's own plugins, then, in private chats, the app's card
 * plugins: contact card and course (and student card on the teachers' side).
 */
public class XhExtensionModule extends DefaultExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> plugins = super.getPluginModules(conversationType);
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            plugins.add(new ContactCardPlugin());
            plugins.add(new CourseMessagePlugin());
            if (!SealConst.IS_PARENT_TERMINAL) {
                plugins.add(new StudentDetailPlugin());
            }
        }
        return plugins;
    }
}

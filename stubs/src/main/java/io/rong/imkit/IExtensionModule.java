// Stand-in for the chat SDK's IExtensionModule: a bundle of plugins registered with
// RongExtensionManager; the conversation screen shows the plugins of every registered module.
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {
    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}

// Stand-in for the chat SDK's DefaultExtensionModule, registered by RongIM.init. The kit's own
// plugins (pictures, location, ...) need the device and are left out: it offers none, and a
// subclass adds its own.
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}

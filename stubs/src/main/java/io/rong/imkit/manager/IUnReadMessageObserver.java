// Stand-in for the chat SDK's IUnReadMessageObserver: told the total unread count of the
// conversation types it was registered for (RongIM.addUnReadMessageCountChangedObserver).
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}

/*
 * Adapts NetworkStateWatcherReceiver's listener interface to NetworkWatcher, posting each
 * connectivity result from a broadcast straight into the watcher's LiveData.
 */
package com.alrovik.partner1.services_receivers;

public final class NetworkChangeForwarder
        implements NetworkWatcher.NetworkStateWatcherReceiver.OnNetworkChangedListener {
    private final NetworkWatcher watcher;

    public NetworkChangeForwarder(NetworkWatcher watcher) {
        super();
        this.watcher = watcher;
    }

    @Override
    public final void onNetworkChangedListener(boolean isOnline) {
        watcher.postNetworkValue(isOnline);
    }
}

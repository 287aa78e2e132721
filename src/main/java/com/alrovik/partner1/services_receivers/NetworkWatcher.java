/*
 * Exposes internet availability as LiveData<Boolean>. While observed, it listens to the default
 * network through a ConnectivityManager callback: it posts true only when the network has both the
 * internet and validated capabilities, and false when the network is lost. The nested
 * NetworkStateWatcherReceiver offers a broadcast-based path. On each broadcast it checks the
 * active NetworkInfo and hands the result to a listener, such as NetworkChangeForwarder, which
 * feeds postNetworkValue.
 */
package com.alrovik.partner1.services_receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

public class NetworkWatcher extends LiveData<Boolean> {

    private final Context context;
    private ConnectivityManager connectivityManager;
    private ConnectivityManager.NetworkCallback networkCallback;
    private NetworkRequest networkRequest;
    private NetworkStateWatcherReceiver networkStateWatcherReceiver;

    public NetworkWatcher(Context context) {
        this.context = context;
        connectivityManager = context.getSystemService(ConnectivityManager.class);

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onLost(@NonNull Network network) {
                // Losing the network posts false at once. If another network becomes the default,
                // its capability callback can post true again.
                postNetworkValue(false);
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                // Both capabilities are required, so a network that is connected but not yet
                // validated reports false.
                postNetworkValue(
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                );
            }
        };

        networkRequest = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                .build();
    }

    /**
     * Package-private so NetworkChangeForwarder can post. The Object argument is cast to Boolean,
     * so any other type throws ClassCastException. postValue hands the value to the main thread,
     * and quick successive posts keep only the last one.
     */
    void postNetworkValue(Object isOnline) {
        super.postValue((Boolean) isOnline);
    }

    @Override
    protected void onActive() {
        // Registered on the first active observer and unregistered after the last one leaves. This
        // keeps registrations paired, since registering the same callback twice throws. No value
        // exists until a callback fires, except that false is posted when no network is active.
        if (connectivityManager.getActiveNetwork() == null) {
            postNetworkValue(false);
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    protected void onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }


    /**
     * Does nothing until setOnNetworkChangedListener supplies a listener. The public no-argument
     * constructor lets the system create it when it is declared in a manifest.
     */
    final static class NetworkStateWatcherReceiver extends BroadcastReceiver {
        private OnNetworkChangedListener onNetworkChangedListener;

        public NetworkStateWatcherReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (onNetworkChangedListener != null) {
                boolean isConnected = isConnected(context);
                onNetworkChangedListener.onNetworkChangedListener(isConnected);
            }
        }

        /**
         * Uses the same rule as AlrovikPartnerService.isConnected: no active network, or one that
         * is not connected, gives false. Unlike the callback above, it does not require a
         * validated network.
         */
        private boolean isConnected(Context context) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            @SuppressLint("MissingPermission")
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        }

        public void setOnNetworkChangedListener(OnNetworkChangedListener onNetworkChangedListener) {
            this.onNetworkChangedListener = onNetworkChangedListener;
        }

        @FunctionalInterface
        interface OnNetworkChangedListener {
            void onNetworkChangedListener(boolean isOnline);
        }

    }

}

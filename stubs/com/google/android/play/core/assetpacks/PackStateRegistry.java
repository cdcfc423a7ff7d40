/* Stand-in for Play Core's state-update listener registry (asset delivery is not served): the listeners a pack
   manager hands its states to, while any is registered. */
package com.google.android.play.core.assetpacks;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.logging.DialogHolder;

public final class PackStateRegistry {
    public final DialogHolder logger = new DialogHolder("AssetPackListenerRegistry");
    public final Set<AssetPackStateUpdateListener> listeners = new HashSet<>();
    public boolean registered;

    /** States are delivered only while some listener is registered. */
    public synchronized void updateRegistration() {
        registered = !listeners.isEmpty();
    }

    public synchronized void deliver(AssetPackState state) {
        if (!registered) {
            return;
        }
        for (AssetPackStateUpdateListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }
}

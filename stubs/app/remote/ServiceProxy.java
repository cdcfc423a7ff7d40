/* Stand-in for Play Core's IAssetModuleService proxy (asset delivery is not served): there is no Play Store service
   here, so every call fails with a RemoteException, which the tasks report as they would any failed call. */
package app.remote;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class ServiceProxy implements AssetModuleBinder {
    private final IBinder binder;
    private final String descriptor;

    public ServiceProxy(IBinder binder, String descriptor, int flags) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /**
     * Each method throws this instead of sending its call through the binder's transact, as a
     * generated AIDL proxy does, so no callback passed in is ever answered.
     */
    private RemoteException unavailable() {
        return new RemoteException(descriptor + " is not available");
    }

    @Override
    public void startDownload(String packageName, List<Bundle> packs, Bundle installed, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void cancelDownloads(String packageName, List<Bundle> packs, Bundle options, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void syncPacks(String packageName, Bundle installed, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void keepAlive(String packageName, Bundle options, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void notifyModuleCompleted(String packageName, Bundle module, Bundle options, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }

    @Override
    public void notifySessionFailed(String packageName, Bundle session, Bundle options, ServiceStub callback) throws RemoteException {
        throw unavailable();
    }
}

/* Stand-in for Play Core's IAssetModuleService binder interface (asset delivery is not served): the calls the asset-pack tasks make. */
package app.remote;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Play Core's asset-module service interface also has getSessionStates, which this one leaves out.
 */
public interface AssetModuleBinder extends IInterface {
    void startDownload(String packageName, List<Bundle> packs, Bundle installed, ServiceStub callback) throws RemoteException;

    void cancelDownloads(String packageName, List<Bundle> packs, Bundle options, ServiceStub callback) throws RemoteException;

    void syncPacks(String packageName, Bundle installed, ServiceStub callback) throws RemoteException;

    void keepAlive(String packageName, Bundle options, ServiceStub callback) throws RemoteException;

    void notifyChunkTransferred(String packageName, Bundle chunk, Bundle options, ServiceStub callback) throws RemoteException;

    void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle options, ServiceStub callback) throws RemoteException;

    void notifyModuleCompleted(String packageName, Bundle module, Bundle options, ServiceStub callback) throws RemoteException;

    void notifySessionFailed(String packageName, Bundle session, Bundle options, ServiceStub callback) throws RemoteException;
}

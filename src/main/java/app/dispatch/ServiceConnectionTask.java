/*
 * Runs one of two service actions picked by the constructor used. Kind 0 sends a keep-alive on the
 * keep-alive connection and routes the reply to WalkDirection mode 1. Kind 1 completes a service
 * binding. It turns the IBinder into an AssetModuleBinder and stores it on the ServiceClient,
 * links the client's death recipient to it, and clears bindingInProgress. Finally it runs every
 * queued pending task in order and empties the queue.
 */
package app.dispatch;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Iterator;

import app.connection.ModuleServiceConnection;
import app.remote.AssetModuleBinder;
import tasks.TaskRunnable;
import tasks.ServiceClient;
import app.remote.ServiceProxy;
import app.remote.ServiceStub;

public final class ServiceConnectionTask extends TaskRunnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ServiceConnectionTask(PackItemListener packItemListener, TaskCompletionSource source, TaskCompletionSource resultSource) {
        super(source);
        this.kind = 0;
        this.target = resultSource;
        this.owner = packItemListener;
    }

    /**
     * Built with the no-argument superclass constructor, so this form carries no completion
     * source.
     */
    public ServiceConnectionTask(ModuleServiceConnection connection, IBinder binder) {
        super();
        this.kind = 1;
        this.target = binder;
        this.owner = connection;
    }

    @Override
    public final void execute() {
        final Object targetObject = this.target;
        final Object ownerObject = this.owner;
        switch (this.kind) {
            case 0:
                PackItemListener packItemListener = (PackItemListener) ownerObject;
                try {
                    packItemListener.keepAliveConnection.service.keepAlive(packItemListener.packageName, PackItemListener.createOptionsBundle(), new WalkDirection(packItemListener, (TaskCompletionSource) targetObject, 1));
                    return;
                } catch (RemoteException e) {
                    // A keep-alive failure is only logged; the result source in target is not
                    // touched here.
                    PackItemListener.logger.error(e, "keepAlive");
                    return;
                }
            default:
                ModuleServiceConnection connection = (ModuleServiceConnection) ownerObject;
                ServiceClient manager = (ServiceClient) connection.manager;
                int stubCode = ServiceStub.code;
                IBinder binder = (IBinder) targetObject;
                AssetModuleBinder service = null;
                if (binder != null) {
                    // In the same process queryLocalInterface returns the service object itself;
                    // otherwise null comes back and the binder is wrapped in a ServiceProxy for
                    // that interface name.
                    IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
                    if (queryLocalInterface instanceof AssetModuleBinder) {
                        service = (AssetModuleBinder) queryLocalInterface;
                    } else {
                        service = new ServiceProxy(binder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService", 0);
                    }
                }
                // A null binder stores a null service on the manager.
                manager.service = service;
                ServiceClient connectedManager = (ServiceClient) connection.manager;
                connectedManager.logger.debug("linkToDeath");
                try {
                    ((ServiceClient) connection.manager).service.asBinder().linkToDeath(((ServiceClient) connection.manager).deathRecipient, 0);
                } catch (RemoteException e) {
                    ((ServiceClient) connection.manager).logger.error(e, "linkToDeath failed", new Object[0]);
                }
                // The flag is cleared before the queued tasks run, so those tasks see the binding
                // as finished.
                connectedManager.bindingInProgress = false;
                // Queued tasks run synchronously on this thread, in iteration order, and the queue
                // is cleared only after all of them have run.
                Iterator it = ((ServiceClient) connection.manager).pendingTasks.iterator();
                while (it.hasNext()) {
                    ((Runnable) it.next()).run();
                }
                ((ServiceClient) connection.manager).pendingTasks.clear();
                return;
        }
    }
}

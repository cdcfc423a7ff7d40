/* Stand-in for Play Core's asset-module service connection (asset delivery is not served): the client it connects. */
package app.connection;

import tasks.ServiceClient;

public final class ModuleServiceConnection {
    public final ServiceClient manager;

    public ModuleServiceConnection(ServiceClient manager) {
        this.manager = manager;
    }
}

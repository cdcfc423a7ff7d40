package common;

import ru.quavilio.skin_master_for_mcpe.App;

/**
 * A holder of a few views or values, filled by its creator: the pack-gallery row binding
 * (root, preview, status, title as host, image, detail, target), a pack skin's preview load
 * (app's executors, image view, file path, click target), and the not-enough-diamonds dialog
 * (root, button, progress, content).
 */
public final class ComponentContainer {
    public Object host;
    public Object image;
    public Object detail;
    public Object target;
    public Object root;
    public Object button;
    public Object progress;
    public Object content;

    public ComponentContainer() {
    }

    public ComponentContainer(Object host, Object image, Object detail, Object target) {
        this.host = host;
        this.image = image;
        this.detail = detail;
        this.target = target;
    }

    // As a pack skin's preview load (DispatchRunnable kind 8): the skin file's path is the detail.
    public Object getPath() {
        return detail;
    }

    /** The app's executors this load runs on and posts its result through. */
    public AppComponents getExecutors() {
        return host instanceof AppComponents ? (AppComponents) host : App.pool;
    }

    // As a skin preview cell (host, progress, primary, secondary) the images are image and detail;
    // as a pack skin's preview load the primary is the weak image view.
    public Object getPrimary() {
        return image;
    }

    public Object getSecondary() {
        return detail;
    }
}

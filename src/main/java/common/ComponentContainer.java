package common;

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
}

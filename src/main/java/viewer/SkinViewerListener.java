package viewer;

/** What SkinViewer.setListener takes; the viewer keeps none, so nothing of it is called. */
public interface SkinViewerListener {
}

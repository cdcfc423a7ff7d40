package contracts;

/**
 * What PaperView's save button reaches the presenter through: PaperClickListener takes the
 * presenter from it (app.ralnolin.GalleryBinding, whose owner is the MainController).
 */
public interface ClickAction {
}

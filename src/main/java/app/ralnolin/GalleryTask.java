package app.ralnolin;

import java.util.ArrayList;

import app.solranix.ui.ImageBuffer;
import ru.quavilio.skin_master_for_mcpe.model.SkinModel;
import ru.quavilio.skin_master_for_mcpe.model.SkinParameters;

/**
 * The skin history's update (ImageBuffer, kind 2): the current skin takes the parameters at the
 * end of the undo list and its redrawn parts go to the preview.
 */
public final class GalleryTask implements Runnable {
    public final Object target;
    public final int kind;

    public GalleryTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ImageBuffer buffer = (ImageBuffer) target;
        SkinModel model = buffer.getModel();
        if (model == null || buffer.getHistory().undoList.isEmpty()) {
            return;
        }
        ArrayList<Object> undoList = buffer.getHistory().undoList;
        model.setParameters((SkinParameters) undoList.get(undoList.size() - 1));
        buffer.getHost().controller.buildCubeTextures(model.drawParts());
    }
}

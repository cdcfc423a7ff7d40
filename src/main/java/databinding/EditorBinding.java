/*
 * Holds twenty-eight views of the pixel editor that the caller has already looked up. The
 * constructor only stores each one, with no lookup and no null check, so a null passed in stays
 * null in its field.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.customview.EditorGridImageView;

/**
 * The views of view_editor.xml that EditorView binds by id. "toolSlot" buttons pick the body
 * part, "partButton" buttons the side of it (see EditorView's listeners).
 */
public final class EditorBinding {
    public final ImageView toolSlot0;
    public final ImageView toolSlot1;
    public final ImageView toolSlot5;
    public final ImageView toolSlot3;
    public final ImageView toolSlot4;
    public final ImageView toolSlot2;
    public final ImageView partButton3;
    public final ImageView partButton5;
    public final ImageView partButton2;
    public final ImageView partButton0;
    public final ImageView partButton1;
    public final ImageView partButton4;
    public final LinearLayout panel;
    /**
     * The editor's drawing surface, a custom grid image view; the only field typed as neither
     * ImageView nor LinearLayout.
     */
    public final EditorGridImageView gridView;
    public final ImageView colorSlot0;
    public final ImageView colorSlot1;
    public final ImageView colorSlot2;
    public final ImageView colorSlot3;
    public final ImageView colorSlot4;
    public final ImageView clearButton;
    public final ImageView firstTab;
    public final ImageView secondTab;
    /**
     * Four tool buttons numbered 10 to 13, kept apart from the six tool slots.
     */
    public final ImageView tool10Button;
    public final ImageView tool11Button;
    public final ImageView tool12Button;
    public final ImageView tool13Button;
    public final ImageView panelToggle;
    public final ImageView resetButton;

    /**
     * Parameters come in field order, which is not numeric: tool slots 0, 1, 5, 3, 4, 2 and part
     * buttons 3, 5, 2, 0, 1, 4. Every parameter but panel and gridView is an ImageView, so passing
     * two of them in each other's places still compiles but wires the wrong button; a caller must
     * keep this exact order.
     */
    public EditorBinding(ImageView toolSlot0, ImageView toolSlot1, ImageView toolSlot5, ImageView toolSlot3,
                         ImageView toolSlot4, ImageView toolSlot2, ImageView partButton3, ImageView partButton5,
                         ImageView partButton2, ImageView partButton0, ImageView partButton1, ImageView partButton4,
                         LinearLayout panel, EditorGridImageView gridView, ImageView colorSlot0, ImageView colorSlot1,
                         ImageView colorSlot2, ImageView colorSlot3, ImageView colorSlot4, ImageView clearButton,
                         ImageView firstTab, ImageView secondTab, ImageView tool10Button, ImageView tool11Button,
                         ImageView tool12Button, ImageView tool13Button, ImageView panelToggle, ImageView resetButton) {
        this.toolSlot0 = toolSlot0;
        this.toolSlot1 = toolSlot1;
        this.toolSlot5 = toolSlot5;
        this.toolSlot3 = toolSlot3;
        this.toolSlot4 = toolSlot4;
        this.toolSlot2 = toolSlot2;
        this.partButton3 = partButton3;
        this.partButton5 = partButton5;
        this.partButton2 = partButton2;
        this.partButton0 = partButton0;
        this.partButton1 = partButton1;
        this.partButton4 = partButton4;
        this.panel = panel;
        this.gridView = gridView;
        this.colorSlot0 = colorSlot0;
        this.colorSlot1 = colorSlot1;
        this.colorSlot2 = colorSlot2;
        this.colorSlot3 = colorSlot3;
        this.colorSlot4 = colorSlot4;
        this.clearButton = clearButton;
        this.firstTab = firstTab;
        this.secondTab = secondTab;
        this.tool10Button = tool10Button;
        this.tool11Button = tool11Button;
        this.tool12Button = tool12Button;
        this.tool13Button = tool13Button;
        this.panelToggle = panelToggle;
        this.resetButton = resetButton;
    }
}

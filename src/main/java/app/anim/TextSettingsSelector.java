/*
 * Moves the selection highlight in the image editor's text settings panel: one of two tabs is
 * flagged from a boolean, and one list item is highlighted through the panel's adapter. The
 * adapter's displayType field holds the highlighted position, with -1 meaning none, and items are
 * repainted through payload notifications rather than full rebinds.
 */
package app.anim;

import app.ralnolin.SkinListAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.ImageEditorSettings;
import ru.quavilio.skin_master_for_mcpe.image_editor.widget.text_settings_panel.TextSettingsPanel;

public final class TextSettingsSelector {

    public final MainActivity activity;

    public TextSettingsSelector(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void updateSelection(int position, boolean primarySelected) {
        TextSettingsPanel textSettingsPanel = ((ImageEditorSettings) this.activity.binding.imageEditorLayout.settings).textSettingsPanel;
        ((ConstraintLayout) textSettingsPanel.binding.primaryTab).setSelected(primarySelected);
        ((ConstraintLayout) textSettingsPanel.binding.secondaryTab).setSelected(!primarySelected);
        // With displayType 2 and position 5, item 2 gets ITEM_UNSELECT, displayType becomes 5 and
        // item 5 gets ITEM_SELECT; if position equals the old value, that item receives both
        // payloads in turn.
        if (position != -1) {
            SkinListAdapter skinListAdapter = textSettingsPanel.adapter;
            int selected = skinListAdapter.displayType;
            if (selected != -1) {
                skinListAdapter.notifyItemChanged(selected, "ITEM_UNSELECT");
            }
            skinListAdapter.displayType = position;
            skinListAdapter.notifyItemChanged(position, "ITEM_SELECT");
            return;
        }
        // A position of -1 only clears the old highlight and stores -1, leaving no item selected.
        SkinListAdapter skinListAdapter2 = textSettingsPanel.adapter;
        int previous = skinListAdapter2.displayType;
        if (previous != -1) {
            skinListAdapter2.notifyItemChanged(previous, "ITEM_UNSELECT");
        }
        skinListAdapter2.displayType = -1;
    }

    /** The selected text's font and frame, as the text layer reports them. */
    public final void setSelectedItem(int font, boolean frame) {
        // The font value is used as the list position, so -1 clears the highlight, and frame
        // decides which of the two tabs is selected.
        updateSelection(font, frame);
    }
}

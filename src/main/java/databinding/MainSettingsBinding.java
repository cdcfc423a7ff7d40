package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_settings.xml: the settings screen. */
public final class MainSettingsBinding {
    public final LinearLayout root;
    public final SeekBar seekBar;
    public final MainEditorPanelBinding editorPanel;
    public final MainPaperHolderBinding paperHolder;

    private MainSettingsBinding(LinearLayout root) {
        this.root = root;
        seekBar = root.findViewById(R.id.seek_bar);
        editorPanel = MainEditorPanelBinding.bind(root.findViewById(R.id.editor_panel));
        paperHolder = MainPaperHolderBinding.bind(root.findViewById(R.id.paper_holder));
    }

    public static MainSettingsBinding bind(View root) {
        return new MainSettingsBinding((LinearLayout) root);
    }
}

package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_paper_holder.xml: the paper texture choices. */
public final class MainPaperHolderBinding {
    public final ImageView firstPaperImage;
    public final ImageView secondPaperImage;
    public final ImageView thirdPaperImage;

    private MainPaperHolderBinding(LinearLayout root) {
        firstPaperImage = root.findViewById(R.id.first_paper_image);
        secondPaperImage = root.findViewById(R.id.second_paper_image);
        thirdPaperImage = root.findViewById(R.id.third_paper_image);
    }

    public static MainPaperHolderBinding bind(View root) {
        return new MainPaperHolderBinding((LinearLayout) root);
    }
}

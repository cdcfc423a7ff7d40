package databinding;

import android.view.View;
import android.widget.LinearLayout;

import ru.quavilio.skin_master_for_mcpe.R;

/** Binding of layout/main_pro.xml: the pro screen. */
public final class MainProBinding {
    public final LinearLayout root;
    public final MainTabsHolderBinding tabsHolder;
    public final MainPremiumBinding premium;
    public final MainSubscriptionsBinding subscriptions;
    public final MainPurchaseTermsBinding purchaseTerms;

    private MainProBinding(LinearLayout root) {
        this.root = root;
        tabsHolder = MainTabsHolderBinding.bind(root.findViewById(R.id.tabs_holder));
        premium = MainPremiumBinding.bind(root.findViewById(R.id.premium));
        subscriptions = MainSubscriptionsBinding.bind(root.findViewById(R.id.subscriptions));
        purchaseTerms = MainPurchaseTermsBinding.bind(root.findViewById(R.id.purchase_terms));
    }

    public static MainProBinding bind(View root) {
        return new MainProBinding((LinearLayout) root);
    }
}

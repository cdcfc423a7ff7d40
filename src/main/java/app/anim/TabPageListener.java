package app.anim;

import J0.g;

import androidx.appcompat.widget.AppCompatImageView;

import toolbar.ToolbarTabsBinding;

public final class TabPageListener implements g {

    public final ToolbarTabsBinding tabsBinding;

    public TabPageListener(ToolbarTabsBinding toolbarTabsBinding) {
        this.tabsBinding = toolbarTabsBinding;
    }

    @Override // J0.g
    public final void a(int i) {
    }

    @Override // J0.g
    public final void b(int page) {
        ToolbarTabsBinding toolbarTabsBinding = this.tabsBinding;
        ((AppCompatImageView) toolbarTabsBinding.tab1).setSelected(page == 0);
        ((AppCompatImageView) toolbarTabsBinding.tab2).setSelected(page == 1);
        ((AppCompatImageView) toolbarTabsBinding.tab3).setSelected(page == 2);
        ((AppCompatImageView) toolbarTabsBinding.tab4).setSelected(page == 3);
    }

    @Override // J0.g
    public final void c(int i, float f) {
    }
}

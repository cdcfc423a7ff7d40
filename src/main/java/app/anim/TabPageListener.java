/*
 * Keeps four toolbar tab icons in step with a ViewPager: when a page is selected, the icon with
 * the same index is marked selected and the other three are cleared. Scroll callbacks are ignored.
 */
package app.anim;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.widget.AppCompatImageView;

import toolbar.ToolbarTabsBinding;

public final class TabPageListener implements ViewPager.OnPageChangeListener {

    public final ToolbarTabsBinding tabsBinding;

    public TabPageListener(ToolbarTabsBinding toolbarTabsBinding) {
        this.tabsBinding = toolbarTabsBinding;
    }

    @Override // J0.g
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // J0.g
    public final void onPageSelected(int page) {
        // Pages 0 to 3 map to tab1 to tab4; page 2 selects only tab3, and a page index of 4 or
        // more leaves every tab unselected.
        ToolbarTabsBinding toolbarTabsBinding = this.tabsBinding;
        ((AppCompatImageView) toolbarTabsBinding.tab1).setSelected(page == 0);
        ((AppCompatImageView) toolbarTabsBinding.tab2).setSelected(page == 1);
        ((AppCompatImageView) toolbarTabsBinding.tab3).setSelected(page == 2);
        ((AppCompatImageView) toolbarTabsBinding.tab4).setSelected(page == 3);
    }

    @Override // J0.g
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }
}

package app.ralnolin;

import java.util.List;

public final class TabIndexAdapter extends androidx.viewpager.widget.PagerAdapter {
   public final List tabIndices = kotlin.collections.CollectionsKt.listOf(new Integer[]{0, 1, 2, 3});

   @Override
   public final int getCount() {
      return this.tabIndices.size();
   }

   // The pages are the pager's own child views, shown in the order of tabIndices.
   @Override
   public final Object instantiateItem(android.view.ViewGroup container, int position) {
      return container.getChildAt((Integer) this.tabIndices.get(position));
   }

   @Override
   public final void destroyItem(android.view.ViewGroup container, int position, Object page) {
      // The child views stay in the pager; nothing is removed.
   }

   @Override
   public final boolean isViewFromObject(android.view.View view, Object page) {
      return view == page;
   }
}

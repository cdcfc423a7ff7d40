/*
 * Moves the ViewPager held in a toolbar tabs binding to the page given by the listener's index.
 * Indices 0, 1 and 2 select that same page number, and any other index selects page 3. The pager
 * is read from the binding on each click, so the binding must have its pager set before the first
 * tap.
 */
package app.anim;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import toolbar.ToolbarTabsBinding;

import ru.quavilio.skin_master_for_mcpe.activity.MainActivity;

public final class TabClickListener implements View.OnClickListener {
   public final int index;
   public final ToolbarTabsBinding pagerHolder;

   public TabClickListener(ToolbarTabsBinding pagerHolder, int index) {
      this.index = index;
      this.pagerHolder = pagerHolder;
   }

   @Override
   public final void onClick(View view) {
      ToolbarTabsBinding holder;
      ViewPager pager;
      int item;
      switch(this.index) {
      case 0:
         holder = this.pagerHolder;
         item = MainActivity.DEFAULT_MODE;
         pager = (ViewPager)holder.pager;
         item = 0;
         break;
      case 1:
         holder = this.pagerHolder;
         item = MainActivity.DEFAULT_MODE;
         pager = (ViewPager)holder.pager;
         item = 1;
         break;
      case 2:
         holder = this.pagerHolder;
         item = MainActivity.DEFAULT_MODE;
         pager = (ViewPager)holder.pager;
         item = 2;
         break;
      default:
         holder = this.pagerHolder;
         item = MainActivity.DEFAULT_MODE;
         pager = (ViewPager)holder.pager;
         item = 3;
      }

      // ViewPager clamps the requested item to its adapter's range, so item 3 on a three-page
      // adapter lands on the last page.
      pager.setCurrentItem(item);
   }
}

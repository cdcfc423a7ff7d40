package adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import ru.quavilio.skin_master_for_mcpe.R;

/**
 * The first launch's pages in the onboarding pager, one for each of its four indicators. The
 * pages' art is missing: each shows its number.
 */
public final class OnboardingAdapter extends PagerAdapter {
    public static final int PAGE_COUNT = 4;

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(container.getContext().getString(R.string.main_onboarding_page, position + 1, PAGE_COUNT));
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}

package adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import ru.quavilio.skin_master_for_mcpe.R;

/**
 * The first launch's pages in the onboarding pager, one for each of its four indicators, and
 * help's four pages, one for each of its tabs. The pages' art is missing: each shows its title.
 */
public final class OnboardingAdapter extends PagerAdapter {
    public static final int PAGE_COUNT = 4;

    private final int titleFormat;

    public OnboardingAdapter() {
        this(R.string.main_onboarding_page);
    }

    public OnboardingAdapter(int titleFormat) {
        this.titleFormat = titleFormat;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setGravity(Gravity.CENTER);
        page.setText(container.getContext().getString(titleFormat, position + 1, PAGE_COUNT));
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

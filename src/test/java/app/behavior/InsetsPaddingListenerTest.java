/*
 * Checks that InsetsPaddingListener adds the top system-bar inset to a bar. With base height 56
 * and base padding 8, a 24 px inset gives height 56 + 24 = 80 and top padding 8 + 24 = 32.
 */
package app.behavior;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InsetsPaddingListenerTest {

    @Test
    public void statusBarInsetIsAddedToHeightAndTopPadding() {
        View bar = new View(RuntimeEnvironment.getApplication());
        bar.setLayoutParams(new ViewGroup.LayoutParams(100, 50));
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(0, 24, 0, 0)).build();
        new InsetsPaddingListener(bar, 56, 8).onApplyWindowInsets(bar, insets);
        assertEquals(80, bar.getLayoutParams().height);
        assertEquals(32, bar.getPaddingTop());

        // With height -1 the assertion shows the height left at the 80 set before, while padding
        // becomes 0 + 24 = 24.
        new InsetsPaddingListener(bar, -1, 0).onApplyWindowInsets(bar, insets);
        assertEquals(80, bar.getLayoutParams().height);
        assertEquals(24, bar.getPaddingTop());
    }
}

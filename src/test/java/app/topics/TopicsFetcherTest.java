/*
 * Runs under Robolectric with a plain Application and covers two classes. The first test checks
 * how RecordingTopicsFetcher builds the request it sends to the platform TopicsManager. The second
 * checks that Topics compares and hashes its topic list without regard to order.
 */
package app.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.adservices.topics.TopicsManager;

import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest;
import androidx.privacysandbox.ads.adservices.topics.Topic;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopicsFetcherTest {

    @Test
    public void onlyTheRecordingKindPassesTheObservationFlag() {
        TopicsManager manager = TopicsManager.get(RuntimeEnvironment.getApplication());
        // The caller's request already asks not to record. So the true result in the second
        // assertion can only come from the fetcher building its own request.
        GetTopicsRequest request = new GetTopicsRequest("sdk", false);
        assertFalse(new RecordingTopicsFetcher(manager, 1).buildRequest(request).shouldRecordObservation());
        // Any other kind sends the platform's default request, which records.
        assertTrue(new RecordingTopicsFetcher(manager, 0).buildRequest(request).shouldRecordObservation());
    }

    @Test
    public void topicsInAnotherOrderAreEqualAndHashAlike() {
        // The two topics differ only in their last constructor argument, so swapping them changes
        // the list's order but not its contents.
        Topic first = new Topic(1, 2, 3);
        Topic second = new Topic(1, 2, 4);
        Topics one = new Topics(new ArrayList<>(Arrays.asList(first, second)));
        Topics other = new Topics(new ArrayList<>(Arrays.asList(second, first)));
        assertEquals(one, other);
        assertEquals(one.hashCode(), other.hashCode());
    }
}

package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.Topic
import android.adservices.topics.TopicsManager
import java.util.ArrayList
import androidx.core.os.asOutcomeReceiver
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest
import androidx.privacysandbox.ads.adservices.topics.Topic as TopicEntry
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Fetcher that uses [the topics manager][TopicsManager] to get
 * recent topics.
 */
abstract class TopicsFetcher(
    @JvmField val manager: TopicsManager,
) {

    /** Get a fresh set of topics.  */
    open suspend fun getTopics(request: TopicsRequest): Topics {
        // This goes through the companion, so subclasses change only buildRequest.
        return fetchTopics(this, request)
    }

    /** Build a [GetTopicsRequest] for the given inputs.  */
    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder().build()
    }

    companion object {
        /**
         * Get a new set of topics from the fetcher's manager.
         */
        @JvmStatic
        suspend fun fetchTopics(
            fetcher: TopicsFetcher,
            request: TopicsRequest
        ): Topics {
            // This is the fetcher's open buildRequest, so a subclass override decides the request.
            val topicsRequest: GetTopicsRequest = fetcher.buildRequest(request)

            // Suspends until the outcome receiver resumes the continuation with the manager's
            // response.
            val response: GetTopicsResponse =
                suspendCancellableCoroutine { continuation ->
                        fetcher.manager.getTopics(
                            topicsRequest,
                            Runnable::run,
                            continuation.asOutcomeReceiver()
                        )
                }

            // Entries keep the response order. An empty response gives an empty Topics.
            val topics: MutableList<TopicEntry> = ArrayList()
            for (topic: Topic in response.topics) {
                topics.add(
                    TopicEntry(
                        topic.taxonomyVersion,
                        topic.modelVersion,
                        topic.topicId,
                    )
                )
            }

            // ArrayList is an AbstractCollection, which the Topics constructor requires.
            return Topics(topics)
        }
    }
}

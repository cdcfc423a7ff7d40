package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest as TopicsRequest

/**
 * Fetcher whose [kind] 1 builds requests that also set
 * [GetTopicsRequest.Builder.setShouldRecordObservation]; any other kind
 * uses the request of [TopicsFetcher].
 */
class RecordingTopicsFetcher(manager: TopicsManager, @JvmField val kind: Int) : TopicsFetcher(manager) {
    /**
     * Kind 1 starts from a new default builder, so the record-observation flag is its only input
     * from the request.
     */
    override fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        return when (kind) {
            1 -> {
                val builder: GetTopicsRequest.Builder = GetTopicsRequest.Builder()
                    .setShouldRecordObservation(request.shouldRecordObservation)
                builder.build()
            }
            else -> {
                // Every other kind ignores the request and returns the default request.
                super.buildRequest(request)
            }
        }
    }
}

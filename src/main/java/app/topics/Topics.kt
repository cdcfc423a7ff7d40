/*
 * Holds a list of topic entries as a value whose equality and hash ignore order and repeats: two
 * instances are equal when their sizes match and their sets of distinct entries match.
 */
package app.topics

import androidx.privacysandbox.ads.adservices.topics.Topic as TopicEntry
import java.util.AbstractCollection
import java.util.HashSet
import java.util.Objects

class Topics(topics: List<TopicEntry>) {
    @JvmField
    val topics: AbstractCollection<TopicEntry> = topics as AbstractCollection<TopicEntry>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topics) return false

        val that: Topics = other

        // So [a, a, b] equals [a, b, b], while [a, a] and [a, b] differ.
        if (topics.size != that.topics.size) return false

        val ownSet: Set<TopicEntry> = HashSet(topics)
        val otherSet: Set<TopicEntry> = HashSet(that.topics)
        return ownSet == otherSet
    }

    override fun hashCode(): Int {
        return Objects.hash(HashSet(topics))
    }

    override fun toString(): String {
        return "Topics=$topics"
    }
}

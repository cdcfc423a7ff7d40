/*
 * An inclusive char range with step 1, where every empty range (first after last) equals every
 * other empty range.
 */
package app.chars

internal class CharRange(c1: Char, c2: Char) : CharProgression(c1, c2, 1) {

    override fun equals(other: Any?): Boolean {
        if (other is CharRange) {
            if (this.first > this.last && other.first > other.last) return true
            return this.first == other.first && this.last == other.last
        }
        return false
    }

    override fun hashCode(): Int {
        // Returning -1 for every empty range keeps hashCode consistent with equals; otherwise
        // 'a'..'c' hashes to 31*97+99 = 3106.
        if (this.first > this.last) return -1
        return 31 * this.first.code + this.last.code
    }

    override fun toString(): String = "$first..$last"

    companion object  {
        /** An empty range of values of type Char. */
        val EMPTY: CharRange = CharRange('\u0001', '\u0000')
    }
}

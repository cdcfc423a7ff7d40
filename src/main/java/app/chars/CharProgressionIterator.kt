/*
 * Walks chars from first toward last by step and returns last itself before stopping; hasNext
 * simply reports whether that final value is still due, so 'a' to 'c' with step 1 yields a, b, c.
 */
package app.chars

internal class CharProgressionIterator(first: Char, last: Char, val step: Int) :
    Iterator<Char> {
    private val end:  Char = last
    private var remaining = if (step > 0) first <= last else first >= last

    @Suppress("LiftReturnOrAssignment")
    override fun next(): Char {
        val value: Int = this.next
        if (value == this.end.code) {
            if (!this.remaining) {
                throw NoSuchElementException()
            }
            this.remaining = false
        } else {
            this.next = this.step + value
        }

        return value.toChar()
    }

    /**
     * Initialized after remaining, which it reads, because property initializers run in
     * declaration order; an empty progression starts at last with nothing remaining, so next()
     * throws at once.
     */
    private var next: Int = if (this.remaining) first.code else last.code
    override fun hasNext(): Boolean {
        return remaining
    }
}

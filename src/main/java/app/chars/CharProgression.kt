package app.chars

/** The Char values from start towards endInclusive by step; last is the final value reached. */
internal open class CharProgression(start: Char, endInclusive: Char, val step: Int) : Iterable<Char> {
    val first: Char = start

    val last: Char = when {
        step > 0 && start < endInclusive -> endInclusive - Math.floorMod(endInclusive - start, step)
        step < 0 && start > endInclusive -> endInclusive + Math.floorMod(start - endInclusive, -step)
        else -> endInclusive
    }

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)
}

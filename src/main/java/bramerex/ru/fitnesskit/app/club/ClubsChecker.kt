package bramerex.ru.fitnesskit.app.club

/**
 * Only the new list is sorted, so an old list out of id order compares unequal.
 */
object ClubsChecker {

    /** True when both lists hold the same clubs in the same order (old clubs come sorted by id). */
    fun checkEquals(old: List<Club>, new: List<Club>): Boolean = old == new.sortedBy { it.id }
}

/*
 * Checks the Gen functor helpers, fx comprehensions and the monad instance by reading the first
 * values of each resulting Gen.
 */
package io.kotlintest.assertions.arrow.gen

import arrow.Kind
import arrow.core.Either
import arrow.core.Tuple2
import io.kotlintest.assertions.arrow.gen.gen.functor.*
import io.kotlintest.assertions.arrow.gen.gen.fx.*
import io.kotlintest.properties.ForGen
import org.junit.Assert.assertEquals
import org.junit.Test

class GenTest {
    /**
     * Takes only three elements, so infinite Gens such as just or counter can be checked.
     */
    private fun <A> Kind<ForGen, A>.values() = fix().random().take(3).toList()

    @Test
    fun functorCalls() {
        val cities = gen { sequenceOf("Rome", "Paris", "Ulaanbaatar") }
        assertEquals(listOf(4, 5, 11), cities.map { it.length }.values())
        val firsts = listOf(lift<String, Int> { it.length }(cities), cities.fproduct { it.length }, cities.tupleLeft(0),
            cities.tupleRight(0), cities.`as`(0), cities.unit(), cities.widen<CharSequence, String>(),
            cities.imap({ it.take(1) }, { it })).map { it.values()[0] }
        assertEquals(listOf(4, Tuple2("Rome", 4), Tuple2(0, "Rome"), Tuple2("Rome", 0), 0, Unit, "Rome", "R"), firsts)
    }

    @Test
    fun fxComprehension() {
        var n = 0
        // n lives outside the sequence, so every new counter sequence keeps counting where the
        // previous one stopped.
        val counter = gen { generateSequence { ++n } }
        // Each letter binds to the first value of a fresh counter sequence, and because n keeps
        // rising, the results pair a, b, c with 1, 2, 3.
        assertEquals(listOf("a1", "b2", "c3"), fx { val l = gen { sequenceOf("a", "b", "c") }.bind(); val c = !counter; "$l$c" }.values())
        assertEquals(listOf(42, 42, 42), fx { 6 * 7 }.values())
    }

    @Test
    fun monadInstance() = monad().run {
        assertEquals(listOf("kk", "kkk", "kkkkk"), gen { sequenceOf(2, 3, 5) }.flatMap { just("k".repeat(it)) }.values())
        // Goes 1, 7, 49, 343; 343 is the first value not below 100, so it becomes the Right.
        assertEquals(343, tailRecM(1) { x -> just(if (x < 100) Either.left(x * 7) else Either.right(x)) }.values()[0])
    }
}

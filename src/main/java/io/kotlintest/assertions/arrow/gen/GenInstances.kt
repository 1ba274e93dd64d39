/*
 * Gives Gen the Arrow functor, monad and Fx instances. Each operation builds a new Gen whose
 * random sequence is derived lazily from the source sequence. fix casts a Kind back to Gen, and
 * gen wraps a sequence factory that runs again on every random call.
 */
package io.kotlintest.assertions.arrow.gen

import arrow.Kind
import arrow.core.Either
import arrow.typeclasses.Functor
import arrow.typeclasses.Monad
import arrow.typeclasses.suspended.monad.Fx
import io.kotlintest.properties.ForGen
import io.kotlintest.properties.Gen

internal fun <A> Kind<ForGen, A>.fix() = this as Gen<A>

internal fun <A> gen(values: () -> Sequence<A>): Gen<A> = object : Gen<A> {
    override fun random() = values()
}

interface GenFunctor : Functor<ForGen> {
    override fun <A, B> Kind<ForGen, A>.map(f: (A) -> B): Gen<B> = gen { fix().random().map(f) }
}

interface GenMonad : Monad<ForGen> {
    override fun <A> just(a: A): Gen<A> = gen { sequence { while (true) yield(a) } }

    override fun <A, B> Kind<ForGen, A>.flatMap(f: (A) -> Kind<ForGen, B>): Gen<B> =
        gen { fix().random().map { f(it).fix().random().first() } }

    override fun <A, B> tailRecM(a: A, f: (A) -> Kind<ForGen, Either<A, B>>): Gen<B> = f(a).flatMap {
        var next = it
        // Keeps taking the first value of f's Gen until a Right appears; starting at 1, with x*7
        // while x is below 100, this goes 7, 49, 343.
        while (next is Either.Left) next = f(next.a).fix().random().first()
        just((next as Either.Right).b)
    }
}

interface GenFx : Fx<ForGen> {
    override fun monad(): Monad<ForGen> = object : GenMonad {}
}

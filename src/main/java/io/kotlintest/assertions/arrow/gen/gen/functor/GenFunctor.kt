/*
 * Exposes the GenFunctor operations as top-level extensions on Kind<ForGen, A>. Each gets a fresh
 * functor from Gen.functor(), calls the matching member inside run through a labelled receiver,
 * and casts the Kind result back to Gen.
 */
package io.kotlintest.assertions.arrow.gen.gen.functor

import arrow.Kind
import arrow.core.Tuple2
import io.kotlintest.assertions.arrow.gen.GenFunctor
import io.kotlintest.properties.ForGen
import io.kotlintest.properties.Gen

@JvmName("map")
fun <A, B> Kind<ForGen, A>.map(f: (A) -> B): Gen<B> = Gen.functor().run {
    // Inside run, plain this is the GenFunctor, so the label picks the receiver, and the functor's
    // member map is chosen over this top-level one, so there is no recursion.
    this@map.map<A, B>(f)
}

@JvmName("imap")
fun <A, B> Kind<ForGen, A>.imap(f: (A) -> B, g: (B) -> A): Gen<B> = Gen.functor().run {
    // The cast relies on the inherited imap producing a Gen, which the test checks: with f taking
    // the first letter, "Rome" becomes "R".
    this@imap.imap<A, B>(f, g) as Gen<B>
}

/**
 * Returns a function typed on Kind rather than a Gen, so callers get an uncast Kind back.
 */
@JvmName("lift")
fun <A, B> lift(f: (A) -> B): (Kind<ForGen, A>) -> Kind<ForGen, B> =
    Gen.functor().lift(f)

@JvmName("unit")
fun <A> Kind<ForGen, A>.unit(): Gen<Unit> = Gen.functor().run {
    this@unit.unit<A>() as Gen<Unit>
}

@JvmName("fproduct")
fun <A, B> Kind<ForGen, A>.fproduct(f: (A) -> B): Gen<Tuple2<A, B>> = Gen.functor().run {
    this@fproduct.fproduct<A, B>(f) as Gen<Tuple2<A, B>>
}

@JvmName("as")
fun <A, B> Kind<ForGen, A>.`as`(b: B): Gen<B> = Gen.functor().run {
    this@`as`.`as`<A, B>(b) as Gen<B>
}

@JvmName("tupleLeft")
fun <A, B> Kind<ForGen, A>.tupleLeft(b: B): Gen<Tuple2<B, A>> = Gen.functor().run {
    this@tupleLeft.tupleLeft<A, B>(b) as Gen<Tuple2<B, A>>
}

@JvmName("tupleRight")
fun <A, B> Kind<ForGen, A>.tupleRight(b: B): Gen<Tuple2<A, B>> = Gen.functor().run {
    this@tupleRight.tupleRight<A, B>(b) as Gen<Tuple2<A, B>>
}

@JvmName("widen")
fun <B, A : B> Kind<ForGen, A>.widen(): Gen<B> = Gen.functor().run {
    this@widen.widen<B, A>() as Gen<B>
}

/**
 * Each call builds a new GenFunctor, so every helper here creates one per invocation.
 */
fun Gen.Companion.functor(): GenFunctor = object : GenFunctor {}

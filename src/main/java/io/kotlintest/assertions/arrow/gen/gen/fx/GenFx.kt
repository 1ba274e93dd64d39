/*
 * Top-level fx and monad entry points for Gen, each building a fresh GenFx; fx casts Arrow's Kind
 * result back to Gen.
 */
package io.kotlintest.assertions.arrow.gen.gen.fx

import arrow.typeclasses.Monad
import arrow.typeclasses.MonadContinuation
import io.kotlintest.assertions.arrow.gen.GenFx
import io.kotlintest.properties.ForGen
import io.kotlintest.properties.Gen

@JvmName("fx")
fun <A> fx(f: suspend MonadContinuation<ForGen, *>.() -> A): Gen<A> = Gen.fx().fx(f) as Gen<A>

@JvmName("monad")
fun monad(): Monad<ForGen> = Gen.fx().monad()

fun Gen.Companion.fx(): GenFx = object : GenFx {}

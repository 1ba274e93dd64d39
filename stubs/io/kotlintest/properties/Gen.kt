// Stand-in for Gen: only the members that this library calls.
package io.kotlintest.properties

import arrow.Kind

class ForGen private constructor()

interface Gen<T> : Kind<ForGen, T> {
    fun random(): Sequence<T>

    companion object
}

/*
 * Declares an abstract integer counter whose companion object is itself a counter, forwarding next
 * to a platform-supplied instance and deserializing back to that same companion.
 */
package counter

import java.io.Serializable
import platform.PlatformSupport

abstract class Counter {

    abstract fun next(): Int

    companion object Default : Counter(), Serializable {
        private val defaultCounter: Counter = PlatformSupport.implementations.defaultCounter()

        // Serialized form that resolves back to the single default instance
        private object Serialized : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Default
        }

        /**
         * Serialization writes the stateless Serialized object in place of the companion, so the
         * platform counter field is never written out.
         */
        private fun writeReplace(): Any = Serialized

        override fun next(): Int = defaultCounter.next()
    }
}

/*
 * Looks up an Executor from the given container under a key chosen by kind and wraps it with t0_2;
 * the companion holds one shared instance for each kind from 0 to 3.
 */
package app.components

import java.util.concurrent.Executor
import kotlinx.coroutines.t0_2
import y5.a_2
import y5.b
import y5.d
import z5.c_2
import z5.n_2

class DispatcherFactory(
  private val kind: Int
) : c_2 {
  companion object {
    @JvmField
    val blockingFactory = DispatcherFactory(0)

    @JvmField
    val lightweightFactory = DispatcherFactory(1)

    @JvmField
    val backgroundFactory = DispatcherFactory(2)
    @JvmField
    val liteFactory: DispatcherFactory = DispatcherFactory(3)
  }

  override fun h(container: k6.c_2): Any? {
    return t0_2(when (kind) {
      0 -> {
        container.b(n_2(a_2::class.java, Executor::class.java)) as Executor
      }
      1 -> {
        container.b(n_2(y5.c_2::class.java, Executor::class.java)) as Executor
      }
      2 -> {
        container.b(n_2(b::class.java, Executor::class.java)) as Executor
      }
      else -> {
        container.b(n_2(d::class.java, Executor::class.java)) as Executor
      }
    })
  }
}

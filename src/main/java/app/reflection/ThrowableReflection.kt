/*
 * Finds Throwable's public addSuppressed(Throwable) once, when the object is initialized, and
 * keeps it in addSuppressedMethod, which stays null if no such method exists.
 */
package app.reflection

import java.lang.reflect.Method

@Suppress("NewApi")
object ThrowableReflection {
  @JvmStatic
  val addSuppressedMethod: Method? = run {
    Throwable::class.java.methods.firstNotNullOfOrNull { method ->
      if (method.name == "addSuppressed") {
        val parameterTypes = method.parameterTypes
        // Only the overload taking a single Throwable is accepted.
        if (parameterTypes.size == 1 && parameterTypes[0] == Throwable::class.java) {
          return@run method
        }
      }

      return@firstNotNullOfOrNull null
    }
  }

  init {
    // Scans for getSuppressed; the result is not kept.
    for (m in Throwable::class.java.methods) {
      if (m.name == "getSuppressed") {
        break
      }
    }
  }
}

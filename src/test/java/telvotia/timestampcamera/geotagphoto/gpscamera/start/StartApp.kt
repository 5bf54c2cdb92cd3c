/*
 * Runs StartRun through JUnitCore from a plain main, prints each failure's stack trace and exits
 * with 0 on success or 1 otherwise, so a shell can test the status.
 */
package telvotia.timestampcamera.geotagphoto.gpscamera.start

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/**
 * The start command (README): Robolectric is the host. Runs [StartRun], which boots the app from its
 * launcher and writes a PNG and the texts of each screen reached to target/screens/.
 */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

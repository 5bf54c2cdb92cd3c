/*
 * One app-wide analytics handle; it stays null until something assigns it.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics

/** The app's analytics instance, set once by TelvoTiaApp. */
object FireBaseUtil {
    var analytics: FirebaseAnalytics? = null
}

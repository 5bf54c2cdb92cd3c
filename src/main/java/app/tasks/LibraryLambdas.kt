/*
 * Reaches private members of AndroidX and ExoPlayer classes by reflection: each helper looks up a
 * declared member by name, makes it accessible, then invokes or reads it. Nothing is cached, so
 * every call repeats the lookup. A missing name throws NoSuchElementException,
 * NoSuchMethodException or NoSuchFieldException. Exceptions thrown by the library code reach
 * callers unwrapped rather than as InvocationTargetException. The file-level suppression lets
 * Kotlin refer to library members it would otherwise reject as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.view.Surface
import android.view.View
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import java.lang.reflect.InvocationTargetException

/**
 * The library steps DispatchRunnable runs, reached where the libraries keep them: their private
 * lambda bodies and fields, by reflection (the first commit calls them by shortened accessor
 * names the served libraries don't have).
 */
internal object LibraryLambdas {

    /**
     * Shared by the four lambda wrappers; receiver is null for a static target such as the
     * DispatchQueue step, which takes the queue as its first argument.
     */
    private fun call(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?) {
        // first throws if no declared method has the name; with overloads, the order of
        // declaredMethods, which the JVM does not specify, decides which one runs.
        val method = owner.declaredMethods.first { it.name == name }
        // Needed because these methods are private to their classes.
        method.isAccessible = true
        try {
            // args are spread into invoke, so an array passed as one element, like the views of
            // viewTransitionTags, stays one argument.
            method.invoke(receiver, *args)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        }
    }

    /** ViewTransition: sets / clears the tags the transition names on its views. */
    fun viewTransitionTags(transition: ViewTransition, views: Array<View>) =
        call(ViewTransition::class.java, "lambda\$applyTransition\$0", transition, views)

    /** FontCallback: reports the loaded typeface on the callback's handler. */
    fun fontRetrieved(callback: ResourcesCompat.FontCallback, typeface: Typeface) =
        call(ResourcesCompat.FontCallback::class.java, "lambda\$callbackSuccessAsync\$0", callback, typeface)

    /** DispatchQueue: queues the runnable and drains the queue. */
    fun enqueue(queue: DispatchQueue, runnable: Runnable) =
        call(DispatchQueue::class.java, "dispatchAndEnqueue\$lambda\$2\$lambda\$1", null, queue, runnable)

    /** ProfileInstallerInitializer: the install that waits for the first frame. */
    fun installAfterFirstFrame(initializer: ProfileInstallerInitializer, context: Context) =
        call(ProfileInstallerInitializer::class.java, "lambda\$delayAfterFirstFrame\$0", initializer, context)

    /**
     * getDeclaredField sees only fields declared on owner itself, not inherited ones.
     */
    fun field(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }
}

/** FragmentStrictMode's policy listener step: hands the violation to the policy's listener. */
internal fun FragmentStrictMode.b(policy: FragmentStrictMode.Policy, violation: Violation) {
    // Looked up by exact parameter types, unlike call, so only this signature matches.
    val method = FragmentStrictMode::class.java.getDeclaredMethod(
        "handlePolicyViolation\$lambda\$0", FragmentStrictMode.Policy::class.java, Violation::class.java
    )
    method.isAccessible = true
    try {
        // Static, so invoked with a null receiver.
        method.invoke(null, policy, violation)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/** FragmentStrictMode's death penalty step: rethrows the violation for the named fragment. */
internal fun FragmentStrictMode.a(fragmentName: String, violation: Violation) {
    // The same lookup, with the fragment name in place of the policy.
    val method = FragmentStrictMode::class.java.getDeclaredMethod(
        "handlePolicyViolation\$lambda\$1", String::class.java, Violation::class.java
    )
    method.isAccessible = true
    try {
        method.invoke(null, fragmentName, violation)
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }
}

/**
 * SphericalGLSurfaceView's current SurfaceTexture (its shortened name z is taken by View.getZ in
 * Kotlin).
 */
internal var SphericalGLSurfaceView.sphericalTexture: SurfaceTexture?
    get() = LibraryLambdas.field(SphericalGLSurfaceView::class.java, "surfaceTexture").get(this) as SurfaceTexture?
    set(value) = LibraryLambdas.field(SphericalGLSurfaceView::class.java, "surfaceTexture").set(this, value)

/** SphericalGLSurfaceView's current Surface, under its shortened name. */
internal var SphericalGLSurfaceView.A: Surface?
    get() = LibraryLambdas.field(SphericalGLSurfaceView::class.java, "surface").get(this) as Surface?
    set(value) = LibraryLambdas.field(SphericalGLSurfaceView::class.java, "surface").set(this, value)

/** SphericalGLSurfaceView's video surface listeners, under their shortened name. */
internal val SphericalGLSurfaceView.c: Any
    get() = LibraryLambdas.field(SphericalGLSurfaceView::class.java, "videoSurfaceListeners").get(this)!!

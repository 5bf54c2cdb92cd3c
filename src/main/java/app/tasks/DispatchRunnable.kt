/*
 * Selects one of many small jobs by the integer type fixed at construction, casts target and
 * argument to the types that job expects, and runs it on whatever thread executes this Runnable.
 * Many types only forward the pair to a static helper on a library class. Others do the work
 * inline: thread setup, completing a future, folding a player update into player state, resizing a
 * pager, swapping a spherical view's surface, finishing a progressive period's preparation, and
 * answering an incoming RTSP message. Two types call private helpers here, which release an
 * AudioTrack and acquire a DRM session. A creator must pair type, target and argument as the
 * chosen case casts them, or run fails with a cast exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tasks

import android.app.job.JobParameters
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.net.Uri
import android.os.Looper
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.camera.core.impl.utils.Threads
import androidx.camera.video.internal.BufferProvider
import androidx.camera.video.internal.audio.AudioSource
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.viewpager2.widget.ViewPager2

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.a0_2
import com.google.android.exoplayer2.b0_2
import com.google.android.exoplayer2.d0_2
import com.google.android.exoplayer2.e0_2
import com.google.android.exoplayer2.e2_2
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.g2_2
import com.google.android.exoplayer2.i0_2
import com.google.android.exoplayer2.o0_2
import com.google.android.exoplayer2.q2_2
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspPlaybackException
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource.RtspUdpUnsupportedTransportException
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.v1_2
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.google.android.gms.ads.nonagon.signalgeneration.k_2
import com.google.android.gms.internal.ads.b1_2
import com.google.common.base.r_2
import com.google.common.collect.ImmutableList
import com.google.common.collect.j0

import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch

import util.StateProvider

import util.StateListener

import concurrent.FutureCompleter

import audio.AudioOutput
import audio.PlayerEventRelay

import analytics.ListenerEvent
import events.EventCall

import reporting.PriorityReporter
import transport.DefaultTransport
import transport.TransportRuntimeHolder

import source.ProgressivePeriod

import drmsession.PreacquiredSession

import rtsp.MessageHeaders
import rtsp.ParsedResponse
import rtsp.PendingRequest
import rtsp.PlaybackRange
import rtsp.ResponseHandler
import rtsp.RtpInfoParser
import rtsp.RtspMessages
import rtsp.SdpParser
import rtsp.SessionClient

import app.hls.PlaylistBundle
import app.maps.MapsReflection
import headers.RtspHeadersBuilder

// Runs one of several small tasks, chosen by [type], on [target] with [argument]
class DispatchRunnable(val type: Int, val target: Any, val argument: Any): Runnable {

    /**
     * Types 0 to 28 each have their own branch. Any other value reaches the else branch, which
     * treats target as an RTSP ResponseHandler and argument as the lines of one received message.
     */
    override fun run() {
        when (type) {
            // Type 0 sets the priority and optional StrictMode policy on the current thread before
            // running the wrapped Runnable, so both apply to that work. A null threadPolicy leaves
            // the thread's existing policy in place.
            0 -> {
                val settings = target as ThreadSettings
                Process.setThreadPriority(settings.priority)
                settings.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }
            // Type 1 runs the Callable on this thread and completes the completer's future with
            // its result or with the Exception it threw. A Throwable that is not an Exception
            // escapes without completing the future.
            1 -> {
                val callable = target as Callable<*>
                val completer = argument as FutureCompleter
                try {
                    val result = callable.call()
                    (completer.future as SettableTaskFuture<Any?>).set(result)
                } catch (e : Exception) {
                    (completer.future as SettableTaskFuture<Any?>).setException(e)
                }
            }
            2 -> {
                TrustedWebActivityServiceConnectionPool.a(target as TrustedWebActivityServiceConnectionPool, argument as Uri)
            }
            // Type 3 is the one built by the secondary constructor: target is the latch and
            // argument the Runnable, and both are handed to Threads.a.
            3 -> {
                Threads.a(argument as Runnable, target as CountDownLatch)
            }
            // Types 4 to 7 only cast and forward each AudioSource-related pair to a static helper
            // on AudioSource; no other work is done here.
            4 -> {
                AudioSource.d(target as AudioSource, argument as BufferProvider)
            }
            5 -> {
                AudioSource.c(target as AudioSource.AudioSourceCallback, argument as Throwable)
            }
            6 -> {
                AudioSource.f(target as AudioSource, argument as CallbackToFutureAdapter.Completer<Void>)
            }
            7 -> {
                AudioSource.i(target as AudioSource, argument as AudioSource.AudioSourceCallback)
            }
            // Types 8 to 11 forward their pair to LibraryLambdas helpers, which take the target
            // first and the argument second.
            8 -> {
                LibraryLambdas.viewTransitionTags(target as ViewTransition, argument as Array<View>)
            }
            9 -> {
                // FontCallback
                LibraryLambdas.fontRetrieved(target as ResourcesCompat.FontCallback, argument as Typeface)
            }
            10 -> {
                LibraryLambdas.enqueue(target as DispatchQueue, argument as Runnable)
            }
            11 -> {
                LibraryLambdas.installAfterFirstFrame(target as ProfileInstallerInitializer, argument as Context)
            }
            12 -> {
                // Type 12 subtracts update.b from the player's a0 counter. When update.c or
                // update.e is set, the matching values are copied into b0 and c0 or d0, and a
                // later update overwrites them.
                val player = target as e0_2
                val update = argument as i0_2
                player.a0 -= update.b
                val pendingOperationAcks = player.a0
                if (update.c) {
                    player.b0 = update.d
                    player.c0 = true
                }
                if (update.e) {
                    player.d0 = update.f
                }
                // The stored values are acted on only once a0 reaches zero. For example, a0 = 3
                // with update.b = 2 leaves 1 and does nothing further; a following update with b =
                // 1 brings it to 0 and runs this block.
                if (pendingOperationAcks == 0) {
                    val timeline = (update.g as v1_2).a
                    // B0 and C0 are reset only when the held timeline's q() is false and the new
                    // timeline's q() is true. No other combination touches them.
                    if (!player.A0.a.q() && timeline.q()) {
                        player.B0 = -1
                        player.C0 = 0L
                    }
                    if (!timeline.q()) {
                        val timelines = Arrays.asList(*(timeline as g2_2).A)
                        Assertions.checkState(timelines.size == player.I.size)
                        for (i in timelines.indices) {
                            (player.I[i] as d0_2).b = timelines[i] as q2_2
                        }
                    }
                    // Both values start as true and the sentinel constant. The branches below
                    // settle them from c0, which stays set from any earlier update whose c flag
                    // was true.
                    var positionDiscontinuity = true
                    var discontinuityPositionUs = -9223372036854775807L
                    if (player.c0) {
                        // No discontinuity is reported when the new info's b and d equal A0.b and
                        // A0.r held by the player.
                        if ((update.g as v1_2).b == player.A0.b && (update.g as v1_2).d == player.A0.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            // When timeline.q() and b.a() are both false, timeline.h fills the
                            // reused player.H object and its x field is added to the requested
                            // position. For example, d = 5000 and x = 1000 report 6000. Otherwise
                            // d is reported unchanged.
                            if (!timeline.q() && !(update.g as v1_2).b.a()) {
                                val info = update.g as v1_2
                                val periodId = info.b
                                val requestedPositionUs = info.d
                                val periodUid = periodId.a
                                val period = player.H
                                timeline.h(periodUid, period)
                                discontinuityPositionUs = requestedPositionUs + period.x
                            } else {
                                discontinuityPositionUs = (update.g as v1_2).d
                            }
                        }
                    } else {
                        // Without a pending c0 no discontinuity is reported, whatever the new info
                        // holds.
                        discontinuityPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // c0 is cleared before k0 is called, so the next update starts with the flag
                    // off. The stored b0 and d0 are passed as they stand.
                    player.c0 = false
                    player.k0(update.g as v1_2, 1, player.d0, positionDiscontinuity, player.b0, discontinuityPositionUs, -1, false)
                }
            }
            // Type 13 calls message.a.c with d and e on this thread. message.b(true) sits in
            // finally, so it runs even when that call throws.
            13 -> {
                val message = argument as e2_2
                try {
                    synchronized (message) {}
                    try {
                        message.a.c(message.d, message.e)
                    } finally {
                        message.b(true)
                    }
                } catch (e : ExoPlaybackException) {
                    Log.w("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }
            // Type 14 tells JobScheduler the job is done, and the false asks for no reschedule.
            14 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters, false)
            }
            // Type 15 measures the view at exactly its current width with an unconstrained height,
            // then gives the ViewPager2 that measured height.
            15 -> {
                val view = (target as View)!!
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        view.width,
                        View.MeasureSpec.EXACTLY
                    ), View.MeasureSpec.makeMeasureSpec(
                        0, View.MeasureSpec.UNSPECIFIED
                    )
                )
                val layoutParams: ViewGroup.LayoutParams = (argument as ViewPager2)!!.getLayoutParams()
                // Layout params are set again only when the height actually differs, so an
                // unchanged height requests no new layout.
                if (layoutParams.height != view.measuredHeight) {
                    layoutParams.height = view.measuredHeight
                    (argument as ViewPager2)!!.setLayoutParams(layoutParams)
                }
            }
            // Types 16 and 17 pass the Violation to FragmentStrictMode helpers, keyed by a Policy
            // or by a String.
            16 -> {
                FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
            }
            17 -> {
                FragmentStrictMode.a(target as String, argument as Violation)
            }
            // Type 18 reads the provider's state when the task runs, not when it was created, and
            // hands that state to the listener.
            18 -> {
                val state = (target as StateProvider).currentState()
                (argument as StateListener).onStateChanged(state)
            }
            // Types 19, 22 and 23 each create an event time from the collector L reached through
            // relay.listener.c. Each then sends one event under its own fixed code, wrapping the
            // String or Exception argument with a per-type constant.
            19 -> {
                val relay = target as PlayerEventRelay
                val collector = relay.listener.c.L
                val eventTime = collector.createEventTime()
                collector.sendEvent(eventTime, 1012, EventCall(eventTime, argument as String, 22))
            }
            20 -> {
                // Type 20 expects target to be an AudioTrack and argument the b1_2 used by
                // releaseResources.
                releaseResources()
            }
            21 -> {
                val relay = target as PlayerEventRelay
                val player = relay.listener.c
                val videoSize = argument as VideoSize
                // The size is stored in y0 before F.e is called, so y0 already holds the new size
                // during that call.
                player.y0 = videoSize
                player.F.e(25, a0_2(videoSize))
            }
            22 -> {
                val relay = target as PlayerEventRelay
                val collector = relay.listener.c.L
                val eventTime = collector.createEventTime()
                collector.sendEvent(eventTime, 1019, ListenerEvent(eventTime, argument as String, 10))
            }
            23 -> {
                val relay = target as PlayerEventRelay
                val collector = relay.listener.c.L
                val eventTime = collector.createEventTime()
                collector.sendEvent(eventTime, 1030, ListenerEvent(eventTime, argument as Exception, 19))
            }
            // Type 24 requests an upload at HIGHEST priority only when the transport is a
            // DefaultTransport, using its transport context with that priority applied. Any other
            // transport only logs a warning, and only if WARN is loggable for the tag.
            24 -> {
                val reporter = target as PriorityReporter
                try {
                    val forcedSender = reporter.transport
                    val priority = Priority.HIGHEST
                    if (forcedSender is DefaultTransport) {
                        val context = forcedSender.transportContext.withPriority(priority)
                        TransportRuntimeHolder.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = MapsReflection.logTag("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(
                                tag,
                                "Expected instance of `TransportImpl`, got `$forcedSender`."
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Failures are ignored; the latch is released regardless
                }
                (argument as CountDownLatch).countDown()
            }
            // Type 25 stores the new texture and a Surface built on it, then hands that surface to
            // each listener in c through listener.c.f0. Only after that are the previous texture
            // and surface released. On the first call both old values are null, so nothing is
            // released.
            25 -> {
                val view = target as SphericalGLSurfaceView
                val oldTexture = view.sphericalTexture
                val oldSurface = view.A
                val texture = argument as SurfaceTexture
                val surface = Surface(texture)
                view.sphericalTexture = texture
                view.A = surface
                for (listener in view.c as CopyOnWriteArrayList<b0_2>) {
                    listener.c.f0(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }
            // Type 26: when icy headers are present, the stored seek map is an unseekable one
            // instead of the index. Duration and the seekable flag passed to the listener still
            // come from the index itself.
            26 -> {
                val period = target as ProgressivePeriod
                val headers = period.icyHeaders
                val index = argument as SeekMap
                period.seekMap = if (headers == null) index else SeekMap.Unseekable(-9223372036854775807L)
                period.durationUs = index.durationUs
                // Unbounded only when the length is unknown and the index reports the same
                // duration value used for SeekMap.Unseekable above.
                val unbounded = !period.lengthKnown && index.durationUs == -9223372036854775807L
                period.unboundedDuration = unbounded
                period.dataType = if (unbounded) 7 else 1
                period.listener.onSourceInfoRefreshed(period.durationUs, index.isSeekable(), period.unboundedDuration)
                // The listener is notified in every case, but preparation finishes only for a
                // period that has not been released.
                if (!period.released) {
                    period.finishPreparation()
                }
            }
            27 -> {
                // Type 27 acquires the DRM session through the private helper below, which reads
                // target and argument itself.
                acquireDrmSession()
            }
            28 -> {
                val rtsp = target as PlaylistBundle
                // loadPending is cleared before loadPlaylist runs, so it is already false if
                // loading throws.
                rtsp.loadPending = false
                rtsp.loadPlaylist(argument as Uri)
            }
            else -> {
                // The else branch logs the message lines, then reads the first line to tell a
                // response (matches STATUS_LINE) from a request sent by the server. In both cases
                // headers run from the second line up to the first empty line, and the lines after
                // it form the body.
                val lines = argument as ImmutableList<String>
                val thiz = target as ResponseHandler
                val rtspClient = thiz.second as SessionClient
                SessionClient.logMessage(rtspClient, lines)

                if (RtspMessages.STATUS_LINE.matcher(lines[0]).matches()) {
                    // Response to a request sent earlier
                    val matcher = RtspMessages.STATUS_LINE.matcher(lines[0])
                    Assertions.checkArgument(matcher.matches())
                    val responseCode = Integer.parseInt(matcher.group(1)!!)
                    val endOfHeaderIndex = lines.indexOf("")
                    // A message without an empty line gives an index of -1 and fails this check
                    // with IllegalArgumentException. That check sits outside the try below, so the
                    // exception leaves run.
                    Assertions.checkArgument(endOfHeaderIndex > 0)
                    val headerString = lines.subList(1, endOfHeaderIndex)
                    val builder = RtspHeadersBuilder(27)
                    builder.addAll(headerString)
                    val headerBuilder = MessageHeaders(builder)
                    val messageBody = k_2(RtspMessages.LINE_BREAK).c(lines.subList(endOfHeaderIndex + 1, lines.size))

                    val message = r_2(responseCode, headerBuilder, messageBody)
                    val responseHeaders = message.u as MessageHeaders
                    // The response is matched to its request by CSeq. A missing header fails
                    // checkNotNull and a non-numeric one throws NumberFormatException, and both
                    // happen before the try below.
                    val cSeqHeader = responseHeaders.value("CSeq")
                    Assertions.checkNotNull(cSeqHeader)
                    val cseq = Integer.parseInt(cSeqHeader)
                    // A response whose CSeq has no pending request is dropped without any
                    // callback. A matched request is removed before handling, so a second response
                    // with the same CSeq is ignored.
                    val correspondingRequest = SessionClient.pendingRequests(rtspClient).get(cseq) as PendingRequest?
                    if (correspondingRequest != null) {
                        SessionClient.pendingRequests(rtspClient).remove(cseq)
                        val statusCode = message.c
                        val method = correspondingRequest.method
                        try {
                            if (statusCode == 200) {
                                when (method) {
                                    // For these methods a 200 response needs no further handling.
                                    1, 3, 7, 8, 9, 11, 12 -> {
                                    }
                                    2 -> {
                                        // Method 2 responses have their body parsed by SdpParser
                                        // and passed with the headers to onDescribeResponse.
                                        val description = SdpParser.parse(message.v as String)
                                        thiz.onDescribeResponse(ResponseHandler(responseHeaders, description))
                                    }
                                    4 -> {
                                        // Method 4 takes the supported-method list from the Public
                                        // header.
                                        val supportedMethods = responseHeaders.value("Public")
                                        thiz.onOptionsResponse(ParsedResponse(RtspMessages.parseSupportedMethods(supportedMethods)))
                                    }
                                    5 -> {
                                        thiz.onEmptyResponse()
                                    }
                                    6 -> {
                                        val range = responseHeaders.value("Range")
                                        // A missing Range falls back to PlaybackRange.DEFAULT. A
                                        // malformed RTP-Info is treated as an empty list, but a
                                        // Range parse failure is not caught inside this block.
                                        val rangeHeader = if (range == null) PlaybackRange.DEFAULT else PlaybackRange.parse(range)
                                        var rtpInfos : ImmutableList<*>
                                        try {
                                            val rtpInfo = responseHeaders.value("RTP-Info")
                                            rtpInfos = if (rtpInfo == null) ImmutableList.of<Any>() else RtpInfoParser.parse(SessionClient.sessionUri(rtspClient), rtpInfo)
                                        } catch (ex: ParserException) {
                                            rtpInfos = ImmutableList.of<Any>()
                                        }
                                        val response = ResponseHandler()
                                        response.first = rangeHeader
                                        response.second = ImmutableList.copyOf(rtpInfos)
                                        thiz.onPlayResponse(response)
                                    }
                                    10 -> {
                                        val session = responseHeaders.value("Session")
                                        val transportDescriptor = responseHeaders.value("Transport")
                                        // Method 10 needs both Session and Transport headers.
                                        // Without either, the ParserException is caught below and
                                        // reported as an RtspPlaybackException.
                                        if (session == null || transportDescriptor == null) {
                                            throw ParserException.createForMalformedManifest("Missing mandatory session or transport header", null)
                                        }
                                        val sessionHeader = RtspMessages.parseSessionHeader(session)
                                        thiz.onSetupResponse(ParsedResponse(sessionHeader, 2))
                                    }
                                    else -> throw IllegalStateException()
                                }
                            } else if (statusCode == 401) {
                                // A 401 gets one retry: only when credentials exist and no attempt
                                // has been made are the challenges parsed and the last request
                                // resent. A second 401, or one arriving without credentials, is
                                // reported as the method name followed by 401.
                                if (rtspClient.credentials != null && !rtspClient.authAttempted) {
                                    val authenticateHeaders = responseHeaders.values("WWW-Authenticate")
                                    if (authenticateHeaders.isEmpty()) {
                                        throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.",null)
                                    }
                                    // Stops at the first challenge with scheme 2
                                    for (i in 0 ..< authenticateHeaders.size) {
                                        // If no challenge has scheme 2, authInfo keeps the last
                                        // one parsed.
                                        rtspClient.authInfo = RtspMessages.parseAuthHeader((authenticateHeaders[i] as String))
                                        if (rtspClient.authInfo.authScheme == 2) {
                                            break
                                        }
                                    }
                                    SessionClient.messageSender(rtspClient).resendLastRequest()
                                    rtspClient.authAttempted = true
                                } else {
                                    SessionClient.dispatchError(rtspClient, RtspPlaybackException(RtspMessages.methodName(method) + " " + statusCode))
                                }
                            } else if (statusCode == 461) {
                                val statusLine = RtspMessages.methodName(method) + " " + statusCode
                                val transportHeader = correspondingRequest.headers.value("Transport")
                                Assertions.checkNotNull(transportHeader)
                                val exception: Exception
                                // A 461 becomes RtspUdpUnsupportedTransportException only for
                                // method 10 when the request's Transport header lacks TCP. A TCP
                                // request, or any other method, gets a plain
                                // RtspPlaybackException.
                                if (method == 10 && !transportHeader.contains("TCP")) {
                                    exception = RtspUdpUnsupportedTransportException(statusLine)
                                } else {
                                    exception = RtspPlaybackException(statusLine)
                                }
                                SessionClient.dispatchError(rtspClient, exception)
                            } else if (statusCode == 301 || statusCode == 302) {
                                // On 301 or 302 the session state is reset to 0 unless it is -1.
                                // The request is then resent to the normalized Location, with
                                // credentials taken from that URI.
                                if (rtspClient.sessionState != -1) {
                                    rtspClient.sessionState = 0
                                }
                                val location = responseHeaders.value("Location")
                                if (location == null) {
                                    rtspClient.sessionListener.onSessionFailed("Redirection without new location.", null)
                                } else {
                                    val redirectUri = Uri.parse(location)
                                    rtspClient.uri = RtspMessages.normalizeUri(redirectUri)
                                    rtspClient.credentials = RtspMessages.parseUserInfo(redirectUri)
                                    SessionClient.messageSender(rtspClient).sendRequest(SessionClient.sessionUri(rtspClient), rtspClient.sessionId)
                                }
                            } else {
                                SessionClient.dispatchError(rtspClient, RtspPlaybackException(RtspMessages.methodName(method) + " " + statusCode))
                            }
                        } catch (e: ParserException) {
                            // Only ParserException and IllegalArgumentException from the handling
                            // above become session errors. Others leave run, such as the
                            // IllegalStateException for a 200 to a method outside the listed ones.
                            SessionClient.dispatchError(rtspClient, RtspPlaybackException(e))
                        } catch (e: IllegalArgumentException) {
                            SessionClient.dispatchError(rtspClient, RtspPlaybackException(e))
                        }
                    }
                } else {
                    // Request sent by the server; it is answered with 405
                    val matcher = RtspMessages.REQUEST_LINE.matcher(lines[0])
                    // A first line that matches neither STATUS_LINE nor REQUEST_LINE fails here
                    // with IllegalArgumentException.
                    Assertions.checkArgument(matcher.matches())
                    val method = matcher.group(1)!!
                    RtspMessages.parseMethod(method)
                    val requestUri = matcher.group(2)!!
                    Uri.parse(requestUri)
                    val endOfHeaderIndex = lines.indexOf("")
                    Assertions.checkArgument(endOfHeaderIndex > 0)
                    val headers = lines.subList(1, endOfHeaderIndex)
                    val builder = RtspHeadersBuilder(27)
                    builder.addAll(headers)
                    val headerBuilder = builder.build()
                    k_2(RtspMessages.LINE_BREAK).c(lines.subList(endOfHeaderIndex + 1, lines.size))
                    // The server's request must carry a numeric CSeq; a missing one throws
                    // NullPointerException at !!.
                    val cSeqHeader = headerBuilder.value("CSeq")!!
                    val cseq = Integer.parseInt(cSeqHeader)
                    val sequence = rtspClient.A
                    val responder = sequence.v as SessionClient
                    // The reply has status 405, headers built from the responder's clientName and
                    // sessionId plus the request's CSeq, and an empty body.
                    val response = r_2(405, RtspHeadersBuilder(responder.clientName, responder.sessionId, cseq).build(), "")
                    val header = response.u as MessageHeaders
                    Assertions.checkArgument(header.value("CSeq") != null)
                    val responseAccumulator = j0()
                    val statusCode = response.c
                    // The table covers 14 codes. Status 405 yields Method Not Allowed, and an
                    // unlisted code throws IllegalArgumentException.
                    val statusDescription = when (statusCode) {
                        200 -> "OK"
                        461 -> "Unsupported Transport"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        else -> throw IllegalArgumentException()
                    }
                    // The strings passed to responseAccumulator.I are, in order: the status line,
                    // such as RTSP/1.0 405 Method Not Allowed; one Name: value line per header
                    // value in multimap order; an empty line; then the body.
                    val statusLine = Util.formatInvariant("%s %s %s", "RTSP/1.0", statusCode, statusDescription)
                    responseAccumulator.I(statusLine)
                    val multimap = header.asMultimap()
                    for (headerName in multimap.keySet()) {
                        val headerValues = multimap.get(headerName)
                        for (i in 0 until headerValues.size) {
                            responseAccumulator.I(Util.formatInvariant("%s: %s", headerName, headerValues[i]))
                        }
                    }
                    responseAccumulator.I("")
                    responseAccumulator.I((response.v as String))
                    val responseLines = responseAccumulator.L()
                    SessionClient.logMessage(responder, responseLines)
                    responder.messageChannel.send(responseLines)
                    // sequence.c is raised to at least cseq + 1 and never lowered. For example, c
                    // = 3 with a server CSeq of 7 becomes 8, while c = 9 stays 9.
                    sequence.c = Math.max(sequence.c, cseq + 1)
                }
            }
        }
    }


    /**
     * Builds a type 3 task, putting the latch in target and the runnable in argument to match that
     * case's casts.
     */
    constructor(runnable: Runnable, latch: CountDownLatch): this(3, latch, runnable)

    // Releases the AudioTrack and shuts the shared release executor down once no release is pending
    private fun releaseResources() {
        val audioTrack = target as AudioTrack
        val releasedCondition = argument as b1_2
        try {
            audioTrack.flush()
            audioTrack.release()
        } finally {
            // releasedCondition.b() is in finally, so it runs even when flush or release throws.
            releasedCondition.b()
            synchronized(AudioOutput.releaseLock) {
                // The count is decremented under releaseLock. The executor is shut down and
                // cleared only when this was the last pending release: a count of 2 becomes 1 and
                // leaves it running, while 1 becomes 0 and stops it.
                if (--AudioOutput.pendingReleaseCount == 0) {
                    AudioOutput.releaseExecutor!!.shutdown()
                    AudioOutput.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Acquires a session only while the manager's H is non-zero and the reference is not released.
     * Otherwise nothing is stored and the reference is not added to F.
     */
    private fun acquireDrmSession() {
        val reference = target as PreacquiredSession
        val drmSessionManager = reference.manager
        if (drmSessionManager.H != 0 && !reference.released) {
            // L must be non-null whenever this branch is reached; a null L throws
            // NullPointerException at !!.
            val looper: Looper = drmSessionManager.L!!
            reference.session = drmSessionManager.b(looper, reference.eventDispatcher, argument as o0_2, false)
            drmSessionManager.F.add(reference)
        }
    }
}

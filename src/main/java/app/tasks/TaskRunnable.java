/*
 * Runs one of many small, unrelated jobs, chosen by the integer kind, so that a single Runnable
 * type can be posted to executors, handlers and threads. The jobs cover measurement startup,
 * consent, trigger registration, sign-in and connection handling, ad loading, downloads and
 * coroutine dispatch. Each constructor fixes kind and fills the two untyped slots, first and
 * second, and run() casts those slots to whatever that kind expects, so a slot holding the wrong
 * type surfaces only as a ClassCastException when the job runs. Kinds 15, 24, 25, 26 and 28
 * delegate to private helpers that read the same slots. Kind 10 overwrites first while it runs,
 * and kind 18 may re-post this same instance.
 */
package app.tasks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.download.library.ResourceRequest;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.nonagon.signalgeneration.i_2;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.zabx;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.du0;
import com.google.android.gms.internal.ads.e60;
import com.google.android.gms.internal.ads.el0;
import com.google.android.gms.internal.ads.g7;
import com.google.android.gms.internal.ads.gs0;
import com.google.android.gms.internal.ads.kl;
import com.google.android.gms.internal.ads.ml0;
import com.google.android.gms.internal.ads.on;
import com.google.android.gms.internal.ads.re;
import com.google.android.gms.internal.ads.ue;
import com.google.android.gms.internal.ads.xa;
import com.google.android.gms.internal.ads.zzaup;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g4_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0;
import com.google.android.gms.internal.measurement.q6_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.s8;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzim;
import com.google.android.gms.measurement.internal.zzin$zza;
import com.google.android.gms.measurement.internal.zzmu;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.measurement.internal.zzq;
import com.google.android.gms.signin.internal.zak;

import firebase.installations.SettingsHandler;

import ui.FirstDrawFlag;

import callbacks.Callbacks;

import java.lang.ref.Reference;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.android.d;
import kotlinx.coroutines.internal.h;
import kotlinx.coroutines.t_2;
import kotlinx.coroutines.z_2;

import availability.GoogleApiAvailability;
import availability.GooglePlayServicesUtilLight;

import api.ApiKey;
import api.ApiManager;
import api.ClientCallbacks;
import api.ClientConnection;
import api.ErrorResolver;
import api.FailedConnection;
import api.LifecycleHost;
import api.ListenerNotifier;
import api.SignInHandler;

import app.measurement.ipc.AppIdentity;
import app.measurement.ipc.ClientTask;
import app.measurement.ipc.Config;
import app.measurement.ipc.ConsentState;
import app.measurement.ipc.CoreComponent;
import app.measurement.ipc.DelayedTask;
import app.measurement.ipc.DmaConsent;
import app.measurement.ipc.Flag;
import app.measurement.ipc.Frontend;
import app.measurement.ipc.FrontendJob;
import app.measurement.ipc.FrontendTask;
import app.measurement.ipc.IMeasurementService;
import app.measurement.ipc.LocalStore;
import app.measurement.ipc.MeasurementConnection;
import app.measurement.ipc.MeasurementUtils;
import app.measurement.ipc.MeasurementFlags;
import app.measurement.ipc.PreferenceStore;
import app.measurement.ipc.ReferrerClient;
import app.measurement.ipc.ReferrerConnection;
import app.measurement.ipc.Scheduler;
import app.measurement.ipc.SchedulingHost;
import app.measurement.ipc.ScreenInfo;
import app.measurement.ipc.ServiceClient;
import app.measurement.ipc.ServiceHost;
import app.measurement.ipc.ServiceLogger;
import app.measurement.ipc.ServiceTaskHost;
import app.measurement.ipc.SessionManager;
import app.measurement.ipc.StartupConfig;
import app.measurement.ipc.TcfPreferenceListener;

import app.check.AccountAccessor;
import app.check.AccountAccessorStub;
import app.check.BinderProxy;
import app.check.ErrorStrings;
import app.check.Preconditions;

import threading.ThreadChecks;

import ads.client.AdRequestData;
import ads.client.Flags;
import ads.client.RequestConverter;

import logging.AdsLog;

import adload.AdLoadClient;
import adload.AdRequestWrapper;

import adsruntime.AdsServices;

import base.Component;

import downloads.DownloadCallback;
import downloads.DownloadConfirmer;
import downloads.DownloadQueue;

import events.ListenerRef;

import executor.GuardedThreadFactory;

import settings.LongSetting;

import text.TextHolder;

import util.DrawTracker;
import util.MainThreads;

import wrappers.PackageManagers;

/**
 * One instance carries one job; public mutable slots let the various callers fill in whatever
 * payload their kind needs without a dedicated class per job.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch in run() and in toString(). It is final, so an instance runs the same job
     * every time it is posted. Any value not matched by a case, such as 29 or a negative number,
     * falls to run()'s default branch, which treats the slots as a measurement service disconnect.
     */
    public final int kind;
    /**
     * Primary payload, whose type depends on kind: a Future for 0, a Runnable for 1 and 10, a URL
     * string for 5, a ConnectionResult for 12, a StartupConfig for 20, and so on. Kind 10 replaces
     * it with each task it fetches, so after a run it no longer holds the value the caller passed.
     */
    public Object first;
    /**
     * Secondary payload, usually the object the job acts on, such as callbacks, a queue, the
     * service host or the frontend. Constructors differ in which argument lands here, so match the
     * overload to the branch that reads it.
     */
    public Object second;

    /**
     * Builds a kind-5 download job: the queue goes into second and the URL into first, and those
     * two are all the kind-5 branch of run() reads.
     */
    public TaskRunnable(DownloadQueue queue, String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        kind = 5;
        this.second = queue;
        this.first = url;
    }

    @Override
    public void run() {
        // Each case ends with return or break; no case falls through into the next.
        switch (kind) {
            case 0: {
                Callbacks callbacks = (Callbacks) second;
                Future future = (Future) first;
                // Waiting on the future is the first step; its failures are reported through
                // callbacks.onFailure and end the job before any frontend state is touched.
                try {
                    kotlin.collections.e0_2.o((PendingFuture) future);
                } catch (ExecutionException e) {
                    callbacks.onFailure(e.getCause());
                    return;
                } catch (RuntimeException e) {
                    callbacks.onFailure(e);
                    return;
                } catch (Error e) {
                    callbacks.onFailure(e);
                    return;
                }
                // On success, the callbacks' target is used as the Frontend and their data as the
                // trigger that was just registered. The frontend's worker-thread check comes
                // before any of its state is read or changed.
                Frontend frontend = (Frontend) callbacks.target;
                frontend.checkOnWorkerThread();
                // With flag F0 on, the trigger's timestamp u is stored under its id v in the
                // persisted timestamp map. Kind 22 later compares new triggers against this map,
                // so a trigger recorded here is queued again only if it carries a newer timestamp.
                boolean registerEnabled = ((ServiceHost) frontend.host).config.isEnabled(null, MeasurementFlags.F0);
                zzmu trigger = (zzmu) callbacks.data;
                if (registerEnabled) {
                    SparseArray timestamps = frontend.getPreferences().getTriggerTimestamps();
                    timestamps.put(trigger.v, trigger.u);
                    frontend.getPreferences().setTriggerTimestamps(timestamps);
                    // In both branches registeringTriggers is cleared before
                    // registerPendingTriggers is called, so the drain can start the next pending
                    // trigger instead of seeing a registration still in progress.
                    frontend.registeringTriggers = false;
                    // triggerState becomes 1 only on the flag-F0 path; the other path leaves it as
                    // it was.
                    frontend.triggerState = 1;
                    frontend.getLogger().verbose.e(trigger.c, "Successfully registered trigger URI");
                    frontend.registerPendingTriggers();
                } else {
                    frontend.registeringTriggers = false;
                    frontend.registerPendingTriggers();
                    ServiceLogger logger = frontend.getLogger();
                    String uri = trigger.c;
                    logger.verbose.e(uri, "registerTriggerAsync ran. uri");
                }
                return;
            }
            case 1: {
                GuardedThreadFactory factory = (GuardedThreadFactory) second;
                // With preventNetwork set, the thread policy is replaced before the task runs, so
                // any network access detected on this thread kills the process (detectNetwork with
                // penaltyDeath). Without the flag the existing policy is kept.
                if (factory.preventNetwork) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build());
                }
                try {
                    ((Runnable) first).run();
                } catch (Throwable e) {
                    // Any Throwable from the task goes to the factory's throwableHandler instead
                    // of escaping run(), so the executing thread never sees the exception.
                    factory.throwableHandler.handle(e);
                }
                return;
            }
            case 2: {
                com.google.android.gms.ads.nonagon.signalgeneration.a_2 jsInterface = (com.google.android.gms.ads.nonagon.signalgeneration.a_2) first;
                jsInterface.getClass();
                // The click URL comes from second and is parsed before any signal is appended. If
                // both attempts below fail, the parsed URI is what gets sent.
                Uri uri = Uri.parse((String) second);
                try {
                    el0 signalAppender;
                    re flag = ue.Xa;
                    WebView webView = jsInterface.b;
                    Context context = jsInterface.a;
                    // When flag Xa is true in the flag store and field d is non-null, the URI is
                    // replaced by d's result; otherwise by the result from field c. Both receive
                    // the context, the web view and null.
                    if (((Boolean) Flags.INSTANCE.store.get(flag)).booleanValue() && (signalAppender = jsInterface.d) != null) {
                        uri = signalAppender.a(uri, context, webView, null);
                    } else {
                        uri = jsInterface.c.a(uri, context, webView, null);
                    }
                } catch (zzaup e) {
                    AdsLog.error("Failed to append the click signal to URL: ", e);
                    AdsServices.INSTANCE.errorReporter.report("TaggingLibraryJsInterface.recordClick", e);
                }
                // Reached on every path through this case, with the URI as it stands after the
                // attempt above.
                jsInterface.i.a(uri.toString(), null);
                break;
            }
            case 3: {
                i_2 signalSource = (i_2) first;
                signalSource.getClass();
                // Only the first array element is used. A null element turns the job into a no-op,
                // and an empty array throws ArrayIndexOutOfBoundsException.
                e60[] signals = (e60[]) second;
                e60 signal = signals[0];
                if (signal != null) {
                    du0 future = gs0.a0(signal);
                    ml0 queue = signalSource.y;
                    // The value produced from the signal goes to the front of the deque under a
                    // lock on the holder object itself, so other code synchronizing on that object
                    // sees the deque unchanged mid-update.
                    synchronized (queue) {
                        queue.a.addFirst(future);
                    }
                }
                break;
            }
            case 4:
                // The handler from second and the settings object from first are both handed to
                // SettingsHandler.apply, which does the work.
                SettingsHandler.apply((SettingsHandler) second,
                        (com.google.firebase.crashlytics.internal.settings.a_2) first);
                return;
            case 5: {
                DownloadQueue queue = (DownloadQueue) second;
                Reference activityRef = queue.activityRef;
                // Does nothing when the reference behind activityRef has been cleared or the
                // activity is finishing, so no request is created for a screen that is going away.
                if (activityRef.get() != null && !((Activity) activityRef.get()).isFinishing()) {
                    String url = (String) first;
                    ResourceRequest request = queue.createRequest(url);
                    // The request is built and stored under its URL before the network check, so
                    // it stays in requests whether the download starts now or waits for
                    // confirmation.
                    queue.requests.put(url, request);
                    // A URL the queue already reports as confirmed skips the network check and
                    // starts at once.
                    if (!queue.isConfirmed(url)) {
                        NetworkInfo info = ((ConnectivityManager) queue.context.getSystemService("connectivity"))
                                .getActiveNetworkInfo();
                        // Only network type 0 is examined. With no active network, or any other
                        // type, askFirst is never computed and control reaches startDownload
                        // directly.
                        if (info != null && info.getType() == 0) {
                            int subtype = info.getSubtype();
                            boolean askFirst;
                            // Subtypes 1 to 6 and 12 to 15 set askFirst. For example, subtype 13
                            // misses the first switch, falls to its default and matches in the
                            // nested switch, giving true; subtype 7 matches neither and ends with
                            // false, so the download starts.
                            switch (subtype) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                    askFirst = true;
                                    break;
                                default:
                                    switch (subtype) {
                                        case 12:
                                        case 13:
                                        case 14:
                                        case 15:
                                            askFirst = true;
                                            break;
                                        default:
                                            askFirst = false;
                                            break;
                                    }
                                    break;
                            }
                            // On a slow mobile network the user confirms before the download starts
                            if (askFirst) {
                                Activity activity = (Activity) activityRef.get();
                                if (activity != null && !activity.isFinishing()) {
                                    DownloadConfirmer confirmer = (DownloadConfirmer) queue.confirmerRef.get();
                                    if (confirmer != null) {
                                        // The confirmer gets a DownloadCallback built from the
                                        // queue, the URL and 0, and the job returns at once.
                                        // Starting the download is then left to that callback
                                        // path.
                                        confirmer.confirm(url, new DownloadCallback(queue, url, 0));
                                        return;
                                    }
                                }
                                // Reached when confirmation is needed but the activity has gone or
                                // confirmerRef holds nothing. Neither startDownload nor a
                                // confirmation happens; the stored request stays in requests.
                                return;
                            }
                        }
                    }
                    // Reached when the URL was already confirmed, the network is not type 0 or
                    // there is none, or askFirst came out false.
                    queue.startDownload(url);
                }
                return;
            }
            case 6: {
                String text = (String) first;
                ((TextHolder) second).append(text);
                return;
            }
            case 7: {
                Map values = (Map) first;
                ((g4_2) second).G(values);
                return;
            }
            // Kinds 8 and 9 both call i on a coroutine object but keep it in opposite slots: kind
            // 8 reads it from second, kind 9 from first.
            case 8:
                ((kotlinx.coroutines.f) second).i((t_2) first);
                return;
            case 9:
                ((kotlinx.coroutines.f) first).i((d) second);
                return;
            // Drains tasks in a batch. It runs the current task, asks the dispatcher in second for
            // the next one through d(), and returns as soon as d() yields null.
            case 10: {
                int runs = 0;
                h dispatcher;
                do {
                    try {
                        ((Runnable) first).run();
                    } catch (Throwable e) {
                        // A throwing task is passed to z_2.n with EmptyCoroutineContext instead of
                        // escaping, so one failure does not end the batch.
                        z_2.n(EmptyCoroutineContext.INSTANCE, e);
                    }
                    dispatcher = (h) second;
                    Runnable next = dispatcher.d();
                    if (next == null) {
                        return;
                    }
                    // first is overwritten so that, if this instance is re-dispatched, it resumes
                    // with the task just fetched instead of repeating the one already run.
                    first = next;
                } while (++runs < 16 || !dispatcher.c.isDispatchNeeded(dispatcher));
                dispatcher.c.dispatch(dispatcher, this);
                return;
            }
            case 11: {
                FirstDrawFlag listener = FirstDrawFlag.getInstance();
                // The main-thread check comes before the shared flag is set or any tracker state
                // changes.
                ThreadChecks.checkMainThread();
                listener.drawn.set(true);
                ((DrawTracker) second).state.done = true;
                View view = ((DrawTracker) second).view;
                ViewTreeObserver.OnDrawListener drawListener = (ViewTreeObserver.OnDrawListener) first;
                // Removal needs the same listener instance that was added, which is why that
                // listener travels in first. Clearing the tracker's listener list afterwards
                // leaves it empty once the draw has been recorded.
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                ((DrawTracker) second).state.listeners.clear();
                return;
            }
            case 12: {
                ClientCallbacks callbacks = (ClientCallbacks) second;
                // The connection is looked up by the callbacks' ApiKey at run time. If the manager
                // no longer holds one, the ConnectionResult is ignored entirely.
                ClientConnection connection = (ClientConnection) ((ApiManager) callbacks.manager).connections.get((ApiKey) callbacks.apiKey);
                if (connection != null) {
                    ConnectionResult result = (ConnectionResult) first;
                    // Code 0 is taken as success and sets connected. Any other code goes straight
                    // to the connection's handleFailure with a null second argument.
                    if (result.u == 0) {
                        callbacks.connected = true;
                        com.google.android.gms.common.api.c_2 client = (com.google.android.gms.common.api.c_2) callbacks.client;
                        // When client.k() is true, d is called only if an AccountAccessor has
                        // already been stored by kind 14. Kind 14 stores it and calls d only if
                        // connected is already set, so d runs once both results are in, whichever
                        // arrives last.
                        if (client.k()) {
                            if (callbacks.connected) {
                                AccountAccessor accessor = (AccountAccessor) callbacks.accountAccessor;
                                if (accessor != null) {
                                    client.d(accessor, (Set) callbacks.scopes);
                                }
                            }
                        } else {
                            try {
                                // When k() is false, d is called at once with a null accessor and
                                // client.b(). A SecurityException is logged, c receives the same
                                // message, and the connection fails with a new
                                // ConnectionResult(10).
                                client.d(null, client.b());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                client.c("Failed to get service from broker.");
                                connection.handleFailure(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        connection.handleFailure(result, null);
                    }
                }
                break;
            }
            case 13: {
                ListenerNotifier notifier = (ListenerNotifier) second;
                ListenerRef ref = (ListenerRef) first;
                Object listener = ref.listener;
                // A null listener in the reference skips the notification.
                if (listener == null) {
                    notifier.getClass();
                    break;
                }
                try {
                    notifier.notifyListener(listener);
                    break;
                } catch (RuntimeException e) {
                    notifier.getClass();
                    throw e;
                }
            }
            case 14: {
                zak response = (zak) first;
                ConnectionResult result = response.u;
                SignInHandler handler = (SignInHandler) second;
                // The sign-in result must be code 0, and the resolve-account result inside it must
                // be code 0 as well. Every path through this case, including the early return,
                // ends by disconnecting signInClient.
                if (result.u == 0) {
                    zav resolveResponse = response.v;
                    Preconditions.checkNotNull(resolveResponse);
                    ConnectionResult accountResult = resolveResponse.v;
                    // A sign-in that succeeded while account resolution failed is logged through
                    // Log.wtf, and the callbacks receive the account result, not the outer one.
                    if (accountResult.u != 0) {
                        String text = String.valueOf(accountResult);
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(text),
                                new Exception());
                        handler.callbacks.onSignInFailure(accountResult);
                        handler.signInClient.disconnect();
                        return;
                    }
                    ClientCallbacks callbacks = handler.callbacks;
                    IBinder binder = resolveResponse.u;
                    AccountAccessor accessor;
                    if (binder == null) {
                        accessor = null;
                    } else {
                        int stubMarker = AccountAccessorStub.marker;
                        // A local object that implements AccountAccessor is used as is. Otherwise
                        // the binder is wrapped in a BinderProxy for the same interface
                        // descriptor, so calls go through the binder.
                        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (localInterface instanceof AccountAccessor) {
                            accessor = (AccountAccessor) localInterface;
                        } else {
                            accessor = new BinderProxy(binder, "com.google.android.gms.common.internal.IAccountAccessor", 5);
                        }
                    }
                    Set scopes;
                    // Both an accessor and the handler's scopes are required. A null binder or
                    // null scopes is logged and reported as a new ConnectionResult(4).
                    if (accessor != null && (scopes = handler.scopes) != null) {
                        callbacks.accountAccessor = accessor;
                        callbacks.scopes = scopes;
                        // When kind 12 has already set connected, d is called here with the stored
                        // accessor and scopes; otherwise kind 12 makes that call once the
                        // connection arrives.
                        if (callbacks.connected) {
                            ((com.google.android.gms.common.api.c_2) callbacks.client).d(accessor, scopes);
                        }
                    } else {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        callbacks.onSignInFailure(new ConnectionResult(4));
                    }
                } else {
                    handler.callbacks.onSignInFailure(result);
                }
                handler.signInClient.disconnect();
                break;
            }
            case 15:
                resolveConnectionError();
                break;
            case 16: {
                AdRequestData request = (AdRequestData) second;
                AdLoadClient client = (AdLoadClient) first;
                try {
                    // The request is converted with the client's context before the remote loadAd
                    // call. A RemoteException is only logged as a warning; no failure reaches the
                    // caller.
                    client.service.loadAd(RequestConverter.convert(client.context, request));
                } catch (RemoteException e) {
                    AdsLog.warn("Failed to load ad.", e);
                }
                break;
            }
            case 17: {
                BaseAdView adView = (BaseAdView) first;
                AdRequestWrapper wrapper = (AdRequestWrapper) second;
                try {
                    adView.c.c(wrapper.request);
                } catch (IllegalStateException e) {
                    // An IllegalStateException from adView.c.c is reported under the
                    // BaseAdView.loadAd tag through on.a(...).b instead of propagating.
                    on.a(adView.getContext()).b("BaseAdView.loadAd", e);
                }
                break;
            }
            case 18: {
                SchedulingHost schedulingHost = (SchedulingHost) first;
                // verifyAccess runs on every pass, including the one that only re-posts.
                schedulingHost.verifyAccess();
                // On the main thread this same instance is posted to the scheduler, so the task
                // body itself runs only off the main thread.
                if (MainThreads.isMainThread()) {
                    schedulingHost.getScheduler().post(this);
                } else {
                    DelayedTask task = (DelayedTask) second;
                    // A non-zero scheduledAt means a run is pending. It is reset to 0 before
                    // onTrigger, so one scheduling fires at most once; a task found at 0 does
                    // nothing.
                    boolean scheduled = task.scheduledAt != 0L;
                    task.scheduledAt = 0L;
                    if (scheduled) {
                        task.onTrigger();
                    }
                }
                break;
            }
            case 19: {
                ReferrerConnection connection = (ReferrerConnection) second;
                ReferrerClient client = connection.client;
                ServiceHost host = client.serviceHost;
                Scheduler scheduler = host.scheduler;
                // The scheduler must be started, and the worker-thread check passes, before the
                // referrer service is touched.
                ServiceHost.requireStarted(scheduler);
                scheduler.checkOnWorkerThread();
                i0_2 service = (i0_2) first;
                ServiceLogger logger = host.logger;
                // A null service is logged as a warning and the query is skipped.
                if (service != null) {
                    Bundle bundle = new Bundle();
                    // The request Bundle carries only package_name, taken from the connection.
                    bundle.putString("package_name", connection.packageName);
                    try {
                        xa proxy = (j0) service;
                        Parcel parcel = proxy.U();
                        f0_2.c(parcel, bundle);
                        Parcel reply = proxy.G2(parcel, 1);
                        Bundle response = (Bundle) f0_2.a(reply, Bundle.CREATOR);
                        // The reply parcel is recycled right after the Bundle is read from it,
                        // before the null check on the response.
                        reply.recycle();
                        if (response == null) {
                            ServiceHost.requireStarted(logger);
                            logger.error.f("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        ServiceHost.requireStarted(logger);
                        String message = e.getMessage();
                        logger.error.e(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    ServiceHost.requireStarted(logger);
                    logger.warn.f("Attempting to use Install Referrer Service while it is not initialized");
                }
                Scheduler clientScheduler = client.serviceHost.scheduler;
                ServiceHost.requireStarted(clientScheduler);
                clientScheduler.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            }
            case 20: {
                ServiceHost host = (ServiceHost) second;
                Scheduler scheduler = host.scheduler;
                ServiceHost.requireStarted(scheduler);
                scheduler.checkOnWorkerThread();
                // Startup order matters. The core component, identity, local store and service
                // client are created and attached to the host first, because the one-time init
                // steps and all later consent and upload logic read them through the host.
                CoreComponent core = new CoreComponent(host);
                core.start();
                host.coreComponent = core;
                StartupConfig startup = (StartupConfig) first;
                long initTime = startup.timestamp;
                AppIdentity identity = new AppIdentity(host);
                // The identity's app id fields are cleared and initTime is taken from the
                // StartupConfig timestamp before initialize() runs.
                identity.appIdTimestamp = 0L;
                identity.appId = null;
                identity.initTime = initTime;
                identity.initialize();
                host.appIdentity = identity;
                LocalStore localStore = new LocalStore(host);
                localStore.initialize();
                host.localStore = localStore;
                ServiceClient serviceClient = new ServiceClient(host);
                serviceClient.initialize();
                host.serviceClient = serviceClient;
                MeasurementUtils utils = host.utils;
                // Utils, preferences and identity each guard with their initialized flag. A second
                // startup on the same host throws Can't initialize twice instead of re-running
                // init, and each successful init adds one to host.initializedCount.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.initUtils();
                ((ServiceHost) utils.host).initializedCount.incrementAndGet();
                utils.initialized = true;
                PreferenceStore prefs = host.preferences;
                if (prefs.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                prefs.initPrefs();
                ((ServiceHost) prefs.host).initializedCount.incrementAndGet();
                prefs.initialized = true;
                // This is the identity created above, read back through the host.
                AppIdentity hostIdentity = host.appIdentity;
                if (hostIdentity.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                hostIdentity.initIdentity();
                ((ServiceHost) hostIdentity.host).initializedCount.incrementAndGet();
                hostIdentity.initialized = true;
                ServiceLogger logger = host.logger;
                ServiceHost.requireStarted(logger);
                Long version = 97001L;
                kl info = logger.info;
                info.e(version, "App measurement initialized, version");
                ServiceHost.requireStarted(logger);
                info.f("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String appPackage = identity.getAppPackage();
                // The hint about faster debug logging is logged only when no appIdOverride is set.
                // Which of the two messages appears depends on whether the package matches the
                // configured debug app.
                boolean noOverride = TextUtils.isEmpty(host.appIdOverride);
                Config config = host.config;
                if (noOverride) {
                    if (utils.isDebugApp(appPackage, config.debugApp)) {
                        ServiceHost.requireStarted(logger);
                        info.f("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        ServiceHost.requireStarted(logger);
                        info.f("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "
                                + appPackage);
                    }
                }
                ServiceHost.requireStarted(logger);
                logger.verbose.f("Debug-level message logging enabled");
                int expectedCount = host.componentCount;
                AtomicInteger initializedCount = host.initializedCount;
                // When fewer components finished init than componentCount expects, the two counts
                // are logged as an error, but startup continues and host.initialized is still set.
                if (expectedCount != initializedCount.get()) {
                    ServiceHost.requireStarted(logger);
                    Integer expected = host.componentCount;
                    Integer actual = initializedCount.get();
                    logger.error.g("Not all components initialized", expected, actual);
                }
                host.initialized = true;
                zzdo params = startup.params;
                Scheduler hostScheduler = host.scheduler;
                ServiceHost.requireStarted(hostScheduler);
                hostScheduler.checkOnWorkerThread();
                s8.a();
                if (config.isEnabled(null, MeasurementFlags.A0)) {
                    ServiceHost.requireInitialized(utils);
                    utils.checkOnWorkerThread();
                    if (utils.getTriggerApiStatus() == 1L) {
                        utils.checkOnWorkerThread();
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        ServiceHost utilsHost = (ServiceHost) utils.host;
                        zzq receiver = new zzq(utilsHost);
                        // The receiver is registered only when flag A0 is on and
                        // getTriggerApiStatus returns 1.
                        ContextCompat.registerReceiver(utilsHost.context, receiver, filter, ContextCompat.RECEIVER_EXPORTED);
                        utils.getLogger().verbose.f("Registered app receiver");
                    }
                }
                ServiceHost.requireInitialized(prefs);
                // The consent stored in preferences is the fallback; it is replaced only when one
                // of the default branches below produces a value.
                ConsentState consent = prefs.getConsent();
                q6_2.a();
                Flag manifestConsentFlag = MeasurementFlags.Q0;
                // Flag Q0 chooses the form of the config defaults: with it, tri-state values from
                // getConsentSetting; without it, nullable Booleans from getBoolean. The three-way
                // choice that follows is the same in both forms.
                boolean useManifestConsent = config.isEnabled(null, manifestConsentFlag);
                long startTime = host.startTime;
                Frontend frontend = host.frontend;
                int source = consent.source;
                ConsentState defaultConsent;
                if (useManifestConsent) {
                    zzim adStorage = config.getConsentSetting("google_analytics_default_allow_ad_storage", false);
                    zzim analyticsStorage = config.getConsentSetting("google_analytics_default_allow_analytics_storage", false);
                    zzim uninitialized = zzim.UNINITIALIZED;
                    // First choice: config defaults with source -10, used when at least one of the
                    // two is set and preferences accept source -10. Example: ad storage set and
                    // analytics storage unset gives a consent holding both values with source -10.
                    if ((adStorage != uninitialized || analyticsStorage != uninitialized) && prefs.acceptsConsentSource(-10)) {
                        EnumMap map = new EnumMap<>(zzin$zza.class);
                        map.put(zzin$zza.AD_STORAGE, adStorage);
                        map.put(zzin$zza.ANALYTICS_STORAGE, analyticsStorage);
                        defaultConsent = new ConsentState(map, -10);
                    } else if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId())
                            && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                        ServiceHost.requireActive(frontend);
                        frontend.setConsent(new ConsentState(null, null, -10), startTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle extras;
                        // Third choice, only without a GMP app id: the startup params' bundle is
                        // parsed with source 30. defaultConsent is assigned inside the condition
                        // and set back to null if preferences reject source 30 or the parsed
                        // consent sets nothing.
                        if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) || params == null || (extras = params.z) == null
                                || !prefs.acceptsConsentSource(30)
                                || !(defaultConsent = ConsentState.fromBundle(30, extras)).hasAnySetting()) {
                            defaultConsent = null;
                        }
                    }
                } else {
                    Boolean adStorage = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean analyticsStorage = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    if ((adStorage != null || analyticsStorage != null) && prefs.acceptsConsentSource(-10)) {
                        defaultConsent = new ConsentState(adStorage, analyticsStorage, -10);
                    } else if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId())
                            && (source == 0 || source == 30 || source == 10 || source == 30 || source == 30 || source == 40)) {
                        ServiceHost.requireActive(frontend);
                        frontend.setConsent(new ConsentState(null, null, -10), startTime, false);
                        defaultConsent = null;
                    } else {
                        Bundle extras;
                        if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) || params == null || (extras = params.z) == null
                                || !prefs.acceptsConsentSource(30)
                                || !(defaultConsent = ConsentState.fromBundle(30, extras)).hasAnySetting()) {
                            defaultConsent = null;
                        }
                    }
                }
                if (defaultConsent != null) {
                    ServiceHost.requireActive(frontend);
                    // A chosen default is stored with flag T0 as the third argument and replaces
                    // consent, so applyConsent below works with the default instead of the stored
                    // value.
                    frontend.setConsent(defaultConsent, startTime, config.isEnabled(null, MeasurementFlags.T0));
                    consent = defaultConsent;
                }
                ServiceHost.requireActive(frontend);
                frontend.applyConsent(consent);
                prefs.checkOnWorkerThread();
                // dmaSource is the source of the stored DMA consent. Each DMA default below is
                // applied only if ConsentState.isAllowed lets its own source, -10 or 30, override
                // it.
                int dmaSource = DmaConsent.parse(prefs.getSharedPreferences().getString("dma_consent_settings", null)).source;
                q6_2.a();
                // Leaving this labeled block early means a config default was applied, which skips
                // the app-id and bundle fallbacks that follow.
                dmaDefaults: {
                    if (config.isEnabled(null, manifestConsentFlag)) {
                        zzim personalization = config.getConsentSetting("google_analytics_default_allow_ad_personalization_signals", true);
                        zzim uninitialized = zzim.UNINITIALIZED;
                        if (personalization != uninitialized) {
                            ServiceHost.requireStarted(logger);
                            // The personalization default from config is only logged here; nothing
                            // in this block applies it.
                            logger.debug.e(personalization, "Default ad personalization consent from Manifest");
                        }
                        zzim adUserData = config.getConsentSetting("google_analytics_default_allow_ad_user_data", true);
                        if (adUserData != uninitialized && ConsentState.isAllowed(-10, dmaSource)) {
                            ServiceHost.requireActive(frontend);
                            EnumMap map = new EnumMap<>(zzin$zza.class);
                            map.put(zzin$zza.AD_USER_DATA, adUserData);
                            frontend.setDmaConsent(new DmaConsent(map, -10, null, null), config.isEnabled(null, MeasurementFlags.T0));
                            break dmaDefaults;
                        }
                    } else {
                        Boolean adUserData = config.getBoolean("google_analytics_default_allow_ad_user_data");
                        if (adUserData != null && ConsentState.isAllowed(-10, dmaSource)) {
                            ServiceHost.requireActive(frontend);
                            frontend.setDmaConsent(new DmaConsent(-10, adUserData, null, null), config.isEnabled(null, MeasurementFlags.T0));
                            break dmaDefaults;
                        }
                    }
                    // Without an applied config default: if a GMP app id exists and dmaSource is 0
                    // or 30, an empty DMA consent with source -10 is set. Otherwise the bundle
                    // path and the personalization user property are tried.
                    if (!TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) && (dmaSource == 0 || dmaSource == 30)) {
                        ServiceHost.requireActive(frontend);
                        frontend.setDmaConsent(new DmaConsent(-10, null, null, null), config.isEnabled(null, MeasurementFlags.T0));
                    } else {
                        bundleConsent: {
                            if (TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) && params != null) {
                                Bundle extras = params.z;
                                if (extras != null && ConsentState.isAllowed(30, dmaSource)) {
                                    DmaConsent bundleDma = DmaConsent.fromBundle(30, extras);
                                    Iterator iterator = bundleDma.settings.values().iterator();
                                    // Only applied when the bundle sets at least one value
                                    do {
                                        // The loop leaves bundleConsent as soon as the values run
                                        // out and stops at the first value that is not
                                        // UNINITIALIZED. Example: values UNINITIALIZED then a set
                                        // value stop on the second one, and the bundle consent is
                                        // applied.
                                        if (!iterator.hasNext()) {
                                            break bundleConsent;
                                        }
                                    } while ((zzim) iterator.next() == zzim.UNINITIALIZED);
                                    ServiceHost.requireActive(frontend);
                                    frontend.setDmaConsent(bundleDma, config.isEnabled(null, MeasurementFlags.T0));
                                }
                            }
                        }
                        if (TextUtils.isEmpty(host.getAppIdentity().getGmpAppId()) && params != null) {
                            Bundle extras = params.z;
                            // allow_personalized_ads is written as a user property only without a
                            // GMP app id, with extras present, and while
                            // prefs.adsPersonalization.k() is null. The value is the string form
                            // of the parsed Boolean.
                            if (extras != null && prefs.adsPersonalization.k() == null) {
                                Boolean personalized = DmaConsent.getPersonalization(extras);
                                if (personalized != null) {
                                    ServiceHost.requireActive(frontend);
                                    String value = personalized.toString();
                                    frontend.setUserProperty(params.x, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    }
                }
                Boolean tcfEnabled = config.getBoolean("google_analytics_tcf_data_enabled");
                // TCF handling is on unless the config explicitly sets
                // google_analytics_tcf_data_enabled to false; a missing key counts as enabled.
                if (tcfEnabled == null || tcfEnabled.booleanValue()) {
                    ServiceHost.requireStarted(logger);
                    logger.verbose.f("TCF client enabled.");
                    ServiceHost.requireActive(frontend);
                    frontend.checkOnWorkerThread();
                    frontend.getLogger().verbose.f("Register tcfPrefChangeListener.");
                    // The listener and tcfTask are created only once per frontend. Later calls
                    // register the same listener object, and updateTcfData then reads the current
                    // values.
                    if (frontend.tcfListener == null) {
                        ServiceHost frontendHost = (ServiceHost) frontend.host;
                        frontend.tcfTask = new FrontendJob(frontend, frontendHost, 1);
                        TcfPreferenceListener tcfListener = new TcfPreferenceListener();
                        tcfListener.frontend = frontend;
                        frontend.tcfListener = tcfListener;
                    }
                    frontend.getPreferences().getDefaultPreferences().registerOnSharedPreferenceChangeListener(frontend.tcfListener);
                    ServiceHost.requireActive(frontend);
                    frontend.updateTcfData();
                }
                LongSetting firstOpenTime = prefs.firstOpenTime;
                // First open time is written only while it is still 0, so it keeps the first
                // startup's time. The GMP app id change path below resets it to startTime.
                if (firstOpenTime.get() == 0L) {
                    ServiceHost.requireStarted(logger);
                    Long firstOpen = startTime;
                    logger.debug.e(firstOpen, "Persisting first open");
                    firstOpenTime.set(startTime);
                }
                ServiceHost.requireActive(frontend);
                ReferrerClient referrerClient = frontend.referrerClient;
                // A referrer pending on an available client has pendingReferrer.l(null) called on
                // its preferences before upload setup.
                if (referrerClient.isAvailable() && referrerClient.isPending()) {
                    PreferenceStore referrerPrefs = referrerClient.serviceHost.preferences;
                    ServiceHost.requireInitialized(referrerPrefs);
                    referrerPrefs.pendingReferrer.l(null);
                }
                uploadSetup: {
                    // When uploads are impossible, missing permissions and components are logged
                    // only if the host is enabled. Nothing in the else part runs, so no app id
                    // check, instance id or collection start happens.
                    if (!host.canUpload()) {
                        if (host.isEnabled()) {
                            ServiceHost.requireInitialized(utils);
                            if (!utils.hasPermission("android.permission.INTERNET")) {
                                ServiceHost.requireStarted(logger);
                                logger.error.f("App is missing INTERNET permission");
                            }
                            if (!utils.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                ServiceHost.requireStarted(logger);
                                logger.error.f("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = host.context;
                            // The receiver and service registration checks are skipped for instant
                            // apps and when config.isPackageSide() is true.
                            if (!PackageManagers.of(context).isInstantApp() && !config.isPackageSide()) {
                                if (!MeasurementUtils.isReceiverEnabled(context)) {
                                    ServiceHost.requireStarted(logger);
                                    logger.error.f("AppMeasurementReceiver not registered/enabled");
                                }
                                if (!MeasurementUtils.isServiceEnabled(context)) {
                                    ServiceHost.requireStarted(logger);
                                    logger.error.f("AppMeasurementService not registered/enabled");
                                }
                            }
                            ServiceHost.requireStarted(logger);
                            logger.error.f("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        boolean noGmpAppId = TextUtils.isEmpty(host.getAppIdentity().getGmpAppId());
                        g7 instanceId = prefs.cachedInstanceId;
                        appIdCheck: {
                            // With neither a GMP app id nor an AdMob app id, this block is left,
                            // so stored ids are neither compared nor rewritten.
                            if (noGmpAppId) {
                                AppIdentity currentIdentity = host.getAppIdentity();
                                currentIdentity.checkInitialized();
                                if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                                    break appIdCheck;
                                }
                            }
                            host.verifyIdentity();
                            String gmpAppId = host.getAppIdentity().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            String storedGmpAppId = prefs.getSharedPreferences().getString("gmp_app_id", null);
                            AppIdentity currentIdentity = host.getAppIdentity();
                            currentIdentity.checkInitialized();
                            String admobAppId = currentIdentity.admobAppId;
                            prefs.checkOnWorkerThread();
                            // The current GMP and AdMob ids are compared with the ones stored at
                            // the last startup; a difference starts the reset below.
                            if (MeasurementUtils.appIdChanged(gmpAppId, storedGmpAppId, admobAppId, prefs.getSharedPreferences().getString("admob_app_id", null))) {
                                ServiceHost.requireStarted(logger);
                                logger.info.f("Rechecking which service to use due to a GMP App Id change");
                                prefs.checkOnWorkerThread();
                                prefs.checkOnWorkerThread();
                                Boolean measurementEnabled;
                                // contains() is checked before clear() so that an absent
                                // measurement_enabled key stays absent, instead of coming back as
                                // the default true.
                                if (prefs.getSharedPreferences().contains("measurement_enabled")) {
                                    measurementEnabled = prefs.getSharedPreferences().getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = null;
                                }
                                SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    prefs.checkOnWorkerThread();
                                    SharedPreferences.Editor enabledEditor = prefs.getSharedPreferences().edit();
                                    enabledEditor.putBoolean("measurement_enabled", measurementEnabled);
                                    enabledEditor.apply();
                                }
                                // After preferences are cleared, storage is reset, the service
                                // client disconnects and reconnects, first open time restarts at
                                // startTime, and l(null) runs on the cached instance id.
                                host.getStorage().reset();
                                host.serviceClient.disconnect();
                                host.serviceClient.connect();
                                firstOpenTime.set(startTime);
                                instanceId.l(null);
                            }
                            // The current ids are stored on every pass through this block, so the
                            // next startup compares against them.
                            String newGmpAppId = host.getAppIdentity().getGmpAppId();
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor editor = prefs.getSharedPreferences().edit();
                            editor.putString("gmp_app_id", newGmpAppId);
                            editor.apply();
                            AppIdentity latestIdentity = host.getAppIdentity();
                            latestIdentity.checkInitialized();
                            String newAdmobAppId = latestIdentity.admobAppId;
                            prefs.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = prefs.getSharedPreferences().edit();
                            admobEditor.putString("admob_app_id", newAdmobAppId);
                            admobEditor.apply();
                        }
                        // Without analytics storage consent, the cached instance id has l(null)
                        // called on it before its value is handed to the frontend.
                        if (!prefs.getConsent().isGranted(zzin$zza.ANALYTICS_STORAGE)) {
                            instanceId.l(null);
                        }
                        ServiceHost.requireActive(frontend);
                        frontend.setInstanceId(instanceId.k());
                        ServiceHost.requireInitialized(utils);
                        boolean hasRemoteConfig = false;
                        // Probes for the remote config class with the app's class loader. When the
                        // class is missing, any featureRollouts value still stored is cleared with
                        // a warning.
                        try {
                            ((ServiceHost) utils.host).context.getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = true;
                        } catch (ClassNotFoundException e) {}
                        if (!hasRemoteConfig) {
                            g7 featureRollouts = prefs.featureRollouts;
                            if (!TextUtils.isEmpty(featureRollouts.k())) {
                                ServiceHost.requireStarted(logger);
                                logger.warn.f("Remote config removed with active feature rollouts");
                                featureRollouts.l(null);
                            }
                        }
                        // Repeats the app id check: with neither id set, collection, session
                        // resumption and the service calls below are skipped.
                        if (TextUtils.isEmpty(host.getAppIdentity().getGmpAppId())) {
                            AppIdentity currentIdentity = host.getAppIdentity();
                            currentIdentity.checkInitialized();
                            if (TextUtils.isEmpty(currentIdentity.admobAppId)) {
                                break uploadSetup;
                            }
                        }
                        boolean enabled = host.isEnabled();
                        SharedPreferences cachedPrefs = prefs.cachedPrefs;
                        // Deferred collection is recorded only when no value is stored yet and
                        // collection is not explicitly deactivated in config. The stored value is
                        // the inverse of isEnabled.
                        if (cachedPrefs == null || !cachedPrefs.contains("deferred_analytics_collection")) {
                            Boolean deactivated = config.getBoolean("firebase_analytics_collection_deactivated");
                            if (!(deactivated != null && deactivated.booleanValue())) {
                                prefs.setDeferredCollection(!enabled);
                            }
                        }
                        if (enabled) {
                            ServiceHost.requireActive(frontend);
                            frontend.startCollection();
                        }
                        SessionManager sessionManager = host.sessionManager;
                        ServiceHost.requireActive(sessionManager);
                        sessionManager.engagementTracker.resume();
                        host.getServiceClient().requestInstanceId(new AtomicReference<>());
                        ServiceClient client = host.getServiceClient();
                        // The default event params are read from preferences and queued to the
                        // service client with app info built with false.
                        Bundle eventParams = prefs.defaultEventParams.get();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        zzo appInfo = client.buildAppInfo(false);
                        client.enqueue(new com.google.android.gms.ads.nonagon.signalgeneration.b(client, appInfo, eventParams, 14,
                                false));
                    }
                }
                s8.a();
                // Same flag A0 and trigger status test as earlier; when both hold, a new thread
                // runs FrontendTask(0) for the frontend.
                if (config.isEnabled(null, MeasurementFlags.A0)) {
                    ServiceHost.requireInitialized(utils);
                    utils.checkOnWorkerThread();
                    if (utils.getTriggerApiStatus() == 1L) {
                        ServiceHost.requireActive(frontend);
                        FrontendTask task = new FrontendTask(0);
                        task.frontend = frontend;
                        new Thread(task).start();
                    }
                }
                // firstRunFlag is set last, after every earlier step of this startup has finished
                // without throwing.
                prefs.firstRunFlag.set(true);
                return;
            }
            case 21: {
                ServiceTaskHost taskHost = (ServiceTaskHost) second;
                taskHost.service.X();
                zzae conditional = (zzae) first;
                // After X() on the service, the conditional's v.zza() picks the call: p when it
                // returns null, G otherwise. Both need app info for the conditional's app id, and
                // a null lookup makes the job a no-op.
                Object value = conditional.v.zza();
                com.google.android.gms.measurement.internal.b service = taskHost.service;
                if (value == null) {
                    service.getClass();
                    String appId = conditional.c;
                    Preconditions.checkNotNull(appId);
                    zzo appInfo = service.J(appId);
                    if (appInfo != null) {
                        service.p(conditional, appInfo);
                    }
                } else {
                    service.getClass();
                    String appId = conditional.c;
                    Preconditions.checkNotNull(appId);
                    zzo appInfo = service.J(appId);
                    if (appInfo != null) {
                        service.G(conditional, appInfo);
                    }
                }
                break;
            }
            case 22: {
                Frontend frontend = (Frontend) first;
                frontend.checkOnWorkerThread();
                // Only on API level R and above; on older levels the list in second is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    SparseArray timestamps = frontend.getPreferences().getTriggerTimestamps();
                    Iterator it = ((List) second).iterator();
                    while (it.hasNext()) {
                        zzmu trigger = (zzmu) it.next();
                        int triggerId = trigger.v;
                        // A trigger is queued unless a timestamp is stored for its id and that
                        // stored value is not older. Example: stored 100 and trigger 150 means
                        // queued; stored 150 and trigger 150 means skipped.
                        if (!timestamps.contains(triggerId) || ((Long) timestamps.get(triggerId)).longValue() < trigger.u) {
                            frontend.getPendingTriggers().add(trigger);
                        }
                    }
                    frontend.registerPendingTriggers();
                    return;
                }
                return;
            }
            case 23: {
                Frontend frontend = ((AppMeasurementDynamiteService) second).c.frontend;
                ServiceHost.requireActive(frontend);
                frontend.checkOnWorkerThread();
                frontend.checkInitialized();
                Callbacks current = frontend.eventInterceptor;
                Callbacks interceptor = (Callbacks) first;
                // Setting the same interceptor again passes. Any other value, including null, is
                // checked with current == null, which is false whenever an interceptor is already
                // installed.
                if (interceptor != current) {
                    Preconditions.checkState(current == null, "EventInterceptor already set.");
                }
                frontend.eventInterceptor = interceptor;
                return;
            }
            case 24:
                updateAppId();
                break;
            case 25:
                fetchSessionId();
                break;
            case 26:
                applyDmaConsent();
                break;
            case 27:
                ((Frontend) second).setMeasurementEnabled((Boolean) first, true);
                break;
            case 28:
                sendCurrentScreen();
                break;
            default: {
                // Any kind not matched above lands here and is treated as a service disconnect for
                // the component name in first.
                MeasurementConnection connection = (MeasurementConnection) second;
                ComponentName componentName = (ComponentName) first;
                ServiceClient client = connection.client;
                client.checkOnWorkerThread();
                // Only a held service reference triggers the reset. It is cleared, logged with the
                // component name, and connect() is called; when the reference is already null
                // nothing happens, so repeated notices reconnect once.
                if (client.service != null) {
                    client.service = null;
                    client.getLogger().debug.e(componentName, "Disconnected from device MeasurementService");
                    client.checkOnWorkerThread();
                    client.connect();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Picks one of four outcomes for a failed connection, and only while the resolver is started:
     * launch the PendingIntent through GoogleApiActivity, show an error dialog, show a progress
     * dialog for code 18, or clear the pending resolution and report the failure.
     */
    private final void resolveConnectionError() {
        if (!((ErrorResolver) second).started) {
            return;
        }
        ConnectionResult result = ((FailedConnection) first).result;
        // A non-zero code that comes with a PendingIntent is resolved by starting
        // GoogleApiActivity for result with request code 1, passing the intent, the failing client
        // id and notify_manager false.
        if (result.u != 0 && result.v != null) {
            LifecycleCallback callback = (ErrorResolver) second;
            LifecycleHost lifecycleHost = callback.c;
            Activity activity = callback.a();
            PendingIntent pendingIntent = result.v;
            Preconditions.checkNotNull(pendingIntent);
            int clientId = ((FailedConnection) first).clientId;
            int activityMarker = GoogleApiActivity.u;
            Intent intent = new Intent(activity, GoogleApiActivity.class);
            intent.putExtra("pending_intent", pendingIntent);
            intent.putExtra("failing_client_id", clientId);
            intent.putExtra("notify_manager", false);
            lifecycleHost.startActivityForResult(intent, 1);
            return;
        }
        ErrorResolver resolver = (ErrorResolver) second;
        Activity activity = resolver.a();
        // When availability can give a resolution intent for this code, its error dialog is shown
        // with the resolver as the callback.
        if (resolver.availability.getErrorResolutionIntent(activity, result.u, null) != null) {
            ErrorResolver dialogResolver = (ErrorResolver) second;
            Activity dialogActivity = dialogResolver.a();
            LifecycleHost lifecycleHost = dialogResolver.c;
            int errorCode = result.u;
            dialogResolver.availability.showErrorDialog(dialogActivity, lifecycleHost, errorCode, (ErrorResolver) second);
            return;
        }
        // For code 18 an indeterminate large progress bar is shown in a dialog tagged
        // GooglePlayServicesUpdatingDialog, and a receiver for package-added broadcasts is
        // registered on the application context.
        if (result.u == 18) {
            ErrorResolver updatingResolver = (ErrorResolver) second;
            GoogleApiAvailability availability = updatingResolver.availability;
            Activity updatingActivity = updatingResolver.a();
            ProgressBar progressBar = new ProgressBar(updatingActivity, null, android.R.attr.progressBarStyleLarge);
            progressBar.setIndeterminate(true);
            progressBar.setVisibility(0);
            AlertDialog.Builder builder = new AlertDialog.Builder(updatingActivity);
            builder.setView(progressBar);
            builder.setMessage(ErrorStrings.getMessage(updatingActivity, 18));
            builder.setPositiveButton("", null);
            AlertDialog dialog = builder.create();
            GoogleApiAvailability.showDialog(updatingActivity, dialog, "GooglePlayServicesUpdatingDialog", updatingResolver);
            ErrorResolver receiverResolver = (ErrorResolver) second;
            Context applicationContext = receiverResolver.a().getApplicationContext();
            // The receiver wraps a kind-10 Callbacks built from this job and the dialog. From
            // TIRAMISU on, the overload that takes an export flag is used.
            Callbacks updateCallbacks = new Callbacks(10, this, false, dialog);
            IntentFilter intentFilter = new IntentFilter("android.intent.action.PACKAGE_ADDED");
            intentFilter.addDataScheme("package");
            zabx receiver = new zabx(updateCallbacks);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                applicationContext.registerReceiver(receiver, intentFilter, Context.RECEIVER_EXPORTED);
            } else {
                applicationContext.registerReceiver(receiver, intentFilter);
            }
            // The context is stored on the receiver after registration, so the receiver can later
            // be unregistered through that field.
            receiver.a = applicationContext;
            // If no update appears to be in progress, everything is undone at once: the pending
            // resolution is cleared, message 3 goes to the manager's handler, the dialog is
            // dismissed, and the receiver is unregistered under its own lock, with its context
            // then nulled so a second unregister is skipped.
            if (!GooglePlayServicesUtilLight.isPossiblyUpdating(applicationContext)) {
                ErrorResolver cleanupResolver = (ErrorResolver) second;
                cleanupResolver.pendingResolution.set(null);
                Handler handler = cleanupResolver.apiManager.handler;
                handler.sendMessage(handler.obtainMessage(3));
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                synchronized (receiver) {
                    Context context = receiver.a;
                    if (context != null) {
                        context.unregisterReceiver(receiver);
                    }
                    receiver.a = null;
                }
            }
            return;
        }
        // The fallback clears the pending resolution and reports the result with the failing
        // client id to apiManager.
        ErrorResolver failedResolver = (ErrorResolver) second;
        int clientId = ((FailedConnection) first).clientId;
        failedResolver.pendingResolution.set(null);
        failedResolver.apiManager.reportFailure(result, clientId);
    }

    /**
     * Stores the new app id from second. onAppIdChanged fires only when an earlier id existed and
     * differs: null to x gives no call, x to y calls, and x to null also calls.
     */
    private final void updateAppId() {
        boolean changed = false;
        ServiceHost host = (ServiceHost) ((Frontend) first).host;
        AppIdentity identity = host.getAppIdentity();
        String s = identity.appId;
        String u = (String) second;
        if (s != null && !s.equals(u)) {
            changed = true;
        }
        identity.appId = u;
        if (changed) {
            host.getAppIdentity().onAppIdChanged();
        }
    }

    /**
     * Gives the session id to the callback in first. The id is delivered only when analytics
     * storage consent is granted, the session has not expired at the current time, and the stored
     * id is non-zero.
     */
    private final void fetchSessionId() {
        Frontend frontend = (Frontend) second;
        Component session = frontend.getSessionTracker();
        Long l = null;
        if (!session.getPreferences().getConsent().isGranted(zzin$zza.ANALYTICS_STORAGE)) {
            session.getLogger().notice.f("Analytics storage consent denied; will not get session id");
        } else {
            PreferenceStore prefs = session.getPreferences();
            ((ServiceHost) session.host).clock.getClass();
            // System.currentTimeMillis is the time tested against expiry, so a stored id past its
            // session is not returned.
            if (!prefs.isSessionExpired(System.currentTimeMillis()) && session.getPreferences().sessionId.get() != 0L) {
                l = session.getPreferences().sessionId.get();
            }
        }
        ServiceHost host = (ServiceHost) frontend.host;
        s0_2 u = (s0_2) first;
        if (l != null) {
            MeasurementUtils utils = host.utils;
            ServiceHost.requireInitialized(utils);
            utils.deliverLong(u, l);
            return;
        }
        // With no usable id, Y(null) is called instead. A RemoteException from that call is logged
        // as an error and not rethrown.
        try {
            u.Y(null);
        } catch (RemoteException e) {
            ServiceLogger logger = host.logger;
            ServiceHost.requireStarted(logger);
            kl error = logger.error;
            error.e(e, "getSessionId failed with exception");
        }
    }

    /**
     * Stores the proposed DMA consent in first only when ConsentState.isAllowed lets its source
     * override the stored one. Otherwise it logs the proposed source and returns with nothing
     * saved or sent.
     */
    private final void applyDmaConsent() {
        Component component = (Frontend) second;
        PreferenceStore prefs = component.getPreferences();
        prefs.checkOnWorkerThread();
        prefs.checkOnWorkerThread();
        DmaConsent stored = DmaConsent.parse(prefs.getSharedPreferences().getString("dma_consent_settings", null));
        DmaConsent proposed = (DmaConsent) first;
        if (!ConsentState.isAllowed(proposed.source, stored.source)) {
            ServiceLogger logger = component.getLogger();
            Integer u = proposed.source;
            kl info = logger.info;
            info.e(u, "Lower precedence consent source ignored, proposed source");
            return;
        }
        // The serialized form is persisted under dma_consent_settings before the service is told,
        // so a later parse of that key sees the new source.
        SharedPreferences.Editor edit = prefs.getSharedPreferences().edit();
        edit.putString("dma_consent_settings", proposed.serialized);
        edit.apply();
        component.getLogger().debug.e(proposed, "Setting DMA consent(FE)");
        ServiceClient client = ((ServiceHost) component.host).getServiceClient();
        client.checkOnWorkerThread();
        client.checkInitialized();
        // A local client, or a remote one whose client version is at least 241200, gets a queued
        // ClientTask(0); an older remote client gets updateConsent(false) instead.
        if (!client.isRemote() || client.getUtils().getClientVersion() >= 241200) {
            ServiceClient currentClient = ((ServiceHost) component.host).getServiceClient();
            currentClient.checkOnWorkerThread();
            currentClient.checkInitialized();
            ClientTask task = new ClientTask(0);
            task.client = currentClient;
            currentClient.enqueue(task);
            return;
        }
        ((ServiceHost) component.host).getServiceClient().updateConsent(false);
    }

    /**
     * Sends the screen in first to the connected measurement service. Without a connection it logs
     * an error and returns.
     */
    private final void sendCurrentScreen() {
        ServiceClient client = (ServiceClient) second;
        IMeasurementService iMeasurementService = client.service;
        if (iMeasurementService == null) {
            client.getLogger().error.f("Failed to send current screen to service");
            return;
        }
        try {
            ScreenInfo screen = (ScreenInfo) first;
            // A null screen is still sent, as id 0 with null name and class, together with the
            // package name.
            if (screen == null) {
                iMeasurementService.recordTimestampedEvent(0L, null, null, ((ServiceHost) client.host).context.getPackageName());
            } else {
                iMeasurementService.recordTimestampedEvent(screen.screenId, screen.screenName, screen.screenClass, ((ServiceHost) client.host).context.getPackageName());
            }
            // recordActivity runs only after the remote call returned; a RemoteException skips it
            // and is logged.
            client.recordActivity();
        } catch (RemoteException e) {
            client.getLogger().error.e(e, "Failed to send current screen to the service");
        }
    }

    /**
     * Both slots start null. Any kind whose branch reads them needs them set through the public
     * fields before run().
     */
    public TaskRunnable(int kind) {
        this.kind = kind;
    }

    /**
     * The general form: first and second are stored in parameter order.
     */
    public TaskRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes second before first; the boolean is not stored and only tells this overload apart from
     * the three-argument one.
     */
    public TaskRunnable(int kind, Object second, boolean unused, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds a kind-19 job with the service in first and the connection in second; the
     * ServiceConnection argument is not stored.
     */
    public TaskRunnable(ReferrerConnection connection, i0_2 service, ServiceConnection serviceConnection) {
        kind = 19;
        this.first = service;
        this.second = connection;
    }

    @Override
    public String toString() {
        // For kind 0 the result is built from a TextHolder chain: a head named after this class,
        // and an entry holding the callbacks from second. Every other kind uses Object.toString.
        switch (kind) {
            case 0: {
                TextHolder head = new TextHolder(TaskRunnable.class.getSimpleName());
                TextHolder entry = new TextHolder(3, false);
                ((TextHolder) head.next).next = entry;
                head.next = entry;
                entry.value = (Callbacks) second;
                return head.toString();
            }
            default:
                return super.toString();
        }
    }
}

/*
 * Rebuilds objects from Parcel data and allocates matching typed arrays. The type is picked by the
 * kind number given at construction: kinds 0 through 28 select specific types, and any other value
 * selects zzc. Kinds 0, 25, 26 and 27 pass the parcel to that type's own CREATOR. Every other kind
 * reads a run of header ints up to the end position returned by e0_2.S, dispatches on each
 * header's low 16 bits, and calls the type's constructor once the loop finishes. Apart from kind,
 * nothing is kept between calls.
 */
package location.parcel;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame;
import com.google.android.exoplayer2.metadata.mp4.MdtaMetadataEntry;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.metadata.mp4.SmtaMetadataEntry;
import com.google.android.gms.appset.zza;
import com.google.android.gms.appset.zzc;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.ActivityTransitionEvent;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.ActivityTransitionResult;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.SleepClassifyEvent;
import com.google.android.gms.location.SleepSegmentEvent;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.location.zzad;
import com.google.android.gms.location.zzal;
import com.google.android.gms.location.zzas;
import com.google.android.gms.location.zzb;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.e0_2;

import app.check.Preconditions;

/**
 * One instance serves exactly one type, so a separate instance is needed for each kind. Neither
 * method can change which type is produced.
 */
public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * Selects the target type in both switches and is never validated. Any value outside 0 to 28
     * reaches the default branch, which allocates and builds zzc in both methods. The case numbers
     * in newArray and createFromParcel must stay paired so that each kind's array type matches the
     * objects it parses.
     */
    public final int kind;

    /**
     * Stores kind without any check and holds no other state, so one object can serve any number
     * of reads of its type.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an array whose runtime element type is the selected class rather than Object, with
     * every element starting as null. A negative size throws NegativeArraySizeException from the
     * allocation itself.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Each case allocates the array type of the object that the same case number builds in
        // createFromParcel.
        switch (this.kind) {
            case 0:
                return new UrlLinkFrame[size];
            case 1:
                return new LastLocationRequest[size];
            case 2:
                return new LocationAvailability[size];
            case 3:
                return new zzad[size];
            case 4:
                return new LocationRequest[size];
            case 5:
                return new LocationResult[size];
            case 6:
                return new LocationSettingsRequest[size];
            case 7:
                return new LocationSettingsResult[size];
            case 8:
                return new LocationSettingsStates[size];
            case 9:
                return new zzal[size];
            case 10:
                return new SleepClassifyEvent[size];
            case 11:
                return new SleepSegmentEvent[size];
            case 12:
                return new SleepSegmentRequest[size];
            case 13:
                return new zzas[size];
            case 14:
                return new zzb[size];
            case 15:
                return new ActivityRecognitionResult[size];
            case 16:
                return new ActivityTransition[size];
            case 17:
                return new ActivityTransitionEvent[size];
            case 18:
                return new ActivityTransitionRequest[size];
            case 19:
                return new ActivityTransitionResult[size];
            case 20:
                return new CurrentLocationRequest[size];
            case 21:
                return new DetectedActivity[size];
            case 22:
                return new DeviceOrientation[size];
            case 23:
                return new DeviceOrientationRequest[size];
            case 24:
                return new GeofencingRequest[size];
            case 25:
                return new MdtaMetadataEntry[size];
            case 26:
                return new MotionPhotoMetadata[size];
            case 27:
                return new SmtaMetadataEntry[size];
            case 28:
                return new zza[size];
            // Covers kind 29, every larger kind and every negative kind, matching the default
            // branch of createFromParcel.
            default:
                return new zzc[size];
        }
    }

    /**
     * Reads one object starting at the current parcel position. In the hand-parsed kinds, a field
     * id missing from the data keeps the initial value set before the loop. An id that appears
     * twice keeps the last value read, because each branch simply reassigns its local.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            // Kinds 0, 25, 26 and 27 hand the parcel to that type's CREATOR and do no header
            // parsing in this class.
            case 0:
                return UrlLinkFrame.CREATOR.createFromParcel(parcel);
            case 1: {
                // The returned end bounds the field loop. Every parsed case takes it before
                // reading the first header and passes the same value to e0_2.m after the loop.
                int end = e0_2.S(parcel);
                long maxAgeMillis = Long.MAX_VALUE;
                boolean bypass = false;
                int granularity = 0;
                zze impersonation = null;
                // The loop stops only once dataPosition reaches end, so the single e0_2 call made
                // for each header is what moves the position forward.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as the field id. For example, a header
                    // of 0x00080003 gives id 3. The full header is still handed to the e0_2 call.
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        maxAgeMillis = e0_2.G(parcel, header);
                    } else if (fieldId == 2) {
                        granularity = e0_2.E(parcel, header);
                    } else if (fieldId == 3) {
                        bypass = e0_2.y(parcel, header);
                    } else if (fieldId != 5) {
                        // Every id other than 1, 2, 3 and 5 lands here, including 4 and 0, and is
                        // passed to e0_2.L with its full header.
                        e0_2.L(parcel, header);
                    } else {
                        // Field 5 is a nested value read through zze.CREATOR; when it is absent,
                        // impersonation stays null.
                        impersonation = (zze) e0_2.f(parcel, header, zze.CREATOR);
                    }
                }
                // Runs after the loop and before construction, with the same end taken at the
                // start, so it sees the position where the loop stopped.
                e0_2.m(parcel, end);
                // With no fields present, the result gets maxAgeMillis Long.MAX_VALUE, granularity
                // 0, bypass false and a null impersonation.
                return new LastLocationRequest(maxAgeMillis, granularity, bypass, impersonation);
            }
            // The constructor takes status (id 4) first, then cellStatus and wifiStatus (ids 1 and
            // 2), then timestamp (id 3). Argument order therefore does not follow field ids, and
            // any reordering must track the constructor.
            case 2: {
                int end = e0_2.S(parcel);
                long timestamp = 0;
                // These starting values survive only when the matching field is absent: status
                // 1000, cellStatus 1, wifiStatus 1 and timestamp 0.
                int status = 1000;
                int cellStatus = 1;
                int wifiStatus = 1;
                zzal[] batchedStatus = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch on the char id behaves the same as the if chains used in other
                    // kinds; ids with no label go to e0_2.L.
                    switch ((char) header) {
                        case 1:
                            cellStatus = e0_2.E(parcel, header);
                            break;
                        case 2:
                            wifiStatus = e0_2.E(parcel, header);
                            break;
                        case 3:
                            timestamp = e0_2.G(parcel, header);
                            break;
                        case 4:
                            status = e0_2.E(parcel, header);
                            break;
                        case 5:
                            // Field 5 is an array whose elements are read through zzal.CREATOR.
                            // Kind 9 in this class builds zzal by hand. When the field is absent,
                            // null is passed on.
                            batchedStatus = (zzal[]) e0_2.j(parcel, header, zzal.CREATOR);
                            break;
                        case 6:
                            // read and discarded
                            e0_2.y(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new LocationAvailability(status, cellStatus, wifiStatus, timestamp, batchedStatus);
            }
            // Has the same bypass and impersonation pair as kind 1, but at ids 1 and 2. Every
            // other id goes to e0_2.L.
            case 3: {
                int end = e0_2.S(parcel);
                boolean bypass = false;
                zze impersonation = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        bypass = e0_2.y(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        impersonation = (zze) e0_2.f(parcel, header, zze.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new zzad(bypass, impersonation);
            }
            // The largest parse: fifteen locals, each with its own default, feed the
            // LocationRequest constructor in an order that differs from the field ids.
            case 4: {
                int end = e0_2.S(parcel);
                int priority = 102;
                long fastestIntervalMillis = 600000;
                long durationMillis = Long.MAX_VALUE;
                // intervalMillis starts at 3600000 and fastestIntervalMillis at 600000, a sixth of
                // it. Fields 2 and 3 replace them independently, so nothing here keeps one below
                // the other.
                long intervalMillis = 3600000;
                long maxWaitMillis = 0;
                long expireAt = Long.MAX_VALUE;
                long maxUpdateAge = -1;
                int throttleBehavior = 0;
                int maxUpdates = Integer.MAX_VALUE;
                int granularity = 0;
                float minDistance = 0.0f;
                boolean waitForAccurate = false;
                boolean bypass = false;
                // workSource starts as a fresh empty WorkSource rather than null, so a request
                // without field 16 still passes a non-null value.
                WorkSource workSource = new WorkSource();
                zze impersonation = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The escape labels below are small ids: \b is 8, \t is 9, \n is 10, \f is 12
                    // and \r is 13. Ids 4 and 14 have no label and reach the default branch.
                    switch ((char) header) {
                        case 1:
                            priority = e0_2.E(parcel, header);
                            break;
                        case 2:
                            intervalMillis = e0_2.G(parcel, header);
                            break;
                        case 3:
                            fastestIntervalMillis = e0_2.G(parcel, header);
                            break;
                        case 5:
                            expireAt = e0_2.G(parcel, header);
                            break;
                        case 6:
                            maxUpdates = e0_2.E(parcel, header);
                            break;
                        case 7:
                            // minDistance is the only float in this request and is read with
                            // e0_2.B, the same call the float fields of kind 22 use.
                            minDistance = e0_2.B(parcel, header);
                            break;
                        case '\b':
                            maxWaitMillis = e0_2.G(parcel, header);
                            break;
                        case '\t':
                            waitForAccurate = e0_2.y(parcel, header);
                            break;
                        case '\n':
                            durationMillis = e0_2.G(parcel, header);
                            break;
                        case 11:
                            maxUpdateAge = e0_2.G(parcel, header);
                            break;
                        case '\f':
                            granularity = e0_2.E(parcel, header);
                            break;
                        case '\r':
                            throttleBehavior = e0_2.E(parcel, header);
                            break;
                        case 15:
                            bypass = e0_2.y(parcel, header);
                            break;
                        case 16:
                            // When field 16 is present, the value read through WorkSource.CREATOR
                            // replaces the empty default built above.
                            workSource = (WorkSource) e0_2.f(parcel, header, WorkSource.CREATOR);
                            break;
                        case 17:
                            impersonation = (zze) e0_2.f(parcel, header, zze.CREATOR);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                // The constructor passes maxWaitMillis (id 8) before expireAt (id 5), and
                // durationMillis (id 10) after it. When adding or moving a field, keep its
                // position aligned with the constructor, not with the ids.
                return new LocationRequest(priority, intervalMillis, fastestIntervalMillis, maxWaitMillis, expireAt, durationMillis, maxUpdates, minDistance, waitForAccurate, maxUpdateAge, granularity, throttleBehavior, bypass, workSource, impersonation);
            }
            case 5: {
                int end = e0_2.S(parcel);
                // locations starts from LocationResult.u and is replaced only when field 1
                // appears. A parcel with no fields therefore passes that starting value to the
                // constructor.
                List locations = LocationResult.u;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        e0_2.L(parcel, header);
                    } else {
                        // Field 1 is a list of android.location.Location read with the framework's
                        // Location.CREATOR. It is the only id this kind reads.
                        locations = e0_2.k(parcel, header, Location.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new LocationResult(locations);
            }
            // Builds a LocationSettingsRequest whose field 1 is a list of elements read through
            // LocationRequest.CREATOR. requests stays null when that field is absent, and both
            // booleans default to false.
            case 6: {
                int end = e0_2.S(parcel);
                ArrayList requests = null;
                boolean alwaysShow = false;
                boolean needBle = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        requests = e0_2.k(parcel, header, LocationRequest.CREATOR);
                    } else if (fieldId == 2) {
                        alwaysShow = e0_2.y(parcel, header);
                    } else if (fieldId != 3) {
                        e0_2.L(parcel, header);
                    } else {
                        needBle = e0_2.y(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new LocationSettingsRequest(requests, alwaysShow, needBle);
            }
            // Both nested values start as null. Status and LocationSettingsStates each go through
            // their own CREATOR, and kind 8 parses the latter by hand in this class.
            case 7: {
                int end = e0_2.S(parcel);
                Status status = null;
                LocationSettingsStates locationSettingsStates = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        status = (Status) e0_2.f(parcel, header, Status.CREATOR);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        locationSettingsStates = (LocationSettingsStates) e0_2.f(parcel, header, LocationSettingsStates.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new LocationSettingsResult(status, locationSettingsStates);
            }
            // Six booleans at ids 1 to 6, all defaulting to false, are passed to the constructor
            // in the same order as their ids.
            case 8: {
                int end = e0_2.S(parcel);
                boolean gpsUsable = false;
                boolean networkUsable = false;
                boolean bleUsable = false;
                boolean gpsPresent = false;
                boolean networkPresent = false;
                boolean blePresent = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            gpsUsable = e0_2.y(parcel, header);
                            break;
                        case 2:
                            networkUsable = e0_2.y(parcel, header);
                            break;
                        case 3:
                            bleUsable = e0_2.y(parcel, header);
                            break;
                        case 4:
                            gpsPresent = e0_2.y(parcel, header);
                            break;
                        case 5:
                            networkPresent = e0_2.y(parcel, header);
                            break;
                        case 6:
                            blePresent = e0_2.y(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new LocationSettingsStates(gpsUsable, networkUsable, bleUsable, gpsPresent, networkPresent, blePresent);
            }
            case 9: {
                int end = e0_2.S(parcel);
                // type and state start at 1, and both nanos values start at -1 when absent. The
                // constructor takes the four values in id order 1 to 4.
                int type = 1;
                long fromNanos = -1;
                long toNanos = -1;
                int state = 1;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        type = e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        state = e0_2.E(parcel, header);
                    } else if (fieldId == 3) {
                        fromNanos = e0_2.G(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        toNanos = e0_2.G(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzal(type, state, fromNanos, toNanos);
            }
            // Of the nine fields, id 8 is the only boolean and the rest are ints. The constructor
            // takes presenceConfidence (id 9) before lightValid (id 8), so its order differs from
            // the ids at the end.
            case 10: {
                int end = e0_2.S(parcel);
                int timestampSeconds = 0;
                int confidence = 0;
                int motion = 0;
                int light = 0;
                int noise = 0;
                int lightDiff = 0;
                int nightOrDay = 0;
                int presenceConfidence = 0;
                boolean lightValid = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            timestampSeconds = e0_2.E(parcel, header);
                            break;
                        case 2:
                            confidence = e0_2.E(parcel, header);
                            break;
                        case 3:
                            motion = e0_2.E(parcel, header);
                            break;
                        case 4:
                            light = e0_2.E(parcel, header);
                            break;
                        case 5:
                            noise = e0_2.E(parcel, header);
                            break;
                        case 6:
                            lightDiff = e0_2.E(parcel, header);
                            break;
                        case 7:
                            nightOrDay = e0_2.E(parcel, header);
                            break;
                        case '\b':
                            lightValid = e0_2.y(parcel, header);
                            break;
                        case '\t':
                            presenceConfidence = e0_2.E(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new SleepClassifyEvent(timestampSeconds, confidence, motion, light, noise, lightDiff, nightOrDay, presenceConfidence, lightValid);
            }
            // The two longs are ids 1 and 2 and the three ints are ids 3 to 5. The constructor
            // takes the ints first and then startMillis and endMillis.
            case 11: {
                int end = e0_2.S(parcel);
                long startMillis = 0;
                long endMillis = 0;
                int status = 0;
                int missingData = 0;
                int segmentType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        startMillis = e0_2.G(parcel, header);
                    } else if (fieldId == 2) {
                        endMillis = e0_2.G(parcel, header);
                    } else if (fieldId == 3) {
                        status = e0_2.E(parcel, header);
                    } else if (fieldId == 4) {
                        missingData = e0_2.E(parcel, header);
                    } else if (fieldId != 5) {
                        e0_2.L(parcel, header);
                    } else {
                        segmentType = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new SleepSegmentEvent(status, missingData, segmentType, startMillis, endMillis);
            }
            // Field 1 is a list read with zzas.CREATOR, which kind 13 builds by hand in this
            // class. Field 2 is an int. The constructor takes the list first, and the list stays
            // null when absent.
            case 12: {
                int end = e0_2.S(parcel);
                int requestedDataType = 0;
                ArrayList subRequests = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        subRequests = e0_2.k(parcel, header, zzas.CREATOR);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        requestedDataType = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new SleepSegmentRequest(subRequests, requestedDataType);
            }
            // Four ints at ids 1 to 4, all defaulting to 0 and passed to the constructor in id
            // order.
            case 13: {
                int end = e0_2.S(parcel);
                int type = 0;
                int level = 0;
                int interval = 0;
                int options = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        type = e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        level = e0_2.E(parcel, header);
                    } else if (fieldId == 3) {
                        interval = e0_2.E(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        options = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzas(type, level, interval, options);
            }
            // Nine fields of mixed types, passed to the constructor in id order 1 through 9.
            // Unlike kinds 4 and 20, workSource stays null when field 3 is absent. The string
            // fields go through e0_2.g and the int array at id 5 through e0_2.e.
            case 14: {
                String tag = null;
                int[] activityTypes = null;
                String accountName = null;
                String attributionTag = null;
                int end = e0_2.S(parcel);
                long maxReportLatency = 0;
                long intervalMillis = 0;
                boolean triggerUpdate = false;
                boolean requestSensorData = false;
                WorkSource workSource = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            intervalMillis = e0_2.G(parcel, header);
                            break;
                        case 2:
                            triggerUpdate = e0_2.y(parcel, header);
                            break;
                        case 3:
                            workSource = (WorkSource) e0_2.f(parcel, header, WorkSource.CREATOR);
                            break;
                        case 4:
                            tag = e0_2.g(parcel, header);
                            break;
                        case 5:
                            activityTypes = e0_2.e(parcel, header);
                            break;
                        case 6:
                            requestSensorData = e0_2.y(parcel, header);
                            break;
                        case 7:
                            accountName = e0_2.g(parcel, header);
                            break;
                        case '\b':
                            maxReportLatency = e0_2.G(parcel, header);
                            break;
                        case '\t':
                            attributionTag = e0_2.g(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new zzb(intervalMillis, triggerUpdate, workSource, tag, activityTypes, requestSensorData, accountName, maxReportLatency, attributionTag);
            }
            // Unlike every other parsed kind, this one builds the object with a no-argument
            // constructor and assigns its fields after two argument checks.
            case 15: {
                int end = e0_2.S(parcel);
                List activities = null;
                // timesSet is never read from the parcel; it is derived below from the two time
                // fields.
                boolean timesSet = false;
                int detectorInfo = 0;
                long time = 0;
                long elapsedRealtime = 0;
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        activities = e0_2.k(parcel, header, DetectedActivity.CREATOR);
                    } else if (fieldId == 2) {
                        time = e0_2.G(parcel, header);
                    } else if (fieldId == 3) {
                        elapsedRealtime = e0_2.G(parcel, header);
                    } else if (fieldId == 4) {
                        detectorInfo = e0_2.E(parcel, header);
                    } else if (fieldId != 5) {
                        e0_2.L(parcel, header);
                    } else {
                        // Field 5 goes through e0_2.c, the same call kind 19 uses for its extras.
                        bundle = e0_2.c(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                ActivityRecognitionResult activityRecognitionResult = new ActivityRecognitionResult();
                // Runs after e0_2.m, so the check happens only once the whole record has been
                // read. A null list and an empty list both fail the condition.
                Preconditions.checkArgument("Must have at least 1 detected activity", activities != null && !activities.isEmpty());
                // Both times must be strictly positive. For example, time 5 with elapsedRealtime 0
                // leaves timesSet false, and so does any negative value.
                if (time > 0 && elapsedRealtime > 0) {
                    timesSet = true;
                }
                Preconditions.checkArgument("Must set times", timesSet);
                // The five parsed values are stored only after both checks. detectorInfo defaults
                // to 0 and bundle to null, and neither one is checked.
                activityRecognitionResult.c = activities;
                activityRecognitionResult.u = time;
                activityRecognitionResult.v = elapsedRealtime;
                activityRecognitionResult.w = detectorInfo;
                activityRecognitionResult.x = bundle;
                return activityRecognitionResult;
            }
            // Two ints at ids 1 and 2, both defaulting to 0. Kind 18 reads lists of this type
            // through ActivityTransition.CREATOR.
            case 16: {
                int end = e0_2.S(parcel);
                int activityType = 0;
                int transitionType = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        activityType = e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        transitionType = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new ActivityTransition(activityType, transitionType);
            }
            // Adds a long at id 3 to the two ints of kind 16. All three default to 0 and are
            // passed in id order.
            case 17: {
                int end = e0_2.S(parcel);
                int activityType = 0;
                int transitionType = 0;
                long elapsedRealtimeNanos = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        activityType = e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        transitionType = e0_2.E(parcel, header);
                    } else if (fieldId != 3) {
                        e0_2.L(parcel, header);
                    } else {
                        elapsedRealtimeNanos = e0_2.G(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new ActivityTransitionEvent(activityType, transitionType, elapsedRealtimeNanos);
            }
            // Two lists (ids 1 and 3) and two strings (ids 2 and 4), each staying null when
            // absent. The constructor takes them in id order.
            case 18: {
                int end = e0_2.S(parcel);
                ArrayList transitions = null;
                String tag = null;
                ArrayList clients = null;
                String contextTag = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        transitions = e0_2.k(parcel, header, ActivityTransition.CREATOR);
                    } else if (fieldId == 2) {
                        tag = e0_2.g(parcel, header);
                    } else if (fieldId == 3) {
                        clients = e0_2.k(parcel, header, ClientIdentity.CREATOR);
                    } else if (fieldId != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        contextTag = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new ActivityTransitionRequest(transitions, tag, clients, contextTag);
            }
            // events is a list read with ActivityTransitionEvent.CREATOR, and kind 17 parses that
            // type by hand in this class. extras comes from e0_2.c. Both stay null when absent.
            case 19: {
                int end = e0_2.S(parcel);
                ArrayList events = null;
                Bundle extras = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        events = e0_2.k(parcel, header, ActivityTransitionEvent.CREATOR);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        extras = e0_2.c(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new ActivityTransitionResult(events, extras);
            }
            // Shares several fields with kinds 1 and 4, but at different ids: maxAgeMillis at 1,
            // granularity at 2, priority at 3, and impersonation at 9 instead of 5 or 17. Id 8 has
            // no label and reaches the default branch.
            case 20: {
                int end = e0_2.S(parcel);
                // As in kind 4, workSource starts as an empty WorkSource, and priority 102 and
                // durationMillis Long.MAX_VALUE match that kind's starting values.
                WorkSource workSource = new WorkSource();
                zze impersonation = null;
                long maxAgeMillis = Long.MAX_VALUE;
                boolean bypass = false;
                int granularity = 0;
                int priority = 102;
                int throttleBehavior = 0;
                long durationMillis = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            maxAgeMillis = e0_2.G(parcel, header);
                            break;
                        case 2:
                            granularity = e0_2.E(parcel, header);
                            break;
                        case 3:
                            priority = e0_2.E(parcel, header);
                            break;
                        case 4:
                            durationMillis = e0_2.G(parcel, header);
                            break;
                        case 5:
                            bypass = e0_2.y(parcel, header);
                            break;
                        case 6:
                            workSource = (WorkSource) e0_2.f(parcel, header, WorkSource.CREATOR);
                            break;
                        case 7:
                            throttleBehavior = e0_2.E(parcel, header);
                            break;
                        // The default label sits before the \t label, but Java matches labels by
                        // value, not position. Id 9 still reaches the impersonation branch, and
                        // this break keeps default from falling into it.
                        default:
                            e0_2.L(parcel, header);
                            break;
                        case '\t':
                            impersonation = (zze) e0_2.f(parcel, header, zze.CREATOR);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                // The constructor order (maxAge, granularity, priority, duration, bypass,
                // throttle, workSource, impersonation) follows the ids except throttleBehavior (id
                // 7), which comes before workSource (id 6).
                return new CurrentLocationRequest(maxAgeMillis, granularity, priority, durationMillis, bypass, throttleBehavior, workSource, impersonation);
            }
            // type and confidence are ints at ids 1 and 2, both defaulting to 0. Kind 15 reads
            // lists of this type through DetectedActivity.CREATOR.
            case 21: {
                int end = e0_2.S(parcel);
                int type = 0;
                int confidence = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        type = e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        confidence = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new DetectedActivity(type, confidence);
            }
            // Ids 2 and 3 have no branch and go to e0_2.L. attitude is the only array and is read
            // with Parcel calls made directly in this method.
            case 22: {
                int end = e0_2.S(parcel);
                long elapsedNanos = 0;
                float[] attitude = null;
                float heading = 0.0f;
                float headingError = 0.0f;
                float attitudeConfidence = 0.0f;
                float headingConfidence = 0.0f;
                byte flags = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // float array read inline; a zero size means null
                        int size = e0_2.I(parcel, header);
                        // The start is saved before createFloatArray so the position can be set to
                        // start plus size afterwards, however far createFloatArray read. With
                        // start 200 and size 24, the next header is read at 224.
                        int dataPosition = parcel.dataPosition();
                        if (size == 0) {
                            attitude = null;
                        } else {
                            attitude = parcel.createFloatArray();
                            parcel.setDataPosition(dataPosition + size);
                        }
                    } else if (fieldId == 4) {
                        heading = e0_2.B(parcel, header);
                    } else if (fieldId == 5) {
                        headingError = e0_2.B(parcel, header);
                    } else if (fieldId == 6) {
                        elapsedNanos = e0_2.G(parcel, header);
                    } else if (fieldId == 7) {
                        // flags is read with e0_2.z into a byte, the only byte field in these
                        // parsers.
                        flags = e0_2.z(parcel, header);
                    } else if (fieldId == 8) {
                        attitudeConfidence = e0_2.B(parcel, header);
                    } else if (fieldId != 9) {
                        e0_2.L(parcel, header);
                    } else {
                        headingConfidence = e0_2.B(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                // Arguments follow id order: attitude (1), then ids 4 to 9. Fields left unset keep
                // 0, 0.0f or null.
                return new DeviceOrientation(attitude, heading, headingError, elapsedNanos, flags, attitudeConfidence, headingConfidence);
            }
            // Only ids 2 and 6 are read; every other id, including 1, goes to e0_2.L. The
            // constructor takes samplingPeriod first and enabled second.
            case 23: {
                int end = e0_2.S(parcel);
                boolean enabled = false;
                long samplingPeriod = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 2) {
                        samplingPeriod = e0_2.G(parcel, header);
                    } else if (fieldId != 6) {
                        e0_2.L(parcel, header);
                    } else {
                        enabled = e0_2.y(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new DeviceOrientationRequest(samplingPeriod, enabled);
            }
            // Id 3 has no branch. The constructor takes initialTrigger (id 2) first, then tag (id
            // 4), then geofences (id 1), so its order differs from the ids.
            case 24: {
                int end = e0_2.S(parcel);
                ArrayList geofences = null;
                String tag = null;
                int initialTrigger = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Geofences are a list whose elements are read with zzek.CREATOR; the list
                        // stays null when field 1 is absent.
                        geofences = e0_2.k(parcel, header, zzek.CREATOR);
                    } else if (fieldId == 2) {
                        initialTrigger = e0_2.E(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        tag = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new GeofencingRequest(initialTrigger, tag, geofences);
            }
            case 25:
                return MdtaMetadataEntry.CREATOR.createFromParcel(parcel);
            case 26:
                return MotionPhotoMetadata.CREATOR.createFromParcel(parcel);
            case 27:
                return SmtaMetadataEntry.CREATOR.createFromParcel(parcel);
            // Two strings at ids 1 and 2, both null when absent and passed to the constructor in
            // id order.
            case 28: {
                int end = e0_2.S(parcel);
                String id = null;
                String name = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        id = e0_2.g(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        name = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zza(id, name);
            }
            // Reached for kind 29 and for any value outside 0 to 28. It reads a string at id 1 and
            // an int at id 2, and the constructor takes the string first.
            default: {
                int end = e0_2.S(parcel);
                int scope = 0;
                String id = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        id = e0_2.g(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        scope = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzc(id, scope);
            }
        }
    }
}

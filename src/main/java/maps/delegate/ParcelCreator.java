/*
 * Rebuilds objects from parcels for one kind, fixed by the int given at construction, and
 * allocates typed arrays for that same kind, as Parcelable.Creator requires. In createFromParcel,
 * kinds 0 and 2 through 13 walk a field-tagged block with the e0_2 helpers and pass the filled
 * locals to a constructor. Kind 1 and kinds 15 through 28 hand the parcel to another class's own
 * reader. Kind 14 and every other value read plain values in a fixed order. newArray repeats the
 * same kind-to-class mapping, so both switches must change together.
 */
package maps.delegate;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.metadata.id3.ApicFrame;
import com.google.android.exoplayer2.metadata.id3.BinaryFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterFrame;
import com.google.android.exoplayer2.metadata.id3.ChapterTocFrame;
import com.google.android.exoplayer2.metadata.id3.CommentFrame;
import com.google.android.exoplayer2.metadata.id3.GeobFrame;
import com.google.android.exoplayer2.metadata.id3.InternalFrame;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;
import com.google.android.exoplayer2.metadata.id3.PrivFrame;
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame;
import com.google.android.exoplayer2.source.hls.HlsTrackMetadataEntry;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.internal.location.zze;
import com.google.android.gms.internal.location.zzee;
import com.google.android.gms.internal.location.zzeg;
import com.google.android.gms.internal.location.zzei;
import com.google.android.gms.internal.location.zzek;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.internal.location.zzh;
import com.google.android.gms.internal.location.zzj;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.e0_2;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects which class this creator builds and is never changed after construction. Values 0
     * through 28 each have their own branch in both methods, and any other value, negatives
     * included, falls to TextInformationFrame.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Kinds 0 and 2 through 13 share one shape. They take end from e0_2.S and loop while
        // dataPosition is below end, reading one header int per field. Each header is branched on
        // by its low 16 bits and, if unmatched, handed to e0_2.L. After the loop, e0_2.m is called
        // with end and the locals go to the constructor, so a field absent from the parcel keeps
        // its initial value.
        switch (this.type) {
            case 0: {
                int end = e0_2.S(parcel);
                boolean visible = false;
                // holes starts as an empty list rather than null, so a polygon without field 3
                // still gets a non-null holes list. points and strokePattern stay null when fields
                // 2 and 12 are absent.
                ArrayList holes = new ArrayList();
                float strokeWidth = 0.0f;
                float zIndex = 0.0f;
                int strokeColor = 0;
                int fillColor = 0;
                boolean geodesic = false;
                boolean clickable = false;
                int strokeJointType = 0;
                ArrayList strokePattern = null;
                ArrayList points = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits as the field id. For example, a
                    // header of 0x00080005 selects case 5, strokeColor.
                    switch ((char) header) {
                        case 2:
                            points = e0_2.k(parcel, header, LatLng.CREATOR);
                            break;
                        case 3: {
                            // readList needs a class loader to rebuild the list's elements, and
                            // the loader of this class is used.
                            ClassLoader classLoader = ParcelCreator.class.getClassLoader();
                            // The value from e0_2.I is used as the field's byte length. Zero
                            // leaves holes empty and the position untouched. Otherwise readList
                            // fills holes, and the position is then forced to position + size, so
                            // the next header is read from the field's end however many bytes
                            // readList consumed.
                            int size = e0_2.I(parcel, header);
                            int position = parcel.dataPosition();
                            if (size == 0) {
                                break;
                            }
                            parcel.readList(holes, classLoader);
                            parcel.setDataPosition(position + size);
                            break;
                        }
                        case 4:
                            strokeWidth = e0_2.B(parcel, header);
                            break;
                        case 5:
                            strokeColor = e0_2.E(parcel, header);
                            break;
                        case 6:
                            fillColor = e0_2.E(parcel, header);
                            break;
                        case 7:
                            zIndex = e0_2.B(parcel, header);
                            break;
                        case 8:
                            visible = e0_2.y(parcel, header);
                            break;
                        case 9:
                            geodesic = e0_2.y(parcel, header);
                            break;
                        case 10:
                            clickable = e0_2.y(parcel, header);
                            break;
                        case 11:
                            strokeJointType = e0_2.E(parcel, header);
                            break;
                        case 12:
                            strokePattern = e0_2.k(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new PolygonOptions(points, holes, strokeWidth, strokeColor, fillColor, zIndex, visible, geodesic, clickable, strokeJointType, strokePattern);
            }
            case 1:
                // Kind 1 is built by HlsTrackMetadataEntry's own parcel constructor, which reads
                // the parcel itself instead of using the field loop.
                return new HlsTrackMetadataEntry(parcel);
            case 2: {
                int end = e0_2.S(parcel);
                String scopeUri = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Field 1 is the version and field 2 the URI. Any other id goes to e0_2.L, so
                    // a parcel carrying only field 2 yields version 0 with that URI.
                    if (fieldId == 1) {
                        version = e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        scopeUri = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new Scope(version, scopeUri);
            }
            case 3: {
                int end = e0_2.S(parcel);
                int statusCode = 0;
                String statusMessage = null;
                // pendingIntent and connectionResult stay null when fields 3 and 4 are absent.
                // statusMessage likewise stays null without field 2.
                ConnectionResult connectionResult = null;
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        statusCode = e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        statusMessage = e0_2.g(parcel, header);
                    } else if (fieldId == 3) {
                        // e0_2.f is given the element's CREATOR, and its result is cast to that
                        // creator's type before being stored.
                        pendingIntent = (PendingIntent) e0_2.f(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        connectionResult = (ConnectionResult) e0_2.f(parcel, header, ConnectionResult.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new Status(statusCode, statusMessage, pendingIntent, connectionResult);
            }
            case 4: {
                int end = e0_2.S(parcel);
                int version = 0;
                Uri uri = null;
                // width and height stay 0 when fields 3 and 4 are absent, and uri stays null
                // without field 2.
                int width = 0;
                int height = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        version = e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        uri = (Uri) e0_2.f(parcel, header, Uri.CREATOR);
                    } else if (fieldId == 3) {
                        width = e0_2.E(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        height = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new WebImage(version, uri, width, height);
            }
            case 5: {
                int end = e0_2.S(parcel);
                int kind = 0;
                PendingIntent pendingIntent = null;
                IBinder binder = null;
                IBinder secondBinder = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    // Ids 1 through 4 and 6 are read. Id 5 has no branch and goes to e0_2.L, so
                    // text comes from field 6.
                    if (fieldId == 1) {
                        kind = e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        binder = e0_2.D(parcel, header);
                    } else if (fieldId == 3) {
                        secondBinder = e0_2.D(parcel, header);
                    } else if (fieldId == 4) {
                        pendingIntent = (PendingIntent) e0_2.f(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 6) {
                        e0_2.L(parcel, header);
                    } else {
                        text = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                // binder is field 2 and secondBinder field 3. Swapping them here would hand each
                // binder to the other constructor slot.
                return new zzee(kind, binder, secondBinder, pendingIntent, text);
            }
            case 6: {
                int end = e0_2.S(parcel);
                LocationRequest request = null;
                ArrayList clients = null;
                boolean firstFlag = false;
                boolean secondFlag = false;
                boolean thirdFlag = false;
                boolean fourthFlag = false;
                // limit starts at Long.MAX_VALUE, so a parcel without field 14 yields the largest
                // long rather than 0.
                long limit = Long.MAX_VALUE;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Among ids 1 to 14, ids 2, 3, 4, 6, 7 and 10 have no case and fall to the
                    // default branch.
                    switch ((char) header) {
                        case 1:
                            request = (LocationRequest) e0_2.f(parcel, header, LocationRequest.CREATOR);
                            break;
                        case 5:
                            clients = e0_2.k(parcel, header, ClientIdentity.CREATOR);
                            break;
                        case 8:
                            firstFlag = e0_2.y(parcel, header);
                            break;
                        case 9:
                            secondFlag = e0_2.y(parcel, header);
                            break;
                        case 11:
                            thirdFlag = e0_2.y(parcel, header);
                            break;
                        case 12:
                            fourthFlag = e0_2.y(parcel, header);
                            break;
                        case 13:
                            // string field is read and discarded
                            e0_2.g(parcel, header);
                            break;
                        case 14:
                            limit = e0_2.G(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new zzeg(request, clients, firstFlag, secondFlag, thirdFlag, fourthFlag, limit);
            }
            case 7: {
                int end = e0_2.S(parcel);
                // kind starts at 1, not 0, so a parcel without field 1 yields kind 1.
                int kind = 1;
                zzeg request = null;
                IBinder binder = null;
                IBinder secondBinder = null;
                PendingIntent pendingIntent = null;
                IBinder thirdBinder = null;
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            kind = e0_2.E(parcel, header);
                            break;
                        case 2:
                            request = (zzeg) e0_2.f(parcel, header, zzeg.CREATOR);
                            break;
                        case 3:
                            binder = e0_2.D(parcel, header);
                            break;
                        case 4:
                            pendingIntent = (PendingIntent) e0_2.f(parcel, header, PendingIntent.CREATOR);
                            break;
                        case 5:
                            secondBinder = e0_2.D(parcel, header);
                            break;
                        case 6:
                            thirdBinder = e0_2.D(parcel, header);
                            break;
                        case 8:
                            text = e0_2.g(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                // The arguments are not in field-id order. pendingIntent (field 4) is passed after
                // secondBinder (field 5) and before thirdBinder (field 6). Field 7 has no case.
                return new zzei(kind, request, binder, secondBinder, pendingIntent, thirdBinder, text);
            }
            case 8: {
                int end = e0_2.S(parcel);
                String requestId = null;
                float radius = 0.0f;
                long expiration = 0;
                int transitionTypes = 0;
                int responsiveness = 0;
                // loiteringDelay starts at -1 while the other numbers start at 0, so an absent
                // field 9 yields -1 rather than 0.
                int loiteringDelay = -1;
                short shape = 0;
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            requestId = e0_2.g(parcel, header);
                            break;
                        case 2:
                            expiration = e0_2.G(parcel, header);
                            break;
                        case 3:
                            // e0_2.X is called with the header and 4 before a raw readInt. The
                            // short cast then keeps the low 16 bits, so a stored 0x00010002
                            // becomes 2 and 0x0000FFFF becomes -1.
                            e0_2.X(parcel, header, 4);
                            shape = (short) parcel.readInt();
                            break;
                        case 4:
                            latitude = e0_2.A(parcel, header);
                            break;
                        case 5:
                            longitude = e0_2.A(parcel, header);
                            break;
                        case 6:
                            radius = e0_2.B(parcel, header);
                            break;
                        case 7:
                            transitionTypes = e0_2.E(parcel, header);
                            break;
                        case 8:
                            responsiveness = e0_2.E(parcel, header);
                            break;
                        case 9:
                            loiteringDelay = e0_2.E(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                // The constructor order differs from field order. transitionTypes (field 7) comes
                // second and shape (field 3) third, and expiration (field 2) is passed after
                // radius (field 6).
                return new zzek(requestId, transitionTypes, shape, latitude, longitude, radius, expiration, responsiveness, loiteringDelay);
            }
            case 9: {
                int end = e0_2.S(parcel);
                // tag starts non-null, unlike ids and pendingIntent, which stay null when fields 1
                // and 2 are absent.
                String tag = "";
                PendingIntent pendingIntent = null;
                ArrayList ids = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // Field 1 is read with e0_2.i, which, unlike the list fields elsewhere, is
                        // given no element CREATOR.
                        ids = e0_2.i(parcel, header);
                    } else if (fieldId == 2) {
                        pendingIntent = (PendingIntent) e0_2.f(parcel, header, PendingIntent.CREATOR);
                    } else if (fieldId != 3) {
                        e0_2.L(parcel, header);
                    } else {
                        tag = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzem(ids, pendingIntent, tag);
            }
            case 10: {
                int end = e0_2.S(parcel);
                String name = null;
                String tag = null;
                String label = null;
                ArrayList features = null;
                zze nested = null;
                // id is field 1. Ids 2 and 5 have no branch and go to e0_2.L.
                int id = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        id = e0_2.E(parcel, header);
                    } else if (fieldId == 3) {
                        name = e0_2.g(parcel, header);
                    } else if (fieldId == 4) {
                        tag = e0_2.g(parcel, header);
                    } else if (fieldId == 6) {
                        label = e0_2.g(parcel, header);
                    } else if (fieldId == 7) {
                        // nested is itself a zze read through zze.CREATOR, so one object can
                        // contain another of its own type, as deep as the parcel data goes.
                        nested = (zze) e0_2.f(parcel, header, zze.CREATOR);
                    } else if (fieldId != 8) {
                        e0_2.L(parcel, header);
                    } else {
                        features = e0_2.k(parcel, header, Feature.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new zze(id, name, tag, label, features, nested);
            }
            case 11: {
                int end = e0_2.S(parcel);
                String tag = null;
                // The defaults come from the static values zzh.x and zzh.w, so absent fields 1 and
                // 2 keep those shared values, while tag stays null without field 3.
                DeviceOrientationRequest request = zzh.x;
                List clients = zzh.w;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        request = (DeviceOrientationRequest) e0_2.f(parcel, header, DeviceOrientationRequest.CREATOR);
                    } else if (fieldId == 2) {
                        clients = e0_2.k(parcel, header, ClientIdentity.CREATOR);
                    } else if (fieldId != 3) {
                        e0_2.L(parcel, header);
                    } else {
                        tag = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzh(request, clients, tag);
            }
            case 12: {
                int end = e0_2.S(parcel);
                // kind starts at 1 here too, so a parcel without field 1 yields kind 1.
                int kind = 1;
                zzh request = null;
                IBinder binder = null;
                IBinder secondBinder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        kind = e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        // The request is read through zzh.CREATOR, and binder and secondBinder
                        // come from fields 3 and 4.
                        request = (zzh) e0_2.f(parcel, header, zzh.CREATOR);
                    } else if (fieldId == 3) {
                        binder = e0_2.D(parcel, header);
                    } else if (fieldId != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        secondBinder = e0_2.D(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzj(kind, request, binder, secondBinder);
            }
            case 13: {
                int end = e0_2.S(parcel);
                Status status = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 1 is read. Every other id goes to e0_2.L, and status stays null
                    // when field 1 is absent.
                    if (((char) header) != 1) {
                        e0_2.L(parcel, header);
                    } else {
                        status = (Status) e0_2.f(parcel, header, Status.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new zzl(status);
            }
            case 14: {
                // Kind 14 has no field headers. A string and then an int are read in sequence,
                // because Java evaluates the readInt argument after readString has already run, so
                // the writer must write them in that order.
                String url = parcel.readString();
                // getClass() on a null string throws NullPointerException, so a null URL is
                // rejected before construction.
                url.getClass();
                return new AppInfoTable(parcel.readInt(), url);
            }
            case 15:
                // Kinds 15 through 28 forward to each class's own CREATOR, which reads from the
                // parcel's current position.
                return EventMessage.CREATOR.createFromParcel(parcel);
            case 16:
                return PictureFrame.CREATOR.createFromParcel(parcel);
            case 17:
                return VorbisComment.CREATOR.createFromParcel(parcel);
            case 18:
                return IcyHeaders.CREATOR.createFromParcel(parcel);
            case 19:
                return IcyInfo.CREATOR.createFromParcel(parcel);
            case 20:
                return ApicFrame.CREATOR.createFromParcel(parcel);
            case 21:
                return BinaryFrame.CREATOR.createFromParcel(parcel);
            case 22:
                return ChapterFrame.CREATOR.createFromParcel(parcel);
            case 23:
                return ChapterTocFrame.CREATOR.createFromParcel(parcel);
            case 24:
                return CommentFrame.CREATOR.createFromParcel(parcel);
            case 25:
                return GeobFrame.CREATOR.createFromParcel(parcel);
            case 26:
                return InternalFrame.CREATOR.createFromParcel(parcel);
            case 27:
                return MlltFrame.CREATOR.createFromParcel(parcel);
            case 28:
                return PrivFrame.CREATOR.createFromParcel(parcel);
            default: {
                // Any kind outside 0 through 28 reads an id, a description and a string array in
                // that order.
                String id = parcel.readString();
                // A null id throws NullPointerException here. description is not checked, so it
                // may stay null.
                id.getClass();
                String description = parcel.readString();
                String[] values = parcel.createStringArray();
                // A null array is rejected the same way.
                values.getClass();
                // ImmutableList.copyOf copies the array and throws NullPointerException if any
                // element is null.
                return new TextInformationFrame(id, description, ImmutableList.copyOf(values));
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The mapping here must match createFromParcel for each kind. If they disagree, storing a
        // created object into the returned array throws ArrayStoreException, and a negative size
        // throws NegativeArraySizeException.
        switch (this.type) {
            case 0:
                return new PolygonOptions[size];
            case 1:
                return new HlsTrackMetadataEntry[size];
            case 2:
                return new Scope[size];
            case 3:
                return new Status[size];
            case 4:
                return new WebImage[size];
            case 5:
                return new zzee[size];
            case 6:
                return new zzeg[size];
            case 7:
                return new zzei[size];
            case 8:
                return new zzek[size];
            case 9:
                return new zzem[size];
            case 10:
                return new zze[size];
            case 11:
                return new zzh[size];
            case 12:
                return new zzj[size];
            case 13:
                return new zzl[size];
            case 14:
                return new AppInfoTable[size];
            case 15:
                return new EventMessage[size];
            case 16:
                return new PictureFrame[size];
            case 17:
                return new VorbisComment[size];
            case 18:
                return new IcyHeaders[size];
            case 19:
                return new IcyInfo[size];
            case 20:
                return new ApicFrame[size];
            case 21:
                return new BinaryFrame[size];
            case 22:
                return new ChapterFrame[size];
            case 23:
                return new ChapterTocFrame[size];
            case 24:
                return new CommentFrame[size];
            case 25:
                return new GeobFrame[size];
            case 26:
                return new InternalFrame[size];
            case 27:
                return new MlltFrame[size];
            case 28:
                return new PrivFrame[size];
            default:
                // Matches the default branch of createFromParcel, so unknown kinds produce
                // TextInformationFrame arrays.
                return new TextInformationFrame[size];
        }
    }
}

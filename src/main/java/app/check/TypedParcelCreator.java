/*
 * Rebuilds one of thirty Parcelable types from a Parcel and creates correctly typed arrays for
 * them, with the type fixed at construction by the integer kind. createFromParcel and newArray
 * both switch on kind over the same table: kinds 0 through 28 each name one type, and any other
 * value selects zzc. Every branch except kind 4 uses one tag-based pattern. It takes a bound from
 * e0_2.S, then reads int headers and dispatches on their low 16 bits to fill one local per field
 * id. Headers it does not match go to e0_2.L, and it calls e0_2.m with the bound before passing
 * the locals to a constructor. The static writeGetServiceRequest emits the same field ids that the
 * kind 7 branch reads back.
 */
package app.check;

import android.accounts.Account;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.formats.AdManagerAdViewOptions;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.internal.offline.buffering.zza;
import com.google.android.gms.ads.internal.overlay.zzc;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.GetServiceRequest;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.common.internal.zzak;
import com.google.android.gms.common.internal.zzk;
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallIntentResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.ModuleInstallStatusUpdate;
import com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest;
import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.common.server.converter.StringToIntConverter;
import com.google.android.gms.common.server.converter.zac;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;
import com.google.android.gms.common.server.response.zan;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.signin.internal.zak;

import app.components.AppUtils;

import java.util.ArrayList;

// One creator for many parcelable types; the kind selects which type is read and allocated.
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Selects the type for both createFromParcel and newArray. It is final, so one instance always
     * produces the same type. Values 0 to 28 pick a specific type, and every other value, negative
     * ones included, selects the zzc branch rather than failing.
     */
    public final int kind;
    
    /**
     * Accepts any int without checking, so an out-of-range kind is not an error here but maps to
     * the default zzc branch in both methods.
     */
    public TypedParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a newly built object of the type chosen by kind. Fields are matched by id, not by
     * position, so the writer may emit them in any order. A field absent from the parcel leaves
     * its local at the value set before the loop. A repeated id overwrites the earlier value, so
     * the last occurrence wins.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Must list the same kinds as the switch in newArray. Adding a type means adding a case to
        // both, or arrays and instances of one kind would disagree.
        switch (kind) {
            case 0: {
                // The result is used only as the loop bound: reading continues while the parcel's
                // data position is below it, and the same value is passed to e0_2.m once the loop
                // ends.
                int end = kotlin.collections.e0_2.S(parcel);
                // Locals start at 0, false or null, and these are what the constructor receives
                // for any id the parcel never contains.
                int field1 = 0;
                boolean field4 = false;
                IBinder binder = null;
                ConnectionResult connectionResult = null;
                boolean field5 = false;
                // When the position already sits at the bound, the loop body never runs and the
                // constructor gets the initial values.
                while (parcel.dataPosition() < end) {
                    // The whole header int is passed to each e0_2 reader below, while only its low
                    // 16 bits choose the field.
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits, so a header such as 0x00080003
                    // selects id 3 whatever its upper half holds.
                    switch ((char) header) {
                        case 1:
                            // Across this class, e0_2.E is used for every int field, y for
                            // booleans, D for binders, g for strings, f for a single nested
                            // parcelable and j for a parcelable array; each receives the parcel
                            // and the header.
                            field1 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 2:
                            binder = kotlin.collections.e0_2.D(parcel, header);
                            break;
                        case 3:
                            // Nested parcelables are read by passing the target type's CREATOR,
                            // and the result is cast back to that type.
                            connectionResult = (ConnectionResult) kotlin.collections.e0_2.f(parcel, header, ConnectionResult.CREATOR);
                            break;
                        case 4:
                            field4 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 5:
                            field5 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        // Any id outside 1 to 5 is routed to e0_2.L with its header; no exception
                        // is thrown here for an id this branch does not name.
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                // Called after the loop with the same bound and before any object is built, as in
                // every tag-based branch.
                kotlin.collections.e0_2.m(parcel, end);
                // Arguments follow id order: the int from id 1, the binder, the ConnectionResult,
                // then the booleans from ids 4 and 5.
                return new zav(field1, binder, connectionResult, field4, field5);
            }
            // Three int ids and a Scope array at id 4; if id 4 is absent the array stays null
            // rather than empty.
            case 1: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                Scope[] scopes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 2:
                            field2 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 3:
                            field3 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 4:
                            // The Scope array comes from e0_2.j and is cast to Scope[]; where a
                            // branch needs an ArrayList instead, it uses e0_2.k.
                            scopes = (Scope[]) kotlin.collections.e0_2.j(parcel, header, Scope.CREATOR);
                            break;
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zax(field1, field2, field3, scopes);
            }
            // Reads an int at id 1, booleans at ids 2 and 3, and ints at ids 4 and 5.
            case 2: {
                int end = kotlin.collections.e0_2.S(parcel);
                boolean field2 = false;
                int field1 = 0;
                boolean field3 = false;
                int field4 = 0;
                int field5 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 2:
                            field2 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 3:
                            field3 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 4:
                            field4 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 5:
                            field5 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // The constructor takes the boolean from id 2 before the int from id 1. Argument
                // order differs from id order here and must follow the constructor, not the tag
                // numbers.
                return new RootTelemetryConfiguration(field2, field1, field3, field4, field5);
            }
            // Only id 1 is kept and every other id goes to e0_2.L, so a block with no fields
            // yields zzak(0).
            case 3: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zzak(field1);
            }
            // Unlike every other kind, this one has no tag loop here. The parcel is handed
            // straight to the BinderWrapper constructor, which decides what to read.
            case 4:
                return new BinderWrapper(parcel);
            // Reads a Bundle, a Feature array, an int and a nested
            // ConnectionTelemetryConfiguration, the same type that kind 6 builds.
            case 5: {
                int end = kotlin.collections.e0_2.S(parcel);
                // Here the bundle defaults to null, unlike kind 7, where it starts as an empty
                // Bundle.
                Bundle bundle = null;
                Feature[] features = null;
                int field3 = 0;
                ConnectionTelemetryConfiguration telemetryConfiguration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            bundle = kotlin.collections.e0_2.c(parcel, header);
                            break;
                        case 2:
                            // Same array form as the Scope array in kind 1, using Feature.CREATOR
                            // and a Feature[] cast.
                            features = (Feature[]) kotlin.collections.e0_2.j(parcel, header, Feature.CREATOR);
                            break;
                        case 3:
                            field3 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 4:
                            telemetryConfiguration = (ConnectionTelemetryConfiguration) kotlin.collections.e0_2.f(parcel, header, ConnectionTelemetryConfiguration.CREATOR);
                            break;
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // The object is built with its no-argument constructor and its fields assigned
                // afterwards, in the order of ids 1 to 4, instead of through a constructor that
                // takes all the values.
                zzk result = new zzk();
                result.c = bundle;
                result.u = features;
                result.v = field3;
                result.w = telemetryConfiguration;
                return result;
            }
            // Ids 4 and 6 both use e0_2.e and land in int arrays, while id 1 is a nested
            // RootTelemetryConfiguration, the type that kind 2 builds.
            case 6: {
                int end = kotlin.collections.e0_2.S(parcel);
                int[] field4 = null;
                int[] field6 = null;
                int field5 = 0;
                RootTelemetryConfiguration rootConfiguration = null;
                boolean field2 = false;
                boolean field3 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            // Reading this nested value goes through
                            // RootTelemetryConfiguration.CREATOR, not through this creator.
                            rootConfiguration = (RootTelemetryConfiguration) kotlin.collections.e0_2.f(parcel, header, RootTelemetryConfiguration.CREATOR);
                            break;
                        case 2:
                            field2 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 3:
                            field3 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 4:
                            field4 = kotlin.collections.e0_2.e(parcel, header);
                            break;
                        case 5:
                            field5 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 6:
                            field6 = kotlin.collections.e0_2.e(parcel, header);
                            break;
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // Arguments follow id order 1 through 6, with the int arrays in the fourth and
                // sixth positions and the int from id 5 between them.
                return new ConnectionTelemetryConfiguration(rootConfiguration, field2, field3, field4, field5, field6);
            }
            // The largest branch has fourteen fields over ids 1 to 15 with no id 9, and it is the
            // counterpart of writeGetServiceRequest at the end of this class.
            case 7: {
                int end = kotlin.collections.e0_2.S(parcel);
                // Both feature arrays start from the same static array of GetServiceRequest. When
                // ids 10 and 11 are both absent, the two constructor arguments are one and the
                // same array object.
                Feature[] features10 = GetServiceRequest.I;
                Feature[] features11 = features10;
                boolean field12 = false;
                boolean field14 = false;
                Account account = null;
                // Unlike the other object locals, the bundle defaults to a new empty Bundle, so an
                // absent id 7 gives an empty Bundle; a present id 7 replaces it with whatever
                // e0_2.c returns.
                Bundle bundle = new Bundle();
                // The scope array also defaults to a static array of GetServiceRequest rather than
                // null, so an absent id 6 does not pass null.
                Scope[] scopes = GetServiceRequest.H;
                String field4 = null;
                String field15 = null;
                IBinder binder = null;
                int field1 = 0;
                int field2 = 0;
                int field3 = 0;
                int field13 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 2:
                            field2 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 3:
                            field3 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 4:
                            field4 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 5:
                            binder = kotlin.collections.e0_2.D(parcel, header);
                            break;
                        case 6:
                            scopes = (Scope[]) kotlin.collections.e0_2.j(parcel, header, Scope.CREATOR);
                            break;
                        case 7:
                            bundle = kotlin.collections.e0_2.c(parcel, header);
                            break;
                        case 8:
                            // Account is a platform parcelable, read through Account.CREATOR in
                            // the same way as the library types.
                            account = (Account) kotlin.collections.e0_2.f(parcel, header, Account.CREATOR);
                            break;
                        // Id 9 has no case, so a header carrying id 9 falls to the default branch
                        // below.
                        case 10:
                            features10 = (Feature[]) kotlin.collections.e0_2.j(parcel, header, Feature.CREATOR);
                            break;
                        case 11:
                            features11 = (Feature[]) kotlin.collections.e0_2.j(parcel, header, Feature.CREATOR);
                            break;
                        case 12:
                            field12 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 13:
                            field13 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 14:
                            field14 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 15:
                            field15 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // Arguments follow id order with id 9 skipped: ints 1 to 3, the id 4 string, the
                // binder, scopes, bundle, account, both feature arrays, then ids 12 to 15.
                return new GetServiceRequest(field1, field2, field3, field4, binder, scopes, bundle, account, features10, features11, field12, field13, field14, field15);
            }
            // Nested ifs replace a switch. Id 1 sets the first int, id 2 the second, id 3 the
            // Intent, and any other id goes to e0_2.L.
            case 8: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                int field2 = 0;
                Intent intent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            kotlin.collections.e0_2.L(parcel, header);
                        } else {
                            intent = (Intent) kotlin.collections.e0_2.f(parcel, header, Intent.CREATOR);
                        }
                    } else {
                        field2 = kotlin.collections.e0_2.E(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zaa(field1, field2, intent);
            }
            // A list at id 1 and a string at id 2.
            case 9: {
                int end = kotlin.collections.e0_2.S(parcel);
                ArrayList list = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        // e0_2.i is used only here. It fills an untyped ArrayList, with no CREATOR
                        // passed.
                        list = kotlin.collections.e0_2.i(parcel, header);
                    } else if (fieldId != 2) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field2 = kotlin.collections.e0_2.g(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // The constructor takes the string from id 2 before the list from id 1.
                return new zag(field2, list);
            }
            // An int at id 1 and a nested zat at id 2, read with zat.CREATOR.
            case 10: {
                int end = kotlin.collections.e0_2.S(parcel);
                zat request = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        request = (zat) kotlin.collections.e0_2.f(parcel, header, zat.CREATOR);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zai(field1, request);
            }
            // Reads an int, a ConnectionResult at id 2, and a zav at id 3 read through
            // zav.CREATOR. zav is also the type that kind 0 builds.
            case 11: {
                int end = kotlin.collections.e0_2.S(parcel);
                ConnectionResult connectionResult = null;
                zav response = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        connectionResult = (ConnectionResult) kotlin.collections.e0_2.f(parcel, header, ConnectionResult.CREATOR);
                    } else if (fieldId != 3) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        response = (zav) kotlin.collections.e0_2.f(parcel, header, zav.CREATOR);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zak(field1, connectionResult, response);
            }
            // A boolean at id 1 and a binder at id 2; an absent id 2 passes a null binder to the
            // constructor.
            case 12: {
                int end = kotlin.collections.e0_2.S(parcel);
                boolean field1 = false;
                IBinder binder = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.y(parcel, header);
                    } else if (fieldId != 2) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        binder = kotlin.collections.e0_2.D(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new AdManagerAdViewOptions(field1, binder);
            }
            // Same shape as kind 12 plus a second binder at id 3. Each binder stays null if its id
            // is missing.
            case 13: {
                int end = kotlin.collections.e0_2.S(parcel);
                boolean field1 = false;
                IBinder binder2 = null;
                IBinder binder3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.y(parcel, header);
                    } else if (fieldId == 2) {
                        binder2 = kotlin.collections.e0_2.D(parcel, header);
                    } else if (fieldId != 3) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        binder3 = kotlin.collections.e0_2.D(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new PublisherAdViewOptions(field1, binder2, binder3);
            }
            // A boolean at id 1 and an int at id 2, passed in that order.
            case 14: {
                int end = kotlin.collections.e0_2.S(parcel);
                boolean field1 = false;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.y(parcel, header);
                    } else if (fieldId != 2) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field2 = kotlin.collections.e0_2.E(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new ModuleAvailabilityResponse(field1, field2);
            }
            // Only id 1 is read, as a PendingIntent through PendingIntent.CREATOR, so a block with
            // no fields gives a response holding null.
            case 15: {
                int end = kotlin.collections.e0_2.S(parcel);
                PendingIntent pendingIntent = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 1) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        pendingIntent = (PendingIntent) kotlin.collections.e0_2.f(parcel, header, PendingIntent.CREATOR);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new ModuleInstallIntentResponse(pendingIntent);
            }
            // The ids are the reverse of kind 14: the int is id 1 and the boolean id 2, and both
            // are passed in id order.
            case 16: {
                int end = kotlin.collections.e0_2.S(parcel);
                boolean field2 = false;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field2 = kotlin.collections.e0_2.y(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new ModuleInstallResponse(field1, field2);
            }
            // Ints at ids 1, 2 and 5, and boxed longs at ids 3 and 4.
            case 17: {
                int end = kotlin.collections.e0_2.S(parcel);
                // The two longs are boxed and start as null, so the constructor can tell an absent
                // id 3 or 4 from a value of zero. e0_2.H is used only for these two ids.
                Long field3 = null;
                Long field4 = null;
                int field5 = 0;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = kotlin.collections.e0_2.H(parcel, header);
                    } else if (fieldId == 4) {
                        field4 = kotlin.collections.e0_2.H(parcel, header);
                    } else if (fieldId != 5) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field5 = kotlin.collections.e0_2.E(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new ModuleInstallStatusUpdate(field1, field2, field3, field4, field5);
            }
            // A Feature list at id 1, read into an ArrayList with e0_2.k, a boolean at id 2, and
            // strings at ids 3 and 4.
            case 18: {
                int end = kotlin.collections.e0_2.S(parcel);
                ArrayList features = null;
                String field3 = null;
                String field4 = null;
                boolean field2 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        features = kotlin.collections.e0_2.k(parcel, header, Feature.CREATOR);
                    } else if (fieldId == 2) {
                        field2 = kotlin.collections.e0_2.y(parcel, header);
                    } else if (fieldId == 3) {
                        field3 = kotlin.collections.e0_2.g(parcel, header);
                    } else if (fieldId != 4) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field4 = kotlin.collections.e0_2.g(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new ApiFeatureRequest(features, field2, field3, field4);
            }
            // Ids run from 2 to 10 with no case for id 1, so a header with id 1 goes to e0_2.L
            // like any other unmatched id.
            case 19: {
                int end = kotlin.collections.e0_2.S(parcel);
                boolean field2 = false;
                boolean field3 = false;
                String field4 = null;
                boolean field5 = false;
                float field6 = 0.0f;
                int field7 = 0;
                boolean field8 = false;
                boolean field9 = false;
                boolean field10 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 3:
                            field3 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 4:
                            field4 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 5:
                            field5 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 6:
                            // Id 6 is the only float field in this class, read with e0_2.B.
                            field6 = kotlin.collections.e0_2.B(parcel, header);
                            break;
                        case 7:
                            field7 = kotlin.collections.e0_2.E(parcel, header);
                            break;
                        case 8:
                            field8 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 9:
                            field9 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        case 10:
                            field10 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // Written with its full package name because the imported zzk is the
                // common.internal class that kind 5 builds; the two are different types.
                return new com.google.android.gms.ads.internal.zzk(field2, field3, field4, field5, field6, field7, field8, field9, field10);
            }
            // Ints at ids 1 and 3 and a string at id 2. The nested ifs test id 3 before id 2, but
            // the result is the same as a switch.
            case 20: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                String field2 = null;
                int field3 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            kotlin.collections.e0_2.L(parcel, header);
                        } else {
                            field3 = kotlin.collections.e0_2.E(parcel, header);
                        }
                    } else {
                        field2 = kotlin.collections.e0_2.g(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new FavaDiagnosticsEntity(field1, field2, field3);
            }
            // An int at id 1 and a nested StringToIntConverter at id 2, the type that kind 22
            // builds.
            case 21: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                StringToIntConverter converter = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        converter = (StringToIntConverter) kotlin.collections.e0_2.f(parcel, header, StringToIntConverter.CREATOR);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // Fully qualified because the imported zaa is the signin.internal class that kind
                // 8 builds.
                return new com.google.android.gms.common.server.converter.zaa(field1, converter);
            }
            // An int at id 1 and, at id 2, a list of zac entries read with zac.CREATOR; zac is the
            // type that kind 23 builds.
            case 22: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        entries = kotlin.collections.e0_2.k(parcel, header, zac.CREATOR);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // The constructor takes the entry list before the id 1 int.
                return new StringToIntConverter(entries, field1);
            }
            // Ids 1 and 3 are ints and id 2 is a string; they are passed in id order.
            case 23: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                int field3 = 0;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = kotlin.collections.e0_2.g(parcel, header);
                    } else if (fieldId != 3) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field3 = kotlin.collections.e0_2.E(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zac(field1, field2, field3);
            }
            // Three strings at ids 1 to 3, and any of them left absent is passed as null.
            case 24: {
                int end = kotlin.collections.e0_2.S(parcel);
                String field1 = null;
                String field2 = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.g(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = kotlin.collections.e0_2.g(parcel, header);
                    } else if (fieldId != 3) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field3 = kotlin.collections.e0_2.g(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zza(field1, field2, field3);
            }
            // An int, a string, and a nested FastJsonResponse$Field at id 3.
            case 25: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                String field2 = null;
                FastJsonResponse$Field jsonField = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = kotlin.collections.e0_2.g(parcel, header);
                    } else if (fieldId != 3) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        jsonField = (FastJsonResponse$Field) kotlin.collections.e0_2.f(parcel, header, FastJsonResponse$Field.CREATOR);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zam(field1, field2, jsonField);
            }
            // Kinds 25 to 28 nest. This branch keeps a list of zal at id 2, kind 27 builds zal
            // holding a list of zam, kind 25 builds zam, and kind 28 holds a zan.
            case 26: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                String field3 = null;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        entries = kotlin.collections.e0_2.k(parcel, header, zal.CREATOR);
                    } else if (fieldId != 3) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        field3 = kotlin.collections.e0_2.g(parcel, header);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // The string from id 3 is passed before the list from id 2.
                return new zan(field1, field3, entries);
            }
            // An int, a string, then at id 3 a list of zam read with zam.CREATOR.
            case 27: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                String field2 = null;
                ArrayList entries = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId == 2) {
                        field2 = kotlin.collections.e0_2.g(parcel, header);
                    } else if (fieldId != 3) {
                        kotlin.collections.e0_2.L(parcel, header);
                    } else {
                        entries = kotlin.collections.e0_2.k(parcel, header, zam.CREATOR);
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new zal(field1, field2, entries);
            }
            // An int at id 1, raw parcel bytes at id 2, and a nested zan at id 3. Id 2 is not
            // decoded here but copied into a separate Parcel.
            case 28: {
                int end = kotlin.collections.e0_2.S(parcel);
                int field1 = 0;
                Parcel payload = null;
                zan fieldMap = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId == 1) {
                        field1 = kotlin.collections.e0_2.E(parcel, header);
                    } else if (fieldId != 2) {
                        if (fieldId != 3) {
                            kotlin.collections.e0_2.L(parcel, header);
                        } else {
                            fieldMap = (zan) kotlin.collections.e0_2.f(parcel, header, zan.CREATOR);
                        }
                    } else {
                        // Copy the embedded parcel bytes into a parcel of their own
                        int size = kotlin.collections.e0_2.I(parcel, header);
                        // The position captured right after e0_2.I returns is used as the start
                        // offset for the copy, so this line must stay after that call.
                        int dataPosition = parcel.dataPosition();
                        // A length of zero yields a null payload and leaves the position
                        // untouched, since there are no bytes to step over.
                        if (size == 0) {
                            payload = null;
                        } else {
                            // appendFrom copies size bytes starting at dataPosition into the fresh
                            // Parcel. For example, with position 120 and size 32, bytes 120 to 151
                            // are copied.
                            Parcel obtain = Parcel.obtain();
                            obtain.appendFrom(parcel, dataPosition, size);
                            // The position is moved past the copied bytes explicitly, to 152 in
                            // the example above. Without this, the next readInt in the loop would
                            // start inside the payload instead of at the next header.
                            parcel.setDataPosition(dataPosition + size);
                            // The obtained Parcel is handed on to SafeParcelResponse, and nothing
                            // in this method recycles it.
                            payload = obtain;
                        }
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                return new SafeParcelResponse(field1, payload, fieldMap);
            }
            // Any kind outside 0 to 28 ends here, including negative values. It reads strings at
            // ids 2 to 8, an Intent at 9, a binder at 10 and a boolean at 11, with no id 1.
            default: {
                int end = kotlin.collections.e0_2.S(parcel);
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                Intent intent = null;
                IBinder binder = null;
                boolean field11 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 3:
                            field3 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 4:
                            field4 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 5:
                            field5 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 6:
                            field6 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 7:
                            field7 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 8:
                            field8 = kotlin.collections.e0_2.g(parcel, header);
                            break;
                        case 9:
                            // The Intent is read through Intent.CREATOR, like the Intent at id 3
                            // in kind 8.
                            intent = (Intent) kotlin.collections.e0_2.f(parcel, header, Intent.CREATOR);
                            break;
                        case 10:
                            binder = kotlin.collections.e0_2.D(parcel, header);
                            break;
                        case 11:
                            field11 = kotlin.collections.e0_2.y(parcel, header);
                            break;
                        default:
                            kotlin.collections.e0_2.L(parcel, header);
                            break;
                    }
                }
                kotlin.collections.e0_2.m(parcel, end);
                // Ten arguments in id order, 2 through 11.
                return new zzc(field2, field3, field4, field5, field6, field7, field8, intent, binder, field11);
            }
        }
    }

    /**
     * Returns an array of length i whose element type matches the object that createFromParcel
     * builds for the same kind, so the array can be cast to that type.
     */
    @Override
    public final Object[] newArray(int i) {
        // Each branch only allocates the array; no elements are created here, so all start as
        // null.
        switch (kind) {
            case 0:
                return new zav[i];
            case 1:
                return new zax[i];
            case 2:
                return new RootTelemetryConfiguration[i];
            case 3:
                return new zzak[i];
            case 4:
                return new BinderWrapper[i];
            // Kind 5 allocates the common.internal zzk imported above, while kind 19 below needs
            // the full ads.internal name.
            case 5:
                return new zzk[i];
            case 6:
                return new ConnectionTelemetryConfiguration[i];
            case 7:
                return new GetServiceRequest[i];
            case 8:
                return new zaa[i];
            case 9:
                return new zag[i];
            case 10:
                return new zai[i];
            case 11:
                return new zak[i];
            case 12:
                return new AdManagerAdViewOptions[i];
            case 13:
                return new PublisherAdViewOptions[i];
            case 14:
                return new ModuleAvailabilityResponse[i];
            case 15:
                return new ModuleInstallIntentResponse[i];
            case 16:
                return new ModuleInstallResponse[i];
            case 17:
                return new ModuleInstallStatusUpdate[i];
            case 18:
                return new ApiFeatureRequest[i];
            case 19:
                return new com.google.android.gms.ads.internal.zzk[i];
            case 20:
                return new FavaDiagnosticsEntity[i];
            case 21:
                return new com.google.android.gms.common.server.converter.zaa[i];
            case 22:
                return new StringToIntConverter[i];
            case 23:
                return new zac[i];
            case 24:
                return new zza[i];
            case 25:
                return new zam[i];
            case 26:
                return new zan[i];
            case 27:
                return new zal[i];
            case 28:
                return new SafeParcelResponse[i];
            // Out-of-range kinds allocate zzc arrays, matching the default branch of
            // createFromParcel.
            default:
                return new zzc[i];
        }
    }



    /**
     * Writes a GetServiceRequest under the ids that the kind 7 branch reads: 1 to 8 and 10 to 15,
     * with no id 9. Fields are emitted in ascending id order between the start and finish calls on
     * AppUtils. flags is passed through to the nested parcelable writes for ids 6, 8, 10 and 11.
     */
    public static void writeGetServiceRequest(GetServiceRequest getServiceRequest, Parcel parcel, int flags) {
        // The returned value marks where the block began and must be passed unchanged to
        // finishSizedBlock at the end; the constant argument is passed as given.
        int blockStart = AppUtils.beginSizedBlock(parcel, 20293);
        int field1 = getServiceRequest.c;
        // Int fields are written as a header call for the id followed by writeInt; ids 1 to 3, 12,
        // 13 and 14 use this form.
        AppUtils.writeFieldHeader(parcel, 1, 4);
        parcel.writeInt(field1);
        AppUtils.writeFieldHeader(parcel, 2, 4);
        parcel.writeInt(getServiceRequest.u);
        AppUtils.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(getServiceRequest.v);
        // Strings, the binder, the arrays, the bundle and the account go through AppUtils helpers
        // that take the id directly, with no separate header call here.
        AppUtils.writeString(parcel, 4, getServiceRequest.w);
        AppUtils.writeBinder(parcel, 5, getServiceRequest.x);
        AppUtils.writeParcelableArray(parcel, 6, getServiceRequest.y, flags);
        AppUtils.writeBundle(parcel, 7, getServiceRequest.z);
        AppUtils.writeParcelable(parcel, 8, getServiceRequest.A, flags);
        AppUtils.writeParcelableArray(parcel, 10, getServiceRequest.B, flags);
        AppUtils.writeParcelableArray(parcel, 11, getServiceRequest.C, flags);
        // Booleans are written as int 1 or 0 under their id, and the kind 7 branch reads ids 12
        // and 14 with e0_2.y.
        int field12 = getServiceRequest.D ? 1 : 0;
        AppUtils.writeFieldHeader(parcel, 12, 4);
        parcel.writeInt(field12);
        int field13 = getServiceRequest.E;
        AppUtils.writeFieldHeader(parcel, 13, 4);
        parcel.writeInt(field13);
        boolean field14 = getServiceRequest.F;
        AppUtils.writeFieldHeader(parcel, 14, 4);
        parcel.writeInt(field14 ? 1 : 0);
        AppUtils.writeString(parcel, 15, getServiceRequest.G);
        // Closes the block opened at the start. It must come after the last field write so that
        // every field falls inside the block.
        AppUtils.finishSizedBlock(parcel, blockStart);
    }
}

package app.map.remote;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import app.util.NumberUtils;
import com.google.android.exoplayer2.metadata.scte35.PrivateCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceInsertCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceNullCommand;
import com.google.android.exoplayer2.metadata.scte35.SpliceScheduleCommand;
import com.google.android.exoplayer2.metadata.scte35.TimeSignalCommand;
import com.google.android.exoplayer2.metadata.vorbis.VorbisComment;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.maps.g_2;
import com.google.android.gms.internal.maps.h;
import com.google.android.gms.internal.maps.i_2;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.StreetViewPanoramaOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.FeatureLayerOptions;
import com.google.android.gms.maps.model.FeatureStyle;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PointOfInterest;
import com.google.android.gms.maps.model.StampStyle;
import com.google.android.gms.maps.model.StreetViewPanoramaCamera;
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation;
import com.google.android.gms.maps.model.StreetViewSource;
import com.google.android.gms.maps.model.StrokeStyle;
import com.google.android.gms.maps.model.StyleSpan;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import kotlin.collections.e0_2;

import wrapper.IObjectWrapper;
import wrapper.HandleUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Shared Parcelable.Creator; the type selects which parcelable class is read or allocated.
public final class MapModelCreator implements Parcelable.Creator {
    public final int type;

    public MapModelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0: {
                int end = e0_2.S(parcel);
                byte field2 = -1;
                byte field3 = -1;
                byte field6 = -1;
                byte field7 = -1;
                byte field8 = -1;
                byte field9 = -1;
                byte field10 = -1;
                byte field11 = -1;
                byte field12 = -1;
                byte field14 = -1;
                byte field15 = -1;
                Float field16 = null;
                Float field17 = null;
                LatLngBounds latLngBounds = null;
                CameraPosition cameraPosition = null;
                Integer field20 = null;
                String field21 = null;
                byte field19 = -1;
                int field23 = 0;
                int field4 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = e0_2.z(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.z(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.E(parcel, header);
                            break;
                        case 5:
                            cameraPosition = (CameraPosition) e0_2.f(parcel, header, CameraPosition.CREATOR);
                            break;
                        case 6:
                            field6 = e0_2.z(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.z(parcel, header);
                            break;
                        case 8:
                            field8 = e0_2.z(parcel, header);
                            break;
                        case 9:
                            field9 = e0_2.z(parcel, header);
                            break;
                        case 10:
                            field10 = e0_2.z(parcel, header);
                            break;
                        case 11:
                            field11 = e0_2.z(parcel, header);
                            break;
                        case '\f':
                            field12 = e0_2.z(parcel, header);
                            break;
                        case 14:
                            field14 = e0_2.z(parcel, header);
                            break;
                        case 15:
                            field15 = e0_2.z(parcel, header);
                            break;
                        case 16:
                            field16 = e0_2.C(parcel, header);
                            break;
                        case 17:
                            field17 = e0_2.C(parcel, header);
                            break;
                        case 18:
                            latLngBounds = (LatLngBounds) e0_2.f(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 19:
                            field19 = e0_2.z(parcel, header);
                            break;
                        case '\024':
                            field20 = e0_2.F(parcel, header);
                            break;
                        case 21:
                            field21 = e0_2.g(parcel, header);
                            break;
                        case 23:
                            field23 = e0_2.E(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                GoogleMapOptions googleMapOptions = new GoogleMapOptions(0);
                googleMapOptions.v = -1;
                googleMapOptions.G = null;
                googleMapOptions.H = null;
                googleMapOptions.I = null;
                googleMapOptions.K = null;
                googleMapOptions.L = null;
                googleMapOptions.c = NumberUtils.optionalBoolean(field2);
                googleMapOptions.u = NumberUtils.optionalBoolean(field3);
                googleMapOptions.v = field4;
                googleMapOptions.w = cameraPosition;
                googleMapOptions.x = NumberUtils.optionalBoolean(field6);
                googleMapOptions.y = NumberUtils.optionalBoolean(field7);
                googleMapOptions.z = NumberUtils.optionalBoolean(field8);
                googleMapOptions.A = NumberUtils.optionalBoolean(field9);
                googleMapOptions.B = NumberUtils.optionalBoolean(field10);
                googleMapOptions.C = NumberUtils.optionalBoolean(field11);
                googleMapOptions.D = NumberUtils.optionalBoolean(field12);
                googleMapOptions.E = NumberUtils.optionalBoolean(field14);
                googleMapOptions.F = NumberUtils.optionalBoolean(field15);
                googleMapOptions.G = field16;
                googleMapOptions.H = field17;
                googleMapOptions.I = latLngBounds;
                googleMapOptions.J = NumberUtils.optionalBoolean(field19);
                googleMapOptions.K = field20;
                googleMapOptions.L = field21;
                googleMapOptions.M = field23;
                return googleMapOptions;
            }
            case 1: {
                int end = e0_2.S(parcel);
                StreetViewPanoramaCamera streetViewPanoramaCamera = null;
                String field3 = null;
                LatLng latLng = null;
                Integer field5 = null;
                StreetViewSource streetViewSource = null;
                byte field6 = 0;
                byte field7 = 0;
                byte field8 = 0;
                byte field9 = 0;
                byte field10 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            streetViewPanoramaCamera = (StreetViewPanoramaCamera) e0_2.f(parcel, header, StreetViewPanoramaCamera.CREATOR);
                            break;
                        case 3:
                            field3 = e0_2.g(parcel, header);
                            break;
                        case 4:
                            latLng = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                            break;
                        case 5:
                            field5 = e0_2.F(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.z(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.z(parcel, header);
                            break;
                        case '\b':
                            field8 = e0_2.z(parcel, header);
                            break;
                        case '\t':
                            field9 = e0_2.z(parcel, header);
                            break;
                        case '\n':
                            field10 = e0_2.z(parcel, header);
                            break;
                        case 11:
                            streetViewSource = (StreetViewSource) e0_2.f(parcel, header, StreetViewSource.CREATOR);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                StreetViewPanoramaOptions streetViewPanoramaOptions = new StreetViewPanoramaOptions();
                Boolean bool = Boolean.TRUE;
                streetViewPanoramaOptions.x = bool;
                streetViewPanoramaOptions.y = bool;
                streetViewPanoramaOptions.z = bool;
                streetViewPanoramaOptions.A = bool;
                streetViewPanoramaOptions.C = StreetViewSource.u;
                streetViewPanoramaOptions.c = streetViewPanoramaCamera;
                streetViewPanoramaOptions.v = latLng;
                streetViewPanoramaOptions.w = field5;
                streetViewPanoramaOptions.u = field3;
                streetViewPanoramaOptions.x = NumberUtils.optionalBoolean(field6);
                streetViewPanoramaOptions.y = NumberUtils.optionalBoolean(field7);
                streetViewPanoramaOptions.z = NumberUtils.optionalBoolean(field8);
                streetViewPanoramaOptions.A = NumberUtils.optionalBoolean(field9);
                streetViewPanoramaOptions.B = NumberUtils.optionalBoolean(field10);
                streetViewPanoramaOptions.C = streetViewSource;
                return streetViewPanoramaOptions;
            }
            case 2:
                return PrivateCommand.CREATOR.createFromParcel(parcel);
            case 3:
                return SpliceInsertCommand.CREATOR.createFromParcel(parcel);
            case 4:
                return new SpliceNullCommand();
            case 5:
                return SpliceScheduleCommand.CREATOR.createFromParcel(parcel);
            case 6:
                return TimeSignalCommand.CREATOR.createFromParcel(parcel);
            case 7: {
                int end = e0_2.S(parcel);
                Uri uri = null;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field7 = null;
                String field9 = null;
                ArrayList scopes = null;
                String field11 = null;
                String field12 = null;
                int field1 = 0;
                long field8 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.E(parcel, header);
                            break;
                        case 2:
                            field2 = e0_2.g(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.g(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.g(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.g(parcel, header);
                            break;
                        case 6:
                            uri = (Uri) e0_2.f(parcel, header, Uri.CREATOR);
                            break;
                        case 7:
                            field7 = e0_2.g(parcel, header);
                            break;
                        case '\b':
                            field8 = e0_2.G(parcel, header);
                            break;
                        case '\t':
                            field9 = e0_2.g(parcel, header);
                            break;
                        case '\n':
                            scopes = e0_2.k(parcel, header, Scope.CREATOR);
                            break;
                        case 11:
                            field11 = e0_2.g(parcel, header);
                            break;
                        case '\f':
                            field12 = e0_2.g(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new GoogleSignInAccount(field1, field2, field3, field4, field5, uri, field7, field8, field9, scopes, field11, field12);
            }
            case 8: {
                int end = e0_2.S(parcel);
                ArrayList scopes = null;
                String field7 = null;
                String field8 = null;
                List extensions = null;
                Account account = null;
                String field10 = null;
                int field1 = 0;
                boolean field4 = false;
                boolean field5 = false;
                boolean field6 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.E(parcel, header);
                            break;
                        case 2:
                            scopes = e0_2.k(parcel, header, Scope.CREATOR);
                            break;
                        case 3:
                            account = (Account) e0_2.f(parcel, header, Account.CREATOR);
                            break;
                        case 4:
                            field4 = e0_2.y(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.y(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.y(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.g(parcel, header);
                            break;
                        case '\b':
                            field8 = e0_2.g(parcel, header);
                            break;
                        case '\t':
                            extensions = e0_2.k(parcel, header, GoogleSignInOptionsExtensionParcelable.CREATOR);
                            break;
                        case '\n':
                            field10 = e0_2.g(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                Object creator = GoogleSignInOptions.CREATOR;
                // Index the extensions by their key field.
                HashMap extensionMap = new HashMap<>();
                if (extensions != null) {
                    for (GoogleSignInOptionsExtensionParcelable extension : (List<GoogleSignInOptionsExtensionParcelable>) extensions) {
                        extensionMap.put(extension.u, extension);
                    }
                }
                return new GoogleSignInOptions(field1, scopes, account, field4, field5, field6, field7, field8, extensionMap, field10);
            }
            case 9:
                return VorbisComment.CREATOR.createFromParcel(parcel);
            case 10: {
                int end = e0_2.S(parcel);
                Bundle bundle = null;
                int field2 = 0;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag == 1) {
                        field1 = e0_2.E(parcel, header);
                    } else if (tag == 2) {
                        field2 = e0_2.E(parcel, header);
                    } else if (tag != 3) {
                        e0_2.L(parcel, header);
                    } else {
                        bundle = e0_2.c(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new GoogleSignInOptionsExtensionParcelable(field1, field2, bundle);
            }
            case 11: {
                int end = e0_2.S(parcel);
                LatLng latLng = null;
                float field4 = 0.0f;
                float field3 = 0.0f;
                float field5 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                if (tag != 5) {
                                    e0_2.L(parcel, header);
                                } else {
                                    field5 = e0_2.B(parcel, header);
                                }
                            } else {
                                field4 = e0_2.B(parcel, header);
                            }
                        } else {
                            field3 = e0_2.B(parcel, header);
                        }
                    } else {
                        latLng = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new CameraPosition(latLng, field3, field4, field5);
            }
            case 12: {
                int end = e0_2.S(parcel);
                float field3 = 0.0f;
                float field2 = 0.0f;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            e0_2.L(parcel, header);
                        } else {
                            field3 = e0_2.B(parcel, header);
                        }
                    } else {
                        field2 = e0_2.B(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new StreetViewPanoramaOrientation(field2, field3);
            }
            case 13: {
                int end = e0_2.S(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        field2 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new StreetViewSource(field2);
            }
            case 14: {
                int end = e0_2.S(parcel);
                float field2 = 0.0f;
                int field3 = 0;
                int field4 = 0;
                boolean field5 = false;
                StampStyle stampStyle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                if (tag != 5) {
                                    if (tag != 6) {
                                        e0_2.L(parcel, header);
                                    } else {
                                        stampStyle = (StampStyle) e0_2.f(parcel, header, StampStyle.CREATOR);
                                    }
                                } else {
                                    field5 = e0_2.y(parcel, header);
                                }
                            } else {
                                field4 = e0_2.E(parcel, header);
                            }
                        } else {
                            field3 = e0_2.E(parcel, header);
                        }
                    } else {
                        field2 = e0_2.B(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new StrokeStyle(field2, field3, field4, field5, stampStyle);
            }
            case 15: {
                int end = e0_2.S(parcel);
                StrokeStyle strokeStyle = null;
                double field3 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            e0_2.L(parcel, header);
                        } else {
                            field3 = e0_2.A(parcel, header);
                        }
                    } else {
                        strokeStyle = (StrokeStyle) e0_2.f(parcel, header, StrokeStyle.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new StyleSpan(strokeStyle, field3);
            }
            case 16: {
                int end = e0_2.S(parcel);
                byte[] data = null;
                int field3 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag == 2) {
                        field2 = e0_2.E(parcel, header);
                    } else if (tag == 3) {
                        field3 = e0_2.E(parcel, header);
                    } else if (tag != 4) {
                        e0_2.L(parcel, header);
                    } else {
                        data = e0_2.d(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new Tile(field2, field3, data);
            }
            case 17: {
                int end = e0_2.S(parcel);
                IBinder binder = null;
                float field4 = 0.0f;
                float field6 = 0.0f;
                boolean field3 = false;
                boolean field5 = true;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                if (tag != 5) {
                                    if (tag != 6) {
                                        e0_2.L(parcel, header);
                                    } else {
                                        field6 = e0_2.B(parcel, header);
                                    }
                                } else {
                                    field5 = e0_2.y(parcel, header);
                                }
                            } else {
                                field4 = e0_2.B(parcel, header);
                            }
                        } else {
                            field3 = e0_2.y(parcel, header);
                        }
                    } else {
                        binder = e0_2.D(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                TileOverlayOptions tileOverlayOptions = new TileOverlayOptions();
                tileOverlayOptions.u = true;
                tileOverlayOptions.w = true;
                tileOverlayOptions.x = 0.0f;
                int unusedValue = h.u;
                // Use the local tile provider if the binder is in-process, otherwise a proxy.
                i_2 tileProvider;
                if (binder == null) {
                    tileProvider = null;
                } else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.ITileProviderDelegate");
                    tileProvider = localInterface instanceof i_2
                            ? (i_2) localInterface
                            : new g_2(binder, "com.google.android.gms.maps.model.internal.ITileProviderDelegate", 2);
                }
                tileOverlayOptions.c = tileProvider;
                tileOverlayOptions.u = field3;
                tileOverlayOptions.v = field4;
                tileOverlayOptions.w = field5;
                tileOverlayOptions.x = field6;
                return tileOverlayOptions;
            }
            case 18: {
                int end = e0_2.S(parcel);
                LatLng field2 = null;
                LatLng field4 = null;
                LatLng field5 = null;
                LatLng field3 = null;
                LatLngBounds latLngBounds = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                if (tag != 5) {
                                    if (tag != 6) {
                                        e0_2.L(parcel, header);
                                    } else {
                                        latLngBounds = (LatLngBounds) e0_2.f(parcel, header, LatLngBounds.CREATOR);
                                    }
                                } else {
                                    field5 = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                                }
                            } else {
                                field4 = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                            }
                        } else {
                            field3 = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        field2 = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new VisibleRegion(field2, field3, field4, field5, latLngBounds);
            }
            case 19: {
                int end = e0_2.S(parcel);
                int field2 = 0;
                IBinder binder = null;
                Float field4 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                e0_2.L(parcel, header);
                            } else {
                                field4 = e0_2.C(parcel, header);
                            }
                        } else {
                            binder = e0_2.D(parcel, header);
                        }
                    } else {
                        field2 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                WrappedHandle handle = binder != null ? new WrappedHandle(HandleUtils.fromBinder(binder), 1) : null;
                return new Cap(field2, handle, field4);
            }
            case 20: {
                int end = e0_2.S(parcel);
                float field7 = 0.0f;
                ArrayList patternItems = null;
                boolean field8 = false;
                boolean field9 = false;
                LatLng latLng = null;
                float field4 = 0.0f;
                double field3 = 0.0d;
                int field5 = 0;
                int field6 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            field3 = e0_2.A(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.B(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.E(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.E(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.B(parcel, header);
                            break;
                        case '\b':
                            field8 = e0_2.y(parcel, header);
                            break;
                        case '\t':
                            field9 = e0_2.y(parcel, header);
                            break;
                        case '\n':
                            patternItems = e0_2.k(parcel, header, PatternItem.CREATOR);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                CircleOptions circleOptions = new CircleOptions();
                circleOptions.c = latLng;
                circleOptions.u = field3;
                circleOptions.v = field4;
                circleOptions.w = field5;
                circleOptions.x = field6;
                circleOptions.y = field7;
                circleOptions.z = field8;
                circleOptions.A = field9;
                circleOptions.B = patternItems;
                return circleOptions;
            }
            case 21: {
                int end = e0_2.S(parcel);
                String field2 = null;
                String field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 1) {
                        if (tag != 2) {
                            e0_2.L(parcel, header);
                        } else {
                            field2 = e0_2.g(parcel, header);
                        }
                    } else {
                        field1 = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new FeatureLayerOptions(field1, field2);
            }
            case 22: {
                int end = e0_2.S(parcel);
                Integer field2 = null;
                Float field3 = null;
                Float field4 = null;
                Integer field1 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 1) {
                        if (tag != 2) {
                            if (tag != 3) {
                                if (tag != 4) {
                                    e0_2.L(parcel, header);
                                } else {
                                    field4 = e0_2.C(parcel, header);
                                }
                            } else {
                                field3 = e0_2.C(parcel, header);
                            }
                        } else {
                            field2 = e0_2.F(parcel, header);
                        }
                    } else {
                        field1 = e0_2.F(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new FeatureStyle(field1, field2, field3, field4);
            }
            case 23: {
                int end = e0_2.S(parcel);
                LatLngBounds latLngBounds = null;
                IBinder binder = null;
                LatLng latLng = null;
                float field4 = 0.0f;
                float field5 = 0.0f;
                float field7 = 0.0f;
                float field8 = 0.0f;
                float field10 = 0.0f;
                float field11 = 0.0f;
                float field12 = 0.0f;
                boolean field9 = false;
                boolean field13 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            binder = e0_2.D(parcel, header);
                            break;
                        case 3:
                            latLng = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                            break;
                        case 4:
                            field4 = e0_2.B(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.B(parcel, header);
                            break;
                        case 6:
                            latLngBounds = (LatLngBounds) e0_2.f(parcel, header, LatLngBounds.CREATOR);
                            break;
                        case 7:
                            field7 = e0_2.B(parcel, header);
                            break;
                        case '\b':
                            field8 = e0_2.B(parcel, header);
                            break;
                        case '\t':
                            field9 = e0_2.y(parcel, header);
                            break;
                        case '\n':
                            field10 = e0_2.B(parcel, header);
                            break;
                        case 11:
                            field11 = e0_2.B(parcel, header);
                            break;
                        case '\f':
                            field12 = e0_2.B(parcel, header);
                            break;
                        case '\r':
                            field13 = e0_2.y(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                GroundOverlayOptions groundOverlayOptions = new GroundOverlayOptions();
                groundOverlayOptions.A = true;
                groundOverlayOptions.B = 0.0f;
                groundOverlayOptions.C = 0.5f;
                groundOverlayOptions.D = 0.5f;
                groundOverlayOptions.E = false;
                IObjectWrapper imageHandle = HandleUtils.fromBinder(binder);
                groundOverlayOptions.c = new WrappedHandle(imageHandle, 1);
                groundOverlayOptions.u = latLng;
                groundOverlayOptions.v = field4;
                groundOverlayOptions.w = field5;
                groundOverlayOptions.x = latLngBounds;
                groundOverlayOptions.y = field7;
                groundOverlayOptions.z = field8;
                groundOverlayOptions.A = field9;
                groundOverlayOptions.B = field10;
                groundOverlayOptions.C = field11;
                groundOverlayOptions.D = field12;
                groundOverlayOptions.E = field13;
                return groundOverlayOptions;
            }
            case 24: {
                int end = e0_2.S(parcel);
                LatLng field3 = null;
                LatLng field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            e0_2.L(parcel, header);
                        } else {
                            field3 = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                        }
                    } else {
                        field2 = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new LatLngBounds(field2, field3);
            }
            case 25: {
                int end = e0_2.S(parcel);
                double field2 = 0.0d;
                double field3 = 0.0d;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            e0_2.L(parcel, header);
                        } else {
                            field3 = e0_2.A(parcel, header);
                        }
                    } else {
                        field2 = e0_2.A(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new LatLng(field2, field3);
            }
            case 26: {
                int end = e0_2.S(parcel);
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (((char) header) != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        field2 = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new MapStyleOptions(field2);
            }
            case 27: {
                int end = e0_2.S(parcel);
                String field3 = null;
                String field4 = null;
                LatLng latLng = null;
                IBinder binder = null;
                IBinder viewBinder = null;
                float field6 = 0.0f;
                float field7 = 0.0f;
                float field11 = 0.0f;
                float field12 = 0.5f;
                float field13 = 0.0f;
                float field14 = 1.0f;
                float field15 = 0.0f;
                float field21 = 0.0f;
                int field17 = 0;
                int field19 = 0;
                String field20 = null;
                boolean field8 = false;
                boolean field9 = false;
                boolean field10 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            latLng = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                            break;
                        case 3:
                            field3 = e0_2.g(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.g(parcel, header);
                            break;
                        case 5:
                            binder = e0_2.D(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.B(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.B(parcel, header);
                            break;
                        case '\b':
                            field8 = e0_2.y(parcel, header);
                            break;
                        case '\t':
                            field9 = e0_2.y(parcel, header);
                            break;
                        case '\n':
                            field10 = e0_2.y(parcel, header);
                            break;
                        case 11:
                            field11 = e0_2.B(parcel, header);
                            break;
                        case '\f':
                            field12 = e0_2.B(parcel, header);
                            break;
                        case '\r':
                            field13 = e0_2.B(parcel, header);
                            break;
                        case '\u000e':
                            field14 = e0_2.B(parcel, header);
                            break;
                        case 15:
                            field15 = e0_2.B(parcel, header);
                            break;
                        case 17:
                            field17 = e0_2.E(parcel, header);
                            break;
                        case 18:
                            viewBinder = e0_2.D(parcel, header);
                            break;
                        case 19:
                            field19 = e0_2.E(parcel, header);
                            break;
                        case 20:
                            field20 = e0_2.g(parcel, header);
                            break;
                        case 21:
                            field21 = e0_2.B(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                MarkerOptions markerOptions = new MarkerOptions(0);
                markerOptions.x = 0.5f;
                markerOptions.y = 1.0f;
                markerOptions.A = true;
                markerOptions.B = false;
                markerOptions.C = 0.0f;
                markerOptions.D = 0.5f;
                markerOptions.E = 0.0f;
                markerOptions.F = 1.0f;
                markerOptions.H = 0;
                markerOptions.c = latLng;
                markerOptions.u = field3;
                markerOptions.v = field4;
                if (binder == null) {
                    markerOptions.w = null;
                } else {
                    markerOptions.w = new WrappedHandle(HandleUtils.fromBinder(binder), 1);
                }
                markerOptions.x = field6;
                markerOptions.y = field7;
                markerOptions.z = field8;
                markerOptions.A = field9;
                markerOptions.B = field10;
                markerOptions.C = field11;
                markerOptions.D = field12;
                markerOptions.E = field13;
                markerOptions.F = field14;
                markerOptions.G = field15;
                markerOptions.J = field19;
                markerOptions.H = field17;
                IObjectWrapper viewHandle = HandleUtils.fromBinder(viewBinder);
                markerOptions.I = viewHandle != null ? (View) HandleUtils.unwrap(viewHandle) : null;
                markerOptions.K = field20;
                markerOptions.L = field21;
                return markerOptions;
            }
            case 28: {
                int end = e0_2.S(parcel);
                Float field3 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            e0_2.L(parcel, header);
                        } else {
                            field3 = e0_2.C(parcel, header);
                        }
                    } else {
                        field2 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new PatternItem(field2, field3);
            }
            default: {
                int end = e0_2.S(parcel);
                String field4 = null;
                LatLng latLng = null;
                String field3 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char tag = (char) header;
                    if (tag != 2) {
                        if (tag != 3) {
                            if (tag != 4) {
                                e0_2.L(parcel, header);
                            } else {
                                field4 = e0_2.g(parcel, header);
                            }
                        } else {
                            field3 = e0_2.g(parcel, header);
                        }
                    } else {
                        latLng = (LatLng) e0_2.f(parcel, header, LatLng.CREATOR);
                    }
                }
                e0_2.m(parcel, end);
                return new PointOfInterest(latLng, field3, field4);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new GoogleMapOptions[i];
            case 1:
                return new StreetViewPanoramaOptions[i];
            case 2:
                return new PrivateCommand[i];
            case 3:
                return new SpliceInsertCommand[i];
            case 4:
                return new SpliceNullCommand[i];
            case 5:
                return new SpliceScheduleCommand[i];
            case 6:
                return new TimeSignalCommand[i];
            case 7:
                return new GoogleSignInAccount[i];
            case 8:
                return new GoogleSignInOptions[i];
            case 9:
                return new VorbisComment[i];
            case 10:
                return new GoogleSignInOptionsExtensionParcelable[i];
            case 11:
                return new CameraPosition[i];
            case 12:
                return new StreetViewPanoramaOrientation[i];
            case 13:
                return new StreetViewSource[i];
            case 14:
                return new StrokeStyle[i];
            case 15:
                return new StyleSpan[i];
            case 16:
                return new Tile[i];
            case 17:
                return new TileOverlayOptions[i];
            case 18:
                return new VisibleRegion[i];
            case 19:
                return new Cap[i];
            case 20:
                return new CircleOptions[i];
            case 21:
                return new FeatureLayerOptions[i];
            case 22:
                return new FeatureStyle[i];
            case 23:
                return new GroundOverlayOptions[i];
            case 24:
                return new LatLngBounds[i];
            case 25:
                return new LatLng[i];
            case 26:
                return new MapStyleOptions[i];
            case 27:
                return new MarkerOptions[i];
            case 28:
                return new PatternItem[i];
            default:
                return new PointOfInterest[i];
        }
    }
}

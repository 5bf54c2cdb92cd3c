/*
 * Turns a Parcel back into one of twelve ad client value classes, with the constructor's type
 * number choosing which: 0 through 10 each map to their own class and any other number maps to
 * zzw. Every branch of createFromParcel follows one pattern. It takes an end position from e0_2.S,
 * reads int headers while dataPosition is below it, and dispatches on each header's low 16 bits as
 * the field id. Matched values go into locals, other headers go to e0_2.L, and e0_2.m is called
 * with the end before the locals reach the class constructor. newArray uses the same type-to-class
 * mapping for typed arrays.
 */
package ads.client;

import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.internal.client.zzc;
import com.google.android.gms.ads.internal.client.zzdu;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzen;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.ads.internal.client.zzfh;
import com.google.android.gms.ads.internal.client.zzfk;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.ads.internal.client.zzs;
import com.google.android.gms.ads.internal.client.zzu;
import com.google.android.gms.ads.internal.client.zzw;

import java.util.ArrayList;

import kotlin.collections.e0_2;

/**
 * Parcel creator shared by several ad client parcelables; {@code type} selects which one is read.
 * Locals named fieldN hold the value of parcel field N.
 */
public final class AdParcelCreator implements Parcelable.Creator {
    /**
     * Selects the class for both createFromParcel and newArray; being final, it makes one instance
     * build the same class every time. Values 0 to 10 pick a class each, and any other value,
     * negative ones included, falls to the zzw branch.
     */
    public final int type;

    /**
     * No range check is made here, so an out-of-range type is accepted and only shows up later as
     * zzw output.
     */
    public AdParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Fields may arrive in any order and any number of times, because each header is matched on
     * its own; a repeated id overwrites the earlier local, so the last occurrence wins. A field
     * that never appears leaves its local at the initial null, 0 or false, and that default
     * reaches the constructor unchanged.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Each case's result class must match the array class newArray returns for the same type;
        // the two switches share no table, so a change to one must be made in the other.
        switch (type) {
            case 0: {
                // The loop treats end as an absolute parcel position: reading continues while
                // dataPosition is below it, and the same value is passed to e0_2.m once the loop
                // exits.
                int end = e0_2.S(parcel);
                String field1 = null;
                String field2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps the low 16 bits as an unsigned id and drops the upper
                    // half; a header of 0x00080002 gives id 2. The full header, not the id, is
                    // what the readers receive.
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            // Ids other than 1 and 2 are not stored; their header goes to e0_2.L
                            // instead.
                            e0_2.L(parcel, header);
                        } else {
                            field2 = e0_2.g(parcel, header);
                        }
                    } else {
                        field1 = e0_2.g(parcel, header);
                    }
                }
                // Called with the same end after the loop, before the result is built; every case
                // repeats this step in the same place.
                e0_2.m(parcel, end);
                // Both strings stay null when their ids are absent; field 1 is the first
                // constructor argument and field 2 the second.
                return new zzc(field1, field2);
            }
            // Only id 2 is read, as an int; a parcel holding field 1 alone yields zzdu(0), since
            // id 1 goes to e0_2.L.
            case 1: {
                int end = e0_2.S(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        field2 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzdu(field2);
            }
            // Ints at ids 1 and 2 and a string at id 3; the locals are declared out of id order,
            // but the constructor below receives them as field1, field2, field3.
            case 2: {
                int end = e0_2.S(parcel);
                int field1 = 0;
                String field3 = null;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                e0_2.L(parcel, header);
                            } else {
                                field3 = e0_2.g(parcel, header);
                            }
                        } else {
                            field2 = e0_2.E(parcel, header);
                        }
                    } else {
                        field1 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzen(field1, field2, field3);
            }
            // An int at id 1, strings at ids 2 and 3, a nested zze at id 4 and an IBinder at id 5,
            // passed to zze in id order.
            case 3: {
                int end = e0_2.S(parcel);
                String field2 = null;
                String field3 = null;
                zze field4 = null;
                IBinder field5 = null;
                int field1 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    if (fieldId != 5) {
                                        e0_2.L(parcel, header);
                                    } else {
                                        // Field 5 is kept as a plain IBinder, with no interface
                                        // wrapped around it here.
                                        field5 = e0_2.D(parcel, header);
                                    }
                                } else {
                                    // Field 4 is itself a zze decoded through zze.CREATOR, so a
                                    // zze can contain another zze; when id 4 is absent it stays
                                    // null.
                                    field4 = (zze) e0_2.f(parcel, header, zze.CREATOR);
                                }
                            } else {
                                field3 = e0_2.g(parcel, header);
                            }
                        } else {
                            field2 = e0_2.g(parcel, header);
                        }
                    } else {
                        field1 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zze(field1, field2, field3, field4, field5);
            }
            // Two ints at ids 1 and 2 in constructor order; a header with id 0 falls to e0_2.L
            // like any other unlisted id.
            case 4: {
                int end = e0_2.S(parcel);
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            e0_2.L(parcel, header);
                        } else {
                            field2 = e0_2.E(parcel, header);
                        }
                    } else {
                        field1 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzff(field1, field2);
            }
            // Only id 15 is read; every other id, 1 through 14 included, goes to e0_2.L, so zzfh
            // gets null unless field 15 is present.
            case 5: {
                int end = e0_2.S(parcel);
                String field15 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 15) {
                        e0_2.L(parcel, header);
                    } else {
                        field15 = e0_2.g(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzfh(field15);
            }
            // Booleans at ids 2, 3 and 4; id 1 has no branch and goes to e0_2.L.
            case 6: {
                int end = e0_2.S(parcel);
                boolean field2 = false;
                boolean field3 = false;
                boolean field4 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 2) {
                        if (fieldId != 3) {
                            if (fieldId != 4) {
                                e0_2.L(parcel, header);
                            } else {
                                field4 = e0_2.y(parcel, header);
                            }
                        } else {
                            field3 = e0_2.y(parcel, header);
                        }
                    } else {
                        field2 = e0_2.y(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzfk(field2, field3, field4);
            }
            // The largest layout: ids 1 through 26 each have a case, so only id 0 and ids of 27 or
            // more reach the default branch. Ids 2 and 26 are longs read with e0_2.G, ids 3, 13
            // and 14 are Bundles from e0_2.c, and ids 5, 15 and 22 are untyped ArrayLists from
            // e0_2.i.
            case 7: {
                int end = e0_2.S(parcel);
                long field2 = 0;
                long field26 = 0;
                Bundle field3 = null;
                ArrayList field5 = null;
                String field9 = null;
                zzfh field10 = null;
                Location field11 = null;
                String field12 = null;
                Bundle field13 = null;
                Bundle field14 = null;
                ArrayList field15 = null;
                String field16 = null;
                String field17 = null;
                zzc field19 = null;
                String field21 = null;
                ArrayList field22 = null;
                String field24 = null;
                int field1 = 0;
                int field4 = 0;
                boolean field6 = false;
                int field7 = 0;
                boolean field8 = false;
                boolean field18 = false;
                int field20 = 0;
                int field23 = 0;
                int field25 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // A switch stands in for the if-chains of the smaller layouts, with the same
                    // effect; its default plays the part of the final else.
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.E(parcel, header);
                            break;
                        case 2:
                            field2 = e0_2.G(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.c(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.E(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.i(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.y(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.E(parcel, header);
                            break;
                        case 8:
                            field8 = e0_2.y(parcel, header);
                            break;
                        case 9:
                            field9 = e0_2.g(parcel, header);
                            break;
                        case 10:
                            // Ids 10, 11 and 19 hold nested parcelables, each decoded with its
                            // class's CREATOR and left null when absent; zzfh and zzc are classes
                            // this creator also builds, for type 5 and type 0.
                            field10 = (zzfh) e0_2.f(parcel, header, zzfh.CREATOR);
                            break;
                        case 11:
                            field11 = (Location) e0_2.f(parcel, header, Location.CREATOR);
                            break;
                        case 12:
                            field12 = e0_2.g(parcel, header);
                            break;
                        case 13:
                            field13 = e0_2.c(parcel, header);
                            break;
                        case 14:
                            field14 = e0_2.c(parcel, header);
                            break;
                        case 15:
                            field15 = e0_2.i(parcel, header);
                            break;
                        case 16:
                            field16 = e0_2.g(parcel, header);
                            break;
                        case 17:
                            field17 = e0_2.g(parcel, header);
                            break;
                        case 18:
                            field18 = e0_2.y(parcel, header);
                            break;
                        case 19:
                            field19 = (zzc) e0_2.f(parcel, header, zzc.CREATOR);
                            break;
                        case 20:
                            field20 = e0_2.E(parcel, header);
                            break;
                        case 21:
                            field21 = e0_2.g(parcel, header);
                            break;
                        case 22:
                            field22 = e0_2.i(parcel, header);
                            break;
                        case 23:
                            field23 = e0_2.E(parcel, header);
                            break;
                        case 24:
                            field24 = e0_2.g(parcel, header);
                            break;
                        case 25:
                            field25 = e0_2.E(parcel, header);
                            break;
                        case 26:
                            field26 = e0_2.G(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                // All 26 locals are passed in id order, field1 first and field26 last, so a new id
                // needs its own local, case and constructor slot.
                return new zzl(field1, field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field17, field18, field19, field20, field21, field22, field23, field24, field25, field26);
            }
            // Id 1 has no case and goes to the default branch. Ids 2 to 16 are read: 2 is a
            // string, 3, 4, 6 and 7 are ints, 8 is an array, and 5 and 9 through 16 are booleans.
            case 8: {
                int end = e0_2.S(parcel);
                String field2 = null;
                zzq[] field8 = null;
                int field3 = 0;
                int field4 = 0;
                boolean field5 = false;
                int field6 = 0;
                int field7 = 0;
                boolean field9 = false;
                boolean field10 = false;
                boolean field11 = false;
                boolean field12 = false;
                boolean field13 = false;
                boolean field14 = false;
                boolean field15 = false;
                boolean field16 = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = e0_2.g(parcel, header);
                            break;
                        case 3:
                            field3 = e0_2.E(parcel, header);
                            break;
                        case 4:
                            field4 = e0_2.E(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.y(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.E(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.E(parcel, header);
                            break;
                        case 8:
                            // Field 8 is an array of zzq, the very class this case returns,
                            // decoded with zzq.CREATOR; it stays null, not empty, when id 8 is
                            // absent.
                            field8 = (zzq[]) e0_2.j(parcel, header, zzq.CREATOR);
                            break;
                        case 9:
                            field9 = e0_2.y(parcel, header);
                            break;
                        case 10:
                            field10 = e0_2.y(parcel, header);
                            break;
                        case 11:
                            field11 = e0_2.y(parcel, header);
                            break;
                        case 12:
                            field12 = e0_2.y(parcel, header);
                            break;
                        case 13:
                            field13 = e0_2.y(parcel, header);
                            break;
                        case 14:
                            field14 = e0_2.y(parcel, header);
                            break;
                        case 15:
                            field15 = e0_2.y(parcel, header);
                            break;
                        case 16:
                            field16 = e0_2.y(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                // Fifteen arguments, field2 through field16 in id order.
                return new zzq(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16);
            }
            // Ints at ids 1 and 2, a string at id 3 and a long at id 4 read with e0_2.G.
            case 9: {
                int end = e0_2.S(parcel);
                long field4 = 0;
                String field3 = null;
                int field1 = 0;
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    char fieldId = (char) header;
                    if (fieldId != 1) {
                        if (fieldId != 2) {
                            if (fieldId != 3) {
                                if (fieldId != 4) {
                                    e0_2.L(parcel, header);
                                } else {
                                    field4 = e0_2.G(parcel, header);
                                }
                            } else {
                                field3 = e0_2.g(parcel, header);
                            }
                        } else {
                            field2 = e0_2.E(parcel, header);
                        }
                    } else {
                        field1 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                // Constructor order differs from id order: zzs receives field1, field2, then the
                // long from id 4, then the string from id 3.
                return new zzs(field1, field2, field4, field3);
            }
            // A string at id 1, a long at id 2, a nested zze at id 3, a Bundle at id 4 and strings
            // at ids 5 to 8, passed to zzu in id order.
            case 10: {
                int end = e0_2.S(parcel);
                String field1 = null;
                zze field3 = null;
                Bundle field4 = null;
                String field5 = null;
                String field6 = null;
                String field7 = null;
                String field8 = null;
                long field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            field1 = e0_2.g(parcel, header);
                            break;
                        case 2:
                            field2 = e0_2.G(parcel, header);
                            break;
                        case 3:
                            field3 = (zze) e0_2.f(parcel, header, zze.CREATOR);
                            break;
                        case 4:
                            field4 = e0_2.c(parcel, header);
                            break;
                        case 5:
                            field5 = e0_2.g(parcel, header);
                            break;
                        case 6:
                            field6 = e0_2.g(parcel, header);
                            break;
                        case 7:
                            field7 = e0_2.g(parcel, header);
                            break;
                        case 8:
                            field8 = e0_2.g(parcel, header);
                            break;
                        default:
                            e0_2.L(parcel, header);
                            break;
                    }
                }
                e0_2.m(parcel, end);
                return new zzu(field1, field2, field3, field4, field5, field6, field7, field8);
            }
            // Reached for every type other than 0 to 10; reads an int at id 2 into zzw, the same
            // single-field layout as type 1 but yielding a different class.
            default: {
                int end = e0_2.S(parcel);
                int field2 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if ((char) header != 2) {
                        e0_2.L(parcel, header);
                    } else {
                        field2 = e0_2.E(parcel, header);
                    }
                }
                e0_2.m(parcel, end);
                return new zzw(field2);
            }
        }
    }

    /**
     * Must map each type to the class createFromParcel builds for it. The returned array has
     * length i with every slot null, as Java initializes object arrays.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (type) {
            case 0:
                return new zzc[i];
            case 1:
                return new zzdu[i];
            case 2:
                return new zzen[i];
            case 3:
                return new zze[i];
            case 4:
                return new zzff[i];
            case 5:
                return new zzfh[i];
            case 6:
                return new zzfk[i];
            case 7:
                return new zzl[i];
            case 8:
                return new zzq[i];
            case 9:
                return new zzs[i];
            case 10:
                return new zzu[i];
            default:
                return new zzw[i];
        }
    }
}

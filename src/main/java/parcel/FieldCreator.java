/*
 * Rebuilds a FastJsonResponse$Field from a Parcel. It reads tagged entries until the data position
 * reaches end, routing each one by the field id in its header to one of nine local slots. Ids 1,
 * 2, 4 and 7 fill int slots through e0_2.E, and ids 3 and 5 fill boolean slots through e0_2.y. Ids
 * 6 and 8 fill strings through e0_2.g, and id 9 fills a zaa through e0_2.f with zaa.CREATOR. Any
 * other id goes to e0_2.L.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.converter.zaa;
import com.google.android.gms.common.server.response.FastJsonResponse$Field;

import kotlin.collections.e0_2;

public final class FieldCreator implements Parcelable.Creator {
         @Override
         public final Object createFromParcel(Parcel p) {
             int end = e0_2.S(p);
             String firstString = null;
             String secondString = null;
             zaa converter = null;
             // Ids absent from the parcel leave these defaults (0, false, null) in place; a
             // repeated id keeps its last value.
             int firstInt = 0;
             int secondInt = 0;
             boolean firstFlag = false;
             int thirdInt = 0;
             boolean secondFlag = false;
             int fourthInt = 0;
             while (p.dataPosition() < end) {
                 // For a header of 0x00080006, (char) keeps 6, so the entry lands in firstString.
                 int header = p.readInt();
                 // The low 16 bits of the header carry the field id.
                 switch ((char) header) {
                     case 1:
                         firstInt = e0_2.E(p, header);
                         break;
                     case 2:
                         secondInt = e0_2.E(p, header);
                         break;
                     case 3:
                         firstFlag = e0_2.y(p, header);
                         break;
                     case 4:
                         thirdInt = e0_2.E(p, header);
                         break;
                     case 5:
                         secondFlag = e0_2.y(p, header);
                         break;
                     case 6:
                         firstString = e0_2.g(p, header);
                         break;
                     case 7:
                         fourthInt = e0_2.E(p, header);
                         break;
                     // '\b' and '\t' are chars 8 and 9.
                     case '\b':
                         secondString = e0_2.g(p, header);
                         break;
                     case '\t':
                         converter = (zaa) e0_2.f(p, header, zaa.CREATOR);
                         break;
                     default:
                         e0_2.L(p, header);
                         break;
                 }
             }
             e0_2.m(p, end);
             // Each constructor argument's position equals its field id, 1 through 9.
             return new FastJsonResponse$Field(firstInt, secondInt, firstFlag, thirdInt, secondFlag, firstString, fourthInt, secondString, converter);
         }

         @Override
         public final Object[] newArray(int size) {
             // Java fills the new array with nulls.
             return new FastJsonResponse$Field[size];
         }
     }

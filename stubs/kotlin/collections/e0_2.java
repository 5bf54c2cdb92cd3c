// Stand-in for R8's merged helper class holding Play services' SafeParcel reader, a string
// helper and a finished-future getter. The reading is done by
// com.google.android.gms.common.internal.safeparcel.SafeParcelReader; these are its short names.
// Robolectric loads kotlin.* classes outside its Android sandbox, so this class must not name
// Android types: parcels, creators, bundles and binders pass as Object or as a type variable, and
// each call goes to the reader loaded beside the parcel's own class.
package kotlin.collections;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class e0_2 {
    private static final String READER = "com.google.android.gms.common.internal.safeparcel.SafeParcelReader";
    private static final Map<ClassLoader, Map<String, Method>> READERS = new HashMap<>();

    private e0_2() {}

    /**
     * The value of a future that has finished, or its failure as ExecutionException; waits through
     * interrupts and restores the interrupt afterwards (Guava's Futures.getDone).
     */
    public static Object o(Future<?> future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The text, or null when it is empty. */
    public static String p(String text) {
        return text == null || text.isEmpty() ? null : text;
    }

    public static int I(Object parcel, int header) {
        return (Integer) call("readSize", parcel, header);
    }

    public static int S(Object parcel) {
        return (Integer) call("validateObjectHeader", parcel);
    }

    public static void L(Object parcel, int header) {
        call("skipUnknownField", parcel, header);
    }

    public static void m(Object parcel, int end) {
        call("ensureAtEnd", parcel, end);
    }

    public static void X(Object parcel, int header, int expected) {
        call("checkSize", parcel, header, expected);
    }

    public static int E(Object parcel, int header) {
        return (Integer) call("readInt", parcel, header);
    }

    public static long G(Object parcel, int header) {
        return (Long) call("readLong", parcel, header);
    }

    public static boolean y(Object parcel, int header) {
        return (Boolean) call("readBoolean", parcel, header);
    }

    public static byte z(Object parcel, int header) {
        return (Byte) call("readByte", parcel, header);
    }

    public static float B(Object parcel, int header) {
        return (Float) call("readFloat", parcel, header);
    }

    public static double A(Object parcel, int header) {
        return (Double) call("readDouble", parcel, header);
    }

    public static Integer F(Object parcel, int header) {
        return (Integer) call("readIntegerObject", parcel, header);
    }

    public static Long H(Object parcel, int header) {
        return (Long) call("readLongObject", parcel, header);
    }

    public static Float C(Object parcel, int header) {
        return (Float) call("readFloatObject", parcel, header);
    }

    public static String g(Object parcel, int header) {
        return (String) call("createString", parcel, header);
    }

    /** The binder field (an IBinder). */
    @SuppressWarnings("unchecked")
    public static <T> T D(Object parcel, int header) {
        return (T) call("readIBinder", parcel, header);
    }

    /** The bundle field (a Bundle). */
    @SuppressWarnings("unchecked")
    public static <T> T c(Object parcel, int header) {
        return (T) call("createBundle", parcel, header);
    }

    public static byte[] d(Object parcel, int header) {
        return (byte[]) call("createByteArray", parcel, header);
    }

    public static int[] e(Object parcel, int header) {
        return (int[]) call("createIntArray", parcel, header);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<String> i(Object parcel, int header) {
        return (ArrayList<String>) call("createStringList", parcel, header);
    }

    /** A nested parcelable, made by the creator (a Parcelable.Creator). */
    @SuppressWarnings("unchecked")
    public static <T> T f(Object parcel, int header, Object creator) {
        return (T) call("createParcelable", parcel, header, creator);
    }

    public static Object[] j(Object parcel, int header, Object creator) {
        return (Object[]) call("createTypedArray", parcel, header, creator);
    }

    public static ArrayList k(Object parcel, int header, Object creator) {
        return (ArrayList) call("createTypedList", parcel, header, creator);
    }

    /** Calls the reader's method of that name with the parcel and the other arguments. */
    private static Object call(String name, Object parcel, Object... rest) {
        Object[] args = new Object[rest.length + 1];
        args[0] = parcel;
        System.arraycopy(rest, 0, args, 1, rest.length);
        try {
            return method(parcel, name).invoke(null, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Method method(Object parcel, String name) {
        ClassLoader loader = parcel.getClass().getClassLoader();
        synchronized (READERS) {
            Map<String, Method> methods = READERS.get(loader);
            if (methods == null) {
                methods = new HashMap<>();
                for (Method m : readerClass(loader).getMethods()) {
                    if (Modifier.isStatic(m.getModifiers())) {
                        methods.put(m.getName(), m);
                    }
                }
                READERS.put(loader, methods);
            }
            return methods.get(name);
        }
    }

    /** The reader as the parcel's class loader sees it, else as this class's loader does. */
    private static Class<?> readerClass(ClassLoader loader) {
        try {
            return Class.forName(READER, true, loader);
        } catch (ClassNotFoundException | NullPointerException e) {
            try {
                return Class.forName(READER, true, e0_2.class.getClassLoader());
            } catch (ClassNotFoundException missing) {
                throw new IllegalStateException(missing);
            }
        }
    }
}

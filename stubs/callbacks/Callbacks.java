package callbacks;

import android.util.Log;

/**
 * Stand-in for a merged Play services callback class: kind says which, target is who it reports
 * to and data what it carries (the trigger being registered, the dialog being shown, ...).
 */
public class Callbacks {
    public final int kind;
    public final Object target;
    public final boolean flag;
    public final Object data;

    public Callbacks(int kind, Object target, boolean flag, Object data) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.data = data;
    }

    /** The awaited work failed. */
    public void onFailure(Throwable error) {
        Log.w("Callbacks", "Task of kind " + kind + " failed", error);
    }

    @Override
    public String toString() {
        return "Callbacks{kind=" + kind + ", data=" + data + "}";
    }
}

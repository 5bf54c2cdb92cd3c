/*
 * Looks up two integer versions of a module by its id, each needing a Context.
 */
package module;

import android.content.Context;

/** Where the versions of a loadable module come from: the installed one and the local one. */
public interface VersionSource {
    int getRemoteVersion(Context context, String moduleId, boolean flag);

    int getLocalVersion(Context context, String moduleId);
}

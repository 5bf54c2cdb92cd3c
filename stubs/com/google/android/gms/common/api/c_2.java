// Stand-in for the Play services API client type (Api.Client): what a client builder returns.
// The calls the connection task of app.tasks.TaskRunnable makes default to a client that needs
// no sign-in, has no scopes and holds no service.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.Set;

import app.check.AccountAccessor;

public interface c_2 {
    /** Whether the client needs a signed-in account before it connects. */
    default boolean k() {
        return false;
    }

    /** The scopes the client asks for. */
    default Set b() {
        return Collections.emptySet();
    }

    /** Binds the client's remote service with the account and scopes. */
    default void d(AccountAccessor accountAccessor, Set scopes) {
    }

    /** Disconnects, giving the reason. */
    default void c(String reason) {
    }
}

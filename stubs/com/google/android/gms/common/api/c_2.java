// Stand-in for the Play services API client type (Api.Client): what a client builder returns.
package com.google.android.gms.common.api;

public interface c_2 {
}

package com.google.common.base;

/** Stand-in for a shortened RTSP response: status code c, headers u, body v. */
public final class r_2 {
    public final int c;
    public final Object u;
    public final Object v;

    public r_2(int status, Object headers, Object body) {
        this.c = status;
        this.u = headers;
        this.v = body;
    }
}

package com.download.library;

/** Stand-in for AgentWeb's downloader request (not served): the URL to fetch. */
public final class ResourceRequest {
    public final String url;

    public ResourceRequest(String url) {
        this.url = url;
    }
}

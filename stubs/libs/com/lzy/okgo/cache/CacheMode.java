// Stand-in for the OkGo 2.x HTTP library (com.lzy.okgo), which no package registry serves.
// Written from this project's callers: the modes they name. The stand-in keeps no cache, so
// every mode sends the request to the network.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    REQUEST_FAILED_READ_CACHE,
    FIRST_CACHE_THEN_REQUEST
}

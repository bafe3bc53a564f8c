// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): how a request uses the
// cache. VALID_FOR_TODAY and LING_JI_CACHE are the app's own modes (not upstream): the first keeps
// an answer until the day ends (and at most cacheTime days), the second for cacheTime milliseconds;
// while the cached answer holds, the request is not sent.
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT, NO_CACHE, REQUEST_FAILED_READ_CACHE, IF_NONE_CACHE_REQUEST, FIRST_CACHE_THEN_REQUEST,
    VALID_FOR_TODAY, LING_JI_CACHE
}

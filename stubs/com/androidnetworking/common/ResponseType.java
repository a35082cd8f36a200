// Stand-in for com.androidnetworking.common.ResponseType (Fast Android Networking, not served by Maven Central).
package com.androidnetworking.common;

public enum ResponseType {
    STRING, JSON_OBJECT, JSON_ARRAY, OK_HTTP_RESPONSE, PREFETCH, BITMAP, PARSED
}

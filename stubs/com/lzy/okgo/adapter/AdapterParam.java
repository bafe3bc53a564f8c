// Stand-in for OkGo 3 (com.lzy.net:okgo, not served by Maven), over OkHttp 3 (served): how an adapter should run
// its call.
package com.lzy.okgo.adapter;

public class AdapterParam {
    public boolean isAsync = true;
}

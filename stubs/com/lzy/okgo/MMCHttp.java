// Stand-in for com.lzy.okgo.MMCHttp, the maker's own entry point beside OkGo (not upstream, and not
// served by Maven): the same request builders and shared client as OkGo, under this name.
package com.lzy.okgo;

public class MMCHttp extends OkGo {
    private MMCHttp() {
    }
}

// Stand-in for NetEase QiYu customer service (com.qiyukf.unicorn, not served by Maven) - plain stand-in:
// who is asking: an id and a JSON list of user data.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}

package com.lanvovo.dashi.service.login;

import com.talvavan.lingjidashi.base.lib.httpcallback.HttpModel;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * 获取本地用户或远程用户的接口定义
 */
public interface IUserDataBiz {

    /**
     * 保存用户信息
     * @param user 用户实体
     */
    void saveUser(User user);

    /**
     * 获取本地用户
     * @param userId 用户id
     * @return 本地用户
     */
    Single<User> loadLocalUser(String userId);

    /**
     * 更新用户信息
     * @param user 用户实体
     */
    void updateUser(User user);

    /**
     * 获取远程用户
     * @param userId 用户id
     * @return 远程用户
     */
    Observable<HttpModel<User>> requestUserInfo(String userId);

    /**
     * 获取用户
     * @param userId 用户id
     * @return 远程用户
     */
    Observable<HttpModel<User>> fetchUserByAccount(String userId, String password);
}

package com.lanvovo.dashi.service.login.model;

import java.io.Serializable;

/**
 * The avatar frame the server answers for a user.
 */
public class UserFrameImageModel implements Serializable {
}

/*
 * Field-less serializable object, used as the data of a heartbeat request.
 */
package com.lanvovo.dashi.answer.consult.model.request;

import java.io.Serializable;

/**
 * @desc 请求的空实体类
 */
public class NoneRequestModel implements Serializable {

    private static final long serialVersionUID = 4340573076257033753L;
}

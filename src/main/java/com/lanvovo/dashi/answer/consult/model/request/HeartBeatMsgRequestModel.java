/*
 * Heartbeat message built from a type string and a time string, plus an empty data object. The
 * constructor always puts in a new NoneRequestModel, so data is not null unless setData replaces
 * it. The serialized form therefore carries an empty object for data rather than leaving it out.
 */
package com.lanvovo.dashi.answer.consult.model.request;

import java.io.Serializable;

/**
 * @desc 心跳 ping msg
 */
public class HeartBeatMsgRequestModel implements Serializable {

    /**
     * Fixed so that serialized instances stay readable after the class changes.
     */
    private static final long serialVersionUID = 229399747298680259L;

    private String type;

    private String time;

    private NoneRequestModel data;

    public HeartBeatMsgRequestModel(String type, String time) {
        this.type = type;
        this.time = time;
        this.data = new NoneRequestModel();
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public NoneRequestModel getData() {
        return data;
    }

    public void setData(NoneRequestModel data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Labels itself PingMsgRequest in logs, not by the class name.
        return "PingMsgRequest{" +
                "type='" + type + '\'' +
                ", time='" + time + '\'' +
                ", data=" + data +
                '}';
    }
}

package com.lanvovo.dashi.service.answer;

/**
 * Where an unpaid consult order was given up; the source is sent with the cancel request.
 */
public enum CancelConsultOrderEnum {
    SERVICE_PAGE("service_page"),
    HOMEP_AGE("home_page"),
    PAY_DIALOG_CLOSE("pay_dialog_close"),
    LIVE("live");

    private final String value;

    CancelConsultOrderEnum(String value) {
        this.value = value;
    }

    public String getSource() {
        return value;
    }
}

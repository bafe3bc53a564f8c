package com.lanvovo.dashi.service.answer;

/**
 * Kind of consulting room: free chat or paid consult.
 */
public enum ConsultRoomTypeEnum {
    FREE,
    PAY
}

/*
 * Adds nothing to a raw ArrayList; it only gives such a list its own type.
 */
package com.lanvovo.dashi.answer.consult.model.response;

import java.util.ArrayList;

public class ErrorMsgModel extends ArrayList {
}

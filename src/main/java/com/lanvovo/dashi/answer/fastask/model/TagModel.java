/*
 * Contract for a selectable tag: a display label plus checked and clickable flags.
 */
package com.lanvovo.dashi.answer.fastask.model;

import java.io.Serializable;

public interface TagModel extends Serializable {

  boolean canClick();

  String getDisply();

  boolean isChecked();

  void setCanClick(boolean canClick);

  void setChecked(boolean checked);
}

/*
 * Mutable holder for one int status, which stays 1 unless the int constructor or the setter
 * changes it.
 */
package com.lanvovo.dashi.ucenter.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusModel {
    private int status = 1; // 默认为１

 public StatusModel() {
 }

 public StatusModel(int status) {
  this.status = status;
 }

 public int getStatus() {
  return status;
 }

 public void setStatus(int status) {
  this.status = status;
 }

 /**
  * Source-retention marker with no members, so it is discarded at compile time.
  */
 @Retention(RetentionPolicy.SOURCE)
 public @interface StatusMask {
 }
}

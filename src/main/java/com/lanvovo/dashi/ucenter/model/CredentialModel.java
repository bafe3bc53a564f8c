/*
 * Serializable holder for credential images: one image URL plus a list of image URLs, both set by
 * the constructor and replaceable through setters. The list reference is stored and returned as
 * passed, not copied, so callers share it.
 */
package com.lanvovo.dashi.ucenter.model;

import java.io.Serializable;
import java.util.List;

public class CredentialModel implements Serializable {
    /**
     * Fixed UID keeps serialized instances readable across rebuilds while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = -4926105306763631139L;
    private String credentialImgUrl;
    private List<String> credentialImgList;
 public CredentialModel(String credentialImgUrl, List<String> credentialImgList) {
  this.credentialImgUrl = credentialImgUrl;
  this.credentialImgList = credentialImgList;
 }

 public String getCredentialImgUrl() {
  return credentialImgUrl;
 }

 public void setCredentialImgUrl(String credentialImgUrl) {
  this.credentialImgUrl = credentialImgUrl;
 }

 public List<String> getCredentialImgList() {
  return credentialImgList;
 }

 public void setCredentialImgList(List<String> credentialImgList) {
  this.credentialImgList = credentialImgList;
 }
}

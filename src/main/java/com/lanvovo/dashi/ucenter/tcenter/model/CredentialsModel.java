package com.lanvovo.dashi.ucenter.tcenter.model;

import com.lanvovo.dashi.ucenter.model.CredentialModel;

import java.io.Serializable;
import java.util.List;

/**
 * The credentials of a teacher.
 */
public class CredentialsModel implements Serializable {
    private List<CredentialModel> list;

    public CredentialsModel() {
    }

    public CredentialsModel(List<CredentialModel> list) {
        this.list = list;
    }

    public List<CredentialModel> getList() {
        return list;
    }
}

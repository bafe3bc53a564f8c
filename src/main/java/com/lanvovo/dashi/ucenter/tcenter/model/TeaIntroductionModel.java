package com.lanvovo.dashi.ucenter.tcenter.model;

import java.io.Serializable;

/**
 * The introduction card of a teacher: the introduction text and the credentials.
 */
public class TeaIntroductionModel implements Serializable {
    private String introduce;
    private CredentialsModel credentialsModel;

    public TeaIntroductionModel() {
    }

    public TeaIntroductionModel(String introduce, CredentialsModel credentialsModel) {
        this.introduce = introduce;
        this.credentialsModel = credentialsModel;
    }

    public String getIntroduce() {
        return introduce;
    }

    public CredentialsModel getCredentialsModel() {
        return credentialsModel;
    }
}

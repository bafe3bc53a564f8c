package com.lanvovo.dashi.ucenter.model;

/**
 * The "what is an advanced service" row of the service tab.
 */
public class WhatIsAdvancedServerModel {
}

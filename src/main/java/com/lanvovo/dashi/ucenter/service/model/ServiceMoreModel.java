package com.lanvovo.dashi.ucenter.service.model;

/**
 * The "more services" row of the service card.
 */
public class ServiceMoreModel {
}

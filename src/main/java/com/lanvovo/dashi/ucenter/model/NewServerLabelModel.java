package com.lanvovo.dashi.ucenter.model;

/**
 * The title row above the new services.
 */
public class NewServerLabelModel {
}

package com.lanvovo.dashi.home.recomm.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getPetInteractiveTips, parsed by Gson; no caller reads its fields yet.
 */
public class PetInteractiveTipsModel implements Serializable {
}

package com.lanvovo.dashi.home.composition.model;

import java.io.Serializable;

/**
 * The data of the response to HomeRequestBuilder.getAlloyRelations, parsed by Gson; no caller reads its fields yet.
 */
public class AlloyRelationModel implements Serializable {
}

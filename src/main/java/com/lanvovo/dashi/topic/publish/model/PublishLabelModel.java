/*
 * Declares an empty label model with no fields or methods.
 */
package com.lanvovo.dashi.topic.publish.model;

public class PublishLabelModel {
}

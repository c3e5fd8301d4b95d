/*
 * Empty class with no fields or methods; an instance carries no data beyond its type.
 */
package com.bm.jszb.easeuidemo.bean;

public class ConversationStrangerEvent {
}

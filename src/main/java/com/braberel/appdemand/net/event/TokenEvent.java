/*
 * Carries no data, so only its type tells receivers anything.
 */
package com.braberel.appdemand.net.event;

public class TokenEvent {
}

/*
 * Declares a field-less, method-less class, so only its type tells instances apart.
 */
package com.braberel.appdemand.entity

class LocationPermissionAwardEventBus

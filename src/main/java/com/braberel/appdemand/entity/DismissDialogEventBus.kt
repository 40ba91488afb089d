/*
 * Declares an empty class whose instances carry no data beyond their type.
 */
package com.braberel.appdemand.entity

class DismissDialogEventBus

/*
 * Defines an empty class; an instance holds no state, only its type.
 */
package com.braberel.appdemand.entity

class HomeSetEvent

/*
 * Declares an empty class with no body, constructor or members.
 */
package com.obrelix.addtrack.mealmodel

class `CanteenMaster$$ExternalSyntheticBackport0`

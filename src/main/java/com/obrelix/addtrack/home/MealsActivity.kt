/*
 * Declares an empty class with no body and no supertype.
 */
package com.obrelix.addtrack.home

class MealsActivity

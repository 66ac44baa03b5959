/*
 * Gson type token capturing List<Complain> for typed list deserialization.
 */
package com.obrelix.addtrack.home

import com.obrelix.addtrack.model.Complain
import com.google.gson.reflect.TypeToken

internal class ComplainListType : TypeToken<List<Complain>>()

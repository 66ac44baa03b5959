/*
 * Gson type token capturing List<UserDetails> for typed list deserialization.
 */
package com.obrelix.addtrack.home

import com.obrelix.addtrack.model.UserDetails
import com.google.gson.reflect.TypeToken

internal class UserDetailsListType : TypeToken<List<UserDetails>>()

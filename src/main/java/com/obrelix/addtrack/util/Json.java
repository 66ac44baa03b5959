package com.obrelix.addtrack.util;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object kept as text in GlobalClass.Session. */
public class Json extends JSONObject {

    public Json() {
    }

    public Json(String json) throws JSONException {
        super(json);
    }
}

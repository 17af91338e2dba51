/*
 * Replacement for the Fast Android Networking library, which no registry serves: hears the end
 * of a request whose reply is a JSON object.
 */
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}

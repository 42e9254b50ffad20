/*
 * Builds a Volley POST request whose body is the given JSON object and whose Authorization header
 * carries the access token exactly as passed, so any scheme prefix must already be part of it.
 */
package com.velvemex.nkenne.backend

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import org.json.JSONObject

class FcmStringRequest(
    url: String,
    private val accessToken: String,
    private val jsonBody: JSONObject,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(
    Method.POST, url,
    listener, errorListener
) {

    override fun getHeaders(): MutableMap<String, String> = mutableMapOf(
        "Authorization" to accessToken,
        "Content-Type" to "application/json")

    override fun getBody(): ByteArray {
        // Kotlin's toByteArray encodes the text as UTF-8 by default.
        return jsonBody.toString().toByteArray()
    }

    override fun getBodyContentType(): String {
        return "application/json"
    }
}

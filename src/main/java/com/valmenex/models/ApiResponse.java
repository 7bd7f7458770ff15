package com.valmenex.models;

import com.google.gson.annotations.SerializedName;

/**
 * A reply of the offer wall server: its JSON body is sent encrypted in "encrypt".
 */
public class ApiResponse {
    @SerializedName("encrypt")
    private String encrypt;

    public String getEncrypt() {
        return encrypt;
    }
}

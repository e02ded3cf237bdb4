/*
 * Holds a token response whose snake_case JSON keys Gson maps onto these fields; only accessToken
 * is public.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class UserTokenData {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("refresh_token")
    private String refreshToken;
    /**
     * Stays 0 when the JSON has no expires_in key.
     */
    @SerializedName("expires_in")
    private int expiresIn;
}

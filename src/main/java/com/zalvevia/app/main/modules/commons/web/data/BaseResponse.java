/*
 * Response envelope with success flag, message and code; Lombok generates accessors.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.Data;

@Data
public class BaseResponse {
    public boolean requestSuccessful;
    public String responseMessage;
    public String responseCode;
}

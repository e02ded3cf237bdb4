/*
 * Request body carrying a single flag that turns reader mode on or off.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public class UpdateReaderModeRequest {
    public boolean readerMode;
}

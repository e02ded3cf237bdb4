/*
 * Pairs a display name with the provider network value that VendAirtimeRequest also carries.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;

public class SupportedNetwork implements Serializable {
    public String friendlyName;
    public String airtimeProviderNetwork;
}

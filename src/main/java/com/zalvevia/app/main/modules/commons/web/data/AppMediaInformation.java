/*
 * Serializable media descriptor: a URL with width, height and aspect ratio.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;

public class AppMediaInformation implements Serializable {
    public String mediaUrl;
    public int width;
    public int height;
    public double aspectRatio;
}

/*
 * Lists the two kinds of content that a Meme's type field can take.
 */
package com.zalvevia.app.main.modules.commons.web.data;

public enum  MemeType {
    TEXT, IMAGE
}

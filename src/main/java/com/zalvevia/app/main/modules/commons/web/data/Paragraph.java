/*
 * One block of content: its kind, given by ParagraphType, and that block's data held as a string.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@FieldDefaults(level = AccessLevel.PUBLIC)
public class Paragraph {
    ParagraphType paragraphType;
    String data;
}

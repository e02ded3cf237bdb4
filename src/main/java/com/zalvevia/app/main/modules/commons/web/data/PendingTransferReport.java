/*
 * Serializable holder for a total of pending transfers; the boxed Long can be null when no total
 * is set.
 */
package com.zalvevia.app.main.modules.commons.web.data;

import java.io.Serializable;

public class PendingTransferReport implements Serializable {
    public Long totalPending;
}

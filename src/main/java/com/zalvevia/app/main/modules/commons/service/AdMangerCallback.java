/*
 * Callback AdManager invokes when native ad loading stops, after success or failure.
 */
package com.zalvevia.app.main.modules.commons.service;

public interface AdMangerCallback {
    void onAdRefreshed();
}

/*
 * Unchecked exception that AdManager.getAdvert throws when it has no adverts to hand out.
 */
package com.zalvevia.app.main.modules.commons.exceptions;

public class AdvertManagerException extends RuntimeException {
}

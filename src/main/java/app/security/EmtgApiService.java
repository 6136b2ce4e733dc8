/*
 * Holds the two content API services. longTimeoutService is the one with the longer read timeout,
 * and LoginFlow uses it for receipt verification.
 */
package app.security;

import jp.co.jalmevel.emtgapp.api.IEmtgApi;
import jp.co.jalmevel.emtgapp.api.IEmtgLongTimeoutApi;

/**
 * Holds the content API services that the screens call.
 */
public final class EmtgApiService {

    public final IEmtgApi service;
    public final IEmtgLongTimeoutApi longTimeoutService;

    public EmtgApiService(IEmtgApi service, IEmtgLongTimeoutApi longTimeoutService) {
        this.service = service;
        this.longTimeoutService = longTimeoutService;
    }
}

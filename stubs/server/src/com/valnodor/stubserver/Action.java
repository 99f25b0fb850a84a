package com.valnodor.stubserver;

/**
 * Stand-in for the insurer's server: the handler of one action. Returns the reply object (sent
 * as 200 JSON, shaped like the app's model class for that action) or a {@link Reply}; throws
 * {@link ApiError} for a 400/401 answer.
 */
@FunctionalInterface
public interface Action {
    Object handle(Call call) throws ApiError;
}

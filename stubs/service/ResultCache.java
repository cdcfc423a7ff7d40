package service;

import collections.KeyedMap;

/** Stand-in for firebase-messaging's RequestDeduplicator: the token requests still pending, by key. */
public final class ResultCache {
    public final KeyedMap pendingTasks = new KeyedMap();
}

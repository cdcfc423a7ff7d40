package metrics;

/** Stand-in for datatransport's dropped-event reasons (LogEventDropped.Reason), under its callers' name. */
public enum PayloadCode {
    REASON_UNKNOWN, MESSAGE_TOO_OLD, CACHE_FULL, PAYLOAD_TOO_BIG, MAX_RETRIES_REACHED, INVALID_PAYLOD, SERVER_ERROR
}

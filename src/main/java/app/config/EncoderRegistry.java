package app.config;

import app.encoding.ObjectWriter;

/**
 * Registry of encoders keyed by class; registering returns the registry for chaining.
 */
public interface EncoderRegistry {
    EncoderRegistry registerEncoder(Class clazz, ObjectWriter objectWriter);
}

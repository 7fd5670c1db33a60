/*
 * Registered for Class.class through TypeAdapters.CLASS_FACTORY. write and read cast and forward
 * to writeClass and readClass, which let only JSON null pass in either direction.
 */
package com.google.gson.internal.a;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only a null Class gets through. Writing or reading any actual Class throws
 * UnsupportedOperationException, and the message asks whether an adapter was registered.
 */
final class ClassTypeAdapter extends TypeAdapter {

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        // The cast passes for null, which then reaches the null branch of writeClass.
        writeClass(out, (Class) value);
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        return readClass(reader);
    }

    public void writeClass(final JsonWriter out, final Class value) throws IOException {
        if (value != null) {
            throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + value.getName() + ". Forgot to register a type adapter?");
        }
        // Reached only for a null Class, which is written as JSON null.
        out.nullValue();
    }

    public Class readClass(final JsonReader reader) throws IOException {
        // peek() looks at the next token without consuming it, so nextNull() consumes the null.
        // Any other token is left unread when the exception is thrown.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }
}

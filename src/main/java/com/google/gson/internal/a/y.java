package com.google.gson.internal.a;

import com.google.gson.stream.JsonToken;
import com.google.gson.stream.a;

import java.io.IOException;

/**
 * Only a null Class gets through. Writing or reading any actual Class throws
 * UnsupportedOperationException, and the message asks whether an adapter was registered.
 */
final class y extends com.google.gson.u {

    @Override
    public void a(final com.google.gson.stream.c out, final Object value) throws IOException {
        a(out, (Class) value);
    }

    @Override
    public Object b(final a reader) {
        return a(reader);
    }

    public void a(final com.google.gson.stream.c out, final Class value) throws IOException {
        if (value != null) {
            throw new UnsupportedOperationException("Attempted to serialize java.lang.Class: " + value.getName() + ". Forgot to register a type adapter?");
        }
        out.f();
    }

    public Class a(final a reader) {
        if (reader.f() == JsonToken.NULL) {
            reader.j();
            return null;
        }
        throw new UnsupportedOperationException("Attempted to deserialize a java.lang.Class. Forgot to register a type adapter?");
    }
}

package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

final class z extends com.google.gson.u {

    @Override
    public void a(final com.google.gson.stream.c out, final Object value) throws IOException {
        a(out, (AtomicIntegerArray) value);
    }

    @Override
    public Object b(final a reader) {
        return a(reader);
    }

    /**
     * Values are gathered in a list first because an AtomicIntegerArray's length is fixed at
     * construction. That length is known only once the input array ends; an empty array gives
     * length 0.
     */
    public AtomicIntegerArray a(final a reader) {
        final List<Integer> list = new ArrayList<Integer>();
        reader.a();
        while (reader.e()) {
            try {
                final int i = reader.m();
                list.add(i);
            }
            catch (NumberFormatException e) {
                // Rewrapped so that a non-integer element surfaces as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
        reader.b();
        final int length = list.size();
        final AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int j = 0; j < length; ++j) {
            array.set(j, list.get(j));
        }
        return array;
    }

    public void a(final com.google.gson.stream.c out, final AtomicIntegerArray value) throws IOException {
        out.b();
        // Each element is read separately, so concurrent updates while writing can yield a mix of
        // old and new values.
        for (int length = value.length(), i = 0; i < length; ++i) {
            out.a(value.get(i));
        }
        out.c();
    }
}

/*
 * Converts between an AtomicIntegerArray and a JSON array of ints for TypeAdapters. The raw
 * overrides of write and read only cast and forward to writeArray and readArray. TypeAdapters
 * wraps this adapter with nullSafe(), so a null value or a JSON null never reaches those two
 * methods.
 */
package com.google.gson.internal.a;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerArray;

final class AtomicIntegerArrayTypeAdapter extends TypeAdapter {

    @Override
    public void write(final JsonWriter out, final Object value) throws IOException {
        // A value of any other type fails this cast with ClassCastException.
        writeArray(out, (AtomicIntegerArray) value);
    }

    @Override
    public Object read(final JsonReader reader) throws IOException {
        return readArray(reader);
    }

    /**
     * Values are gathered in a list first because an AtomicIntegerArray's length is fixed at
     * construction. That length is known only once the input array ends; an empty array gives
     * length 0.
     */
    public AtomicIntegerArray readArray(final JsonReader reader) throws IOException {
        final List<Integer> list = new ArrayList<Integer>();
        reader.beginArray();
        while (reader.hasNext()) {
            try {
                // nextInt() also accepts a quoted integer such as "7", while a fraction like 1.5
                // or a word throws NumberFormatException.
                final int i = reader.nextInt();
                list.add(i);
            }
            catch (NumberFormatException e) {
                // Rewrapped so that a non-integer element surfaces as JsonSyntaxException.
                throw new JsonSyntaxException(e);
            }
        }
        reader.endArray();
        final int length = list.size();
        // Reading [4, 5, 6] leaves the list at size 3, so the array gets length 3 and holds 4, 5
        // and 6 in order.
        final AtomicIntegerArray array = new AtomicIntegerArray(length);
        for (int j = 0; j < length; ++j) {
            array.set(j, list.get(j));
        }
        return array;
    }

    public void writeArray(final JsonWriter out, final AtomicIntegerArray value) throws IOException {
        out.beginArray();
        // Each element is read separately, so concurrent updates while writing can yield a mix of
        // old and new values.
        for (int length = value.length(), i = 0; i < length; ++i) {
            // Each element is written as a plain JSON number, so those three values come out as
            // [4,5,6].
            out.value(value.get(i));
        }
        out.endArray();
    }
}

/*
 * Checks three adapters from TypeAdapters, each registered alone on a new GsonBuilder. The Class
 * adapter refuses every value except null in both directions. AtomicIntegerArray survives a round
 * trip and refuses fractional elements. EnumTypeAdapter writes @SerializedName values and reads
 * them back, including their alternates.
 */
package com.google.gson.internal.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicIntegerArray;

/** The adapters of TypeAdapters in a Gson built with them. */
public class GsonAdaptersTest {

    /**
     * YES is written as "yes" and read from "yes", "y" or "ok"; NO has no annotation, so it uses
     * its constant name both ways.
     */
    enum Answer {
        @SerializedName(value = "yes", alternate = {"y", "ok"}) YES,
        NO
    }

    @Test
    public void classAdapterRefusesEveryClassButNull() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(TypeAdapters.CLASS_FACTORY).create();
        assertThrows(UnsupportedOperationException.class, () -> gson.toJson(String.class, Class.class));
        assertThrows(UnsupportedOperationException.class, () -> gson.fromJson("\"java.lang.String\"", Class.class));
        // Null is written and read without reaching the refusal.
        assertEquals("null", gson.toJson(null, Class.class));
        assertNull(gson.fromJson("null", Class.class));
    }

    @Test
    public void atomicIntegerArrayRoundTrip() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(TypeAdapters.ATOMIC_INTEGER_ARRAY_FACTORY).create();
        assertEquals("[1,2,3]", gson.toJson(new AtomicIntegerArray(new int[] {1, 2, 3})));
        // The array's own toString puts a space after each comma, unlike the JSON form.
        assertEquals("[1, 2, 3]", gson.fromJson("[1,2,3]", AtomicIntegerArray.class).toString());
        assertEquals(0, gson.fromJson("[]", AtomicIntegerArray.class).length());
        assertNull(gson.fromJson("null", AtomicIntegerArray.class));
        // A fractional element is rejected with JsonSyntaxException rather than being cut to an
        // int.
        assertThrows(JsonSyntaxException.class, () -> gson.fromJson("[1.5]", AtomicIntegerArray.class));
    }

    @Test
    public void enumAdapterMapsSerializedNamesAndAlternates() {
        Gson gson = new GsonBuilder().registerTypeAdapter(Answer.class, new TypeAdapters.EnumTypeAdapter<>(Answer.class)).create();
        assertEquals("\"yes\"", gson.toJson(Answer.YES));
        assertEquals("\"NO\"", gson.toJson(Answer.NO));
        for (String name : new String[] {"yes", "y", "ok"}) {
            assertEquals(Answer.YES, gson.fromJson("\"" + name + "\"", Answer.class));
        }
        assertEquals(Answer.NO, gson.fromJson("\"NO\"", Answer.class));
        // An unknown name reads as null, not an exception.
        assertNull(gson.fromJson("\"maybe\"", Answer.class));
        assertNull(gson.fromJson("null", Answer.class));
    }
}

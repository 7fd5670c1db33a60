/*
 * Gathers Gson's built-in type adapters and the factories that register them. Almost every field
 * is copied by reference from com.google.gson.internal.bind.TypeAdapters, and the four factory
 * helpers forward to the methods of the same names there, so these are the same objects Gson
 * itself uses. Only CLASS and ATOMIC_INTEGER_ARRAY are built from adapters in this package. Every
 * field is assigned once while the class initializes, in the order of the static block.
 */
package com.google.gson.internal.a;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Holds TypeAdapter instances and the TypeAdapterFactory values built from them. Each factory comes
 * from one of the factory methods below, given the class or classes it covers and the TypeAdapter
 * field assigned just before it.
 */
public final class TypeAdapters
{
    /**
     * Assigned in its declaration, which runs before the static block, so CLASS_FACTORY below
     * already sees a non-null value.
     */
    public static final TypeAdapter<Class> CLASS = new ClassTypeAdapter();
    /**
     * Matches Class.class exactly, so any Class-typed field is routed to ClassTypeAdapter, which
     * accepts only null.
     */
    public static final TypeAdapterFactory CLASS_FACTORY;
    public static final TypeAdapter<BitSet> BIT_SET;
    public static final TypeAdapterFactory BIT_SET_FACTORY;
    public static final TypeAdapter<Boolean> BOOLEAN;
    /**
     * No factory here pairs with this adapter, so lookup by type never selects it. In Gson it
     * reads and writes booleans as JSON strings.
     */
    public static final TypeAdapter<Boolean> BOOLEAN_AS_STRING;
    public static final TypeAdapterFactory BOOLEAN_FACTORY;
    public static final TypeAdapter<Number> BYTE;
    public static final TypeAdapterFactory BYTE_FACTORY;
    public static final TypeAdapter<Number> SHORT;
    public static final TypeAdapterFactory SHORT_FACTORY;
    public static final TypeAdapter<Number> INTEGER;
    public static final TypeAdapterFactory INTEGER_FACTORY;
    public static final TypeAdapter<AtomicInteger> ATOMIC_INTEGER;
    public static final TypeAdapterFactory ATOMIC_INTEGER_FACTORY;
    public static final TypeAdapter<AtomicBoolean> ATOMIC_BOOLEAN;
    public static final TypeAdapterFactory ATOMIC_BOOLEAN_FACTORY;
    public static final TypeAdapter<AtomicIntegerArray> ATOMIC_INTEGER_ARRAY;
    public static final TypeAdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY;
    /**
     * LONG, FLOAT and DOUBLE get no factory in this class and are exposed only as adapters.
     */
    public static final TypeAdapter<Number> LONG;
    public static final TypeAdapter<Number> FLOAT;
    public static final TypeAdapter<Number> DOUBLE;
    public static final TypeAdapter<Number> NUMBER;
    /**
     * Covers Number.class exactly, not its subclasses such as Integer, which have factories of
     * their own.
     */
    public static final TypeAdapterFactory NUMBER_FACTORY;
    public static final TypeAdapter<Character> CHARACTER;
    public static final TypeAdapterFactory CHARACTER_FACTORY;
    public static final TypeAdapter<String> STRING;
    /**
     * BIG_DECIMAL and BIG_INTEGER likewise have no factory here.
     */
    public static final TypeAdapter<BigDecimal> BIG_DECIMAL;
    public static final TypeAdapter<BigInteger> BIG_INTEGER;
    /**
     * Pairs only with STRING, not with the two big-number adapters declared between them.
     */
    public static final TypeAdapterFactory STRING_FACTORY;
    public static final TypeAdapter<StringBuilder> STRING_BUILDER;
    public static final TypeAdapterFactory STRING_BUILDER_FACTORY;
    public static final TypeAdapter<StringBuffer> STRING_BUFFER;
    public static final TypeAdapterFactory STRING_BUFFER_FACTORY;
    public static final TypeAdapter<URL> URL;
    public static final TypeAdapterFactory URL_FACTORY;
    public static final TypeAdapter<URI> URI;
    public static final TypeAdapterFactory URI_FACTORY;
    public static final TypeAdapter<InetAddress> INET_ADDRESS;
    public static final TypeAdapterFactory INET_ADDRESS_FACTORY;
    public static final TypeAdapter<UUID> UUID;
    public static final TypeAdapterFactory UUID_FACTORY;
    public static final TypeAdapter<Currency> CURRENCY;
    public static final TypeAdapterFactory CURRENCY_FACTORY;
    /**
     * The only factory without an adapter field beside it; the whole factory is taken from the
     * bind class.
     */
    public static final TypeAdapterFactory TIMESTAMP_FACTORY;
    public static final TypeAdapter<Calendar> CALENDAR;
    public static final TypeAdapterFactory CALENDAR_FACTORY;
    public static final TypeAdapter<Locale> LOCALE;
    public static final TypeAdapterFactory LOCALE_FACTORY;
    public static final TypeAdapter<JsonElement> JSON_ELEMENT;
    public static final TypeAdapterFactory JSON_ELEMENT_FACTORY;
    /**
     * Taken from the bind class, not built from EnumTypeAdapter below.
     */
    public static final TypeAdapterFactory ENUM_FACTORY;

    /**
     * Pairs a single exact class with its TypeAdapter.
     */
    public static <TT> TypeAdapterFactory newFactory(final Class<TT> clazz, final TypeAdapter<TT> typeAdapter) {
        // The returned factory answers only for that exact raw class. For any other type,
        // including a subclass, its create returns null and Gson tries the next factory.
        return com.google.gson.internal.bind.TypeAdapters.newFactory(clazz, typeAdapter);
    }

    /**
     * Called with a primitive class and its wrapper, e.g. Boolean.TYPE and Boolean.class, so one
     * TypeAdapter serves both forms.
     */
    public static <TT> TypeAdapterFactory newFactory(final Class<TT> unboxed, final Class<TT> boxed, final TypeAdapter<? super TT> typeAdapter) {
        // Matches when the requested raw type equals either of the two classes.
        return com.google.gson.internal.bind.TypeAdapters.newFactory(unboxed, boxed, typeAdapter);
    }

    /**
     * Called with a base class and a subclass of it, e.g. Calendar.class and
     * GregorianCalendar.class.
     */
    public static <TT> TypeAdapterFactory newFactoryForMultipleTypes(final Class<TT> base, final Class<? extends TT> sub, final TypeAdapter<? super TT> typeAdapter) {
        // Matches the base class or the one named subclass, and no other subclass.
        return com.google.gson.internal.bind.TypeAdapters.newFactoryForMultipleTypes(base, sub, typeAdapter);
    }

    /**
     * Used below for InetAddress.class and JsonElement.class. It takes the same arguments as
     * newFactory(Class, TypeAdapter) but is a separate method.
     */
    public static <T1> TypeAdapterFactory newTypeHierarchyFactory(final Class<T1> clazz, final TypeAdapter<T1> typeAdapter) {
        // Unlike newFactory, the bind version also matches subclasses of clazz and checks that
        // each value read is an instance of the requested type.
        return com.google.gson.internal.bind.TypeAdapters.newTypeHierarchyFactory(clazz, typeAdapter);
    }

    static {
        // Order matters: each factory reads a TypeAdapter field that must already be assigned.
        // During class initialization an unassigned static field reads as null, so moving a line
        // above the one that sets its TypeAdapter would pass null.
        CLASS_FACTORY = newFactory(Class.class, CLASS);
        BIT_SET = com.google.gson.internal.bind.TypeAdapters.BIT_SET;
        BIT_SET_FACTORY = newFactory(BitSet.class, BIT_SET);
        BOOLEAN = com.google.gson.internal.bind.TypeAdapters.BOOLEAN;
        BOOLEAN_AS_STRING = com.google.gson.internal.bind.TypeAdapters.BOOLEAN_AS_STRING;
        // Boolean.TYPE is the class of primitive boolean, so boolean and Boolean fields share
        // BOOLEAN. Byte, short, int and char below are paired the same way.
        BOOLEAN_FACTORY = newFactory(Boolean.TYPE, Boolean.class, BOOLEAN);
        BYTE = com.google.gson.internal.bind.TypeAdapters.BYTE;
        BYTE_FACTORY = newFactory(Byte.TYPE, Byte.class, BYTE);
        SHORT = com.google.gson.internal.bind.TypeAdapters.SHORT;
        SHORT_FACTORY = newFactory(Short.TYPE, Short.class, SHORT);
        INTEGER = com.google.gson.internal.bind.TypeAdapters.INTEGER;
        INTEGER_FACTORY = newFactory(Integer.TYPE, Integer.class, INTEGER);
        ATOMIC_INTEGER = com.google.gson.internal.bind.TypeAdapters.ATOMIC_INTEGER;
        ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, ATOMIC_INTEGER);
        ATOMIC_BOOLEAN = com.google.gson.internal.bind.TypeAdapters.ATOMIC_BOOLEAN;
        ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN);
        // Built here rather than copied. nullSafe() handles a JSON null and a null array before
        // readArray or writeArray is reached.
        ATOMIC_INTEGER_ARRAY = new AtomicIntegerArrayTypeAdapter().nullSafe();
        ATOMIC_INTEGER_ARRAY_FACTORY = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY);
        LONG = com.google.gson.internal.bind.TypeAdapters.LONG;
        FLOAT = com.google.gson.internal.bind.TypeAdapters.FLOAT;
        DOUBLE = com.google.gson.internal.bind.TypeAdapters.DOUBLE;
        NUMBER = com.google.gson.internal.bind.TypeAdapters.NUMBER;
        // Registered for Number.class only; each wrapper type keeps the factory given above.
        NUMBER_FACTORY = newFactory(Number.class, NUMBER);
        CHARACTER = com.google.gson.internal.bind.TypeAdapters.CHARACTER;
        CHARACTER_FACTORY = newFactory(Character.TYPE, Character.class, CHARACTER);
        STRING = com.google.gson.internal.bind.TypeAdapters.STRING;
        BIG_DECIMAL = com.google.gson.internal.bind.TypeAdapters.BIG_DECIMAL;
        BIG_INTEGER = com.google.gson.internal.bind.TypeAdapters.BIG_INTEGER;
        STRING_FACTORY = newFactory(String.class, STRING);
        STRING_BUILDER = com.google.gson.internal.bind.TypeAdapters.STRING_BUILDER;
        STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER);
        STRING_BUFFER = com.google.gson.internal.bind.TypeAdapters.STRING_BUFFER;
        STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER);
        URL = com.google.gson.internal.bind.TypeAdapters.URL;
        URL_FACTORY = newFactory(URL.class, URL);
        URI = com.google.gson.internal.bind.TypeAdapters.URI;
        URI_FACTORY = newFactory(URI.class, URI);
        INET_ADDRESS = com.google.gson.internal.bind.TypeAdapters.INET_ADDRESS;
        // A hierarchy factory, so Inet4Address and Inet6Address values also use INET_ADDRESS.
        INET_ADDRESS_FACTORY = newTypeHierarchyFactory(InetAddress.class, INET_ADDRESS);
        UUID = com.google.gson.internal.bind.TypeAdapters.UUID;
        UUID_FACTORY = newFactory(UUID.class, UUID);
        CURRENCY = com.google.gson.internal.bind.TypeAdapters.CURRENCY;
        CURRENCY_FACTORY = newFactory(Currency.class, CURRENCY);
        TIMESTAMP_FACTORY = com.google.gson.internal.bind.TypeAdapters.TIMESTAMP_FACTORY;
        CALENDAR = com.google.gson.internal.bind.TypeAdapters.CALENDAR;
        // Calendar and GregorianCalendar both map to CALENDAR. Any other Calendar subclass matches
        // neither.
        CALENDAR_FACTORY = newFactoryForMultipleTypes(Calendar.class, GregorianCalendar.class, CALENDAR);
        LOCALE = com.google.gson.internal.bind.TypeAdapters.LOCALE;
        LOCALE_FACTORY = newFactory(Locale.class, LOCALE);
        JSON_ELEMENT = com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT;
        // A hierarchy factory, so JsonObject, JsonArray, JsonPrimitive and JsonNull, all
        // subclasses of JsonElement, share JSON_ELEMENT.
        JSON_ELEMENT_FACTORY = newTypeHierarchyFactory(JsonElement.class, JSON_ELEMENT);
        // The last assignment; once the block ends, every static final field holds its value.
        ENUM_FACTORY = com.google.gson.internal.bind.TypeAdapters.ENUM_FACTORY;
    }

    /**
     * Maps enum constants to names and back. The name is the constant's own, or the annotation's
     * value() when its field carries SerializedName. Each alternate() is also accepted when reading.
     */
    static final class EnumTypeAdapter<T extends Enum<T>> extends TypeAdapter
    {
        /**
         * Read side: the keys are primary names plus every alternate, so several keys may lead to
         * one constant.
         */
        private final Map<String, T> nameToConstant;
        /**
         * Write side: exactly one name for each constant.
         */
        private final Map<T, String> constantToName;

        /**
         * classOfT must be an enum class. For any other class getEnumConstants() returns null and
         * the loop throws NullPointerException.
         */
        public EnumTypeAdapter(final Class<T> classOfT) {
            this.nameToConstant = new HashMap<String, T>();
            this.constantToName = new HashMap<T, String>();
            try {
                // getEnumConstants returns declaration order. When names or alternates collide
                // across constants, the later constant overwrites the earlier entry in
                // nameToConstant.
                for (final T constant : classOfT.getEnumConstants()) {
                    String name = constant.name();
                    // Every enum constant is a public field of its enum, so getField should always
                    // find it. A NoSuchFieldException is turned into an AssertionError.
                    final SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
                    if (annotation != null) {
                        // RED annotated with value "red" and alternate {"r"} gives nameToConstant
                        // red and r mapping to RED, and constantToName RED mapping to red. The
                        // plain text "RED" then no longer reads as RED.
                        name = annotation.value();
                        for (final String alternate : annotation.alternate()) {
                            // Alternates are stored before the primary name. When keys clash, the
                            // put made last in declaration order decides the constant.
                            this.nameToConstant.put(alternate, constant);
                        }
                    }
                    this.nameToConstant.put(name, constant);
                    // Only the primary name goes into constantToName, so writing never emits an
                    // alternate.
                    this.constantToName.put(constant, name);
                }
            }
            catch (NoSuchFieldException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void write(final JsonWriter out, final Object value) throws IOException {
            // T erases to Enum, so a value that is not an enum throws ClassCastException here. A
            // constant of another enum passes the cast and writes null.
            writeConstant(out, (T) value);
        }

        @Override
        public Object read(final JsonReader reader) throws IOException {
            return readConstant(reader);
        }

        public T readConstant(final JsonReader reader) throws IOException {
            final T constant;
            // A JSON null token reads as a null constant. An unrecognised name also gives null,
            // because the map lookup misses.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                constant = null;
            }
            else {
                // nextString() also returns a number token as text, so 1 is looked up as "1"; on
                // an object or an array it throws IllegalStateException.
                constant = this.nameToConstant.get(reader.nextString());
            }
            return constant;
        }

        public void writeConstant(final JsonWriter out, final T value) throws IOException {
            // A null value writes null. A constant missing from constantToName would do the same,
            // but the constructor fills constantToName for every constant.
            out.value((value == null) ? null : this.constantToName.get(value));
        }
    }
}

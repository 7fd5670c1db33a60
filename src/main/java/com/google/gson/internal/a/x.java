package com.google.gson.internal.a;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.SerializedName;
import com.google.gson.internal.bind.TypeAdapters;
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
 * Holds u instances and the w values built from them. Each w comes from one of the factory
 * overloads below, given the class or classes it covers and the u field assigned just before it.
 */
public final class x
{
    /**
     * Assigned in its declaration, which runs before the static block, so b below already sees a
     * non-null value.
     */
    public static final TypeAdapter<Class> a = new y();
    public static final TypeAdapterFactory b;
    public static final TypeAdapter<BitSet> c;
    public static final TypeAdapterFactory d;
    public static final TypeAdapter<Boolean> e;
    public static final TypeAdapter<Boolean> f;
    public static final TypeAdapterFactory g;
    public static final TypeAdapter<Number> h;
    public static final TypeAdapterFactory i;
    public static final TypeAdapter<Number> j;
    public static final TypeAdapterFactory k;
    public static final TypeAdapter<Number> l;
    public static final TypeAdapterFactory m;
    public static final TypeAdapter<AtomicInteger> n;
    public static final TypeAdapterFactory o;
    public static final TypeAdapter<AtomicBoolean> p;
    public static final TypeAdapterFactory q;
    public static final TypeAdapter<AtomicIntegerArray> r;
    public static final TypeAdapterFactory s;
    public static final TypeAdapter<Number> t;
    public static final TypeAdapter<Number> u;
    public static final TypeAdapter<Number> v;
    public static final TypeAdapter<Number> w;
    public static final TypeAdapterFactory x;
    public static final TypeAdapter<Character> y;
    public static final TypeAdapterFactory z;
    public static final TypeAdapter<String> A;
    public static final TypeAdapter<BigDecimal> B;
    public static final TypeAdapter<BigInteger> C;
    public static final TypeAdapterFactory D;
    public static final TypeAdapter<StringBuilder> E;
    public static final TypeAdapterFactory F;
    public static final TypeAdapter<StringBuffer> G;
    public static final TypeAdapterFactory H;
    public static final TypeAdapter<URL> I;
    public static final TypeAdapterFactory J;
    public static final TypeAdapter<URI> K;
    public static final TypeAdapterFactory L;
    public static final TypeAdapter<InetAddress> M;
    public static final TypeAdapterFactory N;
    public static final TypeAdapter<UUID> O;
    public static final TypeAdapterFactory P;
    public static final TypeAdapter<Currency> Q;
    public static final TypeAdapterFactory R;
    public static final TypeAdapterFactory S;
    public static final TypeAdapter<Calendar> T;
    public static final TypeAdapterFactory U;
    public static final TypeAdapter<Locale> V;
    public static final TypeAdapterFactory W;
    public static final TypeAdapter<JsonElement> X;
    public static final TypeAdapterFactory Y;
    public static final TypeAdapterFactory Z;

    /**
     * Pairs a single exact class with its u.
     */
    public static <TT> TypeAdapterFactory a(final Class<TT> clazz, final TypeAdapter<TT> typeAdapter) {
        return TypeAdapters.newFactory(clazz, typeAdapter);
    }

    /**
     * Called with a primitive class and its wrapper, e.g. Boolean.TYPE and Boolean.class, so one u
     * serves both forms.
     */
    public static <TT> TypeAdapterFactory a(final Class<TT> unboxed, final Class<TT> boxed, final TypeAdapter<? super TT> typeAdapter) {
        return TypeAdapters.newFactory(unboxed, boxed, typeAdapter);
    }

    /**
     * Called with a base class and a subclass of it, e.g. Calendar.class and
     * GregorianCalendar.class.
     */
    public static <TT> TypeAdapterFactory b(final Class<TT> base, final Class<? extends TT> sub, final TypeAdapter<? super TT> typeAdapter) {
        return TypeAdapters.newFactoryForMultipleTypes(base, sub, typeAdapter);
    }

    /**
     * Used below for InetAddress.class and JsonElement.class. It takes the same arguments as
     * a(Class, u) but is a separate overload.
     */
    public static <T1> TypeAdapterFactory b(final Class<T1> clazz, final TypeAdapter<T1> typeAdapter) {
        return TypeAdapters.newTypeHierarchyFactory(clazz, typeAdapter);
    }

    static {
        // Order matters: each w reads a u field that must already be assigned. During class
        // initialization an unassigned static field reads as null, so moving a line above the one
        // that sets its u would pass null.
        b = a(Class.class, com.google.gson.internal.a.x.a);
        c = TypeAdapters.BIT_SET;
        d = a(BitSet.class, com.google.gson.internal.a.x.c);
        e = TypeAdapters.BOOLEAN;
        f = TypeAdapters.BOOLEAN_AS_STRING;
        g = a(Boolean.TYPE, Boolean.class, com.google.gson.internal.a.x.e);
        h = TypeAdapters.BYTE;
        i = a(Byte.TYPE, Byte.class, com.google.gson.internal.a.x.h);
        j = TypeAdapters.SHORT;
        k = a(Short.TYPE, Short.class, com.google.gson.internal.a.x.j);
        l = TypeAdapters.INTEGER;
        m = a(Integer.TYPE, Integer.class, com.google.gson.internal.a.x.l);
        n = TypeAdapters.ATOMIC_INTEGER;
        o = a(AtomicInteger.class, com.google.gson.internal.a.x.n);
        p = TypeAdapters.ATOMIC_BOOLEAN;
        q = a(AtomicBoolean.class, com.google.gson.internal.a.x.p);
        r = new z().nullSafe();
        s = a(AtomicIntegerArray.class, com.google.gson.internal.a.x.r);
        t = TypeAdapters.LONG;
        u = TypeAdapters.FLOAT;
        v = TypeAdapters.DOUBLE;
        w = TypeAdapters.NUMBER;
        x = a(Number.class, com.google.gson.internal.a.x.w);
        y = TypeAdapters.CHARACTER;
        z = a(Character.TYPE, Character.class, com.google.gson.internal.a.x.y);
        A = TypeAdapters.STRING;
        B = TypeAdapters.BIG_DECIMAL;
        C = TypeAdapters.BIG_INTEGER;
        D = a(String.class, com.google.gson.internal.a.x.A);
        E = TypeAdapters.STRING_BUILDER;
        F = a(StringBuilder.class, com.google.gson.internal.a.x.E);
        G = TypeAdapters.STRING_BUFFER;
        H = a(StringBuffer.class, com.google.gson.internal.a.x.G);
        I = TypeAdapters.URL;
        J = a(URL.class, com.google.gson.internal.a.x.I);
        K = TypeAdapters.URI;
        L = a(URI.class, com.google.gson.internal.a.x.K);
        M = TypeAdapters.INET_ADDRESS;
        N = b(InetAddress.class, com.google.gson.internal.a.x.M);
        O = TypeAdapters.UUID;
        P = a(UUID.class, com.google.gson.internal.a.x.O);
        Q = TypeAdapters.CURRENCY;
        R = a(Currency.class, com.google.gson.internal.a.x.Q);
        S = TypeAdapters.TIMESTAMP_FACTORY;
        T = TypeAdapters.CALENDAR;
        U = b(Calendar.class, GregorianCalendar.class, com.google.gson.internal.a.x.T);
        V = TypeAdapters.LOCALE;
        W = a(Locale.class, com.google.gson.internal.a.x.V);
        X = TypeAdapters.JSON_ELEMENT;
        Y = b(JsonElement.class, com.google.gson.internal.a.x.X);
        Z = TypeAdapters.ENUM_FACTORY;
    }

    /**
     * Maps enum constants to names and back. The name is the constant's own, or the annotation's
     * a() value when its field carries c. Each b() alternate is also accepted when reading.
     */
    static final class a<T extends Enum<T>> extends TypeAdapter
    {
        private final Map<String, T> a;
        private final Map<T, String> b;

        public a(final Class<T> classOfT) {
            this.a = new HashMap<String, T>();
            this.b = new HashMap<T, String>();
            try {
                // getEnumConstants returns declaration order. When names or alternates collide
                // across constants, the later constant overwrites the earlier entry in map a.
                for (final T constant : classOfT.getEnumConstants()) {
                    String name = constant.name();
                    // Every enum constant is a public field of its enum, so getField should always
                    // find it. A NoSuchFieldException is turned into an AssertionError.
                    final SerializedName annotation = classOfT.getField(name).getAnnotation(SerializedName.class);
                    if (annotation != null) {
                        name = annotation.value();
                        final String[] alternate;
                        final int length = (alternate = annotation.alternate()).length;
                        for (int i = 0; i < length; ++i) {
                            this.a.put(alternate[i], constant);
                        }
                    }
                    this.a.put(name, constant);
                    // Only the primary name goes into b, so writing never emits an alternate.
                    this.b.put(constant, name);
                }
            }
            catch (NoSuchFieldException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void write(final JsonWriter out, final Object value) throws IOException {
            a(out, (T) (Enum) value);
        }

        @Override
        public Object read(final JsonReader reader) throws IOException {
            return a(reader);
        }

        public T a(final JsonReader reader) throws IOException {
            final T constant;
            // A JSON null token reads as a null constant. An unrecognised name also gives null,
            // because the map lookup misses.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                constant = null;
            }
            else {
                constant = this.a.get(reader.nextString());
            }
            return constant;
        }

        public void a(final JsonWriter out, final T value) throws IOException {
            // A null value writes null. A constant missing from b would do the same, but the
            // constructor fills b for every constant.
            out.value((value == null) ? null : this.b.get(value));
        }
    }
}

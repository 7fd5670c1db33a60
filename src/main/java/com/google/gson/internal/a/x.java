package com.google.gson.internal.a;

import com.google.gson.stream.JsonToken;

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
    public static final com.google.gson.u<Class> a = new y();
    public static final com.google.gson.w b;
    public static final com.google.gson.u<BitSet> c;
    public static final com.google.gson.w d;
    public static final com.google.gson.u<Boolean> e;
    public static final com.google.gson.u<Boolean> f;
    public static final com.google.gson.w g;
    public static final com.google.gson.u<Number> h;
    public static final com.google.gson.w i;
    public static final com.google.gson.u<Number> j;
    public static final com.google.gson.w k;
    public static final com.google.gson.u<Number> l;
    public static final com.google.gson.w m;
    public static final com.google.gson.u<AtomicInteger> n;
    public static final com.google.gson.w o;
    public static final com.google.gson.u<AtomicBoolean> p;
    public static final com.google.gson.w q;
    public static final com.google.gson.u<AtomicIntegerArray> r;
    public static final com.google.gson.w s;
    public static final com.google.gson.u<Number> t;
    public static final com.google.gson.u<Number> u;
    public static final com.google.gson.u<Number> v;
    public static final com.google.gson.u<Number> w;
    public static final com.google.gson.w x;
    public static final com.google.gson.u<Character> y;
    public static final com.google.gson.w z;
    public static final com.google.gson.u<String> A;
    public static final com.google.gson.u<BigDecimal> B;
    public static final com.google.gson.u<BigInteger> C;
    public static final com.google.gson.w D;
    public static final com.google.gson.u<StringBuilder> E;
    public static final com.google.gson.w F;
    public static final com.google.gson.u<StringBuffer> G;
    public static final com.google.gson.w H;
    public static final com.google.gson.u<URL> I;
    public static final com.google.gson.w J;
    public static final com.google.gson.u<URI> K;
    public static final com.google.gson.w L;
    public static final com.google.gson.u<InetAddress> M;
    public static final com.google.gson.w N;
    public static final com.google.gson.u<UUID> O;
    public static final com.google.gson.w P;
    public static final com.google.gson.u<Currency> Q;
    public static final com.google.gson.w R;
    public static final com.google.gson.w S;
    public static final com.google.gson.u<Calendar> T;
    public static final com.google.gson.w U;
    public static final com.google.gson.u<Locale> V;
    public static final com.google.gson.w W;
    public static final com.google.gson.u<com.google.gson.o> X;
    public static final com.google.gson.w Y;
    public static final com.google.gson.w Z;

    /**
     * Pairs a single exact class with its u.
     */
    public static <TT> com.google.gson.w a(final Class<TT> clazz, final com.google.gson.u<TT> typeAdapter) {
        return new ax(clazz, typeAdapter);
    }

    /**
     * Called with a primitive class and its wrapper, e.g. Boolean.TYPE and Boolean.class, so one u
     * serves both forms.
     */
    public static <TT> com.google.gson.w a(final Class<TT> unboxed, final Class<TT> boxed, final com.google.gson.u<? super TT> typeAdapter) {
        return new ay(unboxed, boxed, typeAdapter);
    }

    /**
     * Called with a base class and a subclass of it, e.g. Calendar.class and
     * GregorianCalendar.class.
     */
    public static <TT> com.google.gson.w b(final Class<TT> base, final Class<? extends TT> sub, final com.google.gson.u<? super TT> typeAdapter) {
        return new az(base, sub, typeAdapter);
    }

    /**
     * Used below for InetAddress.class and com.google.gson.o.class. It takes the same arguments as
     * a(Class, u) but is a separate overload.
     */
    public static <T1> com.google.gson.w b(final Class<T1> clazz, final com.google.gson.u<T1> typeAdapter) {
        return new ba(clazz, typeAdapter);
    }

    static {
        // Order matters: each w reads a u field that must already be assigned. During class
        // initialization an unassigned static field reads as null, so moving a line above the one
        // that sets its u would pass null.
        b = a(Class.class, com.google.gson.internal.a.x.a);
        c = new aj();
        d = a(BitSet.class, com.google.gson.internal.a.x.c);
        e = new av();
        f = new bd();
        g = a(Boolean.TYPE, Boolean.class, com.google.gson.internal.a.x.e);
        h = new be();
        i = a(Byte.TYPE, Byte.class, com.google.gson.internal.a.x.h);
        j = new bf();
        k = a(Short.TYPE, Short.class, com.google.gson.internal.a.x.j);
        l = new bg();
        m = a(Integer.TYPE, Integer.class, com.google.gson.internal.a.x.l);
        n = new bh().a();
        o = a(AtomicInteger.class, com.google.gson.internal.a.x.n);
        p = new bi().a();
        q = a(AtomicBoolean.class, com.google.gson.internal.a.x.p);
        r = new z().a();
        s = a(AtomicIntegerArray.class, com.google.gson.internal.a.x.r);
        t = new aa();
        u = new ab();
        v = new ac();
        w = new ad();
        x = a(Number.class, com.google.gson.internal.a.x.w);
        y = new ae();
        z = a(Character.TYPE, Character.class, com.google.gson.internal.a.x.y);
        A = new af();
        B = new ag();
        C = new ah();
        D = a(String.class, com.google.gson.internal.a.x.A);
        E = new ai();
        F = a(StringBuilder.class, com.google.gson.internal.a.x.E);
        G = new ak();
        H = a(StringBuffer.class, com.google.gson.internal.a.x.G);
        I = new al();
        J = a(URL.class, com.google.gson.internal.a.x.I);
        K = new am();
        L = a(URI.class, com.google.gson.internal.a.x.K);
        M = new an();
        N = b(InetAddress.class, com.google.gson.internal.a.x.M);
        O = new ao();
        P = a(UUID.class, com.google.gson.internal.a.x.O);
        Q = new ap().a();
        R = a(Currency.class, com.google.gson.internal.a.x.Q);
        S = new aq();
        T = new as();
        U = b(Calendar.class, GregorianCalendar.class, com.google.gson.internal.a.x.T);
        V = new at();
        W = a(Locale.class, com.google.gson.internal.a.x.V);
        X = new au();
        Y = b(com.google.gson.o.class, com.google.gson.internal.a.x.X);
        Z = new aw();
    }

    /**
     * Maps enum constants to names and back. The name is the constant's own, or the annotation's
     * a() value when its field carries c. Each b() alternate is also accepted when reading.
     */
    static final class a<T extends Enum<T>> extends com.google.gson.u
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
                    final com.google.gson.a.c annotation = classOfT.getField(name).getAnnotation(com.google.gson.a.c.class);
                    if (annotation != null) {
                        name = annotation.a();
                        final String[] alternate;
                        final int length = (alternate = annotation.b()).length;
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
        public void a(final com.google.gson.stream.c out, final Object value) throws IOException {
            a(out, (T) (Enum) value);
        }

        @Override
        public Object b(final com.google.gson.stream.a reader) {
            return a(reader);
        }

        public T a(final com.google.gson.stream.a reader) {
            final T constant;
            // A JSON null token reads as a null constant. An unrecognised name also gives null,
            // because the map lookup misses.
            if (reader.f() == JsonToken.NULL) {
                reader.j();
                constant = null;
            }
            else {
                constant = this.a.get(reader.h());
            }
            return constant;
        }

        public void a(final com.google.gson.stream.c out, final T value) throws IOException {
            // A null value writes null. A constant missing from b would do the same, but the
            // constructor fills b for every constant.
            out.b((value == null) ? null : this.b.get(value));
        }
    }
}

/*
 * Maps any `Collection` type to and from a JSON array. `create` declines non-collection types,
 * then resolves the element type, an adapter for that element type and a constructor for the
 * concrete collection, and hands all three to the nested `Adapter`. Reading builds a new
 * collection from the array one element at a time. Writing emits one array entry per element.
 */
package com.google.gson.internal.bind;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.$Gson$Types;
import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

/**
 * Adapt a homogeneous collection of objects.
 * <p>
 * 适配一组同质对象
 */
public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Supplies the `ObjectConstructor` that makes each new collection instance when reading.
     */
    private final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, so Gson goes on to the
        // next factory.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }

        // For `List<String>` this yields `String`; the element adapter below is chosen from this
        // type.
        Type elementType = $Gson$Types.getCollectionElementType(type, rawType);
        TypeAdapter<?> elementTypeAdapter = gson.getAdapter(TypeToken.get(elementType));
        ObjectConstructor<T> constructor = constructorConstructor.get(typeToken);

        @SuppressWarnings({"unchecked", "rawtypes"})
        // create() doesn't define a type parameter
                TypeAdapter<T> result = new Adapter(gson, elementType, elementTypeAdapter, constructor);
        return result;
    }

    /**
     * Adapt a TypeAdapter&lt;E&gt; as a TypeAdapter&lt;Collection&lt;E&gt;&gt;.
     */
    private static final class Adapter<E> extends TypeAdapter<Collection<E>> {
        private final TypeAdapter<E> elementTypeAdapter;
        private final ObjectConstructor<? extends Collection<E>> constructor;

        public Adapter(Gson context, Type elementType,
                                     TypeAdapter<E> elementTypeAdapter,
                                     ObjectConstructor<? extends Collection<E>> constructor) {
            // The wrapper lets an element's runtime type pick a more specific adapter when
            // writing, instead of always using the declared element type's adapter.
            this.elementTypeAdapter =
                    new TypeAdapterRuntimeTypeWrapper<>(context, elementTypeAdapter, elementType);
            this.constructor = constructor;
        }

        @Override
        public Collection<E> read(JsonReader in) throws IOException {
            // A JSON null becomes a Java null rather than an empty collection.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // Each read gets a fresh collection. Elements are added in array order, including any
            // nulls the element adapter returns.
            Collection<E> collection = constructor.construct();
            in.beginArray();
            while (in.hasNext()) {
                E instance = elementTypeAdapter.read(in);
                collection.add(instance);
            }
            in.endArray();
            return collection;
        }

        @Override
        public void write(JsonWriter out, Collection<E> collection) throws IOException {
            // A null collection is written as JSON null, matching `read`.
            if (collection == null) {
                out.nullValue();
                return;
            }

            out.beginArray();
            // The collection's iteration order sets the order of the array entries.
            for (E element : collection) {
                elementTypeAdapter.write(out, element);
            }
            out.endArray();
        }
    }
}

/*
 * Builds and caches one schema handler per protobuf message class. getSchema checks a concurrent
 * cache first. On a miss it picks a handler by whether the descriptor flags mark a message set and
 * whether the class is a LiteMessage. For the other types it then picks by proto2 or proto3
 * syntax. Lite types use lite unknown-field, extension and map handlers with reflectionImpl
 * access, while full types use the full variants with unsafeImpl access. Full types fail with
 * IllegalStateException when ExtensionHandlers.full is null.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class MessageSchemaRegistry {
    public static final MessageSchemaRegistry INSTANCE = new MessageSchemaRegistry();
    /**
     * Its delegate, used as a MessageInfoSource, supplies the descriptor for each message class.
     */
    public final DispatchHolder schemaFactory;
    public final ConcurrentHashMap schemaCache;

    public MessageSchemaRegistry() {
        ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
        this.schemaCache = concurrentHashMap;
        this.schemaFactory = new DispatchHolder(1, (byte) 0);
    }

    /**
     * A null messageType is rejected by requireNonNull before the cache is read. A cached schema
     * is returned without building anything.
     */
    public final SchemaHandler getSchema(Class messageType) {
        ProtoUtil.requireNonNull(messageType, "messageType");
        ConcurrentHashMap schemaCache = this.schemaCache;
        SchemaHandler schema = (SchemaHandler) schemaCache.get(messageType);
        if (schema == null) {
            DispatchHolder schemaFactory = this.schemaFactory;
            schemaFactory.getClass();
            Class generatedClass = SchemaSupport.generatedMessageClass;
            // A class is rejected when it is neither a LiteMessage nor assignable to
            // generatedMessageClass. If generatedMessageClass is null, that check is skipped and
            // any class passes.
            if (!LiteMessage.class.isAssignableFrom(messageType)) {
                Class generatedMessageClass = SchemaSupport.generatedMessageClass;
                if (generatedMessageClass != null && !generatedMessageClass.isAssignableFrom(messageType)) {
                    throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                }
            }
            MessageDescriptor descriptor = ((MessageInfoSource) schemaFactory.delegate).messageInfoFor(messageType);
            // Bit value 2 of flags selects the message-set handler. For example, flags 3 gives 3 &
            // 2 = 2, so a MessageSetHandler is built; flags 1 gives 0, so a field-by-field schema
            // is built.
            if ((descriptor.flags & 2) == 2) {
                boolean isLite = LiteMessage.class.isAssignableFrom(messageType);
                MessageDefault defaultInstance = descriptor.defaultInstance;
                if (isLite) {
                    UnknownFieldHandler unknownFields = SchemaSupport.liteUnknownFields;
                    ExtensionHandler extensions = ExtensionHandlers.lite;
                    schema = new MessageSetHandler(unknownFields, extensions, defaultInstance);
                } else {
                    UnknownFieldHandler unknownFields = SchemaSupport.fullUnknownFields;
                    ExtensionHandler extensions = ExtensionHandlers.full;
                    if (extensions == null) {
                        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                    }
                    schema = new MessageSetHandler(unknownFields, extensions, defaultInstance);
                }
            } else if (LiteMessage.class.isAssignableFrom(messageType)) {
                if (descriptor.getSyntax() == SyntaxKind.PROTO2) {
                    schema = MessageSchemaHandler.build(descriptor, InstanceFactories.lite, ReflectionAccessor.reflectionImpl, SchemaSupport.liteUnknownFields, ExtensionHandlers.lite, MapFieldHandlers.lite);
                } else {
                    // Proto3 has no extensions, so the lite proto3 schema gets a null extension
                    // handler.
                    schema = MessageSchemaHandler.build(descriptor, InstanceFactories.lite, ReflectionAccessor.reflectionImpl, SchemaSupport.liteUnknownFields, null, MapFieldHandlers.lite);
                }
            } else if (descriptor.getSyntax() == SyntaxKind.PROTO2) {
                InstanceFactory instanceFactory = InstanceFactories.full;
                FieldAccessor fieldAccessor = ReflectionAccessor.unsafeImpl;
                UnknownFieldHandler unknownFields = SchemaSupport.fullUnknownFields;
                ExtensionHandler extensions = ExtensionHandlers.full;
                if (extensions == null) {
                    throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
                }
                schema = MessageSchemaHandler.build(descriptor, instanceFactory, fieldAccessor, unknownFields, extensions, MapFieldHandlers.full);
            } else {
                // Full proto3 uses fullProto3UnknownFields instead of fullUnknownFields and no
                // extension handler.
                schema = MessageSchemaHandler.build(descriptor, InstanceFactories.full, ReflectionAccessor.unsafeImpl, SchemaSupport.fullProto3UnknownFields, null, MapFieldHandlers.full);
            }
            // Another thread may have stored a schema meanwhile; prefer that one
            SchemaHandler existing = (SchemaHandler) schemaCache.putIfAbsent(messageType, schema);
            // If two threads miss at the same time, both build a schema, but putIfAbsent keeps the
            // first one stored. Returning the stored one means every caller gets the same handler
            // for a class.
            if (existing != null) {
                schema = existing;
            }
        }
        return schema;
    }
}

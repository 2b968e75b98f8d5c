package unnamed;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

/**
 * A single {@link ObjectEncoder} implementation that covers both JSON and
 * protobuf encoding.  The concrete behaviour is selected by the type.
 *
 * <p>Depending on {@link #encoderKind}, either the object is encoded via
 * {@link JsonDataEncoderBuilder}'s DEFAULT_FALLBACK_ENCODER (type&nbsp;0) or via
 * {@link ProtobufEncoder.Builder}'s DEFAULT_FALLBACK_ENCODER (any other type).</p>
 */
public final class EncoderAdapter implements ObjectEncoder {

    /** Determines which encoder to use. */
    public final int encoderKind;

    public EncoderAdapter(int encoderKind) {
        this.encoderKind = encoderKind;
    }

    @Override
    public final void encode(Object object, Object context) {
        // Kind 0 encodes as JSON. Every other value, including negatives, encodes as protobuf.
        int type = encoderKind;
        // The context must be an ObjectEncoderContext, or the cast throws.
        ObjectEncoderContext enc = (ObjectEncoderContext) context;
        switch (type) {
            case 0:
                encodeFallback(object, enc);
                break;
            default:
                encodeFallback(object, enc);
                break;
        }
    }

    /** The JSON and protobuf encoders' DEFAULT_FALLBACK_ENCODER: no encoder is registered for the type. */
    static void encodeFallback(Object object, ObjectEncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
    }
}

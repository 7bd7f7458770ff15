/*
 * Firebase ValueEncoder that passes the value and its ValueEncoderContext to a static method of
 * JsonDataEncoderBuilder chosen by kind. Kind 0 treats the value as a String and calls c; any
 * other kind treats it as a Boolean and calls a.
 */
package com.valmenex;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {

    public final int kind;

    public JsonValueEncoder(int i) {
        this.kind = i;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        // A value whose type does not match the kind fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
                return;
            default:
                JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
                return;
        }
    }
}

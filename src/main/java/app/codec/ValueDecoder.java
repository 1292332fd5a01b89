/*
 * Declares single-value decoding with no element index; beginStructure hands over to a
 * StructDecoder for composite values, and decodeInline returns another ValueDecoder.
 */
package app.codec;

import descriptors.SerialDescriptor;

import serializers.KSerializer;

public interface ValueDecoder {
   StructDecoder beginStructure(SerialDescriptor descriptor);

   boolean decodeBoolean();

   byte decodeByte();

   char decodeChar();

   double decodeDouble();

   int decodeEnum(SerialDescriptor descriptor);

   float decodeFloat();

   ValueDecoder decodeInline(SerialDescriptor descriptor);

   int decodeInt();

   long decodeLong();

   boolean decodeNotNullMark();

   Object decodeSerializableValue(KSerializer serializer);

   short decodeShort();

   String decodeString();
}

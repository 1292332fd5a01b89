/*
 * Declares the write side that mirrors StructDecoder: each write names the enclosing structure's
 * descriptor and an element index, and object writes also take a serializer. Byte, char, short and
 * beginStructure take an ElementDescriptor.
 */
package app.codec;

import descriptors.SerialDescriptor;

import internals.ElementDescriptor;

import serializers.KSerializer;

public interface StructEncoder {
   Encoder beginStructure(ElementDescriptor descriptor, int index);

   void endStructure(SerialDescriptor descriptor);

   boolean shouldEncodeElementDefault(SerialDescriptor descriptor);

   void writeBoolean(SerialDescriptor descriptor, int index, boolean value);

   void writeByte(ElementDescriptor descriptor, int index, byte value);

   void writeChar(ElementDescriptor descriptor, int index, char value);

   void writeDouble(SerialDescriptor descriptor, int index, double value);

   void writeFloat(SerialDescriptor descriptor, int index, float value);

   /**
    * Argument order differs from every other write here: index and value come before the
    * descriptor, so calls cannot be copied from the neighbouring signatures.
    */
   void writeInt(int index, int value, SerialDescriptor descriptor);

   void writeLong(SerialDescriptor descriptor, int index, long value);

   void writeNullableObject(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

   void writeSerializable(SerialDescriptor descriptor, int index, KSerializer serializer, Object value);

   void writeShort(ElementDescriptor descriptor, int index, short value);

   void writeString(SerialDescriptor descriptor, int index, String value);
}

/*
 * Declares the element-by-element read side of structured decoding: each typed read names the
 * descriptor of the enclosing structure and an element index, and object reads also take a
 * serializer and a previous value.
 */
package app.codec;

import descriptors.SerialDescriptor;

import modules.SerialModule;

import serializers.KSerializer;

import internals.ElementDescriptor;

public interface StructDecoder {
   boolean readBoolean(SerialDescriptor descriptor, int index);

   /**
    * Byte, char, short and inline reads take an ElementDescriptor rather than a SerialDescriptor,
    * so callers must hold that type for these elements.
    */
   byte readByte(ElementDescriptor descriptor, int index);

   char readChar(ElementDescriptor descriptor, int index);

   double readDouble(SerialDescriptor descriptor, int index);

   void endStructure(SerialDescriptor descriptor);

   int readElementIndex(SerialDescriptor descriptor);

   float readFloat(SerialDescriptor descriptor, int index);

   SerialModule getModule();

   int readInt(SerialDescriptor descriptor, int index);

   long readLong(SerialDescriptor descriptor, int index);

   Object readNullableObject(SerialDescriptor descriptor, int index, KSerializer serializer, Object previousValue);

   Object readObject(SerialDescriptor descriptor, int index, KSerializer serializer, Object previousValue);

   short readShort(ElementDescriptor descriptor, int index);

   String readString(SerialDescriptor descriptor, int index);

   ValueDecoder readInlineStruct(ElementDescriptor descriptor, int index);
}

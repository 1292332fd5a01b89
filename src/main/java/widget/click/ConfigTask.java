/*
 * A Function0 that does one of two jobs, chosen by the constructor used. Variant 0 sets a
 * MutableState to a stored index and then runs the holder's onClick. Variant 1 builds one
 * object-kind serial descriptor per enum element and returns them as an array. first and second
 * hold different types in each variant, and invoke casts them to match.
 */
package widget.click;

import kotlin.Unit;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;

import androidx.compose.runtime.MutableState;

import kotlinx.serialization.internal.EnumDescriptor;

public final class ConfigTask implements kotlin.jvm.functions.Function0 {

    /**
     * 0 from the click constructor, 1 from the descriptor constructor; invoke treats any value
     * other than 0 as the descriptor job.
     */
    public final int variant;
    public final int number;
    public final Object first;
    public final Object second;

    public ConfigTask(int count, String serialName, EnumDescriptor descriptor) {
        this.variant = 1;
        this.number = count;
        this.first = serialName;
        this.second = descriptor;
    }

    public ConfigTask(MutableState state, int index, ClickActionHolder holder) {
        this.variant = 0;
        this.first = state;
        this.number = index;
        this.second = holder;
    }

    @Override
    public final Object invoke() {
        // Case 0 stores the index in the state before calling onClick, so a handler that reads the
        // state sees the new index.
        switch (this.variant) {
            case 0:
                ((MutableState) this.first).setValue(Integer.valueOf(this.number));
                ((ClickActionHolder) this.second).getOnClick().invoke();
                return Unit.INSTANCE;
            default:
                // Element names are looked up for indexes 0 to count-1, and a count of 0 yields an
                // empty array. Example: serialName Color with element 0 named RED gives the
                // descriptor name Color.RED.
                int count = this.number;
                SerialDescriptor[] descriptors = new SerialDescriptor[count];
                for (int i = 0; i < count; i++) {
                    // Each descriptor has OBJECT kind and no type parameters, and its builder
                    // lambda adds no elements.
                    descriptors[i] = kotlinx.serialization.descriptors.SerialDescriptorsKt.buildSerialDescriptor(((String) this.first) + "." + ((EnumDescriptor) this.second).getElementName(i), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
                }
                return descriptors;
        }
    }
}

// Stand-in for Minecraft 1.19.2 / Forge 43, not the real game: a plain replacement so the mod compiles and runs.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A base value and its modifiers; the value is (base + additions) * (1 + sum of base multipliers) * each total multiplier. */
public class AttributeInstance {
    public final Attribute attribute;
    private double base;
    public final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Attribute attribute) { this.attribute = attribute; this.base = attribute.defaultValue; }

    public double m_22115_() { return base; }
    public void m_22100_(double base) { this.base = base; }

    public double m_22135_() {
        double v = base, mul = 1;
        for (AttributeModifier m : modifiers.values()) if (m.operation == AttributeModifier.Operation.ADDITION) v += m.amount;
        for (AttributeModifier m : modifiers.values()) if (m.operation == AttributeModifier.Operation.MULTIPLY_BASE) mul += m.amount;
        v *= mul;
        for (AttributeModifier m : modifiers.values()) if (m.operation == AttributeModifier.Operation.MULTIPLY_TOTAL) v *= 1 + m.amount;
        return v;
    }
}

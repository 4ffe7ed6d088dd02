/*
 * Replaces the food component of listed vanilla items at runtime. patch wraps applyAll so that any
 * failure is only logged, and applyAll looks up each id from ICPMFoodProperties.VANILLA_FOODS in
 * the minecraft namespace. buildFood turns each item's stored properties and optional effects into
 * a new food value. The item's whole component map is then rebuilt with that entry and written
 * into the private components field by reflection.
 */
package name.calnorix.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;

import name.calnorix.ICPM;

import net.minecraft.class_1293;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_4174;
import net.minecraft.class_7923;
import net.minecraft.class_9323;
import net.minecraft.class_9334;

/**
 * Патчит vanilla-еду через полное переназначение DataComponent Item.components.
 */
public final class ICPMVanillaFoodPatcher {

    private ICPMVanillaFoodPatcher() {}

    public static void patch() {
        try {
            // Catching Throwable lets startup continue after any error; items patched before the
            // failure keep their new components.
            int patched = applyAll();
            ICPM.LOGGER.info("[ICPM] vanilla food patched: {} items (FOOD component override)", patched);
        } catch (Throwable t) {
            ICPM.LOGGER.warn("[ICPM] vanilla food patch skipped (non-fatal): {}", t.toString());
        }
    }

    private static int applyAll() throws Exception {
        Field components = class_1792.class.getDeclaredField("components");
        components.setAccessible(true);
        int mods = components.getModifiers();
        // Clearing the final bit is attempted silently; if the set call below then fails, patch
        // catches and logs it.
        if (Modifier.isFinal(mods)) {
            // снять final через Field.modifiers (может не сработать на новых JDK — тогда игнорируем)
            try {
                Field modifiers = Field.class.getDeclaredField("modifiers");
                modifiers.setAccessible(true);
                modifiers.setInt(components, mods & ~Modifier.FINAL);
            } catch (Throwable ignored) {
            }
        }

        int patched = 0;
        for (Map.Entry<String, class_4174> entry : ICPMFoodProperties.VANILLA_FOODS.entrySet()) {
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", entry.getKey()));
            // Ids resolving to null or to class_1802.field_8162 are skipped and not counted.
            if (item == null || item == class_1802.field_8162) continue;

            class_4174 food = buildFood(entry.getValue(), ICPMFoodProperties.VANILLA_FOOD_EFFECTS.get(entry.getKey()));
            // Starting from the item's current components keeps every other component and
            // overrides only field_50075.
            class_9323 map = class_9323.method_57827()
                    .method_57839(item.method_57347())
                    .method_57840(class_9334.field_50075, food)
                    .method_57838();
            components.set(item, map);
            patched++;
        }
        return patched;
    }

    private static class_4174 buildFood(class_4174 base, List<Map.Entry<class_1293, Float>> effects) {
        class_4174.class_4175 builder = new class_4174.class_4175()
                .method_19238(base.comp_2491())
                .method_19237(base.comp_2492() / base.comp_2491() / 2);
        if (base.comp_2493()) {
            builder.method_19240();
        }
        // A missing entry in VANILLA_FOOD_EFFECTS yields null, which adds no effects.
        if (effects != null) {
            for (Map.Entry<class_1293, Float> effect : effects) {
                builder.method_19239(effect.getKey(), effect.getValue());
            }
        }
        return builder.method_19242();
    }
}

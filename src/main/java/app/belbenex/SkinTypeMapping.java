/*
 * Maps each SkinParameters.Type ordinal to a fixed number: EYES 1, HAT 2, GLASSES 3, HAIR 4,
 * JACKET 5, PANTS 6, and every other constant keeps the default 0. The table is sized from
 * values().length, so it has one slot for every constant of the enum loaded at run time.
 */
package app.belbenex;

import ru.quavilio.skin_master_for_mcpe.model.SkinParameters;

// Switch indices for SkinParameters.Type values
public abstract class SkinTypeMapping {
    public static final int[] $SwitchMap$ru$androidtools$skin_master_for_mcpe$model$SkinParameters$Type = new int[SkinParameters.Type.values().length];

    static {
        try {
            // Each entry sits in its own try, so a NoSuchFieldError for a constant absent at run
            // time leaves that slot at 0 and the other slots are still filled.
            $SwitchMap$ru$androidtools$skin_master_for_mcpe$model$SkinParameters$Type[SkinParameters.Type.EYES.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$androidtools$skin_master_for_mcpe$model$SkinParameters$Type[SkinParameters.Type.HAT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$androidtools$skin_master_for_mcpe$model$SkinParameters$Type[SkinParameters.Type.GLASSES.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$androidtools$skin_master_for_mcpe$model$SkinParameters$Type[SkinParameters.Type.HAIR.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$androidtools$skin_master_for_mcpe$model$SkinParameters$Type[SkinParameters.Type.JACKET.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$ru$androidtools$skin_master_for_mcpe$model$SkinParameters$Type[SkinParameters.Type.PANTS.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
    }
}

// Stand-in for Fabric API's FabricItemSettings: item settings with an equipment slot provider.
package net.fabricmc.fabric.api.item.v1;

import net.minecraft.class_1792;

public class FabricItemSettings extends class_1792.class_1793 {
    private EquipmentSlotProvider equipmentSlot;

    public FabricItemSettings equipmentSlot(EquipmentSlotProvider provider) {
        this.equipmentSlot = provider;
        return this;
    }
}
